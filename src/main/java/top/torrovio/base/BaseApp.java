/*
 * Application base that sets up shared services in every process except the push process: status
 * bar height, the data repository, the Retrofit client stored on ApiProxyFactory, routing,
 * preferences and the crash screen. SDKs that wait for privacy consent start here only if consent
 * was already stored; otherwise something else must call startConsentedSdks later. Each class in
 * Lists.MODULE_APPS is then created by reflection, and every module's primary init runs before any
 * module's secondary init. Because startConsentedSdks registers this object with JMessage,
 * login-state events reach onEventMainThread, which can clear the session through
 * clearUserSession.
 */
package top.torrovio.base;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.common.Lists;
import o.a.a.image.LoadCallback;
import o.a.a.location.LocationHelper;
import app.concurrent.PreferenceCache;
import app.network.factory.ApiProxyFactory;
import app.network.interceptor.CommonHeaderInterceptor;
import app.network.interceptor.TokenInterceptor;
import app.dialog.MessageDialog;
import app.util.Logger;
import app.session.DataProviders;
import app.common.util.AppUtils;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.crash.CustomActivityOnCrash;
import top.torrovio.foundation.datasource.db.DataRepository;

/**
 * 基础模块的实现
 *
 */
public abstract class BaseApp extends Application {
    /**
     * Set only by onCreate, so it stays null in the push process; module objects created by
     * reflection never pass through onCreate and do not set it.
     */
    public static BaseApp instance;
    /**
     * The system property that points the API at another server (runs and tests use a local one).
     */
    public static final String BASE_URL_PROPERTY = "app.baseUrl";
    /**
     * In pixels; stays 0 when the platform does not define the status_bar_height dimension.
     */
    public int statusBarHeight = 0;
    /**
     * Null until startConsentedSdks runs, and replaced with a new helper on every later call.
     */
    public LocationHelper moduleHelper;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // The static block runs once when the class loads, so every SmartRefreshLayout gets
            // these creators by default; each header is given mainColor and white as its colors
            // before it is returned.
            layout.setPrimaryColorsId(R.color.mainColor, android.R.color.white);
            return new MaterialHeader(context);
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsFooter classicsFooter = new ClassicsFooter(context);
            classicsFooter.setDrawableSize(20);
            return classicsFooter;
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Returning here skips all setup, including the assignment of instance; onTerminate checks
        // the same condition so it does not unregister a receiver that was never registered.
        if (AppUtils.isPushProcess(this)) {
            return;
        }
        System.currentTimeMillis();
        instance = this;

        // getIdentifier returns 0 when the platform has no such dimension, so the id > 0 check
        // keeps the height at 0 rather than failing on a missing resource.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            //获取到状态栏高度
            statusBarHeight = this.getResources().getDimensionPixelSize(id);
        }
        Logger.logMessage("height" + statusBarHeight + "dp" + AppUtils.pxToDp(statusBarHeight));

        DataRepository.getInstance().init(this);

        ApiProxyFactory apiProxyFactory = ApiProxyFactory.getInstance();
        final BaseApp application = instance;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Interceptors run in the order they are added, so TokenInterceptor sees each request
        // before CommonHeaderInterceptor does.
        clientBuilder.addInterceptor(new TokenInterceptor());
        clientBuilder.addInterceptor(new CommonHeaderInterceptor(application));
        clientBuilder.readTimeout(20000L, TimeUnit.MILLISECONDS);
        clientBuilder.writeTimeout(20000L, TimeUnit.MILLISECONDS);
        clientBuilder.connectTimeout(20000L, TimeUnit.MILLISECONDS);
        OkHttpClient client = clientBuilder.build();
        // Lenient parsing lets Gson accept JSON that strict parsing would reject.
        Gson gson = new GsonBuilder().setLenient().create();
        // Every API proxy that ApiProxyFactory builds afterwards uses this shared instance; the
        // base URL comes from the system property and falls back to the built-in default when the
        // property is not set.
        apiProxyFactory.retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "https://api.example/api/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // Route tables go in first, as the register plugin's calls would, so init finds the
        // interceptor service among them.
        RouteTables.register();
        ARouter.init(application);

        PreferenceCache.init(instance);
        // Installed after PreferenceCache.init, so the crash screen can use stored preferences.
        CustomActivityOnCrash.install(instance);

        // From Android P, each process that uses WebView needs its own data directory, and the
        // suffix must be set before that process first uses WebView. The manager process keeps the
        // default directory; other processes use their own name, or a fixed suffix when the name
        // is null or blank.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String pocessName = AppUtils.getCurrentProcessName(this);
            if (!"top.torrovio.smarthome.manager".equals(pocessName)) {
                WebView.setDataDirectorySuffix(pocessName == null || pocessName.trim().length() == 0 ? "EXAMPLE" : pocessName);
            }
        }

        System.currentTimeMillis();
        // Without the stored consent flag, no crash reporting, push, IM or map SDK starts until
        // startConsentedSdks is called.
        if (PreferenceCache.getBoolean("has_show_privacy")) {
            startConsentedSdks();
        }

        com.previewlibrary.ZoomMediaLoader.loader = new LoadCallback();

        /*以下为各个模块初始化*/
        for (String className : Lists.MODULE_APPS) {
            try {
                // A module that cannot be found or created is logged and skipped, but a class that
                // is not a BaseApp raises an uncaught ClassCastException that ends onCreate.
                Class<?> clz = Class.forName(className);
                Object obj = clz.newInstance();
                ((BaseApp) obj).initPrimaryModule(instance);
            } catch (ClassNotFoundException | IllegalAccessException
                    | InstantiationException e) {
                e.printStackTrace();
            }
        }
        // The second pass creates fresh instances, so a field set on a module object during the
        // primary pass is not visible here.
        for (String className : Lists.MODULE_APPS) {
            try {
                Class<?> clz = Class.forName(className);
                Object obj = clz.newInstance();
                ((BaseApp) obj).initSecondaryModule(instance);
            } catch (ClassNotFoundException | IllegalAccessException
                    | InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the SDKs that wait for privacy consent: onCreate when it was given before, the
     * launcher when it is given.
     */
    public void startConsentedSdks() {
        // The registerEventReceiver call below is what routes JMessage events to onEventMainThread
        // on this object; onTerminate removes it.
        CrashReport.initCrashReport(getApplicationContext());
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        JMessageClient.setDebugMode(false);
        JMessageClient.init(this);
        JMessageClient.registerEventReceiver(this);
        moduleHelper = new LocationHelper(this);
        //百度地图服务
        SDKInitializer.initialize(this);
        // Baidu map coordinates are set to the BD09LL type.
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    /**
     * Called after initPrimaryModule has finished for every module; the argument is the running
     * application, while the receiver is a fresh object that never went through onCreate.
     */
    public abstract void initSecondaryModule(Application application);

    /**
     * Called first for each module in Lists.MODULE_APPS, with the running application passed in.
     */
    public abstract void initPrimaryModule(Application application);

    /**
     * Only the Reason constant with ordinal 0 starts the logout flow. It sets the user type to -1,
     * then opens the login screen at once when no activity is on top. Otherwise it shows a
     * single-button dialog whose confirm opens login and clears the session for the captured
     * myInfo. All reasons end by logging.
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        LoginStateChangeEvent.Reason reason = event.getReason();
        UserInfo myInfo = event.getMyInfo();
        int index = reason.ordinal();
        if (index == 0) {
            DataProviders.Holder.INSTANCE.getUserStore().setUserType(-1);
            if (BaseSupportActivity.getTopActivity() == null) {
                AppUtils.openLoginActivity();
                return;
            } else {
                MessageDialog messageDialog = new MessageDialog(BaseSupportActivity.getTopActivity());
                messageDialog.contentView.setText(AppUtils.getStringById(R.string.foundation_jpush_logout));
                messageDialog.setRightText(AppUtils.getStringById(R.string.foundation_relogin));
                messageDialog.setSingleButton(true);
                messageDialog.listener = new MessageDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        AppUtils.openLoginActivity();
                        clearUserSession(BaseApp.this, myInfo);
                    }

                    @Override
                    public void onCancel() {

                    }
                };
                messageDialog.show();
            }

        }
        reason.name();
        Logger.logEnd();
    }

    /**
     * Passing a null app throws a NullPointerException. The user store is always cleared; when
     * myInfo is present, the user name is saved under jmessage_name before the JMessage logout.
     */
    public static void clearUserSession(BaseApp app, UserInfo myInfo) {
        if (app == null) {
            throw null;
        } else {
            DataProviders.Holder.INSTANCE.getUserStore().clear();
            if (myInfo != null) {
                PreferenceCache.putValue("jmessage_name", myInfo.getUserName());
                JMessageClient.logout();
                myInfo.getUserName();
                myInfo.getUserID();
                Logger.logStart();
            }
        }

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Uses the same push-process check as onCreate.
        if (AppUtils.isPushProcess(this)) {
            return;
        }
        JMessageClient.unRegisterEventReceiver(this);
    }
}
