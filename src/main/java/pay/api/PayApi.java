/*
 * Declares Retrofit endpoints for checkout. One fetches cashier details as a PayMethod, with the
 * voucher code in the path. The other confirms payment from a caller-built body and answers with a
 * string.
 */
package pay.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.feature.pay.entity.PayMethod;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface PayApi {

    /**
     * 查询收银台明细
     *
     * @param voucherCode 凭证号
     * @return 收银台entity
     */
    @GET("pay/cashier/{voucherCode}")
    Observable<ResponseBean<PayMethod>> getCashier(@Path("voucherCode") String voucherCode);

    /**
     * 支付确认
     */
    @POST("pay/confirm")
    Observable<ResponseBean<String>> confirmPay(@Body RequestBody factory);
}
