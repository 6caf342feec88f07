package cn.zensaro.biz;

import android.content.Context;

/**
 * The IM client's session: who is logged in (user id, name, app key, password hash), when the
 * login happened, and the server's clock as last seen (the offset of local time to it).
 */
public final class ClockHelper {
    private static volatile long userId;
    private static volatile String username = "";
    private static volatile String appKey = "";
    private static volatile String password = "";
    private static volatile String sdkVersion = "";
    private static volatile long loginTimestamp;
    private static volatile long timeOffset;
    private static volatile Context context;

    private ClockHelper() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }

    /** 0 when nobody is logged in. */
    public static long getUserId() {
        return userId;
    }

    public static void setUserId(long id) {
        userId = id;
        loginTimestamp = id == 0L ? 0L : getServerTime();
    }

    public static String getCurrentUsername() {
        return username;
    }

    public static void setUsername(String name) {
        username = name == null ? "" : name;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void setAppKey(String key) {
        appKey = key == null ? "" : key;
    }

    public static String getPassword() {
        return password;
    }

    public static void setPassword(String hash) {
        password = hash == null ? "" : hash;
    }

    public static void setSdkVersion(String version) {
        sdkVersion = version;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }

    public static long getLoginTimestamp() {
        return loginTimestamp;
    }

    /** Takes the server's time (ms) as now. */
    public static void setServerTime(long serverTime) {
        timeOffset = serverTime - System.currentTimeMillis();
    }

    public static long getTimeOffset() {
        return timeOffset;
    }

    /** Now by the server's clock. */
    public static long getServerTime() {
        return System.currentTimeMillis() + timeOffset;
    }
}
