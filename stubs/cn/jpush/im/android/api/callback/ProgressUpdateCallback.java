// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.callback;

/** Told the share done (0 to 1) of an upload or download. */
public abstract class ProgressUpdateCallback {
    private final boolean runOnMainThread;

    public ProgressUpdateCallback() {
        this(true);
    }

    public ProgressUpdateCallback(boolean runOnMainThread) {
        this.runOnMainThread = runOnMainThread;
    }

    public boolean isRunOnMainThread() {
        return runOnMainThread;
    }

    public abstract void onProgressUpdate(double percent);
}
