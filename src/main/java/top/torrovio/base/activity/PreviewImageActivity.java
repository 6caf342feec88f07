/*
 * Full-screen image viewer built on the preview library's activity. launchPreview wraps each URL,
 * plus its matching bounds when a bounds list is given, in a PreviewImageEntity and starts this
 * activity with no window transition. The download button requests storage write permission. When
 * the permission is granted, a bottom menu offers one entry that downloads the image currently
 * shown. downloadImage fetches the file through the image loader on an IO thread and copies it to
 * storage, then on the main thread adds it to the media store and shows a toast. Its subscriptions
 * are disposed in onDestroy.
 */
package top.torrovio.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.view.BasePhotoFragment;

import lib.support.ui.permission.dialog.PermissionDialogHelper;
import support.media.image.load.helper.ImageHelper;

import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Action;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import app.common.util.AppUtils;
import app.util.FileUtils;
import app.util.ToastUtils;

import app.ui.click.NoDoubleClickListener;

import top.torrovio.base.R;
import top.torrovio.base.entity.PreviewImageEntity;
import top.torrovio.foundation.widget.BottomChooseView;

public class PreviewImageActivity extends GPreviewActivity
{

    public BottomChooseView chooser;
    public CompositeDisposable disposables = new CompositeDisposable();

    public static void launchPreview(Activity activity, List<String> urls, List<Rect> bounds, int index)
    {
        List<PreviewImageEntity> imgList = new LinkedList<>();
        // When bounds are given, the list needs at least as many entries as urls, aligned by
        // index, or get(i) throws.
        final boolean boundNotEmpty = !AppUtils.isListEmpty(bounds);
        for (int i = 0; i < urls.size(); i++) {
            PreviewImageEntity entity = new PreviewImageEntity(urls.get(i));
            if (boundNotEmpty) {
                entity.setBounds(bounds.get(i));
            }
            imgList.add(entity);
        }
        Intent intent = new Intent();
        intent.setClass(activity, PreviewImageActivity.class);
        intent.putParcelableArrayListExtra("imagePaths", new ArrayList<>(imgList));
        intent.putExtra("position", index);
        intent.putExtra("isSingleFling", true);
        intent.putExtra("isDrag", false);
        intent.putExtra("sensitivity", 0.1f);
        intent.putExtra("type", GPreviewBuilder.IndicatorType.Dot);
        intent.setClass(activity, PreviewImageActivity.class);
        BasePhotoFragment.h = null;
        activity.startActivity(intent);
        // Passing 0 for both animations suppresses the default activity transition.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public int l()
    {
        return R.layout.base_preview_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.back).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PreviewImageActivity.this.m();
            }
        });
        findViewById(R.id.download).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                requestStoragePermission(PreviewImageActivity.this);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    public void downloadCurrentImage(int i) {
        // The menu index passed in is ignored because the menu has a single entry; the URL comes
        // from the entity at the current item position.
        downloadImage(this, d_4.get(e.getCurrentItem()).a_4.getUrl());
    }

    public void showDownloadMenu(List permissions) {
        // Built once and reused each time the permission is granted again.
        if (chooser == null) {
            chooser = new BottomChooseView(this);
            chooser.setItems(Arrays.asList("下载图片"));
            chooser.listener = this::downloadCurrentImage;
        }
        chooser.show();
    }

    public void onPermissionDenied(List denied) {
        PermissionDialogHelper.showDeniedDialog(denied, this);
    }

    public static void requestStoragePermission(final PreviewImageActivity context) {
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        PermissionRequest request = AndPermission.with(context).runtime().permission(permissions);
        // A grant opens the download menu; a denial shows the permission helper's denied dialog
        // instead.
        Action grantedAction = (Action<List>) granted -> context.showDownloadMenu(granted);
        request.onGranted(grantedAction);
        request.onDenied(denied -> context.onPermissionDenied(denied));
        request.start();
    }

    public final void downloadImage(Context context, String url) {
        io.reactivex.Observable.create(emitter -> {
            // submit().get() blocks until the file is cached, which is why this runs on the IO
            // scheduler; an exception thrown here reaches onError through Observable.create.
            File f = (File) ImageHelper.with(context).downloadOnly().load(url).submit().get();
            String extension = FileUtils.getExtension(url);
            // A URL without an extension is saved with a .png extension.
            if (TextUtils.isEmpty(extension)) {
                extension = ".png";
            }
            // The file is named by the current time in milliseconds, so repeated downloads of the
            // same URL get distinct files unless two start in the same millisecond.
            File targetFile = FileUtils.getStorageFile(System.currentTimeMillis() + extension);
            try (FileOutputStream fos = new FileOutputStream(targetFile)) {
                try (FileInputStream fis = new FileInputStream(f)) {
                    byte[] buffer = new byte[1024];
                    int inputBufferSize;
                    while ((inputBufferSize = fis.read(buffer)) != -1) {
                        fos.write(buffer, 0, inputBufferSize);
                    }
                    // The file is emitted only after the full copy; no onComplete follows, so
                    // onComplete below is never reached.
                    emitter.onNext(targetFile);
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Kept so onDestroy can cancel a download that is still running.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        File targetFile = (File) o;
                        // Decodes the copied file into a bitmap and inserts it into the media
                        // store as a new image.
                        MediaStore.Images.Media.insertImage(context.getContentResolver(), BitmapFactory.decodeFile(targetFile.getAbsolutePath()), targetFile.getName(), null);
                        //发送更新图片广播
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetFile)));
                        ToastUtils.showToast("下载成功!");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, from the download or from the copy, ends here with a single
                        // toast and no retry.
                        ToastUtils.showToast("下载失败!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
