package setting.offduty.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.setting.entity.BuildingEntity;
import top.torrovio.setting.entity.OffdutyEntity;
import top.torrovio.setting.entity.OffdutyHistoryEntity;
import top.torrovio.setting.entity.QREntity;

/**
 * Retrofit service for off-duty records, building lookup, house QR codes and the user profile.
 */
public interface OffdutyApi {
    /**
     * 获取离岗历史记录
     *
     * @param companyUserId 用户id
     * @param searchBody    查询参数
     * @return 历史记录列表
     */
    @POST("saas/company/user/off/duty/{id}")
    Observable<ResponseBean<BaseRefreshBean<OffdutyHistoryEntity>>> getOffdutyRecords(@Path("id") int companyUserId, @Body RequestBody searchBody);

    /**
     * 取消离岗
     *
     * @param recordId 记录id
     */
    @GET("saas/company/user/off/duty/cancel/{id}")
    Observable<ResponseBean<Integer>> cancelOffduty(@Path("id") int recordId);

    /**
     * 获取离岗列表
     *
     * @param searchBody 查询参数
     * @return 离岗列表
     */
    @POST("saas/company/user/off/duty/page")
    Observable<ResponseBean<BaseRefreshBean<OffdutyEntity>>> getOffdutyPage(@Body RequestBody searchBody);

    /**
     * 添加离岗
     *
     * @param body 请求体
     */
    @POST("saas/company/user/off/duty/save")
    Observable<ResponseBean<Integer>> saveOffduty(@Body RequestBody body);

    /**
     * 获取社区下的楼栋
     *
     * @param communityId 社区id
     * @return 楼栋列表
     */
    @POST("hi/owner/community/{communityId}")
    Observable<ResponseBean<List<BuildingEntity>>> getCommunityBuildings(@Path("communityId") int communityId);

    /**
     * 获取分区下的楼栋
     *
     * @param areaId 分区id
     * @return 楼栋列表
     */
    @POST("hi/owner/area/{areaId}")
    Observable<ResponseBean<List<BuildingEntity>>> getAreaBuildings(@Path("areaId") int areaId);

    /**
     * 获取房屋二维码
     *
     * @param houseId 房屋id
     * @return 房屋二维码
     */
    @GET("community/house/qrcode/{houseId}")
    Observable<ResponseBean<QREntity>> getHouseQrCode(@Path("houseId") int houseId);

    /**
     * 更新用户信息
     *
     * @param body 请求体
     * @return 用户信息
     */
    @PUT("saas/company/user")
    Observable<ResponseBean<UserInfoEntity>> updateUserInfo(@Body RequestBody body);
}
