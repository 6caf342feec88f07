/*
 * Declares a Retrofit endpoint that fetches the current user's house list, filtered by an int type
 * placed in the URL path.
 */
package houses.api;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface MyHousesApi {

    /**
     * 获取我的房屋列表
     * @param type 类型
     * @return 我的房屋列表
     */
    @GET("community/user/house/list/my/{type}")
    Observable<ResponseBean<List<MyHouses>>> getMyHouses(@Path("type") int type);

}
