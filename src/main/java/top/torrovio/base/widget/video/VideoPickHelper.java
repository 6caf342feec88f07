/*
 * Lets the user choose an existing video from the media store and checks it before reporting its
 * file path. pickVideo() asks for storage permissions and opens the system picker with request
 * code 8. The host must forward onActivityResult, which turns the returned content Uri into a file
 * path by querying its DATA column. It then rejects a missing path, files over 100 MB and
 * non-video files. Each outcome, including cancel, reaches VideoPickCallback as either a path or a
 * message.
 */
package top.torrovio.base.widget.video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;
import com.yanzhenjie.permission.Action;

import java.io.File;
import java.util.List;

import app.common.core.util.FileTypeUtils;
import app.util.Logger;
import app.util.ToastUtils;
import app.common.util.AppUtils;
import lib.support.ui.permission.dialog.PermissionDialogHelper;

import top.torrovio.base.R;
import top.torrovio.base.widget.video.callback.VideoPickCallback;

public class VideoPickHelper {
    public static final String TAG = "VideoPickHelper";

    public Activity mActivity;
    public Fragment mFragment;
    public VideoPickCallback mCallback;

    public VideoPickHelper(Activity activity) {
        mActivity = activity;
    }

    public VideoPickHelper(Fragment fragment) {
        mFragment = fragment;
        // With a fragment, the picker result arrives at the fragment; the activity is null if the
        // fragment is not attached, and pickVideo then only logs a warning.
        mActivity = fragment.getActivity();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes are ignored, so every host result can be forwarded
        // here.
        if (requestCode == 8) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    if (mCallback != null) {
                        mCallback.onPickFail(AppUtils.getStringById(R.string.base_file_is_empty));
                    }
                } else {
                    Uri uri = data.getData();
                    // The DATA column holds the file's absolute path; if the provider lacks it,
                    // getColumnIndex returns -1 and the path stays null.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = mActivity.getContentResolver().query(uri, filePathColumn, null, null, null);
                    String videoPath = null;
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        // An empty cursor makes moveToFirst false, which also leaves the path
                        // null.
                        if (cursor.moveToFirst() && columnIndex >= 0) {
                            videoPath = cursor.getString(columnIndex);
                        }
                        // The cursor is closed before any checks, so none of the early returns
                        // below can leave it open.
                        cursor.close();
                    }
                    if (videoPath == null) {
                        if (mCallback != null) {
                            mCallback.onPickFail(AppUtils.getStringById(R.string.base_file_is_empty));
                        }
                        return;
                    }
                    File file = new File(videoPath);
                    // The limit is 100 * 1024 * 1024 = 104,857,600 bytes, so a 150 MB file is
                    // rejected. File.length() returns 0 for a file that does not exist, so such a
                    // path passes here; SingleVideoHelper checks existence afterwards.
                    if (file.length() > 100 * 1024 * 1024) {
                        // 文件大小是否大于100M
                        if (mCallback != null) {
                            mCallback.onPickFail(AppUtils.getStringById(R.string.base_please_pick_video_less_than_100m));
                        }
                        return;
                    }
                    // 是否是视频文件
                    if (FileTypeUtils.isVideoFile(videoPath)) {
                        if (mCallback != null) {
                            mCallback.onPickSuccess(videoPath);
                        }
                        return;
                    } else {
                        if (mCallback != null) {
                            mCallback.onPickFail(AppUtils.getStringById(R.string.base_please_pick_video));
                        }
                        return;
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (mCallback != null) {
                    mCallback.onPickFail(AppUtils.getStringById(R.string.foundation_cancel));
                }
            }
        }
    }

    /**
     * 选择视频
     */
    public void pickVideo() {
        if (mActivity == null) {
            Logger.logWarning();
            return;
        }
        RuntimeOption runtimeOption = AndPermission.with(mActivity).runtime();
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionRequest request = runtimeOption.permission(permissions);
        Action onGranted = (Action<List>) granted -> {
            try {
                // Opens the picker over the external video collection, so the returned Uri is a
                // media store row that the DATA query above can read.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                if (mFragment != null) {
                    // Request code 8 must match the check in onActivityResult.
                    mFragment.startActivityForResult(intent, 8);
                } else {
                    mActivity.startActivityForResult(intent, 8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(AppUtils.getStringById(R.string.base_unavailable_video));
            }
        };
        request.onGranted(onGranted);
        // On denial only a dialog is shown; no pick callback is called.
        request.onDenied(denied -> PermissionDialogHelper.showDeniedDialog(denied, mActivity));
        request.start();
    }

    public void setCallback(VideoPickCallback callback) {
        mCallback = callback;
    }
}
