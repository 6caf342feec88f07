package cn.zensaro.common.db;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One database transaction of the client: the work runs on the database thread, after the
 * transactions queued before it, inside a transaction that is kept only when the work ends
 * without an exception.
 */
public final class TransactionContext {
    private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "db-transactions");
                    thread.setDaemon(true);
                    return thread;
                }
            });

    /** The work of one transaction. */
    public interface Work {
        Object run(TransactionContext context) throws Exception;
    }

    public final SQLiteDatabase database;

    private TransactionContext(SQLiteDatabase database) {
        this.database = database;
    }

    /** Queues the work; the future gives what it returned, or its exception. */
    public static Future<Object> submit(final SQLiteDatabase database, final Work work) {
        return executor.submit(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                database.beginTransaction();
                try {
                    Object result = work.run(new TransactionContext(database));
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /** Drops the transactions queued and not yet run (on logout); their futures end cancelled. */
    public static void clearAll() {
        Runnable dropped;
        while ((dropped = executor.getQueue().poll()) != null) {
            ((Future<?>) dropped).cancel(false);
        }
    }
}
