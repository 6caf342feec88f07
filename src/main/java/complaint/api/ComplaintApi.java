/*
 * Declares the complaint module's Retrofit endpoints, each returning an RxJava Observable of a
 * ResponseBean around the server payload. Lookups by type, detail and audit form are GETs keyed by
 * path values. Paging, adding and auditing POST a prebuilt OkHttp RequestBody. getAuditForm and
 * postAudit take the same id path segment.
 */
package complaint.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.complaintservice.entity.ServiceHomeEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * @description all api for this module
 */

public interface ComplaintApi {

    /**
     * complaint type (搜索所用)
     */
    @GET("complaint/type")
    Observable<ResponseBean<List<ProcessEntity.RepairTypeTreeBean>>> type();


    /**
     * queryTypeId is substituted into the URL, while filter and paging fields travel in the body;
     * the reply is a BaseRefreshBean page of ServiceHomeEntity.
     */
    @POST("complaint/page/{queryTypeId}")
    Observable<ResponseBean<BaseRefreshBean<ServiceHomeEntity>>> pageComplaints(@Path("queryTypeId") String queryTypeId, @Body RequestBody factory);


    /**
     * The int id fills the path to fetch one complaint's ProcessDetailEntity.
     */
    @GET("complaint/{id}")
    Observable<ResponseBean<ProcessDetailEntity>> getComplaintDetail(@Path("id") int id);

    /**
     * The payload is typed Object, so callers can rely only on the ResponseBean wrapper.
     */
    @POST("complaint/add")
    Observable<ResponseBean<Object>> addComplaint(@Body RequestBody body);

    /**
     * 获取投诉审核的表单
     *
     * @param id detailId
     * @return {@link ProcessEntity}
     */
    @GET("complaint/audit/form/{id}")
    Observable<ResponseBean<ProcessEntity>> getAuditForm(@Path("id") int id);


    /**
     * 投诉审核
     */
    @POST("complaint/audit/{id}")
    Observable<ResponseBean<Object>> postAudit(@Path("id") int id, @Body RequestBody factory);
}
