// Stand-in for the JMessage client API (cn.jpush.im.android.api.event.LoginStateChangeEvent):
// posted to the registered receivers when the current user's session ends from outside.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.UserInfo;

public class LoginStateChangeEvent {
    /** Why the session ended; the first one is a login of the same user on another device. */
    public enum Reason {
        user_logout,
        user_password_change,
        user_deleted,
        user_disabled
    }

    private final UserInfo myInfo;
    private final Reason reason;

    public LoginStateChangeEvent(UserInfo myInfo, Reason reason) {
        this.myInfo = myInfo;
        this.reason = reason;
    }

    public UserInfo getMyInfo() {
        return myInfo;
    }

    public Reason getReason() {
        return reason;
    }
}
