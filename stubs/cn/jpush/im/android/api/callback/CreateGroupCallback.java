// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.api.BasicCallback;

public abstract class CreateGroupCallback extends BasicCallback {
    public CreateGroupCallback() {
    }

    public CreateGroupCallback(boolean runOnMainThread) {
        super(runOnMainThread);
    }

    /** groupId is the new group's id, 0 when the group was not created. */
    public abstract void gotResult(int responseCode, String responseMessage, long groupId);

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        gotResult(responseCode, responseMessage, 0L);
    }

    @Override
    public void gotResult(int responseCode, String responseMessage, Object... result) {
        gotResult(responseCode, responseMessage, result.length > 0 && result[0] != null ? ((Number) result[0]).longValue() : 0L);
    }
}
