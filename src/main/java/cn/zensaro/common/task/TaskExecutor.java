package cn.zensaro.common.task;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A task of the IM client: its work runs on the client's background thread; continuations run
 * when it has finished, on the executor they name (the background thread when none is named).
 */
public final class TaskExecutor<T> {
    /**
     * One thread and an unbounded queue: background work and default continuations run one at a
     * time, in submission order.
     */
    public static final ExecutorService BACKGROUND = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());
    public static final Executor IMMEDIATE = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };
    public static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // On the main thread the command runs inline, before execute returns; from other
            // threads it is posted to the main looper.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                handler.post(command);
            }
        }
    };

    /** The client's names for its background thread and the main thread. */
    public static final ExecutorService executor = BACKGROUND;
    public static final Executor backgroundExecutor = BACKGROUND;
    public static final Executor workerExecutor = BACKGROUND;
    public static final Executor mainExecutor = MAIN_THREAD;
    public static final Executor uiExecutor = MAIN_THREAD;

    private final Object lock = new Object();
    private boolean completed;
    private T result;
    private Exception error;
    /**
     * Set to null on completion. From then on, new continuations run at once instead of being
     * queued.
     */
    private List<Runnable> continuations = new ArrayList<>();

    public static <T> TaskExecutor<T> submit(Callable<T> callable) {
        return call(callable, BACKGROUND);
    }

    public static <T> TaskExecutor<T> call(Callable<T> callable) {
        return call(callable, BACKGROUND);
    }

    public static <T> TaskExecutor<T> execute(Callable<T> callable) {
        return call(callable, BACKGROUND);
    }

    /**
     * The callable's exception is not rethrown; it becomes the task's error, and continuations
     * still run.
     */
    public static <T> TaskExecutor<T> call(final Callable<T> callable, Executor executor) {
        final TaskExecutor<T> task = new TaskExecutor<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.complete(callable.call(), null);
                } catch (Exception e) {
                    task.complete(null, e);
                }
            }
        });
        return task;
    }

    /**
     * Null until completed, and also when the task failed.
     */
    public T getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    public boolean isFaulted() {
        synchronized (lock) {
            return error != null;
        }
    }

    public boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    public <R> TaskExecutor<R> then(TaskContinuation<T, R> continuation) {
        return continueWith(continuation, BACKGROUND);
    }

    public <R> TaskExecutor<R> then(TaskContinuation<T, R> continuation, Executor executor) {
        return continueWith(continuation, executor);
    }

    public <R> TaskExecutor<R> onComplete(TaskContinuation<T, R> continuation, Executor executor) {
        return continueWith(continuation, executor);
    }

    public <R> TaskExecutor<R> continueWith(final TaskContinuation<T, R> continuation, final Executor executor) {
        final TaskExecutor<R> next = new TaskExecutor<>();
        final TaskExecutor<T> self = this;
        Runnable run = new Runnable() {
            @Override
            public void run() {
                (executor == null ? BACKGROUND : executor).execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An exception from the continuation faults the next task, not this
                            // one.
                            next.complete(continuation.then(self), null);
                        } catch (Exception e) {
                            next.complete(null, e);
                        }
                    }
                });
            }
        };
        // The decision is made under the lock and the continuation runs outside it. One added
        // after completion is scheduled straight away, so none is lost between the check and the
        // add.
        boolean done;
        synchronized (lock) {
            done = completed;
            if (!done) {
                continuations.add(run);
            }
        }
        if (done) {
            run.run();
        }
        return next;
    }

    private void complete(T value, Exception failure) {
        List<Runnable> pending;
        synchronized (lock) {
            // Only the first completion counts; later calls are ignored.
            if (completed) {
                return;
            }
            completed = true;
            result = value;
            error = failure;
            pending = continuations;
            continuations = null;
            // Wakes the threads blocked in waitForCompletion.
            lock.notifyAll();
        }
        // These run after the lock is released. With IMMEDIATE a continuation runs right here, on
        // the completing thread.
        for (Runnable run : pending) {
            run.run();
        }
    }

    /** Waits until the task has finished; true when it has. */
    public boolean waitForCompletion(long millis) throws InterruptedException {
        // The deadline is fixed once, so an early wake-up waits only for the time left. Example:
        // millis 500, woken at 200, then it waits 300 more.
        long end = System.currentTimeMillis() + millis;
        synchronized (lock) {
            while (!completed) {
                long left = end - System.currentTimeMillis();
                // Checked before wait, since wait(0) would block with no limit. A millis of 0 or
                // less answers false at once unless the task is already completed.
                if (left <= 0) {
                    return false;
                }
                lock.wait(left);
            }
            return true;
        }
    }
}
