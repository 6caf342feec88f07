package app.housekeeping.api;

import g.a.g_2;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.housekeeping.entity.HomeEntity;
import top.torrovio.housekeeping.entity.KeepingListItem;
import top.torrovio.housekeeping.entity.SearchEntity;
import top.torrovio.housekeeping.entity.StatisticsEntity;

/**
 * Retrofit endpoints for the housekeeping admin screens. Every call returns a g_2 that does not
 * run until it is subscribed to.
 */
public interface HousekeepingApi
{
	@POST("hk/apply/app/admin/page")
	g_2<ResponseBean<BaseRefreshBean<KeepingListItem>>> queryList(@Body RequestBody requestBody);

	@GET("hk/apply/app/admin/{id}")
	g_2<ResponseBean<ProcessDetailEntity>> getProcessDetail(@Path("id")int id);

	@POST("hk/apply/app/admin/statistical")
	g_2<ResponseBean<StatisticsEntity>> getStatistics(@Body RequestBody requestBody);

	/**
	 * This POST carries no body, and the same holds for getIndex.
	 */
	@POST("hk/apply/app/admin/query")
	g_2<ResponseBean<SearchEntity>> queryFilters();

	@GET("hk/apply/app/admin/audit/form/{id}")
	g_2<ResponseBean<ProcessEntity>> getAuditForm(@Path("id") int id);

	/**
	 * The audit id travels inside the body rather than in the path.
	 */
	@POST("hk/apply/app/admin/audit")
	g_2<ResponseBean<Object>> submitAudit(@Body RequestBody requestBody);

	@POST("hk/apply/app/admin/comment")
	g_2<ResponseBean<Object>> addComment(@Body RequestBody requestBody);

	@POST("hk/apply/app/admin/index")
	g_2<ResponseBean<HomeEntity>> getIndex();
}
