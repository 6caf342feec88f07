/*
 * Uploads one local video file through RequestHelper and turns the response into a single
 * UploadVideoCallback result. The class acts as the request's view host, giving it the activity as
 * its context, and that activity also supplies the failure strings. A missing file fails at once,
 * without sending a request.
 */
package top.torrovio.base.widget.video;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;

import app.network.request.RequestHelper;
import app.common.util.AppUtils;
import io.reactivex.disposables.CompositeDisposable;

import top.torrovio.base.R;
import top.torrovio.base.widget.video.callback.UploadVideoCallback;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class UploadVideoHelper implements RequestHelper.ViewHost {
    /**
     * Field initialisers run before the constructor body, so getCurrentContext returns null until
     * mActivity has been assigned.
     */
    public RequestHelper netWorkDelegate = new RequestHelper(this);
    public Activity mActivity;

    public UploadVideoHelper(@NonNull Activity activity) {
        mActivity = activity;
    }

    @Override
    public void setCompositeDisposable(CompositeDisposable compositeDisposable) {
        // 为了调用网络请求做的中转
    }

    @Override
    public Context getCurrentContext() {
        return mActivity;
    }

    public void uploadVideo(File file, UploadVideoCallback callback) {
        if (file == null || !file.exists()) {
            if (callback != null) {
                callback.onFail(getCurrentContext().getString(R.string.base_upload_fail_is_empty));
            }
            return;
        }
        // The file is sent as a video-type upload; the response entity carries a list of URLs.
        netWorkDelegate.requestWithCallback(AppUtils.uploadFileWithType(file, Constants.FilePathType.VIDEO, null), new RequestHelper.FailureCallback<FileUrlEntity>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> responseBean) {
                if (callback != null) {
                    // For a failed request the server or error message from the response is passed
                    // on as-is.
                    callback.onFail(responseBean.getMsg());
                }
            }

            @Override
            public void onSuccess(ResponseBean<FileUrlEntity> responseBean) {
                // A successful response still counts as a failure when it has no data or an empty
                // URL list; for example, a list of two URLs yields only the first.
                if (responseBean.getData() == null || responseBean.getData().getUrl() == null || responseBean.getData().getUrl().size() <= 0) {
                    if (callback != null) {
                        callback.onFail(getCurrentContext().getString(R.string.base_upload_ali_fail));
                    }
                } else {
                    if (callback != null) {
                        callback.onSuccess(responseBean.getData().getUrl().getFirst());
                    }
                }
            }
        }, true);
    }
}
