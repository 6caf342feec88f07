package top.torrovio.foundation.datasource.db;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The executors the database work runs on: one pool for disk and network work, and the main
 * thread for handing results back.
 */
public class AppExecutors {

    public final Executor networkIO;
    public final Executor mainThread;

    public AppExecutors() {
        // At most three tasks run at once; further ones wait in the queue.
        networkIO = Executors.newFixedThreadPool(3);
        Handler handler = new Handler(Looper.getMainLooper());
        // Tasks are posted to the main looper and run later, never inline, even when submitted
        // from the main thread.
        mainThread = handler::post;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }
}
