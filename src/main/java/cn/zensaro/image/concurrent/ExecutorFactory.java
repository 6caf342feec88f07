package cn.zensaro.image.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes the thread pools media downloads run on: a few threads and a queue that can be emptied. */
public final class ExecutorFactory {
    private static final int THREADS = 3;

    private ExecutorFactory() {
    }

    public static ExecutorService create() {
        // One counter for each pool, so thread names restart at media-1 in every pool made.
        final AtomicInteger count = new AtomicInteger();
        // Core size equals max size with an unbounded queue, so at most three downloads run and
        // the rest wait in order.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(THREADS, THREADS, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable runnable) {
                        Thread thread = new Thread(runnable, "media-" + count.incrementAndGet());
                        thread.setDaemon(true);
                        return thread;
                    }
                });
        // Even core threads end after 30 idle seconds, so an unused pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
