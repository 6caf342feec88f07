/*
 * Retrofit GET that fetches the version record for one client type, sent as the clientType query
 * parameter.
 */
package app.version.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import top.torrovio.feature.version.entity.VersionEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface VersionApi {
    @GET("base/app/version")
    Observable<ResponseBean<VersionEntity>> getVersion(@Query("clientType") int clientType);
}
