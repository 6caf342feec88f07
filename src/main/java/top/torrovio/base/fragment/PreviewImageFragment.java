/*
 * Image preview page that lets the user save the shown image. A long press on the image view asks
 * for storage and camera runtime permissions, and once they are granted it shows a bottom sheet
 * whose single item downloads the image. The download blocks on an io-scheduler thread and copies
 * the cached file to a .png in app storage named by the current time. Then, on the main thread, it
 * inserts the image into MediaStore, broadcasts a media scan and shows a toast. Subscriptions are
 * collected in disposables, which onDestroy disposes.
 */
package top.torrovio.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.FileUtils;
import app.util.Logger;
import app.util.ToastUtils;
import lib.support.ui.permission.dialog.PermissionDialogHelper;
import support.media.image.load.helper.ImageHelper;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.Action;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import top.torrovio.foundation.widget.BottomChooseView;

public class PreviewImageFragment extends BasePhotoFragment {

  public IThumbViewInfo thumbViewInfo;

  public BottomChooseView chooseView;

  public CompositeDisposable disposables = new CompositeDisposable();

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Disposing stops a download still running from calling back into the destroyed page.
    disposables.dispose();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // thumbViewInfo is read when the download item is tapped, to get the image URL.
    thumbViewInfo = a_4;
    c.setOnLongClickListener(this::onImageLongClick);
  }

  public void showChooseView(Context context, List list) {
    // The sheet is built once and reused, so its listener keeps the context from the first call;
    // the position is ignored because there is only one item.
    if (null == chooseView) {
      chooseView = new BottomChooseView(context);
      chooseView.setItems(Arrays.asList("下载图片"));
      chooseView.listener = position -> downloadImage(context, thumbViewInfo.getUrl());
    }
    chooseView.show();
  }

  public boolean onImageLongClick(View view) {
    Logger.logFlush();
    Context context = getContext();
    // Without a context, the long press does nothing.
    if (context != null) {
      String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
      PermissionRequest request = AndPermission.with(context).runtime().permission(permissions);
      Action<List<String>> grantedAction = granted -> showChooseView(context, granted);
      request.onGranted(grantedAction);
      request.onDenied(denied -> PermissionDialogHelper.showDeniedDialog(denied, context));
      request.start();
    }
    // Returns false, so the long press is not reported as consumed.
    return false;
  }

  public final void downloadImage(Context context, String url) {
    io.reactivex.Observable.create(emitter -> {
      // submit().get() blocks until the file is downloaded, so this must run off the main thread.
      // Anything it throws leaves the lambda, and Observable.create routes that to onError.
      File file = ImageHelper.with(context).downloadOnly().load(url).submit().get();
      // A millisecond-time name keeps each download from overwriting the last one.
      File destinationFile = FileUtils.getStorageFile(System.currentTimeMillis() + ".png");
      try (FileOutputStream out = new FileOutputStream(destinationFile);
          FileInputStream in = new FileInputStream(file)) {
        // Copies 1024 bytes at a time until read returns -1; try-with-resources closes both
        // streams.
        byte[] buf = new byte[1024];
        int len;
        while (-1 != (len = in.read(buf))) {
          out.write(buf, 0, len);
        }
        // Only onNext is emitted, never onComplete.
        emitter.onNext(destinationFile);
      } catch (Exception e) {
        emitter.onError(e);
      }
    }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
      @Override
      public void onSubscribe(Disposable d) {
        disposables.add(d);
      }

      @Override
      public void onNext(Object o) {
        // The saved file is decoded into a bitmap for insertImage, which adds an entry to the
        // gallery; the scan broadcast then reports the saved file itself.
        File destinationFile = (File) o;
        MediaStore.Images.Media.insertImage(context.getContentResolver(),
            BitmapFactory.decodeFile(destinationFile.getAbsolutePath()), destinationFile.getName(),
            null);
        // 最后通知图库更新
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(destinationFile));
        context.sendBroadcast(intent);
        ToastUtils.showToast("下载成功!");
      }

      @Override
      public void onError(Throwable e) {
        // Failures in the download or the copy end here.
        ToastUtils.showToast("下载失败!");
      }

      @Override
      public void onComplete() {

      }
    });
  }
}
