package cn.zensaro.biz.sync;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs the client's sync jobs later, off the main thread: one job at a time is waiting; a new
 * one replaces it. Stopped (the waiting job dropped) when the user's tasks stop.
 */
public final class SyncScheduler {
    private static final SyncScheduler instance = new SyncScheduler();

    /**
     * A single thread, so two jobs never run at once. The daemon thread doesn't keep the process
     * alive.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "im-sync-scheduler");
            thread.setDaemon(true);
            return thread;
        }
    });
    private ScheduledFuture<?> waiting;

    private SyncScheduler() {
    }

    public static SyncScheduler getInstance() {
        return instance;
    }

    public synchronized void schedule(Runnable job, long delayMs) {
        if (waiting != null) {
            // cancel(false) drops a job still waiting but lets one already running finish.
            waiting.cancel(false);
        }
        waiting = executor.schedule(job, delayMs, TimeUnit.MILLISECONDS);
    }

    public synchronized boolean isScheduled() {
        // False once the latest job has run or been cancelled.
        return waiting != null && !waiting.isDone();
    }

    public synchronized void stop() {
        if (waiting != null) {
            // The executor is kept, so schedule works again after stop.
            waiting.cancel(false);
            waiting = null;
        }
    }
}
