package cn.zensaro.biz.callback;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs the follow-up work of a finished request (what a log-in sets up once the server took it)
 * one after another on a thread of its own, in the order registered. Work that has not started
 * when the session's caches are cleared (log-out, another user's log-in) is dropped.
 */
public final class CallbackHub {
    /** One piece of follow-up work. */
    public interface Callback {
        void run();
    }

    private static final Map<Long, Callback> pending = new LinkedHashMap<>();
    private static final ExecutorService runner = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "callback-hub");
            // A daemon thread, so queued work does not keep the process alive.
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * clear() bumps this. A task registered before the bump sees a different value and skips its
     * work.
     */
    private static long generation;

    private CallbackHub() {
    }

    /** Queues the work under its key (the one replaces a not yet started one of the same key). */
    public static void register(final long key, final Callback callback) {
        final long registeredIn;
        synchronized (CallbackHub.class) {
            pending.put(key, callback);
            registeredIn = generation;
        }
        runner.execute(new Runnable() {
            @Override
            public void run() {
                Callback work;
                synchronized (CallbackHub.class) {
                    // Skips when a clear came after registering, or when a later register of the
                    // same key replaced this callback. Only the newest callback for a key runs.
                    if (registeredIn != generation || pending.get(key) != callback) {
                        return;
                    }
                    work = pending.remove(key);
                }
                // Runs outside the lock, so register and clear on other threads do not wait on the
                // work.
                work.run();
            }
        });
    }

    /** Drops all work not started yet. */
    public static void clear() {
        synchronized (CallbackHub.class) {
            pending.clear();
            generation++;
        }
    }
}
