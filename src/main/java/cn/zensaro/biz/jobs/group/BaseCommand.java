package cn.zensaro.biz.jobs.group;

import cn.jpush.im.api.BasicCallback;
import cn.zensaro.common.task.TaskExecutor;

import java.util.concurrent.Executor;

/**
 * One request of the IM client: it builds its packet, the request queue sends it, and the answer
 * (or a cancel or a failure to send) comes back here, which tells the caller's callback.
 */
public abstract class BaseCommand {
    /**
     * command and userId are fixed at construction; only the callback can change later.
     */
    public final int command;
    public final long requestId;
    public final long userId;
    public BasicCallback callback;

    public BaseCommand(int command, long userId, long requestId) {
        this.command = command;
        this.requestId = requestId;
        this.userId = userId;
    }

    public abstract Packet buildRequest(long reqId, String SID);

    /** Handles the server's answer. */
    public abstract void execute(Packet packet);

    public abstract void onCancel();

    public abstract void onFail(String desc);

    public void setCallback(BasicCallback callback) {
        this.callback = callback;
    }

    public BasicCallback getCallback() {
        return callback;
    }

    /** Where the callback runs: the main thread unless it asked for another. */
    public Executor getCallbackExecutor() {
        // A null callback also maps to the main thread; IMMEDIATE is chosen only when a callback
        // exists and asks not to run on the main thread.
        return callback == null || callback.isRunOnMainThread() ? TaskExecutor.MAIN_THREAD : TaskExecutor.IMMEDIATE;
    }

    public Executor sendTimeout() {
        return getCallbackExecutor();
    }

    public Executor getTimeout() {
        return getCallbackExecutor();
    }

    /** Tells the callback the result, on its thread. */
    public void reportResult(final int code, final String desc) {
        failWith(code, desc);
    }

    public void finish(int code, String desc, Object... result) {
        failWith(code, desc, result);
    }

    public void failWith(final int code, final String desc, final Object... result) {
        // The field is read once, so a setCallback that runs after this line does not change who
        // gets this result.
        final BasicCallback target = callback;
        // With no callback nothing is queued and the result is dropped.
        if (target == null) {
            return;
        }
        getCallbackExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // With no result values the two-argument gotResult is called instead of passing an
                // empty array.
                if (result.length == 0) {
                    target.gotResult(code, desc);
                } else {
                    target.gotResult(code, desc, result);
                }
            }
        });
    }
}
