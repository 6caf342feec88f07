/*
 * Declares Retrofit endpoints for community data: area, building and household lookups, saving an
 * owner, the troubleshooting list and its details, the community list, the region tree and reply
 * templates. Each call returns an RxJava Observable of a ResponseBean that wraps the payload. Int
 * ids and types are substituted into the URL path. POST calls take a RequestBody that the caller
 * has already built, so the encoding of the body is decided by the caller and not here. Paged
 * results, such as the troubleshooting list, arrive wrapped in BaseRefreshBean.
 */
package community.api;

import io.reactivex.Observable;

import java.util.LinkedList;
import java.util.List;


import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.feature.community.entity.AreaEntity;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.entity.HouseEntity;
import top.torrovio.feature.community.entity.PartEntity;
import top.torrovio.feature.community.entity.TroubleshootDetailsEntity;
import top.torrovio.feature.community.entity.TroubleshootEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * Retrofit builds the implementation of this interface. None of the paths starts with a slash, so
 * each one resolves against the base URL that Retrofit was given. getRegionTree fills two path
 * segments, type and isHardbound, both as plain ints. listCommunities asks for a LinkedList
 * instead of a List, so the payload is deserialized into that concrete type.
 */
public interface CommunityApi {

    /**
     * 根据小区id获取区域列表
     *
     * @param communityId 小区id
     * @return 区域列表
     */
    @GET("community/area/{communityId}")
    Observable<ResponseBean<List<AreaEntity>>> getAreasByCommunity(@Path("communityId") int communityId);

    /**
     * 根据区域id获取楼宇列表
     *
     * @param params map参数
     * @return 楼宇列表
     */
    @POST("community/area/house")
    Observable<ResponseBean<List<HouseEntity>>> listHousesByArea(@Body RequestBody params);

    /**
     * 保存业主信息
     */
    @POST("hi/owner/save")
    Observable<ResponseBean<Integer>> saveOwner(@Body RequestBody param);

    /**
     * 获取房屋下的用户房屋列表
     *
     * @param houseId 房屋id
     * @return 户列表
     */
    @GET("community/house/user/{houseId}")
    Observable<ResponseBean<List<HouseEntity>>> getUserHouses(@Path("houseId") int houseId);

    /**
     * 获取疑难杂症详情
     *
     * @param id id
     * @return 返回Entity
     */
    @GET("repair/difficult/{id}")
    Observable<ResponseBean<TroubleshootDetailsEntity>> getTroubleshootDetails(@Path("id") int id);

    /**
     * 获取疑难杂症
     *
     * @param map map
     * @return 返回Entity
     */
    @POST("repair/difficult/list")
    Observable<ResponseBean<BaseRefreshBean<TroubleshootEntity>>> listTroubleshoots(@Body RequestBody map);

    /**
     * 获取小区列表
     *
     * @return 小区列表
     */
    @GET("community/sort/list")
    Observable<ResponseBean<LinkedList<CommunityEntity>>> listCommunities();

    /**
     * 获取区域树
     *
     * @return 结果
     */
    @GET("hi/region/tree/{type}/{isHardbound}")
    Observable<ResponseBean<List<PartEntity>>> getRegionTree(@Path("type") int type, @Path("isHardbound") int isHardbound);

    /**
     * 获取回复模版列表
     *
     * @return 结果
     */
    @GET("saas/company/replay/template/list/{businessType}")
    Observable<ResponseBean<List<String>>> listReplayTemplates(@Path("businessType") int businessType);
}
