package cn.zensaro.biz;

import android.content.Context;

/**
 * The IM client's settings for this process: the application context it was started with, the
 * folder its files go under (context), the screen density media paths are picked for, the size thumbnails are cut to and the image
 * storage the server named for this login.
 */
public final class BizConfig {
    public static volatile Context appContext;
    /** The folder the client's files (downloaded media) go under: the app's files folder. */
    public static volatile String context;
    public static volatile float density = 1.0f;
    public static volatile int thumbnailSize = 150;
    public static volatile String imageStorageKey;
    public static volatile int imageStorageType;

    private BizConfig() {
    }

    /** Takes the application context, its files folder and screen density (the client's init calls this). */
    public static void init(Context appContext) {
        BizConfig.appContext = appContext;
        // With a null context, only appContext is cleared. The folder and density keep their last
        // values, and density starts at 1.
        if (appContext != null) {
            context = appContext.getFilesDir().getAbsolutePath();
            density = appContext.getResources().getDisplayMetrics().density;
        }
    }

    /** Forgets what the last login set: the image storage the server named. */
    public static void reset() {
        // The context, folder and density outlive a logout; only values the login set are reset
        // here.
        imageStorageKey = null;
        imageStorageType = 0;
    }
}
