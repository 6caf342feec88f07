/*
 * Declares the Retrofit endpoints for device inspection: paged upcoming and history queries,
 * region, part and backlog lookups, saving and auditing a device, and fetching an audit form or a
 * process detail. Each call returns an RxJava Observable wrapping a ResponseBean, so no request is
 * sent until something subscribes. Retrofit inserts each @Path argument into its braces
 * placeholder in the URL.
 */
package app.dalrodor.api;

import io.reactivex.Observable;

import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.dalrodor.entity.InspectionEntity;
import top.torrovio.dalrodor.entity.SearchEntity;
import top.torrovio.dalrodor.entity.UpcomingEntity;
import top.torrovio.feature.community.entity.PartEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.workflow.entity.FlowEntity;

public interface InspectionApi {
    /**
     * The integer goes into the URL, while the paging and filter fields travel in the RequestBody
     * the caller builds, which is sent unchanged.
     */
    @POST("hi/device/page/query/{queryTypeId}")
    Observable<ResponseBean<BaseRefreshBean<UpcomingEntity>>> queryUpcomingByType(@Path("queryTypeId") int queryTypeId, @Body RequestBody params);

    @POST("hi/group/view/history/type/{type}")
    Observable<ResponseBean<BaseRefreshBean<UpcomingEntity>>> queryHistoryByType(@Path("type") int type, @Body RequestBody params);

    @GET("hi/device/region/{regionId}/community/{communityId}")
    Observable<ResponseBean<LinkedList<InspectionEntity>>> getInspectionsByRegion(@Path("regionId") int regionId, @Path("communityId") int communityId);

    @GET("hi/device/region/tree")
    Observable<ResponseBean<List<PartEntity>>> getPartTree();

    @GET("hi/device/backlog/region")
    Observable<ResponseBean<LinkedList<SearchEntity>>> getBacklogSearch();

    @POST("hi/device/save")
    Observable<ResponseBean<Integer>> saveDevice(@Body RequestBody params);

    /**
     * The parameter order differs from the other calls here: the body comes first, and taskId
     * fills the {id} placeholder.
     */
    @POST("hi/device/audit/{id}")
    Observable<ResponseBean<Integer>> auditDevice(@Body RequestBody params, @Path("id") int taskId);

    @GET("hi/device/audit/form/{id}")
    Observable<ResponseBean<FlowEntity>> getFlowForm(@Path("id") int id);

    @GET("hi/device/{id}")
    Observable<ResponseBean<ProcessDetailEntity>> getProcessDetail(@Path("id") int deviceId);
}
