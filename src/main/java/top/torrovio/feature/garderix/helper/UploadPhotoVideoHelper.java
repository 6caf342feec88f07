/*
 * Uploads photos and videos through RequestHelper and turns the server replies into callbacks.
 * Photos go through two requests: first the files are uploaded to get their URLs, then each URL is
 * sent as an AlbumImageItem to AlbumApi.addAlbumImages, and the album items the server returns are
 * handed to the caller. Videos need one upload, and only the first returned URL is passed on. The
 * activity acts as the ViewHost context, and the messages in error strings are read from it.
 */
package top.torrovio.feature.garderix.helper;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.common.util.AppUtils;
import garderix.api.AlbumApi;
import app.h5.media.AlbumListCallback;
import app.h5.media.StringCallback;
import app.network.request.RequestHelper;
import app.util.DateUtils;

import top.torrovio.feature.R;
import top.torrovio.feature.garderix.entity.AlbumImageItem;
import top.torrovio.feature.garderix.entity.UploadBody;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class UploadPhotoVideoHelper implements RequestHelper.ViewHost
{
    public Activity mActivity;
    /**
     * Created in the field initializer with this as host, before the constructor has set
     * mActivity.
     */
    public RequestHelper netWorkDelegate = new RequestHelper(this);

    public UploadPhotoVideoHelper(Activity activity)
    {
        mActivity = activity;
    }

    public void uploadImages(List<File> imgFiles, final AlbumListCallback uploadResult)
    {
        // Both null and empty lists fail right away, without any network call.
        if (imgFiles == null || imgFiles.size() == 0)
        {
            if (uploadResult != null)
            {
                uploadResult.onFail("imgFiles is null");
            }
            return;
        }
        netWorkDelegate.requestWithCallback(
                AppUtils.uploadFiles(imgFiles, mActivity),
                new RequestHelper.FailureCallback<FileUrlEntity>()
                {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<FileUrlEntity> response)
                    {
                        if (uploadResult != null)
                        {
                            // RequestHelper passes an answer on every failure; on a network error it
                            // carries the error's message.
                            uploadResult.onFail(response.getMsg());
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<FileUrlEntity> response)
                    {
                        // A reply with no data, no URL list or an empty list counts as a failure,
                        // even though the request itself succeeded.
                        if (response.getData() == null || response.getData().getUrl() == null || response.getData().getUrl().size() <= 0)
                        {
                            if (uploadResult != null)
                            {
                                uploadResult.onFail(getCurrentContext().getString(R.string.feature_upload_ali_fail));
                            }
                        } else
                        {
                            // Each URL becomes one item dated today with type 1. For example, two
                            // returned URLs give two items that share the same date.
                            String today = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
                            List<AlbumImageItem> items = new ArrayList<>();
                            for (String item : response.getData().getUrl())
                            {
                                AlbumImageItem albumImageItem = new AlbumImageItem();
                                albumImageItem.setDate(today);
                                albumImageItem.setType(1);
                                albumImageItem.setUrl(item);
                                items.add(albumImageItem);
                            }
                            UploadBody uploadBody = new UploadBody();
                            uploadBody.setAttachmentList(items);
                            // The items are wrapped in an UploadBody and sent as a JSON request
                            // body with the UTF-8 JSON media type.
                            Gson jsonConverter = new Gson();
                            MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
                            RequestBody requestBody = RequestBody.create(jsonType, jsonConverter.toJson(uploadBody));
                            netWorkDelegate.requestWithCallback(
                                    netWorkDelegate.createApi(AlbumApi.class)
                                            .addAlbumImages(requestBody),
                                    new RequestHelper.FailureCallback<List<AlbumImageItem>>()
                                    {
                                        @Override
                                        public void onFailure(Throwable t, ResponseBean<List<AlbumImageItem>> response)
                                        {
                                            // If the album request fails without any reply, a
                                            // fixed resource message is used; otherwise the
                                            // server's message is used.
                                            String errMsg = response == null
                                                    ? getCurrentContext().getString(R.string.feature_upload_app_album_fail)
                                                    : response.getMsg();
                                            if (uploadResult != null)
                                            {
                                                uploadResult.onFail(errMsg);
                                            }
                                        }

                                        @Override
                                        public void onSuccess(ResponseBean<List<AlbumImageItem>> response)
                                        {
                                            if (uploadResult != null)
                                            {
                                                // The caller receives the album items from the
                                                // second reply, not the items built above.
                                                uploadResult.onSuccess(response.getData());
                                            }
                                        }
                                    },
                                    false);
                        }
                    }
                },
                true);
    }

    /**
     * A null file fails at once with the "empty" resource message; otherwise it is uploaded as the
     * VIDEO path type.
     */
    public void uploadVideo(File videoFile, StringCallback callback)
    {
        if (videoFile == null)
        {
            if (callback != null)
            {
                callback.onFail(getCurrentContext().getString(R.string.feature_upload_fail_is_empty));
            }
            return;
        }
        netWorkDelegate.requestWithCallback(
                AppUtils.uploadFileWithType(videoFile, Constants.FilePathType.VIDEO, null),
                new RequestHelper.FailureCallback<FileUrlEntity>()
                {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<FileUrlEntity> response)
                    {
                        if (callback != null)
                        {
                            callback.onFail(response.getMsg());
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<FileUrlEntity> response)
                    {
                        if (response.getData() == null || response.getData().getUrl() == null || response.getData().getUrl().size() <= 0)
                        {
                            if (callback != null)
                            {
                                callback.onFail(getCurrentContext().getString(R.string.feature_upload_ali_fail));
                            }
                        } else
                        {
                            if (callback != null)
                            {
                                // Only the first URL is reported; for example, for [u1, u2] the
                                // caller gets u1.
                                callback.onSuccess(response.getData().getUrl().getFirst());
                            }
                        }
                    }
                },
                true
        );
    }

    /**
     * The host context for RequestHelper and for the error strings above is the activity given at
     * construction.
     */
    @Override
    public Context getCurrentContext()
    {
        return mActivity;
    }

    /**
     * The disposable passed in is ignored; nothing here keeps it or clears it.
     */
    @Override
    public void setCompositeDisposable(io.reactivex.disposables.CompositeDisposable compositeDisposable)
    {

    }
}
