package app.version.api;

import g.a.g_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

import top.torrovio.feature.version.entity.VersionEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface VersionApi {
    /**
     * Sends clientType as a query parameter and returns the version wrapped in ResponseBean.
     */
    @GET("base/app/version")
    g_2<ResponseBean<VersionEntity>> getVersion(@Query("clientType") int clientType);
}
