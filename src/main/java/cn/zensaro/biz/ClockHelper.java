package cn.zensaro.biz;

import android.content.Context;

import cn.zensaro.biz.request.RequestQueue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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
    private static volatile long serverTimeAtSync;
    private static volatile long localTimeAtSync;
    private static volatile Context context;
    private static final Map<Long, long[]> syncPoints = new ConcurrentHashMap<>();
    /**
     * -100 marks state and mode as not set.
     */
    private static volatile int state = -100;
    private static volatile int mode = -100;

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
        // The login time is read on the server's clock, so it uses the offset from the last
        // setServerTime. An id of 0 clears it.
        loginTimestamp = id == 0L ? 0L : getServerTime();
    }

    public static String getCurrentUsername() {
        return username;
    }

    public static void setUsername(String name) {
        // Null is stored as empty, so the getter returns "" rather than null.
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

    /** The notification state the client keeps; -100 while none was set. */
    public static int getState() {
        return state;
    }

    public static void setState(int value) {
        state = value;
    }

    /** The notification mode an earlier client kept; -100 when none. */
    public static int getMode() {
        return mode;
    }

    public static void setMode(int value) {
        mode = value;
    }

    /** The logged-in user's id (0 when nobody is). */
    public static long getMyUserId() {
        return userId;
    }

    /** The sync point of each user's messages; the heartbeat sends it with those of events and receipts. */
    public static void updateSyncPoint(long userId, long syncPoint) {
        setSyncPoint(userId, 0, syncPoint);
    }

    /** Sets one sync point of the user: 0 messages, 1 events, 2 receipts. */
    public static void setSyncPoint(long userId, int kind, long syncPoint) {
        // The array for a user is made on its first write. kind must be 0 to 2, or indexing
        // throws.
        long[] points = syncPoints.get(userId);
        if (points == null) {
            points = new long[3];
            syncPoints.put(userId, points);
        }
        points[kind] = syncPoint;
    }

    private static long syncPoint(long userId, int kind) {
        long[] points = syncPoints.get(userId);
        // A user never synced reads 0 for every kind.
        return points == null ? 0L : points[kind];
    }

    /** The user's message sync point (0 before the first sync). */
    public static long getUsername(long userId) {
        return syncPoint(userId, 0);
    }

    /** The user's event sync point. */
    public static long getPassword(long userId) {
        return syncPoint(userId, 1);
    }

    /** The user's receipt sync point. */
    public static long getAppKey(long userId) {
        return syncPoint(userId, 2);
    }

    /** Takes the server's time (ms) as now. */
    public static void setServerTime(long serverTime) {
        localTimeAtSync = System.currentTimeMillis();
        serverTimeAtSync = serverTime;
        // Example: server 1,000,500 at local 1,000,000 gives an offset of +500, so getServerTime
        // adds 500 ms to local time.
        timeOffset = serverTime - localTimeAtSync;
    }

    /** The server's time when it was last taken. */
    public static long getServerTimeAtSync() {
        return serverTimeAtSync;
    }

    /** The local time when the server's time was last taken. */
    public static long getLocalTimeAtSync() {
        return localTimeAtSync;
    }

    /** Whether the client has a connection to the IM server to send requests on. */
    public static boolean canSendRequest() {
        return RequestQueue.getTransport() != null;
    }

    public static long getTimeOffset() {
        return timeOffset;
    }

    /** Now by the server's clock. */
    public static long getServerTime() {
        // Before any setServerTime the offset is 0, so this is plain local time.
        return System.currentTimeMillis() + timeOffset;
    }
}
