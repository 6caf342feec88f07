/*
 * Exposes methods that the web page calls through the WebView JavaScript bridge: login state and
 * logout, closing or going back, dialing, opening pages, toolbar and status bar styling, and
 * camera, gallery, video and album screens. The activity and AgentWeb are held weakly, and each
 * method returns early once the activity is gone. Bridge calls arrive off the main thread, so UI
 * work is posted with runOnUiThread. Picked media returns to the activity's onActivityResult under
 * request codes 1, 2, 5 or 7. openCameraForHeadPhoto must run before requestPermissionAndPick
 * because it creates photoHelper.
 */
package app.webcontainer.permission;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

import com.just.agentweb.AgentWeb;

import com.just.agentweb.DefaultWebCreator;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.Action;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import app.common.util.AppUtils;
import app.session.DataProviders;
import app.util.ToastUtils;

import top.torrovio.base.BaseApp;
import top.torrovio.feature.R;
import top.torrovio.feature.garderix.entity.WatermarkEntity;
import top.torrovio.feature.garderix.helper.PhotoVideoHelper;
import top.torrovio.feature.push.PushManager;
import top.torrovio.feature.webcontainer.WebContainerActivity;
import top.torrovio.foundation.widget.BottomChooseView;

import com.google.gson.Gson;

/**
 * <pre>
 *     desc   :                 与前端交互的类
 * </pre>
 */
public class H5JsBridge {

    /**
     * Cleared by destory. After that, get() returns null and every method that reads it does
     * nothing.
     */
    public WeakReference<Activity> activityRef = null; //eg: web容器
    public WeakReference<AgentWeb> webRef = null; //eg: webview
    /**
     * Null until openCameraForHeadPhoto creates it. requestPermissionAndPick dereferences it, so
     * calling that method first throws.
     */
    public BGAPhotoHelper photoHelper;
    /**
     * Methods that use this helper skip their work once destory has set it to null.
     */
    public PhotoVideoHelper photoVideoHelper;


    public H5JsBridge(Activity activity, AgentWeb agentWeb, PhotoVideoHelper webPhotoVideoHelper) {
        activityRef = new WeakReference<>(activity);
        webRef = new WeakReference<>(agentWeb);
        photoVideoHelper = new PhotoVideoHelper(activity);
        // The helper passed in replaces the one just built, so the bridge drives the container's
        // own instance.
        photoVideoHelper = webPhotoVideoHelper;
    }

    /**
     * Lets go of the page, the web view and the photo helpers once the web container is destroyed.
     */
    public void destory() {
        // Clearing the references instead of nulling the fields keeps them non-null. Later bridge
        // calls then get null from get() and return, rather than throwing.
        activityRef.clear();
        webRef.clear();
        photoHelper = null;
        photoVideoHelper = null;
    }

    @JavascriptInterface
    public void h5Logout() {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Finishing the activity and opening login are UI work, so they are posted from the bridge
        // thread to the UI thread.
        activity.runOnUiThread(()-> logout2(activity));
    }

    public static void logout2(Activity activity) {
        // Session data is cleared and push is logged out before the login screen opens, and the
        // current page is finished last.
        DataProviders.Holder.INSTANCE.getUserStore().clear();
        PushManager.getInstance().logout();
        AppUtils.openLoginActivity();
        activity.finish();
    }

    @JavascriptInterface
    public boolean isLogin(){
        // Answered directly on the bridge thread, since reading the user store needs no UI hop.
        return DataProviders.Holder.INSTANCE.getUserStore().isLogin();
    }

    @JavascriptInterface
    public void closePage(){
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(activity::finish);
    }

    @JavascriptInterface
    public void call(final String number){
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(()-> AppUtils.dialPhone(activity, number));
    }

    @JavascriptInterface
    public void openWebPage(final String url) {
        final Activity activity = activityRef.get();
        // A null or empty url is ignored. Otherwise it is passed to a new web page under the "url"
        // key.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        activity.runOnUiThread(()-> {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            AppUtils.openWebPageWithArgs(bundle);
        });
    }

    @JavascriptInterface
    public void navigationToLogin(){
        // Needs no activity, so it navigates even after the container has gone. It sets login_type
        // to "login".
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/LoginActivity").withString("login_type", "login").navigation();
    }

    //隐藏h5容器标题
    @JavascriptInterface
    public void hideToolBar(final String result) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // The result is JSON boolean text, parsed in updateToolbarVisibility.
        activity.runOnUiThread(()-> updateToolbarVisibility(result, activity));
    }

    //h5Page页面关闭或者h5回退操作
    @JavascriptInterface
    public void closeH5OrAppPage() {
        final Activity activity = activityRef.get();
        AgentWeb agentWeb = webRef.get();
        if (activity == null || agentWeb == null) {
            return;
        }

        // Reaches the WebView through AgentWeb's creator. The cast throws ClassCastException if
        // that creator is not a DefaultWebCreator.
        WebView webView = ((DefaultWebCreator) agentWeb.mWebCreator).mWebView;
        if (webView == null) {
            return;
        }
        activity.runOnUiThread(()->{
            // Goes back within the page history when it can, so after moving from page A to page B
            // this returns to A. With no history, the whole container closes.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                activity.finish();
            }
        });
    }

    //沉浸式状态栏
    @JavascriptInterface
    public void setImmersion(boolean colored, String backgroundColor) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(()-> setStatusBarStyle(activity, colored, backgroundColor));
    }

    //如果权限申请成功, 则启动相应的相册或相机
    public void requestPermissionAndPick(final Activity activity, int from) {
        // from is the chooser index: 0 is the first item (camera), and any other value opens the
        // gallery.
        if (from == 0) {
            String[] permissions = { "android.permission.CAMERA" };
            PermissionRequest request = AndPermission.with(activity).runtime().permission(permissions);
            Action<List<String>> onGranted = list -> {
                try {
                    // The capture result arrives under request code 2. If no camera activity can
                    // be started, a toast is shown instead of crashing.
                    activity.startActivityForResult(photoHelper.getTakePhotoIntent(), 2);
                } catch (Exception e) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.feature_unavailable_camera));
                }
            };
            request.onGranted(onGranted);
            request.onDenied(new CameraPermissionCallback(activity));
            request.start();

        } else {
            String[] permissions = { "android.permission.WRITE_EXTERNAL_STORAGE" };
            PermissionRequest request = AndPermission.with(activity).runtime().permission(permissions);
            // The gallery result arrives under request code 1.
            Action<List<String>> onGranted = list -> activity.startActivityForResult(photoHelper.getChooseSystemGalleryIntent(), 1);
            request.onGranted(onGranted);
            request.onDenied(new GalleryPermissionCallback(activity));
            request.start();
        }
    }

    //打开应用内图库选择照片
    @JavascriptInterface
    public void openAlbumForPhotoList() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // status 3 selects the photo-list mode of that screen, and its result comes back under
        // request code 5.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/garderix/GardeRixActivity").withInt("status", 3).navigation(activity, 5);
    }

    @JavascriptInterface
    public void openCameraForVideo() {
        // After destory the helper is null and the call is ignored.
        if (photoVideoHelper != null) {
            photoVideoHelper.recordVideo();
        }
    }

    //打开APP内部图库
    @JavascriptInterface
    public void openAppAlbum(String json) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // The JSON is forwarded unchanged as "entity" with status 0. The result returns under
        // request code 5.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/garderix/GardeRixActivity").withInt("status", 0).withString("entity", json).navigation(activity, 5);
    }

    //打开相机拍照
    @JavascriptInterface
    public void openCameraForPhoto(String json) {
        if (photoVideoHelper != null) {
            WatermarkEntity watermarkEntity;
            // A null or empty json sets no new watermark. Otherwise Gson parses it into a
            // WatermarkEntity before the photo is taken, and malformed JSON throws here.
            if (!TextUtils.isEmpty(json)) {
                watermarkEntity = new Gson().fromJson(json, WatermarkEntity.class);
                photoVideoHelper.setWatermarkEntity(watermarkEntity);
            }
            photoVideoHelper.takePhoto();
        }
    }

    //向应用内部图库申请权限并打开应用内部图库（可以多选）
    @JavascriptInterface
    public void openPhoneAlbumForPhotoList() {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        String[] permissions = { "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA" };
        PermissionRequest request = AndPermission.with(activity).runtime().permission(permissions);
        // The picker allows up to 9 photos with nothing preselected, and returns under request
        // code 7.
        Action<List<String>> onGranted = list -> activity.startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(activity)
                .maxChooseCount(9).selectedPhotos(null).pauseOnScroll(false).build(), 7);
        request.onGranted(onGranted);
        // Both storage and camera are requested together. The denied ones are shown by
        // PhotoAlbumPermissionCallback.
        request.onDenied(new PhotoAlbumPermissionCallback(activity));
        request.start();
    }

    @JavascriptInterface
    public void openCameraForHeadPhoto() {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // photoHelper is created before the chooser appears, so whichever item is tapped finds a
        // helper in place. It stores into a folder under external storage.
        photoHelper = new BGAPhotoHelper(new File(Environment.getExternalStorageDirectory(), ".SmartPlus"));
        activity.runOnUiThread(() -> {
            BottomChooseView bottomChooseView = new BottomChooseView(activity);
            bottomChooseView.setItems(Arrays.asList(AppUtils.getStringById(R.string.feature_camera), AppUtils.getStringById(R.string.feature_album)));
            // The tapped index becomes from: camera at index 0 takes the camera path, and album at
            // index 1 takes the gallery path.
            bottomChooseView.listener = choice -> requestPermissionAndPick(activity, choice);
            bottomChooseView.show();
        });
    }

    //预览混合资源
    @JavascriptInterface
    public void openPreviewPage(String sources){
        // Null or empty sources are ignored. Otherwise the string goes unchanged to the preview
        // screen.
        if (TextUtils.isEmpty(sources)){
            return;
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/preview/PhotoVideoShowActivity").withString("sources",sources).navigation();
    }

    public static void updateToolbarVisibility(String result, Activity activity) {
        try {
            // "true" and "false" parse directly. Empty input makes Gson return null, so
            // booleanValue throws. That exception and malformed JSON are both swallowed below,
            // leaving the toolbar untouched.
            boolean visibility = new Gson().fromJson(result, Boolean.class).booleanValue();
            if (activity instanceof WebContainerActivity) {
                WebContainerActivity webContainerActivity = (WebContainerActivity) activity;
                // The toolbar is hidden whatever the parsed value. Only true also shows the
                // placeholder.
                webContainerActivity.toolbar.setVisibility(View.GONE);
                if (visibility) {
                    //隐藏标题栏，则设置一个占位的view
                    ViewGroup.LayoutParams layoutParams = webContainerActivity.emptyView.getLayoutParams();
                    // The placeholder is as tall as the status bar, so page content starts below
                    // it.
                    layoutParams.height = BaseApp.instance.statusBarHeight;
                    webContainerActivity.emptyView.setLayoutParams(layoutParams);
                    webContainerActivity.emptyView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ignored) {

        }
    }

    public static void setStatusBarStyle(Activity activity, boolean colored, String backgroundColor) {
        final View decorView = activity.getWindow().getDecorView();
        // The translucent flag is dropped and system bar backgrounds are enabled so that
        // setStatusBarColor takes effect.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        //布局延伸到状态栏下方
        decorView.setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        if (colored) {
            //使用指定颜色作为状态栏背景, 未指定时为白色
            if (!TextUtils.isEmpty(backgroundColor)) {
                try {
                    // A value such as "#3F51B5" parses. An unparsable value throws
                    // IllegalArgumentException, and the bar falls back to white.
                    activity.getWindow().setStatusBarColor(Color.parseColor(backgroundColor));
                } catch (IllegalArgumentException e) {
                    activity.getWindow().setStatusBarColor(activity.getResources().getColor(top.torrovio.foundation.R.color.foundation_color_ffffff));
                }
            } else {
                activity.getWindow().setStatusBarColor(activity.getResources().getColor(top.torrovio.foundation.R.color.foundation_color_ffffff));
            }
        } else {
            //透明状态栏
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // From Android M on, the flags are replaced with light status bar plus layout fullscreen,
        // overwriting those set above. The action bar is hidden only when no color was given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null && TextUtils.isEmpty(backgroundColor)) {
                actionBar.hide();
            }
        }
    }

}
