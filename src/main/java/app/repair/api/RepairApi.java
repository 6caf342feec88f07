package app.repair.api;

import g.a.g_2;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * Retrofit endpoints for repair, hi-owner and complaint follow-ups. Each posts the given body to a
 * path that carries procId, which Retrofit URL-encodes. The response data is left untyped.
 */
public interface RepairApi {
    //回复报修
    @POST("repair/reply/{procId}")
    g_2<ResponseBean<Object>> replyRepair(@Path("procId") String procId, @Body RequestBody param);


    //备注报修
    @POST("repair/remark/{procId}")
    g_2<ResponseBean<Object>> remarkRepair(@Path("procId") String procId, @Body RequestBody param);

    //回复hiowner
    @POST("hi/owner/reply/{procId}")
    g_2<ResponseBean<Object>> replyHiOwner(@Path("procId") String procId, @Body RequestBody param);

    //备注投诉
    @POST("complaint/remark/{procId}")
    g_2<ResponseBean<Object>> remarkComplaint(@Path("procId") String procId, @Body RequestBody param);

    //回复投诉
    @POST("complaint/reply/{procId}")
    g_2<ResponseBean<Object>> replyComplaint(@Path("procId") String procId, @Body RequestBody param);
}
