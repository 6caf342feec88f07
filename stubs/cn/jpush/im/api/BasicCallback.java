// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
// The result of a request: 0 is success, any other code an error with its description.
package cn.jpush.im.api;

public abstract class BasicCallback {
    private final boolean runOnMainThread;

    public BasicCallback() {
        this(true);
    }

    public BasicCallback(boolean runOnMainThread) {
        this.runOnMainThread = runOnMainThread;
    }

    public boolean isRunOnMainThread() {
        return runOnMainThread;
    }

    public abstract void gotResult(int responseCode, String responseMessage);

    /** Called by the client with the extra result of the callback's own type; plain ones take none. */
    public void gotResult(int responseCode, String responseMessage, Object... result) {
        gotResult(responseCode, responseMessage);
    }
}
