/*
 * Declares the housekeeping admin calls. The paged application list and the statistics post a body
 * built by the caller. The detail and audit form of one application are fetched by an integer id
 * placed in the URL. The filter-options query and the home index take no arguments. Audit
 * submission and commenting post a body. Every response is wrapped in ResponseBean, and list pages
 * are also wrapped in BaseRefreshBean.
 */
package app.housekeeping.api;

import io.reactivex.Observable;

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
 * Retrofit endpoints for the housekeeping admin screens. Every call returns an Observable that does not
 * run until it is subscribed to.
 */
public interface HousekeepingApi
{
	@POST("hk/apply/app/admin/page")
	Observable<ResponseBean<BaseRefreshBean<KeepingListItem>>> queryList(@Body RequestBody requestBody);

	@GET("hk/apply/app/admin/{id}")
	Observable<ResponseBean<ProcessDetailEntity>> getProcessDetail(@Path("id")int id);

	@POST("hk/apply/app/admin/statistical")
	Observable<ResponseBean<StatisticsEntity>> getStatistics(@Body RequestBody requestBody);

	@POST("hk/apply/app/admin/query")
	Observable<ResponseBean<SearchEntity>> queryFilters();

	@GET("hk/apply/app/admin/audit/form/{id}")
	Observable<ResponseBean<ProcessEntity>> getAuditForm(@Path("id") int id);

	/**
	 * The payload type is Object, so callers get no typed result beyond the ResponseBean wrapper.
	 */
	@POST("hk/apply/app/admin/audit")
	Observable<ResponseBean<Object>> submitAudit(@Body RequestBody requestBody);

	@POST("hk/apply/app/admin/comment")
	Observable<ResponseBean<Object>> addComment(@Body RequestBody requestBody);

	@POST("hk/apply/app/admin/index")
	Observable<ResponseBean<HomeEntity>> getIndex();
}
