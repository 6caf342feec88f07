/*
 * Retrofit builds the implementation of this interface at runtime. The endpoints cover owner
 * process detail, the audit form and the audit submission, a paged upcoming query, and building
 * lists per community or per area.
 */
package brirorex.owner.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.workflow.entity.FlowEntity;
import top.torrovio.brirorex.entity.BuildingEntity;
import top.torrovio.brirorex.entity.UpcomingEntity;

/**
 * Retrofit endpoints for the owner inspection flow. Each call returns an Observable wrapping the server's
 * ResponseBean; the int ids are substituted into the URL path.
 */
public interface OwnerApi {
  @GET("hi/owner/{id}")
  Observable<ResponseBean<ProcessDetailEntity>> getProcessDetail(@Path("id") int id);

  @GET("hi/owner/audit/form/{id}")
  Observable<ResponseBean<FlowEntity>> init(@Path("id") int id);

  /**
   * audit posts a caller-built body to the same path id whose form init fetches. The reply carries
   * an Integer payload.
   */
  @POST("hi/owner/audit/{id}")
  Observable<ResponseBean<Integer>> audit(@Body RequestBody requestBody, @Path("id") int id);

  /**
   * queryTypeId is placed in the URL path while the body is sent as given; the reply is a
   * BaseRefreshBean page of UpcomingEntity.
   */
  @POST("hi/owner/page/query/{queryTypeId}")
  Observable<ResponseBean<BaseRefreshBean<UpcomingEntity>>> queryUpcoming(@Path("queryTypeId") int queryTypeId, @Body RequestBody requestBody);

  /**
   * Both building lookups are POSTs with no body parameter; only the path id differs, and both
   * return a list of BuildingEntity.
   */
  @POST("hi/owner/community/{communityId}")
  Observable<ResponseBean<List<BuildingEntity>>> getCommunityBuildings(@Path("communityId") int communityId);

  @POST("hi/owner/area/{areaId}")
  Observable<ResponseBean<List<BuildingEntity>>> getAreaBuildings(@Path("areaId") int areaId);

}
