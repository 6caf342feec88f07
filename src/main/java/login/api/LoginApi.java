/*
 * Declares Retrofit endpoints for signing in: company search, password login, password change,
 * token refresh and logout. Company search sends the name as a query parameter. Logout puts the
 * registration id into the path. Login and password change both take a caller-built body and both
 * answer with a UserInfoEntity.
 */
package login.api;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import top.torrovio.feature.login.entity.CompanyEntity;
import top.torrovio.feature.login.entity.TokenEntity;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * getToken carries no arguments, so the refresh request holds nothing of its own beyond the path.
 * The company search result is declared as a LinkedList instead of a List.
 */
public interface LoginApi {

    /**
     * 根据公司名称搜索
     *
     * @param companyName 公司名称
     * @return 结果
     */
    @GET("login/company")
    Observable<ResponseBean<LinkedList<CompanyEntity>>> getCompanies(@Query("companyName") String companyName);

    /**
     * 密码登录
     *
     * @param requestBodyFactory 账号密码
     * @return 登录后 用户信息
     */
    @POST("login")
    Observable<ResponseBean<UserInfoEntity>> login(@Body RequestBody requestBodyFactory);

    /**
     * 修改密码
     *
     * @return 用户信息
     */
    @PUT("saas/company/user/password/change")
    Observable<ResponseBean<UserInfoEntity>> changePassword(@Body RequestBody requestBodyFactory);

    /**
     * 刷新token
     *
     * @return token
     */
    @GET("token/refresh")
    Observable<ResponseBean<TokenEntity>> getToken();

    /**
     * 退出登录
     *
     * @param registrationId 注册id
     */
    @POST("logout/{registrationId}")
    Observable<ResponseBean<Void>> logout(@Path("registrationId") String registrationId);
}
