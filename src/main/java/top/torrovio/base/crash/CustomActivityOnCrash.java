package top.torrovio.base.crash;

import android.app.Application;

import app.concurrent.PreferenceCache;
import app.util.Logger;

/**
 * Catches uncaught exceptions: logs the crash, keeps its description under "last_crash" for the
 * next start, then hands it on to the handler that was installed before.
 */
public class CustomActivityOnCrash {

    public static final String KEY_LAST_CRASH = "last_crash";

    public static void install(Application application) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Installing twice would wrap the handler in itself and log every crash twice.
        if (previous instanceof CrashHandler) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(previous));
    }

    public static class CrashHandler implements Thread.UncaughtExceptionHandler {

        public final Thread.UncaughtExceptionHandler previous;

        public CrashHandler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            Logger.logMessage("crash in " + thread.getName() + ": " + throwable);
            // Stored before handing on, since the handler it hands on to may end the process.
            PreferenceCache.putValue(KEY_LAST_CRASH, String.valueOf(throwable));
            // With no earlier handler, the crash is only logged and stored.
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
