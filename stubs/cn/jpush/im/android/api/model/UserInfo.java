// Stand-in for the JMessage client API (cn.jpush.im.android.api.model.UserInfo): a user of the
// local IM stand-in. Its data lives in the fields below; the client's own user entries extend it.
package cn.jpush.im.android.api.model;

public abstract class UserInfo {
    protected long userID;
    protected String userName;
    protected String nickname;
    protected String appKey;

    public long getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAppKey() {
        return appKey;
    }

    /** The nickname where one is set, else the user name. */
    public String getDisplayName() {
        return nickname == null || nickname.isEmpty() ? userName : nickname;
    }
}
