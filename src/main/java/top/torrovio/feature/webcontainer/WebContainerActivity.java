/*
 * Hosts a web page in an AgentWeb view inside an activity reached through ARouter, whose route
 * extras are injected into the public fields. onCreate builds the web view and registers the
 * H5JsBridge only when the starting url is an app page. It then loads, in order of preference, the
 * url (with the user's token added for app pages) or the inline HTML; if neither is given it shows
 * the empty state. Camera, album, crop and multi-pick results come back through onActivityResult,
 * are uploaded through the shared RequestHelper where needed, and are returned to the page by
 * calling named JavaScript functions with a Gson JSON string. The lifecycle and key methods use
 * agentWeb without null checks, so they rely on onCreate having built it.
 */
package top.torrovio.feature.webcontainer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.HttpUrl;

import app.network.factory.ApiProxyFactory;
import app.network.request.RequestHelper;
import app.session.DataProviders;
import app.util.ToastUtils;
import app.ui.status.EvaluationView;
import app.common.util.AppUtils;
import app.version.api.VersionApi;
import app.webcontainer.H5MediaBridgeCallback;
import app.webcontainer.VersionCheckCallback;
import app.webcontainer.permission.H5JsBridge;

import top.torrovio.base.BaseApp;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;
import top.torrovio.feature.garderix.entity.ToH5MediaEntity;
import top.torrovio.feature.garderix.entity.ToH5PhotoListEntity;
import top.torrovio.feature.garderix.helper.PhotoVideoHelper;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.FixStatusBarToolbar;

/**
 * @Description: 用于提供web容器
 */
@Route(path = "/feature/WebContainerActivity")
public class WebContainerActivity extends BaseSupportActivity implements RequestHelper.ViewHost {
    /** 应用自己的 h5 页面所在的主机 */
    public static final String H5_HOST = "h5.portal.example";

    /**
     * Web address to open; when non-empty it wins over htmlContent, and its host decides whether
     * the JS bridge and the token are added.
     */
    @Autowired
    public String url;

    /**
     * Inline HTML, loaded only when url is empty.
     */
    @Autowired
    public String htmlContent;

    /**
     * Route-like marker that switches the toolbar visibility, the right-hand history icon and the
     * double-press exit rule.
     */
    @Autowired
    public String type;

    /**
     * When true, onCreate requests the version API once after the page load is started.
     */
    @Autowired
    public boolean needCheckUpdate;

    /**
     * Fixed toolbar title; when non-empty, page titles reported by the web view are ignored.
     */
    @Autowired
    public String webViewTitle;

    public FixStatusBarToolbar toolbar;
    public LinearLayout container;
    public View emptyView;
    /**
     * Milliseconds of the last back press in the garderix mode; starting at 0 means the first
     * press always falls outside the 2000 ms window and only shows the toast.
     */
    public long lastBackPressTime = 0;
    public H5JsBridge jsBridge;
    public PhotoVideoHelper photoVideoHelper;
    /**
     * Built at field initialisation with this activity as its ViewHost; it serves both the version
     * check and the image uploads.
     */
    public RequestHelper presenter = new RequestHelper(this);
    public EvaluationView statusView;

    public AgentWeb agentWeb;

    /**
     * Passes each page title to the toolbar, replacing "about:blank" with the feature_result
     * string so an empty page gets a readable title.
     */
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Keeps the title set from webViewTitle in onCreate from being overwritten once the
            // page reports its own title.
            if (!TextUtils.isEmpty(webViewTitle)) {
                return;
            }
            if (title.equals("about:blank")) {
                title = AppUtils.getStringById(R.string.feature_result);
                toolbar.setTitle(title);
            } else {
                toolbar.setTitle(title);
            }
        }
    };

    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflates with it.
        setTheme(R.style.foundation_AppTheme);
        setSwipeBackEnable(false);
        setContentView(R.layout.feature_web_container);
        // Injection must come before any read of url, type, htmlContent, needCheckUpdate or
        // webViewTitle; every such read below happens after this call.
        ARouter.getInstance().inject(this);
        container = findViewById(R.id.container);
        emptyView = findViewById(R.id.emptyView);
        toolbar = findViewById(R.id.feature_fixstatusbartoolbar);
        toolbar.initView(BaseApp.instance.statusBarHeight, R.drawable.foundation_shut_down_white, -1, "");
        photoVideoHelper = new PhotoVideoHelper(this);
        // Results gathered by the helper are reported to the page through a callback bound to this
        // activity.
        photoVideoHelper.setListener(new H5MediaBridgeCallback(this));
        // The web view is added to the container at full width and height (-1 is MATCH_PARENT),
        // and the chained builder returns the ready AgentWeb.
        agentWeb = AgentWeb.with(this).setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))
                // 使用默认进度条
                .useDefaultIndicator()
                // 使用自定义的ChromeClient
                .setWebChromeClient(webChromeClient)
                // 严格模式
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                // 打开其他页面时，弹窗质询用户前往其他应用
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                // 拦截找不到相关页面的Url
                .interceptUnkownUrl()
                // 创建AgentWeb。
                .createAgentWeb()
                .ready()
                // 得到 AgentWeb。
                .get();
        // Created even when it is not registered, because onActivityResult reads
        // jsBridge.photoHelper for the camera, gallery and crop results.
        jsBridge = new H5JsBridge(this, agentWeb, photoVideoHelper);
        // js 桥只开放给应用自己的页面
        if (!TextUtils.isEmpty(url) && isAppPage(url)) {
            // Registered before any load starts, so the object exists when the first page script
            // runs; pages on other hosts never get it.
            agentWeb.getJsInterfaceHolder().addJavaObject("testInterface", jsBridge);
        }

        // Wraps the WebView so the code below can switch between the content, error and empty
        // states.
        statusView = new EvaluationView.ListConfigBuilder(agentWeb.getWebCreator().getWebView())
                .setAsListView(false)
                .setLoadMoreEnabled(false)
                .build();

        // The right button only navigates in the turntable mode; the back button goes through
        // onBackPressedSupport so the double-press rule also applies to it.
        toolbar.setmFixStatusBarToolbarClick(new FixStatusBarToolbar.ToolbarClickListener() {
            @Override
            public void onRightClick() {
                if (TextUtils.equals("/Points/TurntableModule", type)) {
                    ARouter.getInstance().build("/feature/MyLotteryActivity").navigation();
                }
            }

            @Override
            public void onBackClick() {
                onBackPressedSupport();
            }
        });

        //移动小区进来隐藏标题栏
        if (!TextUtils.equals("/garderix/GardeRixActivity", type)) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }

        //积分大转盘页面设置右上角中奖纪录
        if (TextUtils.equals("/Points/TurntableModule", type)) {
            toolbar.setRightImg(R.drawable.foundation_history_gray);
        }
        if (!TextUtils.isEmpty(webViewTitle)) {
            toolbar.setTitle(webViewTitle);
        }
        if (agentWeb != null) {
            if (!TextUtils.isEmpty(url)) {
                // A url with no "http" anywhere in it is not loaded and shows the error state.
                if (url.contains("http") || url.contains("https")) {
                    if (!isAppPage(url)) {
                        // 其他网站的页面不带用户的 token
                        agentWeb.getUrlLoader().loadUrl(url);
                    } else if (TextUtils.isEmpty(getAuthQuery())) {
                        // In this branch the token travels as a Bearer Authorization header with
                        // Community-Id 0 instead of in the query string.
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + DataProviders.Holder.INSTANCE.getUserStore().getToken());
                        headers.put("Community-Id", String.valueOf(0));
                        agentWeb.getUrlLoader().loadUrl(url, headers);
                    } else {
                        String postfix;
                        if (url.endsWith("&")) {
                            postfix = getAuthQuery().substring(1);
                        } else if (url.contains("?")) {
                            postfix = "&" + getAuthQuery().substring(1);
                        } else {
                            postfix = getAuthQuery();
                        }
                        agentWeb.getUrlLoader().loadUrl(url + postfix);
                    }
                    // The content state is shown right after the load starts, not when the page
                    // finishes.
                    statusView.showContent();
                } else {
                    statusView.showError();
                }
            } else if (!TextUtils.isEmpty(htmlContent)) {
                // A null base URL and history URL are passed, so the HTML has no origin to resolve
                // relative links against.
                agentWeb.getUrlLoader().loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
            } else {
                statusView.showEmpty();
            }
        }
        if (needCheckUpdate) {
            // The response is handled by VersionCheckCallback bound to this activity.
            presenter.requestWithCallback(presenter.createApi(VersionApi.class).getVersion(1), new VersionCheckCallback(this), false);
        }
    }

    /**
     * 拼接当前用户的 token 与小区 id 作为查询参数
     */
    public final String getAuthQuery() {
        // Builds "?Authorization=<token>&CommunityId=<cache mode>"; if getToken throws, the result
        // is just "?", and if getCacheMode throws, it ends at "…&CommunityId=" because the
        // exception is swallowed.
        StringBuilder builder = new StringBuilder("?");
        try {
            String token = DataProviders.Holder.INSTANCE.getUserStore().getToken();
            builder.append("Authorization=").append(token).append("&").append("CommunityId=").append(DataProviders.Holder.INSTANCE.getConfigStore().getCacheMode());
        } catch (Exception ignore) {
        }

        return builder.toString();
    }

    /**
     * 是否应用自己的页面：h5 站点或接口所在的主机
     */
    public static boolean isAppPage(String url) {
        // HttpUrl.parse returns null for anything that is not a well-formed http or https URL,
        // giving false; hosts must match exactly, so a subdomain of either host does not count.
        HttpUrl page = HttpUrl.parse(url);
        return page != null && (H5_HOST.equals(page.host())
                || page.host().equals(ApiProxyFactory.getInstance().retrofit.baseUrl().host()));
    }

    /**
     * Left empty: this activity keeps no disposables of its own.
     */
    @Override
    public void setCompositeDisposable(io.reactivex.disposables.CompositeDisposable compositeDisposable) {

    }

    /**
     * 知会h5拍照异常
     *
     * @param message 要展示给用户的;
     */
    public static void sendHeadPhotoError(WebContainerActivity activity, String message) {
        // Puts the failure message into a media entity and passes its JSON, wrapped in single
        // quotes, to sendHeadPhotoToH5.
        ToH5MediaEntity entity = new ToH5MediaEntity();
        entity.setSuccess(false);
        entity.setFail(message);
        String s = new Gson().toJson(entity);
        if (activity.agentWeb != null) {
            activity.agentWeb.getJsAccessEntrace().callJs("javascript:sendHeadPhotoToH5('" + s + "')", null);
        }
    }

    /**
     * 通知 h5 打开相册异常
     *
     * @param message 展示给用户的信息
     */
    public static void notifyAlbumError(WebContainerActivity activity, String message) {
        // Shares the instance method so album failures from callbacks reach
        // sendPhoneAlbumPhotosToH5 the same way.
        activity.sendAlbumError(message);
    }

    @Override
    public void onBackPressedSupport() {
        // Double-press exit: a press at t shows the toast, a second press at t+1500 finishes and
        // clears JPush notifications, and a press at t+2500 only shows the toast again and resets
        // the time.
        if (TextUtils.equals("/garderix/GardeRixActivity", type)) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(this, "再按返回键退出应用", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                this.finish();
                JPushInterface.clearAllNotifications(getApplicationContext());
            }
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result goes to photoVideoHelper first, whatever its request code, and then codes
        // 5, 2, 1, 3 and 7 are handled below.
        super.onActivityResult(requestCode, resultCode, data);
        /**处理拍摄视频*/
        if (photoVideoHelper != null) {
            photoVideoHelper.onActivityResult(requestCode, resultCode, data);
        }

        // 相册选图返回
        if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                ArrayList<String> picList = data.getStringArrayListExtra("content");
                ToH5PhotoListEntity photoListEntity = new ToH5PhotoListEntity();
                photoListEntity.setSuccess(true);
                photoListEntity.setPathList(picList);

                String photo = new Gson().toJson(photoListEntity);
                if (agentWeb != null) {
                    agentWeb.getJsAccessEntrace().callJs("javascript:sendAlbumPhotosToH5('" + photo + "')", null);
                }
            } else if (resultCode == RESULT_CANCELED) {
                //取消拍照
                ToH5PhotoListEntity photoListEntity = new ToH5PhotoListEntity();
                photoListEntity.setSuccess(false);
                photoListEntity.setFail("已取消");
                String s = new Gson().toJson(photoListEntity);

                if (agentWeb != null) {
                    agentWeb.getJsAccessEntrace().callJs("javascript:sendAlbumPhotosToH5('" + s + "')", null);
                }
            }
        // 拍照返回，进入裁剪
        } else if (requestCode == 2) {
            // Camera result: the captured file is sent to a 200×200 crop whose result returns as
            // code 3; if the crop intent fails, the camera and crop files are deleted and a toast
            // is shown.
            if (resultCode == RESULT_OK) {
                // Without a photo helper there is no file to crop, so only a toast is shown and
                // the page gets no reply.
                if (jsBridge.photoHelper == null) {
                    ToastUtils.showToast(getString(R.string.feature_take_photo_error));
                    return;
                }
                try {
                    startActivityForResult(jsBridge.photoHelper.getCropIntent(jsBridge.photoHelper.getCameraFilePath(), 200, 200), 3);
                } catch (Exception e) {
                    jsBridge.photoHelper.deleteCameraFile();
                    jsBridge.photoHelper.deleteCropFile();
                    BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_crop);
                    e.printStackTrace();
                }
            } else {
                //取消拍照
                if (jsBridge.photoHelper == null) {
                    ToastUtils.showToast(getString(R.string.feature_take_photo_error));
                    return;
                }
                if (requestCode == 3) {
                    jsBridge.photoHelper.deleteCameraFile();
                    jsBridge.photoHelper.deleteCropFile();
                }
            }
        // 选图返回，进入裁剪
        } else if (requestCode == 1) {
            // Gallery result: the picked image's file path is taken from the returned Uri and sent
            // to the same 200×200 crop, code 3.
            if (resultCode == RESULT_OK) {
                if (jsBridge.photoHelper == null) {
                    ToastUtils.showToast(getString(R.string.feature_take_photo_error));
                    return;
                }
                try {
                    startActivityForResult(jsBridge.photoHelper.getCropIntent(BGAPhotoHelper.getFilePathFromUri(data.getData()), 200, 200), 3);
                } catch (Exception e) {
                    jsBridge.photoHelper.deleteCropFile();
                    BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_crop);
                    e.printStackTrace();
                }
            } else {
                //取消拍照
                if (jsBridge.photoHelper == null) {
                    ToastUtils.showToast(getString(R.string.feature_take_photo_error));
                    return;
                }
                if (requestCode == 3) {
                    jsBridge.photoHelper.deleteCameraFile();
                    jsBridge.photoHelper.deleteCropFile();
                }
            }
        // 裁剪完成，上传图片
        } else if (requestCode == 3) {
            // Crop result: the cropped file is uploaded, and the page receives either the first
            // returned URL or an error through sendHeadPhotoError.
            if (resultCode == RESULT_OK) {
                if (jsBridge.photoHelper == null) {
                    ToastUtils.showToast(getString(R.string.feature_take_photo_error));
                    return;
                }
                String picPath = jsBridge.photoHelper.getCropFilePath();
                presenter.requestWithCallback(AppUtils.uploadImage(new File(picPath)), new RequestHelper.FailureCallback<FileUrlEntity>() {
                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> object) {
                        sendHeadPhotoError(WebContainerActivity.this, object.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<FileUrlEntity> object) {
                        ToH5MediaEntity photoEntity = new ToH5MediaEntity();
                        // A missing data object or an empty URL list counts as a failure; only
                        // element 0 is sent on success.
                        if (object.getData() == null || AppUtils.isListEmpty(object.getData().getUrl())) {
                            sendHeadPhotoError(WebContainerActivity.this, object.getMsg());
                            return;
                        }
                        photoEntity.setSuccess(true);
                        photoEntity.setPath(object.getData().getUrl().get(0));

                        String photo = new Gson().toJson(photoEntity);
                        if (agentWeb != null) {
                            agentWeb.getJsAccessEntrace().callJs("javascript:sendHeadPhotoToH5('" + photo + "')", null);
                        }
                    }
                }, false);
            } else {
                //取消拍照
                if (jsBridge.photoHelper == null) {
                    ToastUtils.showToast(getString(R.string.feature_take_photo_error));
                    return;
                }
                if (requestCode == 3) {
                    jsBridge.photoHelper.deleteCameraFile();
                    jsBridge.photoHelper.deleteCropFile();
                }
            }
        // 多图选择返回，上传图片
        } else if (requestCode == 7) {
            // Multi-pick result: every selected path becomes a File, all are uploaded together,
            // and the returned URLs go to sendPhoneAlbumPhotosToH5; a cancel sends "已取消" through
            // sendAlbumError.
            if (resultCode == RESULT_OK) {
                ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
                ArrayList<File> files = new ArrayList<>();
                for (String path : photos) {
                    files.add(new File(path));
                }

                presenter.requestWithCallback(AppUtils.uploadFiles(files, this), new RequestHelper.FailureCallback<FileUrlEntity>() {
                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> object) {
                        notifyAlbumError(WebContainerActivity.this, object.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<FileUrlEntity> object) {
                        // Null data, a null list or a size of 0 all send the fixed "数据为空" error
                        // instead of the server message.
                        if (object.getData() == null || object.getData().getUrl() == null || object.getData().getUrl().size() <= 0) {
                            notifyAlbumError(WebContainerActivity.this, "数据为空");
                            return;
                        }
                        ArrayList<String> arrayList = new ArrayList<>(object.getData().getUrl());
                        ToH5PhotoListEntity photoListEntity = new ToH5PhotoListEntity();
                        photoListEntity.setSuccess(true);
                        photoListEntity.setPathList(arrayList);

                        String photo = new Gson().toJson(photoListEntity);
                        if (agentWeb != null) {
                            agentWeb.getJsAccessEntrace().callJs("javascript:sendPhoneAlbumPhotosToH5('" + photo + "')", null);
                        }
                    }
                }, false);
            } else if (resultCode == RESULT_CANCELED) {
                sendAlbumError("已取消");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Web cache and web lifecycle are torn down before the bridge is released and before
        // super.onDestroy.
        agentWeb.clearWebCache();
        agentWeb.getWebLifeCycle().onDestroy();
        if (jsBridge != null) {
            jsBridge.destory();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is first offered to AgentWeb; only when it returns false does the
        // activity's own key handling run.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // The web view is paused before the activity itself, and in onResume below it is resumed
        // before super.onResume.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    /**
     * 通知h5 打开相册失败
     *
     * @param message 展示给用户的信息
     */
    public final void sendAlbumError(String message) {
        // Builds the same failure entity as sendHeadPhotoError but sends its JSON to
        // sendPhoneAlbumPhotosToH5, the function that also receives multi-pick uploads.
        ToH5MediaEntity entity = new ToH5MediaEntity();
        entity.setSuccess(false);
        entity.setFail(message);
        String s = new Gson().toJson(entity);
        if (agentWeb != null) {
            agentWeb.getJsAccessEntrace().callJs("javascript:sendPhoneAlbumPhotosToH5('" + s + "')", null);
        }
    }
}
