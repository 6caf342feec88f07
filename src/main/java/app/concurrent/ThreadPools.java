/*
 * Builds thread pools whose threads come from NamedThreadFactory: createFixedPool gives fixed-size
 * pools with an unbounded queue, and the static block configures a pool of MAX_POOL_SIZE threads.
 */
package app.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {
    public final static int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Example with 8 processors: core = max(2, min(7, 4)) = 4 and max = min(17, 8) = 8; with 2
     * processors: core 2, max 5.
     */
    private final static int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    public final static int MAX_POOL_SIZE = Math.min(CPU_COUNT * 2 + 1, 8);

    static {
        // 默认线程池，核心线程空闲 60 秒后回收
        ThreadPoolExecutor defaultExecutor = new ThreadPoolExecutor(MAX_POOL_SIZE, MAX_POOL_SIZE, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("DEFAULT"));
        try {
            defaultExecutor.setKeepAliveTime(60L, TimeUnit.SECONDS);
            // Lets idle core threads end after the 60-second keep-alive.
            defaultExecutor.allowCoreThreadTimeOut(true);
        } catch (Exception e) {
        }
    }

    /**
     * Core and max are both count, so extra tasks wait in the unbounded queue and the zero
     * keep-alive has no effect.
     */
    public static ExecutorService createFixedPool(String name, int count) {
        return new ThreadPoolExecutor(count, count, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(name));
    }
}
