/*
 * Creates one shared ThreadPoolExecutor when the class is loaded, sized from the processor count,
 * bounded by a 128-task queue and fed by PriorityThreadFactory, and keeps it in defaultExecutor.
 */
package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the default shared executor.
 */
public class ExecutorHolder {
    public static Executor defaultExecutor;

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    public static int corePoolSize;
    public static int maxPoolSize;
    public static int threadPriority;


    static {
        //init default
        corePoolSize = CPU_COUNT + 1;
        // Example with 4 processors: 5 core threads and 9 at most.
        maxPoolSize = CPU_COUNT * 2 + 1;
        // NORM_PRIORITY * 2 is 10, equal to Thread.MAX_PRIORITY.
        threadPriority = Thread.NORM_PRIORITY * 2;

        // defaultExecutor still holds its default null when this block runs, so the pool is built
        // on class load.
        if (defaultExecutor == null) {
            //create default executor
            int corePoolWorkQueueSize = 128;
            if (corePoolSize >= 0) {
                ExecutorHolder.corePoolSize = corePoolSize;
            } else {
                throw new IllegalStateException();
            }
            ExecutorHolder.threadPriority = Thread.NORM_PRIORITY * 2;

            // Tasks beyond the core threads queue first; only when 128 are waiting are extra
            // threads started, up to the maximum, and with both full the default abort policy
            // rejects new tasks with RejectedExecutionException. Threads above the core count end
            // after 30 idle seconds.
            defaultExecutor = new ThreadPoolExecutor(
                ExecutorHolder.corePoolSize, //corePoolSize
                maxPoolSize, //maximumPoolSize
                30, TimeUnit.SECONDS,  //keepAliveTime and unit
                new LinkedBlockingQueue<>(corePoolWorkQueueSize),  //WorkQueue defaultValue=128
                new ExecutorHolder.PriorityThreadFactory(ExecutorHolder.threadPriority) //ThreadFactory
            );
        }
    }


    public static class PriorityThreadFactory implements ThreadFactory {

        /**
         * The counter belongs to each factory, so names run thread-1, thread-2 and so on.
         */
        public AtomicInteger threadNumber = new AtomicInteger(1);
        public String namePrefix;
        public ThreadGroup group;

        public int priority;

        public PriorityThreadFactory(int priority) {
            this.priority = priority;
            this.namePrefix = "thread-";
            // The group is taken from whichever thread constructs the factory, here the one
            // initializing ExecutorHolder.
            this.group = Thread.currentThread().getThreadGroup();
        }

        @Override
        public Thread newThread(Runnable runnable) {
            String threadName = namePrefix + threadNumber.getAndIncrement();

            Thread thread = new Thread(group, runnable, threadName);
            // New threads inherit daemon status from the creating thread, so this forces them to
            // be non-daemon.
            if (thread.isDaemon())
                thread.setDaemon(false);
            // Thread.setPriority caps the value at the thread group's maximum priority.
            thread.setPriority(this.priority);
            return thread;
        }
    }

}
