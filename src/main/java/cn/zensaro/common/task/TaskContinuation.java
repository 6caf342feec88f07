package cn.zensaro.common.task;

/** Runs after a task has finished, with the finished task; returns the next task's result. */
public interface TaskContinuation<T, R> {
    /**
     * This is called when the task failed too, so check isFaulted before getResult.
     */
    R then(TaskExecutor<T> task) throws Exception;
}
