// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public abstract class GetUserInfoCallback extends BasicCallback {
    public GetUserInfoCallback() {
    }

    public GetUserInfoCallback(boolean runOnMainThread) {
        super(runOnMainThread);
    }

    public abstract void gotResult(int responseCode, String responseMessage, UserInfo info);

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        gotResult(responseCode, responseMessage, (UserInfo) null);
    }

    @Override
    public void gotResult(int responseCode, String responseMessage, Object... result) {
        gotResult(responseCode, responseMessage, result.length > 0 ? (UserInfo) result[0] : null);
    }
}
