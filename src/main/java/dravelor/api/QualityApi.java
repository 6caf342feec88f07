package dravelor.api;

import g.a.g_2;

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

/**
 * Retrofit endpoints for quality-management tasks (qm/task) and problem records (qm/record).
 */
public interface QualityApi {

  @GET("qm/task/search/task")
  g_2<ResponseBean<AssignmentSearchEntity>> searchTaskBase();

  @GET("qm/task/show/add")
  g_2<ResponseBean<ButtonShowEntity>> getAddButtonShow();

  @POST("qm/task/list")
  g_2<ResponseBean<BaseRefreshBean<AssignmentItemEntity>>> listTasks(@Body RequestBody params);

  /**
   * Loads the form data for creating or editing a task. The path id is the task id.
   */
  @GET("qm/task/insertOrUpdate/{taskId}")
  g_2<ResponseBean<AssignmentBaseDataEntity>> getTaskForm(@Path("taskId") int taskId);

  @POST("qm/task")
  g_2<ResponseBean<Object>> createTask(@Body RequestBody params);

  /**
   * Ending and deleting a task are both GET requests that change state on the server. Do not add
   * caching or retries that could repeat them.
   */
  @GET("qm/task/end/{id}")
  g_2<ResponseBean<Object>> endTask(@Path("id") int taskId);

  /**
   * Deletes the task with this id.
   */
  @GET("qm/task/delete/{id}")
  g_2<ResponseBean<Object>> deleteTask(@Path("id") int taskId);

  @GET("qm/record/showAdd/{taskId}")
  g_2<ResponseBean<ButtonShowEntity>> getShowAdd(@Path("taskId") int taskId);

  /**
   * Cancels the record with this id.
   */
  @GET("qm/record/record/cancel/{id}")
  g_2<ResponseBean<Object>> cancelRecord(@Path("id") int id);

  /**
   * queryTypeId is part of the path, and the paging and filter fields go in the body.
   */
  @POST("qm/record/list/{queryTypeId}")
  g_2<ResponseBean<BaseRefreshBean<ProblemItemEntity>>> listRecords(@Path("queryTypeId") int queryTypeId, @Body RequestBody params);

  @POST("qm/record/insert/record")
  g_2<ResponseBean<Object>> insertRecord(@Body RequestBody params);

  @GET("qm/record/insert/base/{taskId}")
  g_2<ResponseBean<ProblemBaseDataEntity>> getProblemBaseData(@Path("taskId") int taskId);

  @GET("qm/record/detail/{id}")
  g_2<ResponseBean<ProblemDetailEntity>> getRecordDetail(@Path("id") int id);

  @GET("qm/record/audit/form/{id}")
  g_2<ResponseBean<ProcessEntity>> getRecordAuditForm(@Path("id") int id);

  /**
   * Here the path id comes first and the body second, which is the opposite of OwnerApi.audit.
   */
  @POST("qm/record/audit/{id}")
  g_2<ResponseBean<Object>> auditRecord(@Path("id") int id, @Body RequestBody params);

  @GET("qm/record/record/search/basedata")
  g_2<ResponseBean<ProblemSearchEntity>> getProblemSearchBaseData();
}
