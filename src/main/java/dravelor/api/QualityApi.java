/*
 * Retrofit endpoint set for quality management, with tasks under qm/task and problem records under
 * qm/record. Every method returns an Observable of the server's ResponseBean. Ids go into the URL
 * path, and forms or filters go as a RequestBody built by the caller. The assignment handlers use
 * createTask, endTask and deleteTask.
 */
package dravelor.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.dravelor.entity.AssignmentBaseDataEntity;
import top.torrovio.dravelor.entity.AssignmentItemEntity;
import top.torrovio.dravelor.entity.AssignmentSearchEntity;
import top.torrovio.dravelor.entity.ButtonShowEntity;
import top.torrovio.dravelor.entity.ProblemBaseDataEntity;
import top.torrovio.dravelor.entity.ProblemDetailEntity;
import top.torrovio.dravelor.entity.ProblemItemEntity;
import top.torrovio.dravelor.entity.ProblemSearchEntity;

public interface QualityApi {

  @GET("qm/task/search/task")
  Observable<ResponseBean<AssignmentSearchEntity>> searchTaskBase();

  @GET("qm/task/show/add")
  Observable<ResponseBean<ButtonShowEntity>> getAddButtonShow();

  @POST("qm/task/list")
  Observable<ResponseBean<BaseRefreshBean<AssignmentItemEntity>>> listTasks(@Body RequestBody params);

  /**
   * Fetches the base data for the insert-or-update form of one task, keyed by taskId in the path.
   */
  @GET("qm/task/insertOrUpdate/{taskId}")
  Observable<ResponseBean<AssignmentBaseDataEntity>> getTaskForm(@Path("taskId") int taskId);

  /**
   * The body is the JSON built by the submit handler, which always includes an id field.
   */
  @POST("qm/task")
  Observable<ResponseBean<Object>> createTask(@Body RequestBody params);

  /**
   * endTask and deleteTask are GETs that carry only the path id and return an untyped Object
   * payload.
   */
  @GET("qm/task/end/{id}")
  Observable<ResponseBean<Object>> endTask(@Path("id") int taskId);

  @GET("qm/task/delete/{id}")
  Observable<ResponseBean<Object>> deleteTask(@Path("id") int taskId);

  /**
   * Returns the same ButtonShowEntity type as getAddButtonShow, but for a single task.
   */
  @GET("qm/record/showAdd/{taskId}")
  Observable<ResponseBean<ButtonShowEntity>> getShowAdd(@Path("taskId") int taskId);

  @GET("qm/record/record/cancel/{id}")
  Observable<ResponseBean<Object>> cancelRecord(@Path("id") int id);

  /**
   * listRecords puts the path value before the body, the reverse of OwnerApi.audit. Retrofit binds
   * by annotation, so the order only matters to Java callers.
   */
  @POST("qm/record/list/{queryTypeId}")
  Observable<ResponseBean<BaseRefreshBean<ProblemItemEntity>>> listRecords(@Path("queryTypeId") int queryTypeId, @Body RequestBody params);

  @POST("qm/record/insert/record")
  Observable<ResponseBean<Object>> insertRecord(@Body RequestBody params);

  @GET("qm/record/insert/base/{taskId}")
  Observable<ResponseBean<ProblemBaseDataEntity>> getProblemBaseData(@Path("taskId") int taskId);

  @GET("qm/record/detail/{id}")
  Observable<ResponseBean<ProblemDetailEntity>> getRecordDetail(@Path("id") int id);

  @GET("qm/record/audit/form/{id}")
  Observable<ResponseBean<ProcessEntity>> getRecordAuditForm(@Path("id") int id);

  /**
   * auditRecord follows the same path-then-body order as listRecords.
   */
  @POST("qm/record/audit/{id}")
  Observable<ResponseBean<Object>> auditRecord(@Path("id") int id, @Body RequestBody params);

  @GET("qm/record/record/search/basedata")
  Observable<ResponseBean<ProblemSearchEntity>> getProblemSearchBaseData();
}
