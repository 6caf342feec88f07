package app.network.api;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import top.torrovio.foundation.datasource.network.base_entity.CommunityEntity;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.base_entity.StarEntity;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * Endpoints every module shares.
 */
public interface ApiService {

    /**
     * Uploads the files of a multipart form ("files" parts, "filePath" type, optional "param").
     */
    @POST("base/file/upload")
    Observable<ResponseBean<FileUrlEntity>> uploadFile(@Body MultipartBody body);

    /**
     * The signed-in user's profile.
     */
    @GET("saas/company/user/info")
    Observable<ResponseBean<UserInfoEntity>> getUserInfo();

    /**
     * The evaluation scale: each star value with its label.
     */
    @GET("base/evaluate/score/list")
    Observable<ResponseBean<List<StarEntity>>> getEvaluateScores();

    /**
     * The one community of a user who manages a single community.
     */
    @GET("community/unique")
    Observable<ResponseBean<CommunityEntity>> getUniqueCommunity();
}
