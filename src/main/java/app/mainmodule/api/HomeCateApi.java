/*
 * Fetches home-screen category data for one community, whose integer id is placed in the request
 * path.
 */
package app.mainmodule.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.mainmodule.entity.HomeCateEntity;

public interface HomeCateApi
{
	@GET("home/{communityId}")
	Observable<ResponseBean<HomeCateEntity>> getHomeCategories(@Path("communityId") int communityId);
}
