// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.api.BasicCallback;

/** Told the share done (0 to 1) of an upload or download; the client hands it as the result. */
public abstract class ProgressUpdateCallback extends BasicCallback {
    public ProgressUpdateCallback() {
    }

    public ProgressUpdateCallback(boolean runOnMainThread) {
        super(runOnMainThread);
    }

    public abstract void onProgressUpdate(double percent);

    @Override
    public void gotResult(int responseCode, String responseMessage) {
    }

    @Override
    public void gotResult(int responseCode, String responseMessage, Object... result) {
        if (result.length > 0 && result[0] instanceof Double) {
            onProgressUpdate((Double) result[0]);
        }
    }
}
