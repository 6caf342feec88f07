/*
 * Thread subclass that gives each thread a numbered name and keeps process-wide counts of threads
 * created and threads currently running. NamedThreadFactory creates these for the pools in
 * ThreadPools. The counters are static, so every instance shares them.
 */
package app.concurrent;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.bundle.BundleUtils;
import app.util.Logger;

/**
 * 带序号名称并统计存活数量的线程
 */

public class NamedThread extends Thread {
    /**
     * Incremented in the constructor, so it counts every constructed thread, including ones never
     * started, and starts at 1.
     */
    public static final AtomicInteger createdCount = new AtomicInteger();
    public static final AtomicInteger aliveCount = new AtomicInteger();
    public static volatile boolean debugEnabled = false;

    public NamedThread(Runnable runnable, String name) {
        // The suffix comes from the shared counter, so it reflects creation order across all
        // NamedThreads, not just those with this name.
        super(runnable, BundleUtils.concatBuilder(name, "-").append(createdCount.incrementAndGet()).toString());
    }



    @Override
    public void run() {
        // Read once, so flipping debugEnabled mid-run cannot make the exit branch differ from the
        // start branch.
        boolean debug = debugEnabled;

        long startAt = System.nanoTime();

        if (debug) {
            String name = getName();
            boolean daemon = isDaemon();

            Logger.logStart();
        }

        // aliveCount is raised only while run() executes; the finally decrement keeps it right
        // even when the runnable throws.
        try {
            aliveCount.incrementAndGet();
            super.run();
        } finally {
            aliveCount.decrementAndGet();
            if (debug) {
                long endAt = System.nanoTime();

                String logMessage = String.format(
                        Locale.getDefault()
                        , "Exiting MyThread %s, duration %d ms, Created Thread Num:%d , Alive Thread Num: %d"
                        , getName()
                        , TimeUnit.NANOSECONDS.toMillis(endAt - startAt)
                        , createdCount.get()
                        , aliveCount.get()
                );
                Logger.logStart();
            }
        }
    }
}
