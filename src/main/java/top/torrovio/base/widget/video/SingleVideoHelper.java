/*
 * Records or picks one video, uploads it and reports one result. capture() and pick() start the
 * matching helper, and the host must forward its onActivityResult here. The helper that owns the
 * request code then reports back through the capture or pick callback. A recorded file, or a
 * picked path that still exists on disk, goes to UploadVideoHelper. The uploaded URL, or a failure
 * message from any stage, ends up at the single Callback set by setCallback; with no callback set,
 * every result is dropped.
 */
package top.torrovio.base.widget.video;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.io.File;

import app.util.Logger;
import app.common.util.AppUtils;

import top.torrovio.base.R;
import top.torrovio.base.widget.video.callback.UploadVideoCallback;
import top.torrovio.base.widget.video.callback.VideoCaptureCallback;
import top.torrovio.base.widget.video.callback.VideoPickCallback;

/**
 * 这个用来单个视频选择上传的
 */

public class SingleVideoHelper implements VideoCaptureCallback, VideoPickCallback {
    public static final String TAG = "SingleVideoHelper";

    public VideoCaptureHelper mVideoCaptureHelper;
    public VideoPickHelper mVideoPickHelper;
    public Callback mCallback;
    public UploadVideoHelper mUploadVideoHelper;

    /**
     * Receives the final outcome: either the first URL returned by the upload, or a message from a
     * capture, pick or upload failure, including the user cancelling the system screen.
     */
    public interface Callback {
        void onSingleVideoHelperSuccess(String url);

        void onSingleVideoHelperFail(String msg);

    }

    public SingleVideoHelper(@NonNull Activity activity) {
        mVideoCaptureHelper = new VideoCaptureHelper(activity);
        mVideoPickHelper = new VideoPickHelper(activity);
        mUploadVideoHelper = new UploadVideoHelper(activity);
        // Registers this object as the capture and pick listener; without it, results from the
        // system screens would never reach the upload step.
        init();
    }

    public SingleVideoHelper(@NonNull Fragment fragment) {
        mVideoCaptureHelper = new VideoCaptureHelper(fragment);
        mVideoPickHelper = new VideoPickHelper(fragment);
        // Uploads use the fragment's host activity as their context and as the source of failure
        // strings.
        mUploadVideoHelper = new UploadVideoHelper(fragment.getActivity());
        init();
    }

    private void init() {
        mVideoCaptureHelper.setCallback(this);
        mVideoPickHelper.setCallback(this);
    }

    // 录制视频
    public void capture() {
        mVideoCaptureHelper.capture();
    }

    // 选视频
    public void pick() {
        mVideoPickHelper.pickVideo();
    }

    /**
     * Both helpers receive every result, and each acts only on its own request code (4 for
     * recording, 8 for picking), so those two codes must stay distinct.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mVideoCaptureHelper != null) {
            mVideoCaptureHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (mVideoPickHelper != null) {
            mVideoPickHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    // 录制成功了
    @Override
    public void onCaptureSuccess(File file) {
        Logger.logFlush();
        // The recorded file goes straight to upload; UploadVideoHelper checks again that the file
        // exists before sending a request.
        mUploadVideoHelper.uploadVideo(file, new UploadVideoCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.logFlush();
                if (mCallback != null) {
                    mCallback.onSingleVideoHelperSuccess(result);
                }
            }

            @Override
            public void onFail(String msg) {
                Logger.logFlush();
                if (mCallback != null) {
                    mCallback.onSingleVideoHelperFail(msg);
                }
            }
        });
    }

    // 录制失败了
    @Override
    public void onCaptureFail(String msg) {
        Logger.logFlush();
        if (mCallback != null) {
            mCallback.onSingleVideoHelperFail(msg);
        }
    }

    /**
     * Covers cancellation, a missing path, files over 100 MB and non-video files, all passed on
     * unchanged as messages.
     */
    @Override
    public void onPickFail(String msg) {
        if (mCallback != null) {
            mCallback.onSingleVideoHelperFail(msg);
        }
    }

    // 选视频成功了
    @Override
    public void onPickSuccess(String path) {
        Logger.logFlush();
        File file = new File(path);
        // The path from the media store row may name a file that is no longer on disk; that case
        // fails with the empty-file message before any upload starts.
        if (!file.exists()) {
            if (mCallback != null) {
                mCallback.onSingleVideoHelperFail(AppUtils.getStringById(R.string.base_file_is_empty));
            }
            return;
        }
        mUploadVideoHelper.uploadVideo(file, new UploadVideoCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.logFlush();
                if (mCallback != null) {
                    mCallback.onSingleVideoHelperSuccess(result);
                }
            }

            @Override
            public void onFail(String msg) {
                Logger.logFlush();
                if (mCallback != null) {
                    mCallback.onSingleVideoHelperFail(msg);
                }
            }
        });
    }
}
