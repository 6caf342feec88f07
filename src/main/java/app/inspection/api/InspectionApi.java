/*
 * Declares the group-inspection calls. Two paged queries post a body built by the caller and pick
 * the list through an integer segment in the URL: one by query type, the other by history type.
 * Detail, audit form, community, area and backlog lookups are plain GETs keyed by ids in the path.
 * Audit submission sends both a body and the record id, while saving sends only a body. These two
 * calls and adoption reply with an Integer payload. Community and area lookups return a LinkedList
 * of inspections, and the backlog lookup returns a LinkedList of search entries for a community.
 */
package app.inspection.api;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.workflow.entity.FlowEntity;
import top.torrovio.groupinspection.entity.InspectionEntity;
import top.torrovio.groupinspection.entity.SearchEntity;
import top.torrovio.dalrodor.entity.UpcomingEntity;

/**
 * Retrofit endpoints for group inspection. Each call returns a deferred Observable that does nothing
 * until something subscribes to it.
 */
public interface InspectionApi
{
	@POST("hi/group/page/query/{queryTypeId}")
	Observable<ResponseBean<BaseRefreshBean<UpcomingEntity>>> queryUpcomingPage(@Path("queryTypeId") int queryTypeId, @Body RequestBody requestBody);

	@POST("hi/group/view/history/type/{type}")
	Observable<ResponseBean<BaseRefreshBean<UpcomingEntity>>> queryHistoryPage(@Path("type") int type, @Body RequestBody requestBody);

	@GET("hi/group/{id}")
	Observable<ResponseBean<ProcessDetailEntity>> getProcessDetail(@Path("id") int id);

	@GET("hi/group/audit/form/{id}")
	Observable<ResponseBean<FlowEntity>> getAuditForm(@Path("id") int id);

	@POST("hi/group/audit/{id}")
	Observable<ResponseBean<Integer>> submitAudit(@Body RequestBody requestBody, @Path("id") int id);

	@GET("hi/group/community/{communityId}")
	Observable<ResponseBean<LinkedList<InspectionEntity>>> queryCommunityInspections(@Path("communityId") int communityId);

	@GET("hi/group/area/{areaId}/type/{type}")
	Observable<ResponseBean<LinkedList<InspectionEntity>>> queryAreaInspections(@Path("areaId") int areaId, @Path("type") int type);

	@GET("hi/group/backlog/house/{communityId}")
	Observable<ResponseBean<LinkedList<SearchEntity>>> queryBacklogHouses(@Path("communityId") int communityId);

	/**
	 * The boolean goes into the path in its string form, true or false, after the group id.
	 */
	@GET(" hi/group/adopt/{id}/{isPublicArea}")
	Observable<ResponseBean<Integer>> adoptGroup(@Path("id") int id, @Path("isPublicArea") boolean isPublicArea);

	@POST("hi/group/save")
	Observable<ResponseBean<Integer>> saveInspection(@Body RequestBody requestBody);
}
