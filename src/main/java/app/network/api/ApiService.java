package app.network.api;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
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
}
