/*
 * Declares a Retrofit endpoint for a paged list of lucky wheel draw records. The paging parameters
 * go in a caller-built body, and each page comes back wrapped in BaseRefreshBean.
 */
package lucky.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

import lucky.entity.LuckyWheelRecord;

public interface LuckyWheelApi {
    /**
     * 社区业主抽奖 记录列表
     *
     * @param map 分页参数
     * @return 列表
     */
    @POST("points/lucky/wheel/record/page")
    Observable<ResponseBean<BaseRefreshBean<LuckyWheelRecord>>> listLuckyWheelRecords(@Body RequestBody map);
}
