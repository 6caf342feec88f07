// Stand-in for the JPush client API (cn.jpush.android.api.JPushInterface): no push server here.
// It keeps the push state of this process: initialised, stopped or running, the registration id
// handed out at init, and the notifications shown so far.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

import java.util.UUID;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialised;
    private static boolean stopped;
    private static String registrationId = "";

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static synchronized void init(Context context) {
        if (!initialised) {
            initialised = true;
            stopped = false;
            // A new random id for each process, unlike the real SDK, whose id comes from the push
            // server at registration.
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
        }
    }

    /** The id given at init; blank before init. */
    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return !initialised || stopped;
    }

    public static synchronized void stopPush(Context context) {
        stopped = true;
    }

    public static synchronized void resumePush(Context context) {
        if (!initialised) {
            init(context);
        }
        stopped = false;
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
