/*
 * Lets a screen take a camera photo or record a short video, then hands the result to
 * UploadPhotoVideoHelper and reports the outcome to one AlbumCallback. takePhoto and recordVideo
 * ask for runtime permissions and start the camera for request codes 6 and 4. The caller must
 * forward its onActivityResult here so that the code can pick the flow. For photos, the code
 * decodes the file, stamps text from the WatermarkEntity, writes a JPEG, and uploads it; if the
 * upload fails, the path is stored in today's local album row instead. For videos, the code uses
 * the output path saved in mTempVideoPath when the capture was started.
 */
package top.torrovio.feature.garderix.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.common.util.AppUtils;
import app.h5.media.AlbumCallback;
import app.h5.media.AlbumListCallback;
import app.h5.media.StringCallback;
import app.util.DateUtils;
import app.util.ToastUtils;

import lib.support.ui.permission.dialog.PermissionDialogHelper;

import org.jetbrains.annotations.NotNull;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.R;
import top.torrovio.feature.garderix.entity.AlbumImageItem;
import top.torrovio.feature.garderix.entity.WatermarkEntity;
import top.torrovio.foundation.datasource.db.AppDatabase;
import top.torrovio.foundation.datasource.db.GardeRixDBMgr;
import top.torrovio.foundation.datasource.db.entity.garderix.PhotoAlbumTable;

/**
 * 拍照录制工具帮助类.
 */
public class PhotoVideoHelper
{
    public static final String TAG = "PhotoVideoHelper";
    /**
     * Hidden folder under external storage root, shared by the photo helper, the recorded videos
     * and saveBitmap.
     */
    public static final String DIR = ".at_mobile_inspection";
    /**
     * Timestamp format stamped into the watermark's last line.
     */
    public static final String DATE_FORMAT_WM = "yyyy-MM-dd HH:mm";
    /**
     * Day key used for the local album rows, so all photos of one calendar day share a row.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Used for permission requests, the package manager and, when no fragment is given, for
     * launching the camera.
     */
    @NotNull
    public Activity mActivity;
    /**
     * When non-null, camera results are delivered to this fragment instead of the activity, so the
     * fragment must forward them to onActivityResult.
     */
    public BaseSupportFragment mFragment;
    public BGAPhotoHelper mPhotoHelper;
    /**
     * Set just before the video intent starts and read back when request code 4 returns; empty or
     * stale if no capture was dispatched.
     */
    public String mTempVideoPath;
    /**
     * Optional; when null, photos are saved without any watermark text.
     */
    public WatermarkEntity mWatermarkEntity;
    public UploadPhotoVideoHelper mUploadPhotoVideoHelper;
    /**
     * Receives every photo and video outcome; each call site checks for null, so running without a
     * listener only drops the notices.
     */
    public AlbumCallback mListener;
    public GardeRixDBMgr mDBMgr;

    /**
     * Rejects a null activity up front, because every later step needs a context.
     */
    public PhotoVideoHelper(Activity activity)
    {
        mActivity = activity;
        if (mActivity == null)
        {
            throw new IllegalArgumentException("activity is null");
        }

        init();
    }

    /**
     * The activity is taken from the fragment at construction time, so the fragment should already
     * be attached.
     */
    public PhotoVideoHelper(BaseSupportFragment fragment)
    {
        mFragment = fragment;
        mActivity = fragment.getActivity();
        init();
    }

    /**
     * Builds the database manager, the photo helper rooted at DIR and the upload helper, in that
     * order, all from mActivity.
     */
    private void init()
    {
        mDBMgr = GardeRixDBMgr.getInstance(mActivity);
        initPhotoError();
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), DIR);
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
        mUploadPhotoVideoHelper = new UploadPhotoVideoHelper(mActivity);
    }

    private void initPhotoError()
    {
        //设置空的 VmPolicy，使拍照时传出 file:// Uri 不被检测
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * Asks for the camera permission and, once it is granted, opens the photo capture for request
     * code 6; on denial it shows the permission dialog instead.
     */
    @SuppressLint("WrongConstant")
    public void takePhoto()
    {
        if (mActivity == null)
        {
            return;
        }
        
        String[] needPermission = new String[]{Manifest.permission.CAMERA};
        PermissionRequest request = AndPermission.with(mActivity).runtime().permission(needPermission);
        request.onGranted(permissions ->
        {
            try
            {
                if (mFragment != null)
                {
                    // Request code 6 must match the photo branch in onActivityResult, or the taken
                    // photo is never processed.
                    mFragment.startActivityForResult(mPhotoHelper.getTakePhotoIntent(), 6);
                } else
                {
                    mActivity.startActivityForResult(mPhotoHelper.getTakePhotoIntent(), 6);
                }
            } catch (Exception e)
            {
                // Any failure while building or starting the capture intent is reduced to a
                // "camera unavailable" toast, with no listener call.
                ToastUtils.showToast(AppUtils.getStringById(R.string.feature_unavailable_camera));
            }
        });
        request.onDenied(permissions -> PermissionDialogHelper.showDeniedDialog(permissions, mActivity));
        request.start();
    }

    /**
     * Needs both camera and microphone permissions before dispatching the video capture, because
     * the recording includes sound.
     */
    @SuppressLint("WrongConstant")
    public void recordVideo()
    {
        if (mActivity == null)
        {
            return;
        }
        String[] needPermission = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        PermissionRequest request = AndPermission.with(mActivity).runtime().permission(needPermission);
        request.onGranted(permissions ->
        {
            try
            {
                dispatchTakeVideoIntent();
            } catch (Exception e)
            {
                e.printStackTrace();
                ToastUtils.showToast(AppUtils.getStringById(R.string.feature_unavailable_video));
            }
        });
        request.onDenied(permissions -> PermissionDialogHelper.showDeniedDialog(permissions, mActivity));
        request.start();
    }

    /**
     * Passes the files straight to the upload helper; the listener then gets either the album
     * items or a failure message.
     */
    public void uploadImages(List<File> files, AlbumListCallback listener)
    {
        if (mUploadPhotoVideoHelper != null)
        {
            mUploadPhotoVideoHelper.uploadImages(files, listener);
        }
    }

    /**
     * Only codes 6 and 4 are handled, and for each only RESULT_OK and RESULT_CANCELED; any other
     * code is ignored without notifying the listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // 请求码 6 为拍照，4 为录像
        if (requestCode == 6)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                // The photo helper supplies the path it gave the camera, so the file is read back
                // from there.
                String path = mPhotoHelper.getCameraFilePath();
                File imageFile = new File(path);

                if (imageFile.exists())
                {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    // The text size is 32dp converted to pixels. If the bitmap cannot be decoded,
                    // the watermark step returns null and the save is skipped, but the upload
                    // still runs.
                    Bitmap waterBmp = addTextWatermark(bitmap, AppUtils.dpToPx(32), Color.parseColor("#FFFFFF"));
                    if (waterBmp != null)
                    {
                        // Writes the stamped JPEG under DIR using the same file name as the camera
                        // file.
                        saveBitmap(imageFile.getName(), waterBmp);
                    }
                    // The upload is a one-element list rebuilt from the same path.
                    List<File> file = new ArrayList<>();
                    file.add(new File(path));
                    mUploadPhotoVideoHelper.uploadImages(file, new AlbumListCallback()
                    {
                        @Override
                        public void onSuccess(List<AlbumImageItem> entities)
                        {
                            if (mListener != null)
                            {
                                // Only the first returned item is reported, matching the single
                                // photo that was sent.
                                mListener.onImageSelected(entities.get(0));
                            }
                        }

                        @Override
                        public void onFail(String errorMessage)
                        {
                            // Keeps the photo locally in today's album row, so that it is not lost
                            // when the upload fails.
                            insertPhotoToDatabase(path);
                            if (mListener != null)
                            {
                                mListener.onRename(path, errorMessage);
                            }
                        }
                    });
                } else
                {
                    if (mListener != null)
                    {
                        // The path and the text are joined with no space between them.
                        mListener.onDelete(path + "does not exist");
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED)
            {
                if (mListener != null)
                {
                    mListener.onDelete("拍照取消");
                }
            }
        } else if (requestCode == 4)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                // The listener's onUpload is used here for error messages, not for success.
                if (TextUtils.isEmpty(mTempVideoPath))
                {
                    if (mListener != null)
                    {
                        mListener.onUpload("video path is empty");
                    }
                    return;
                }
                File video = new File(mTempVideoPath);
                if (!video.exists())
                {
                    if (mListener != null)
                    {
                        mListener.onUpload("video does not exist");
                    }

                    return;
                }

                // On success the listener receives the uploaded URL through onRemark; on failure
                // it receives the message through onDownload.
                mUploadPhotoVideoHelper.uploadVideo(video, new StringCallback()
                {
                    @Override
                    public void onSuccess(String content)
                    {
                        if (mListener != null)
                        {
                            mListener.onRemark(content);
                        }
                    }

                    @Override
                    public void onFail(String errorMessage)
                    {
                        if (mListener != null)
                        {
                            mListener.onDownload(errorMessage);
                        }
                    }
                });
            } else if (resultCode == Activity.RESULT_CANCELED)
            {
                if (mListener != null)
                {
                    mListener.onUpload("录像取消");
                }
            }
        }
    }

    /**
     * This is for taking video
     */
    private void dispatchTakeVideoIntent()
    {
        // The name is unique per millisecond, for example video_1700000000000.mp4.
        String fileName = new StringBuilder("video_").append(System.currentTimeMillis()).append(".mp4").toString();
        File videoFile = new File(Environment.getExternalStorageDirectory() + File.separator + DIR, fileName);
        // Stored before launching, because the capture result carries no path back and
        // onActivityResult relies on this field.
        mTempVideoPath = videoFile.getAbsolutePath();
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(videoFile));
        // The limit is in seconds, so recordings stop after 10 s.
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        // When no app can handle the capture, nothing is launched and no result or callback will
        // follow.
        if (takeVideoIntent.resolveActivity(mActivity.getPackageManager()) != null)
        {
            if (mFragment != null)
            {
                mFragment.startActivityForResult(takeVideoIntent, 4);
            } else
            {
                mActivity.startActivityForResult(takeVideoIntent, 4);
            }
        }
    }

    /**
     * 添加文字水印
     *
     * @param textSize 传入的字体大小，单位为px
     * @param color    文字颜色
     */
    private Bitmap addTextWatermark(Bitmap bitmap, int textSize, int color)
    {
        // A null or zero-sized bitmap yields null, and the caller then skips the save.
        if (isEmptyBitmap(bitmap))
        {
            return null;
        }

        // copy the bitmap and draw the watermark text lines near its bottom
        Bitmap watermarkBmp = bitmap.copy(bitmap.getConfig(), true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas(watermarkBmp);
        paint.setColor(color);
        paint.setTextSize(textSize);
        if (mWatermarkEntity != null)
        {
            if (mWatermarkEntity.isShowModuleName())
            {
                // The lines sit at 6, 4 and 2 text heights above the bottom, each indented by one
                // text size. For example, with a text size of 96 px on an image 4000 px high, the
                // baselines are at 3424, 3616 and 3808, with x at 96.
                canvas.drawText(mWatermarkEntity.getModuleName(), textSize, watermarkBmp.getHeight() - textSize * 6, paint);
            }
            canvas.drawText(mWatermarkEntity.getProjectName(), textSize, watermarkBmp.getHeight() - textSize * 4, paint);

            String time = DateUtils.formatDate(new Date(), DATE_FORMAT_WM);

            canvas.drawText(new StringBuilder("[").append(mWatermarkEntity.getCompany()).append("] ").append(mWatermarkEntity.getName()).append(" 拍摄 ").append(time).toString(),
                    textSize, watermarkBmp.getHeight() - textSize * 2, paint);
        }
        // The original is recycled once it has been copied, so only the returned bitmap stays
        // usable.
        if (!bitmap.isRecycled())
            bitmap.recycle();
        return watermarkBmp;
    }

    /**
     * Runs on the network executor, away from the caller's thread. It creates today's row or adds
     * to the existing one.
     */
    private void insertPhotoToDatabase(String path)
    {
        AppDatabase.getAppExecutors().networkIO().execute(() ->
        {
            String today = DateUtils.formatDate(new Date(), DATE_FORMAT);
            // There is at most one row per day string, for example one row for every photo taken
            // on the same date.
            PhotoAlbumTable photoAlbumTable = mDBMgr.queryByDate(today);
            if (photoAlbumTable == null)
            {
                photoAlbumTable = new PhotoAlbumTable();
                photoAlbumTable.setDate(today);
                List<String> pathList = new ArrayList<>();
                // Index 0 puts the newest photo first in the day's list.
                pathList.add(0, path);
                photoAlbumTable.setImgSrcList(pathList);
                mDBMgr.insert(photoAlbumTable);
            } else
            {
                List<String> pathList = photoAlbumTable.getImgSrcList();
                if (pathList == null)
                {
                    pathList = new ArrayList<>();
                }
                pathList.add(0, path);
                mDBMgr.update(photoAlbumTable);
            }
        });
    }

    public void setWatermarkEntity(WatermarkEntity watermarkEntity)
    {
        mWatermarkEntity = watermarkEntity;
    }

    public void setListener(AlbumCallback listener)
    {
        mListener = listener;
    }

    /**
     * A zero width or height counts as empty as well as null, because there would be nothing to
     * draw on.
     */
    private boolean isEmptyBitmap(Bitmap src)
    {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

    /**
     * Overwrites any file of the same name in DIR. An IOException is only printed, so the caller
     * cannot tell that the save failed.
     */
    private void saveBitmap(String fileName, Bitmap bm)
    {
        File dirCamera = new File(Environment.getExternalStorageDirectory(), DIR);
        File file = new File(dirCamera, fileName);
        try
        {
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 80; the bitmap is recycled after writing, so it must not be used
            // afterwards.
            bm.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
            if (!bm.isRecycled())
            {
                bm.recycle();
            }
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
