package cn.zensaro.biz.sync;

/**
 * One part of a sync task (a conversation of the message sync): it does its work in execute and
 * tells the task the result through its callback (0 done, -100 nothing to do, else an error).
 */
public abstract class SyncUnit {
    /** Hears a unit's result. */
    public interface ResultCallback {
        void onResult(int code);
    }

    public final String idString;
    public final ResultCallback callback;

    public SyncUnit(String id, SyncTask.Settings settings) {
        this.idString = id;
        // The callback carries this unit's id, so a failure is logged under it.
        this.callback = settings.callbackFor(id);
    }

    /**
     * Must report through the callback exactly once, since each report counts toward the task's
     * total.
     */
    public abstract void execute();
}
