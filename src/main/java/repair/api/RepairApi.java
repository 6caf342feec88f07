package repair.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.repairservice.entity.InitEntity;
import top.torrovio.repairservice.entity.KeepEntity;
import top.torrovio.repairservice.entity.RepairAreaEntity;
import top.torrovio.repairservice.entity.RepairHouseEntity;
import top.torrovio.repairservice.entity.ServiceItemEntity;

/**
 * Retrofit service for repair work orders. Every call returns an Observable wrapping a ResponseBean, and
 * request bodies are passed as RequestBody so callers build the payload themselves.
 */
public interface RepairApi {

    /**
     * 获取某个社区下的区域
     *
     * @param communityId 社区id
     */
    @GET("community/area/{communityId}")
    Observable<ResponseBean<List<RepairAreaEntity>>> getAreas(@Path("communityId") int communityId);

    /**
     * 查找房屋
     *
     * @param search 查询条件
     */
    @POST("community/area/house")
    Observable<ResponseBean<List<RepairHouseEntity>>> searchHouses(@Body RequestBody search);

    /**
     * 获取工单审批表单
     *
     * @param id 工单id
     */
    @GET("repair/audit/form/{id}")
    Observable<ResponseBean<ProcessEntity>> getAuditForm(@Path("id") int id);

    /**
     * 创建工单
     *
     * @param body 请求体
     */
    @POST("repair")
    Observable<ResponseBean<Object>> createRepair(@Body RequestBody body);

    /**
     * 回复工单
     *
     * @param processInstanceId 流程实例id
     * @param body              请求体
     */
    @POST("repair/reply/{procId}")
    Observable<ResponseBean<Object>> replyRepair(@Path("procId") String processInstanceId, @Body RequestBody body);

    /**
     * 审核工单
     *
     * @param id   工单id
     * @param body 请求体
     */
    @POST("repair/audit/{id}")
    Observable<ResponseBean<Object>> auditRepair(@Path("id") int id, @Body RequestBody body);

    /**
     * 根据房屋id获取房屋下住户
     *
     * @param houseId 房屋id
     */
    @GET("community/house/user/{houseId}")
    Observable<ResponseBean<List<RepairHouseEntity>>> getHouseUsers(@Path("houseId") int houseId);

    /**
     * 添加工单备注
     *
     * @param processInstanceId 流程实例
     * @param body              添加工单备注请求体
     */
    @POST("repair/remark/{procId}")
    Observable<ResponseBean<Object>> addRemark(@Path("procId") String processInstanceId, @Body RequestBody body);

    /**
     * 查看所有服务项目
     *
     * @param queryTypeId 查询分页的类型id
     * @param requestBody 查询条件
     */
    @POST("repair/page/{queryTypeId}")
    Observable<ResponseBean<BaseRefreshBean<ServiceItemEntity>>> getServicePage(@Path("queryTypeId") String queryTypeId, @Body RequestBody requestBody);

    /**
     * 获取报修初始化数据
     */
    @POST("repair/init/data")
    Observable<ResponseBean<InitEntity>> init();

    /**
     * 获取工单详情
     *
     * @param repairId 工单id
     */
    @GET("repair/{id}")
    Observable<ResponseBean<ProcessDetailEntity>> getRepairDetail(@Path("id") int repairId);

    /**
     * 工单评论
     *
     * @param id   工单id
     * @param body 评论内容
     * @return 评论响应
     */
    @POST("repair/comment/{id}")
    Observable<ResponseBean<Object>> commentRepair(@Path("id") int id, @Body RequestBody body);

    /**
     * 获取工单保留详情
     *
     * @param repairId 工单id
     */
    @GET("repair/keep/{id}")
    Observable<ResponseBean<KeepEntity>> getKeep(@Path("id") int repairId);

    /**
     * 搜索公司下的用户
     *
     * @param searchBody 搜索条件
     * @return 用户列表
     */
    @POST("saas/company/user/search/user")
    Observable<ResponseBean<List<ProcessEntity.TaskOutListBean.AuditListBean>>> searchAuditUsers(@Body RequestBody searchBody);
}
