/*
 * Runs a QR scanning screen that reads codes either from the live camera through CaptureHelper or
 * from a gallery photo, and sends both kinds of result into handleResult. Camera results arrive in
 * onResultCallback. A picked photo comes back in onActivityResult, is decoded by decodeQrImage
 * inside an Observable on the io scheduler, and is delivered on the main thread. handleResult uses
 * the injected codeType to either open a page or return the text to the caller with result code
 * 10002, and it always finishes the activity. Lifecycle calls are forwarded to captureHelper, and
 * pending decodes sit in disposables so onDestroy can cancel them.
 */
package top.torrovio.feature.qr;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.king.zxing.ViewfinderView;

import com.google.zxing.common.GlobalHistogramBinarizer;
import com.king.zxing.BeepManager;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o.a.a.image.GlideImageLoader;
import app.util.Logger;
import app.dialog.MessageDialog;
import app.ui.click.NoDoubleClickListener;
import app.common.util.AppUtils;
import lib.support.ui.permission.dialog.PermissionDialogHelper;

import top.torrovio.base.BaseApp;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;
import top.torrovio.foundation.widget.FixStatusBarToolbar;

/**
 * 可以自定义一些配置的扫码界面
 */
@Route(path = "/qr/CustomActivity")
public class CustomActivity extends BaseSupportActivity implements OnCaptureCallback {

    public FixStatusBarToolbar toolbar;

    public SurfaceView surfaceView;
    public ViewfinderView viewfinderView;
    public ImageView flashButton, photoButton;

    /**
     * Created in onCreate; every lifecycle, touch and flash call below assumes it is non-null.
     */
    public CaptureHelper captureHelper;

    /**
     * Set once in onCreate from the device's flash feature; it decides whether the flash button
     * toggles the torch or shows a dialog.
     */
    public boolean hasFlash = false;

    //rxjava解析图片
    public CompositeDisposable disposables = new CompositeDisposable();

    // 决定扫码结果的处理方式
    @Autowired(name = "code_type")
    public int codeType = 0;

    /**
     * The order matters: the layout must be set before any findViewById, and ARouter injection
     * fills codeType from the "code_type" extra, leaving it at 0 when the extra is absent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.feature_custom_activity);
        ARouter.getInstance().inject(this);

        hasFlash = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        toolbar = findViewById(R.id.fixStatusBarToolbar);

        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinderView);
        flashButton = findViewById(R.id.feature_flash);

        // The callback is assigned before captureHelper.onCreate() so that scan results can reach
        // onResultCallback.
        captureHelper = new CaptureHelper(this, surfaceView, viewfinderView);
        captureHelper.onCaptureCallback = this;
        captureHelper.onCreate();

        // 扫码参数设置
        captureHelper.q = true;
        BeepManager feedbackManager = captureHelper.beepManager;
        // The beep manager and camera manager are null-checked before their flags are set, so a
        // missing one only skips that setting.
        if (feedbackManager != null) {
            feedbackManager.vibrate = true;
        }

        captureHelper.r = false;
        com.king.zxing.camera.CameraManager cameraManager = captureHelper.cameraManager;
        if (cameraManager != null) {
            cameraManager.l = false;
        }

        captureHelper.o = false;


        flashButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The button's selected state mirrors the torch: selected means the torch is on,
                // so each click flips both the icon and the camera's flash mode together.
                if (hasFlash) {
                    if (v.isSelected()) {
                        GlideImageLoader.loadBitmapResource(CustomActivity.this, R.drawable.feature_flash_off, flashButton, R.drawable.feature_flash_off);
                        // The parameters are read from the open camera, changed and written back;
                        // only the flash mode differs between the two branches.
                        Camera.Parameters parameter = captureHelper.cameraManager.camera.camera.getParameters();
                        parameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        captureHelper.cameraManager.camera.camera.setParameters(parameter);
                        v.setSelected(false);
                    } else {
                        GlideImageLoader.loadBitmapResource(CustomActivity.this, R.drawable.feature_flash_on, flashButton, R.drawable.feature_flash_on);
                        Camera.Parameters parameter = captureHelper.cameraManager.camera.camera.getParameters();
                        parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        captureHelper.cameraManager.camera.camera.setParameters(parameter);
                        v.setSelected(true);
                    }
                } else {
                    // With no flash hardware, a single-button dialog explains this and the camera
                    // is left untouched.
                    MessageDialog dialog = new MessageDialog(CustomActivity.this);
                    String error = AppUtils.getStringById(R.string.feature_no_flash);
                    dialog.contentView.setText(error);
                    dialog.setTitleVisible(true);
                    dialog.setSingleButton(true);
                    dialog.setRightText(AppUtils.getStringById(R.string.foundation_determine));
                    dialog.show();
                }
            }
        });

        photoButton = findViewById(R.id.feature_photo);

        photoButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Storage permission is requested at runtime first. Only after it is granted does
                // the picker open, and a denial shows the helper's dialog instead.
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                com.yanzhenjie.permission.runtime.PermissionRequest permissionRequest = com.yanzhenjie.permission.AndPermission.with(CustomActivity.this).runtime().permission(permissions);
                com.yanzhenjie.permission.Action grantedAction = (com.yanzhenjie.permission.Action<List>) data -> {
                    Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(CustomActivity.this)
                            .cameraFileDir(null)
                            .build();

                    // 10001 is the request code that onActivityResult checks to recognise the
                    // picker's reply.
                    startActivityForResult(photoPickerIntent, 10001);
                };
                permissionRequest.onGranted(grantedAction);
                permissionRequest.onDenied(data -> PermissionDialogHelper.showDeniedDialog(data, CustomActivity.this));
                permissionRequest.start();

            }
        });


        toolbar.initView(BaseApp.instance.statusBarHeight, R.drawable.foundation_full_back, -1, AppUtils.getStringById(R.string.feature_qr));

        // Back finishes the screen; the right-hand action has no behaviour.
        toolbar.setmFixStatusBarToolbarClick(new FixStatusBarToolbar.ToolbarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    /**
     * Shutting the inactivity timer and disposing the pending decodes stops a background decode
     * from calling handleResult or showError on a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        captureHelper.inactivityTimer.shutdown();
        disposables.dispose();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureHelper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        captureHelper.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        captureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Live camera results take the same handleResult path as decoded photos.
     */
    @Override
    public boolean onResultCallback(String result) {


        handleResult(result);

        return true;
    }

    /**
     * resultCode is not checked. Any reply to 10001 that carries data starts a decode, and a reply
     * with null data does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10001) {
            if (data != null) {
                ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);

                String photo = "";
                // Only the first selected photo is used; with no selection the path stays empty,
                // and decoding it fails and ends in showError.
                if (photos != null && photos.size() > 0) {
                    photo = photos.get(0);
                }

                final String finalPhoto = TextUtils.isEmpty(photo) ? "" : photo;

                // Decoding runs on the io thread because it loads and scans a full bitmap. Results
                // are observed on the main thread, where dialogs and activity results may be
                // touched.
                Disposable disposable = Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        decodeQrImage(finalPhoto, e);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String result) throws Exception {
                                //在这里执行成功后的操作
                                handleResult(result.trim());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                //在这里执行失败后的操作

                                showError(throwable);
                            }
                        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());

                // Keeping the subscription lets onDestroy dispose it if the activity closes
                // mid-decode.
                disposables.add(disposable);
            }
        }
    }

    /**
     * This emits exactly one event: onNext with the decoded text, or onError when no text was
     * obtained. Any exception inside the try block is swallowed and leaves result null, which
     * leads to onError.
     */
    public static void decodeQrImage(String photo, ObservableEmitter<String> e) throws Exception {
        String result = null;
        HashMap<DecodeHintType, Object> hints = new HashMap<>(); // 设置二维码内容的编码
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        try {
            com.google.zxing.qrcode.QRCodeReader reader = new com.google.zxing.qrcode.QRCodeReader();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decodeFile call only reads the image size into options, without allocating
            // a bitmap.
            options.inJustDecodeBounds = true;

            int sampleSize = 0;
            BitmapFactory.decodeFile(photo, options);
            int width = options.outWidth;
            int height = options.outHeight;

            // The longer side is compared against 800 for landscape and 480 for portrait. For
            // example, 1600x900 gives 1600/800 = 2 and 720x1280 gives 1280/480 = 2. Square images,
            // or ones under the limit, keep 0, which is raised to 1 below.
            if (width > height) {
                if (width > 800) {
                    sampleSize = (int) ((float) width / 800);
                }
            } else if (width < height) {
                if (height > 480) {
                    sampleSize = options.outHeight / 480;
                }
            }

            if (sampleSize <= 0) {
                sampleSize = 1;
            }
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;

            Bitmap bitmap;
            bitmap = BitmapFactory.decodeFile(photo, options);
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            // ZXing's RGBLuminanceSource needs a packed ARGB array covering the whole bitmap, one
            // int per pixel in row order.
            int pixels[] = new int[bitmapWidth * bitmapHeight];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

            RGBLuminanceSource source = new RGBLuminanceSource(bitmapWidth, bitmapHeight, pixels);
            BinaryBitmap binaryBitmap1 = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source));

            Result rawResult = null;
            // The first attempt uses HybridBinarizer with the UTF-8 hint. If it throws for any
            // reason, a second attempt runs on the same source with GlobalHistogramBinarizer and
            // no hints.
            try {
                rawResult = reader.decode(binaryBitmap1, hints);
            } catch (Exception e2) {
                // 换一种二值化方式再试一次
                BinaryBitmap binaryBitmap2 = new BinaryBitmap(new GlobalHistogramBinarizer(source));
                try {
                    rawResult = reader.decode(binaryBitmap2, null);
                } catch (NotFoundException e1) {
                    // 未识别到二维码
                }
            }

            // If neither attempt found a code, rawResult is still null here and the outer catch
            // takes over, leaving result null.
            result = rawResult.getText();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        Logger.logMessage(result);
        // An empty or null result becomes an error, and that error's message is what showError
        // displays.
        if (!TextUtils.isEmpty(result)) {
            e.onNext(result);
        } else {
            e.onError(new Throwable("\u65e0\u6cd5\u8bfb\u53d6\u4efb\u4f55\u5185\u5bb9"));
        }

    }

    /**
     * 处理扫描结果
     */
    public final void handleResult(String result) {

        // The text is split on "_". A two-part split is treated as a prefixed code, for example
        // "HOUSECODE_123" gives ["HOUSECODE", "123"].
        if (!TextUtils.isEmpty(result)) {

            String qrCodes[] = result.split("_");

            // 普通页面 进行链接跳转
            if (codeType == 0) {

                // In mode 0, a two-part code whose prefix is "HOUSECODE" opens nothing. Any other
                // two-part code is passed as the second argument. Other shapes go in the first
                // argument when they contain "http" and in the second otherwise.
                if (qrCodes.length == 2) {

                    if (!"HOUSECODE".equals(qrCodes[0])) {
                        AppUtils.openWebPage(null, result);
                    }
                } else {
                    if (result.contains("http")) {
                        AppUtils.openWebPage(result, null);
                    } else {
                        AppUtils.openWebPage(null, result);
                    }
                }


            } else if (codeType == 1) {
                Intent intent = new Intent();
                // Mode 1 returns only the part after "_" when the split has exactly two parts.
                // Otherwise the returned intent carries no "qrcode" extra.
                if (qrCodes.length == 2) {
                    intent.putExtra("qrcode", qrCodes[1]);
                }

                setResult(10002, intent);
            } else if (codeType == 2) {
                Intent intent = new Intent();

                // Mode 2 returns the whole text unsplit. Any codeType other than 0, 1 or 2 sets no
                // result at all.
                intent.putExtra("qrcode", result);
                setResult(10002, intent);
            }
        } else {
            Toast.makeText(this, String.valueOf(result), Toast.LENGTH_SHORT).show();
        }
        // Every path, including empty input, closes the scanner, so each scan or photo is handled
        // once.
        finish();
    }

    /**
     * The throwable's message, normally the one built in decodeQrImage, is shown in a
     * single-button dialog. The activity stays open so the user can try again.
     */
    public void showError(Throwable throwable) throws Exception {
        MessageDialog dialog = new MessageDialog(this);
        String error = throwable.getMessage();
        dialog.contentView.setText(error);
        dialog.setTitleVisible(true);
        dialog.setSingleButton(true);
        dialog.setRightText(AppUtils.getStringById(R.string.foundation_determine));
        dialog.show();

    }
}
