/*
 * Declares the equipment module's Retrofit endpoints for repair records and their audits, repair
 * staff lookup, inspection plans and history, device type pages, device scanning and offline
 * inspection packages. Every method returns an RxJava Observable wrapping a ResponseBean. List
 * endpoints POST an OkHttp RequestBody and get a BaseRefreshBean page back, while single records
 * are GETs keyed by path values. uploadOffline posts to device/off/line and returns a List of
 * UpdateTable rows, the type the offline sync callback merges into local storage.
 */
package equipment.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.equipment.entity.CMPlanEntity;
import top.torrovio.equipment.entity.CMPlanHistoryEntity;
import top.torrovio.equipment.entity.CheckHistoryDetailEntity;
import top.torrovio.equipment.entity.DeviceRepairEntity;
import top.torrovio.equipment.entity.FirstEntity;
import top.torrovio.equipment.entity.InspectionEntity;
import top.torrovio.equipment.entity.OfflineUploadEntity;
import top.torrovio.equipment.entity.RepairPeopleEntity;
import top.torrovio.equipment.entity.UpcomingEntity;
import top.torrovio.foundation.datasource.db.entity.DeviceInfo;
import top.torrovio.foundation.datasource.db.entity.UpdateTable;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.workflow.entity.FlowEntity;

public interface EquipmentApi {

    /**
     * 维修记录详情
     */
    @GET("device/repair/record/{id}")
    Observable<ResponseBean<ProcessDetailEntity>> getRepairRecord(@Path("id") int id);

    /**
     * 维修页的申请表单 JSON
     *
     * @param id id
     * @return {@link FlowEntity}
     */
    @GET("device/repair/record/audit/form/{id}")
    Observable<ResponseBean<FlowEntity>> getRepairAuditForm(@Path("id") int id);

    /**
     * 维修审核
     */
    @POST("device/repair/record/audit/{id}")
    Observable<ResponseBean<BaseRefreshBean<Void>>> submitRepairAudit(@Body RequestBody factory, @Path("id") int id);

    //提交维修申请
    @POST("device/submit/repair")
    Observable<ResponseBean<Object>> submitRepair(@Body RequestBody factory);

    //获取维修人员
    @GET("device/repair/person/{communityId}")
    Observable<ResponseBean<List<RepairPeopleEntity>>> getRepairPeople(@Path("communityId") int communityId);

    //即将巡检列表
    @POST("device/plan/detail/home/list/{queryTypeId}")
    Observable<ResponseBean<BaseRefreshBean<UpcomingEntity>>> getUpcomingPlans(@Path("queryTypeId") String communityId, @Body RequestBody factory);

    //设备一级列表查询
    @POST("device/type/first/page")
    Observable<ResponseBean<BaseRefreshBean<FirstEntity>>> getFirstTypePage(@Body RequestBody factory);

    //设备巡检离线包下载
    @POST("device/off/line")
    Observable<ResponseBean<List<UpdateTable>>> uploadOffline(@Body RequestBody factory);

    //获取巡检计划列表
    @POST("device/plan/list")
    Observable<ResponseBean<BaseRefreshBean<CMPlanEntity>>> getPlanList(@Body RequestBody factory);

    //设备离线巡检tip
    @POST("device/offline/record/tipinfo")
    Observable<ResponseBean<String>> getOfflineTip();

    //巡检计划首页详情
    @POST("device/plan/detail/record")
    Observable<ResponseBean<BaseRefreshBean<CheckHistoryDetailEntity>>> getPlanRecords(@Body RequestBody factory);

    //扫码获取设备信息
    @GET("device/scan/{type}/{deviceCode}")
    Observable<ResponseBean<InspectionEntity>> scanDevice(@Path("type") int type, @Path("deviceCode") String communityId);

    //设备二级列表查询
    @POST("device/type/second/page")
    Observable<ResponseBean<BaseRefreshBean<FirstEntity>>> getSecondTypePage(@Body RequestBody factory);

    //设备离线巡检上传
    @POST("device/offline/record")
    Observable<ResponseBean<BaseRefreshBean<OfflineUploadEntity>>> uploadOfflineRecord(@Body RequestBody factory);

    //维修申请列表查询
    @POST("device/repair/record/list")
    Observable<ResponseBean<BaseRefreshBean<DeviceRepairEntity>>> getRepairRecords(@Body RequestBody factory);

    //通过设备id获取设备详情
    @GET("device/{id}")
    Observable<ResponseBean<DeviceInfo>> getDevice(@Path("id") int id);

    //扫码巡检设备详情二级页面
    @POST("device/page")
    Observable<ResponseBean<BaseRefreshBean<FirstEntity>>> getDevicePage(@Body RequestBody factory);

    //巡检计划首页列表
    @POST("device/plan/detail/history")
    Observable<ResponseBean<BaseRefreshBean<CMPlanHistoryEntity>>> getPlanHistory(@Body RequestBody factory);

    //提交扫码离线巡检的图片
    @POST("device/scan/image/submit")
    Observable<ResponseBean<Object>> submitScanImage(@Body RequestBody factory);

    //巡检计划详情
    @GET("device/plan/detail/{id}")
    Observable<ResponseBean<CheckHistoryDetailEntity>> getPlanDetail(@Path("id") int id);


}
