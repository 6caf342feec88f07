/*
 * Retrofit declarations of POST endpoints that send a reply or a remark for a repair, a complaint
 * or a hi owner process. Each one puts the process id into the URL path and sends the given body
 * unchanged. Each emits a ResponseBean with an untyped payload as an RxJava Observable.
 */
package app.repair.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface RepairApi {
    //回复报修
    @POST("repair/reply/{procId}")
    Observable<ResponseBean<Object>> replyRepair(@Path("procId") String procId, @Body RequestBody param);


    //备注报修
    @POST("repair/remark/{procId}")
    Observable<ResponseBean<Object>> remarkRepair(@Path("procId") String procId, @Body RequestBody param);

    //回复hiowner
    @POST("hi/owner/reply/{procId}")
    Observable<ResponseBean<Object>> replyHiOwner(@Path("procId") String procId, @Body RequestBody param);

    //备注投诉
    @POST("complaint/remark/{procId}")
    Observable<ResponseBean<Object>> remarkComplaint(@Path("procId") String procId, @Body RequestBody param);

    //回复投诉
    @POST("complaint/reply/{procId}")
    Observable<ResponseBean<Object>> replyComplaint(@Path("procId") String procId, @Body RequestBody param);
}
