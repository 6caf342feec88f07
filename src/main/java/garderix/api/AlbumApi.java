/*
 * Declares Retrofit endpoints for the album: adding images from a caller-built body, listing
 * albums, and deleting images by id.
 */
package garderix.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.feature.garderix.entity.AlbumImageItem;
import top.torrovio.feature.garderix.entity.AlbumItem;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface AlbumApi {

    @POST("qi/app/album")
    Observable<ResponseBean<List<AlbumImageItem>>> addAlbumImages(@Body RequestBody param);

    /**
     * Sends a POST that has no request body.
     */
    @POST("qi/app/album/list")
    Observable<ResponseBean<List<AlbumItem>>> listAlbums();

    /**
     * All ids go into one path segment as a single string. Retrofit URL-encodes this segment, and
     * the caller decides how the ids are joined.
     */
    @DELETE("qi/app/album/{ids}")
    Observable<ResponseBean<Object>> deleteAlbumImages(@Path("ids") String ids);
}
