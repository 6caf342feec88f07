package cn.zensaro.biz.jobs.group;

import cn.jpush.im.api.BasicCallback;
import cn.zensaro.common.task.TaskContinuation;
import cn.zensaro.common.task.TaskExecutor;

/**
 * Runs after a command's answer was handled, on the callback's executor: tells the command's
 * callback the server's code and message.
 */
public final class ResultCallback<T> implements TaskContinuation<T, Void> {
    private final BaseCommand command;
    private final int code;
    private final String description;

    public ResultCallback(BaseCommand command, int code, String description) {
        this.command = command;
        this.code = code;
        this.description = description;
    }

    @Override
    public Void then(TaskExecutor<T> task) {
        // The callback is read when this runs, not when the continuation is made; with none set,
        // the result is dropped.
        BasicCallback callback = command.getCallback();
        if (callback != null) {
            callback.gotResult(code, description);
        }
        return null;
    }
}
