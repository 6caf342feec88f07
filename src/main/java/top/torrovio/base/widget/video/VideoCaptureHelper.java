/*
 * Records a video with the system camera app into a known file and reports that file back.
 * capture() asks for camera, audio and storage permissions, then starts the capture screen with
 * request code 4, from the fragment if one was given and otherwise from the activity.
 * createVideoIntent fixes the output file and stores its path in mTempVideoPath. The host must
 * pass onActivityResult here; it checks the code, the result and that the file exists before
 * calling the VideoCaptureCallback. A CaptureConfig set before capture() chooses the file, time
 * limit and quality; otherwise defaults are filled in on the first capture.
 */
package top.torrovio.base.widget.video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;
import com.yanzhenjie.permission.Action;

import java.io.File;
import java.util.List;

import app.util.Logger;
import app.util.ToastUtils;
import app.common.util.AppUtils;
import lib.support.ui.permission.dialog.PermissionDialogHelper;

import top.torrovio.base.R;
import top.torrovio.base.widget.video.callback.VideoCaptureCallback;

public class VideoCaptureHelper {
    public static final String TAG = "VideoCaptureHelper";

    public Activity mActivity;
    public Fragment mFragment;
    public CaptureConfig mConfig;
    public VideoCaptureCallback mCallback;

    // 视频拍摄success回调需要的参数
    public String mTempVideoPath;

    public VideoCaptureHelper(Activity activity) {
        mActivity = activity;
        init();
    }

    public VideoCaptureHelper(Fragment fragment) {
        mFragment = fragment;
        // With a fragment, results arrive at the fragment's onActivityResult, but the activity is
        // still needed for permissions and the package manager; it is null when the fragment is
        // not attached, and then capture() only logs a warning.
        mActivity = fragment.getActivity();
        init();
    }

    private void init() {
        initPhotoError();
    }

    private void initPhotoError() {
        // 重置 VmPolicy，避免以 file:// Uri 传递输出文件时被检测
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The StrictMode VM policy is process-wide, so each new helper replaces any policy the app
        // set elsewhere.
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    public static class CaptureConfig {
        // 视频路径
        public File videoFileDir;
        // 拍摄视频秒数
        public int maxTime;
        // 拍摄视频质量 0-1
        public int quality = 1;

        public int getMaxTime() {
            return maxTime;
        }

        public void setMaxTime(int maxTime) {
            this.maxTime = maxTime;
        }

        public int getQuality() {
            return quality;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

        /**
         * Despite its name, this holds the output file itself, which createVideoIntent passes as
         * EXTRA_OUTPUT.
         */
        public File getVideoFileDir() {
            return videoFileDir;
        }

        public void setVideoFileDir(File videoFileDir) {
            this.videoFileDir = videoFileDir;
        }
    }

    public void setCaptureConfig(CaptureConfig config) {
        mConfig = config;
    }

    /**
     * 开启视频
     */
    public void capture() {
        if (mActivity == null) {
            Logger.logWarning();
            return;
        }
        RuntimeOption runtimeOption = AndPermission.with(mActivity).runtime();
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionRequest request = runtimeOption.permission(permissions);
        // The intent is started only if some app can handle it; otherwise nothing happens and no
        // callback fires. A thrown exception, such as the path error from createVideoIntent, shows
        // a toast instead.
        Action onGranted = (Action<List>) granted -> {
            try {
                Intent intent = createVideoIntent();
                if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                    if (mFragment != null) {
                        // Request code 4 must match the check in onActivityResult.
                        mFragment.startActivityForResult(intent, 4);
                    } else {
                        mActivity.startActivityForResult(intent, 4);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(AppUtils.getStringById(R.string.base_unavailable_video));
            }
        };
        request.onGranted(onGranted);
        // On denial only a dialog is shown; no capture callback is called.
        request.onDenied(denied -> PermissionDialogHelper.showDeniedDialog(denied, mActivity));
        request.start();
    }

    @NonNull
    private Intent createVideoIntent() {
        if (mConfig == null) {
            // 这里如果没有设置，就按照默认设置来
            String videoPath = "video_" + System.currentTimeMillis() + ".mp4";
            // The default file name is video_ plus the current milliseconds plus .mp4, placed in a
            // folder at the external storage root.
            File videoFile = new File(Environment.getExternalStorageDirectory() + File.separator + ".SmartPlus", videoPath);
            // The default config is kept in mConfig, so later captures with this helper reuse the
            // same file path instead of a new timestamp.
            mConfig = new CaptureConfig();
            mConfig.setVideoFileDir(videoFile);
            // 180 seconds is the default limit, and quality 1 is used.
            mConfig.setMaxTime(180);
            mConfig.setQuality(1);
        }
        // 创建视频
        File videoFile = mConfig.getVideoFileDir();
        if (videoFile == null || TextUtils.isEmpty(videoFile.getAbsolutePath())) {
            // 给出调试提示
            throw new IllegalArgumentException(AppUtils.getStringById(R.string.base_capture_config_file_path_error));
        }
        // 保存路径，供 onActivityResult 使用
        mTempVideoPath = videoFile.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(videoFile));
        // A limit of 0 or less adds no duration extra, leaving the limit to the camera app.
        if (mConfig.getMaxTime() > 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, mConfig.getMaxTime());
        }
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, mConfig.getQuality());
        return intent;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.logFlush();
        // Results with other request codes are ignored, so the host can forward every result here.
        if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                // RESULT_OK alone is not relied on: the file at the stored path must also exist,
                // or a failure is reported.
                if (!TextUtils.isEmpty(mTempVideoPath)) {
                    File file = new File(mTempVideoPath);
                    if (file.exists()) {
                        if (mCallback != null) {
                            mCallback.onCaptureSuccess(file);
                            return;
                        }
                    } else {
                        if (mCallback != null) {
                            // 这个时候虽然这里返回的是录制完成，但文件是不存在的
                            mCallback.onCaptureFail(AppUtils.getStringById(R.string.base_video_empty));
                            return;
                        }
                    }
                } else {
                    if (mCallback != null) {
                        mCallback.onCaptureFail(AppUtils.getStringById(R.string.base_video_path_empty));
                        return;
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (mCallback != null) {
                    mCallback.onCaptureFail(AppUtils.getStringById(R.string.foundation_cancel));
                }
            }
        }
    }

    public void setCallback(VideoCaptureCallback callback) {
        mCallback = callback;
    }
}
