package app.dorbevik.api;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.rentalandsalescenter.entity.ConditionAll;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;
import top.torrovio.rentalandsalescenter.entity.HouseDetailsEntity;
import top.torrovio.rentalandsalescenter.entity.HouseEntity;
import top.torrovio.rentalandsalescenter.entity.IntentEntity;
import top.torrovio.rentalandsalescenter.entity.MConditionAll;
import top.torrovio.rentalandsalescenter.entity.MHouseEntity;
import top.torrovio.rentalandsalescenter.entity.MineHouseEntity;
import top.torrovio.rentalandsalescenter.entity.RealtorBean;
import top.torrovio.rentalandsalescenter.entity.RentalBean;
import top.torrovio.rentalandsalescenter.entity.RoleEntity;
import top.torrovio.rentalandsalescenter.entity.SalesBean;

/**
 * 描述：租售中心
 */
public interface RentalSalesApi {
    /**
     * 创建租赁
     *
     * @param bodies 内容
     * @return 返回结果
     */
    @POST("house/lease")
    Observable<ResponseBean<Integer>>  createLease(@Body RequestBody bodies);

    /**
     * 创建出售
     *
     * @param bodies 内容
     * @return 返回结果
     */
    @POST("house/sale")
    Observable<ResponseBean<Integer>> createSale(@Body RequestBody bodies);

    /**
     * 获取某种类型的参数列表
     *
     * @param type 类型
     * @return 参数列表
     */
    @GET("house/intent/param/type/{type}")
    Observable<ResponseBean<ConditionAll>> getParamType(@Path("type") int type);

    /**
     * 获取区域的条件列表
     *
     * @param areaId 区域id
     * @return 条件列表
     */
    @GET("house/intent/area/{areaId}")
    Observable<ResponseBean<LinkedList<ConditionItem>>> getAreaConditions(@Path("areaId") int areaId);

    /**
     * 获取租赁或者出售的详情
     *
     * @param type     类型
     * @param intentId 意向id
     * @return 返回结果
     */
    @GET("house/intent/{type}/{id}")
    Observable<ResponseBean<HouseDetailsEntity>> getIntentDetail(@Path("type") int type, @Path("id") int intentId);

    /**
     * 租售 获取参数列表
     *
     * @param type 类型
     * @return 参数列表
     */
    @POST("house/intent/param/type/{type}")
    Observable<ResponseBean<MConditionAll>> getIntentParamType(@Path("type") int type);

    /**
     * 获取经纪人列表
     *
     * @return 经纪人列表
     */
    @POST("house/intent/realtor/list")
    Observable<ResponseBean<LinkedList<RealtorBean>>> getRealtorList();

    /**
     * 获取我的租赁或者出售列表
     *
     * @param bodies 内容
     * @return 返回结果
     */
    @POST("house/intent/mine/list")
    Observable<ResponseBean<BaseRefreshBean<MineHouseEntity>>> getMineList(@Body RequestBody bodies);

    /**
     * 获取历史的租赁或者出售的列表
     *
     * @param bodies 内容
     * @return 返回结果
     */
    @POST("house/intent/history/list")
    Observable<ResponseBean<BaseRefreshBean<IntentEntity>>> getHistoryList(@Body RequestBody bodies);

    /**
     * 获取租赁详情
     *
     * @param intentId 意向id
     * @return 租赁详情
     */
    @POST("house/lease/detail/{intentId}")
    Observable<ResponseBean<RentalBean>> getLeaseDetail(@Path("intentId") int intentId);

    /**
     * 获取出售详情
     *
     * @param intentId 意向id
     * @return 出售详情
     */
    @POST("house/sale/detail/{intentId}")
    Observable<ResponseBean<SalesBean>> getSaleDetail(@Path("intentId") int intentId);

    /**
     * 租售列表
     *
     * @param bodies 参数
     * @return 租售列表
     */
    @POST("house/intent/list")
    Observable<ResponseBean<BaseRefreshBean<MHouseEntity>>> getMIntentList(@Body RequestBody bodies);

    /**
     * 取消租赁或者出售
     *
     * @param bodies 参数
     * @return 状态
     */
    @POST("house/intent/cancel")
    Observable<ResponseBean<Integer>> cancelIntent(@Body RequestBody bodies);

    /**
     * 取消租赁或者出售时的类型
     *
     * @return 类型
     */
    @POST("house/intent/cancel/type")
    Observable<ResponseBean<LinkedList<ConditionItem>>> getCancelTypeList();

    /**
     * 获取租赁或者出售的列表
     *
     * @param bodies 内容
     * @return 返回结果
     */
    @POST("house/intent/list")
    Observable<ResponseBean<BaseRefreshBean<HouseEntity>>> getIntentList(@Body RequestBody bodies);

    /**
     * 获取我的角色
     *
     * @return 返回结果
     */
    @POST("house/intent/role")
    Observable<ResponseBean<RoleEntity>> getRole();

    /**
     * 获取置顶的租售列表
     *
     * @param bodies 内容
     * @return 返回结果
     */
    @POST("house/intent/top")
    Observable<ResponseBean<BaseRefreshBean<HouseEntity>>> getTopIntentList(@Body RequestBody bodies);

    /**
     * 获取房屋列表
     *
     * @param bodies 内容
     * @return 返回结果
     */
    @POST("house/intent/house/list")
    Observable<ResponseBean<BaseRefreshBean<HouseEntity>>> getHouseList(@Body RequestBody bodies);
}
