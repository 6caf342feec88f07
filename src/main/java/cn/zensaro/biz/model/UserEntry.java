package cn.zensaro.biz.model;

import cn.jpush.im.android.api.model.UserInfo;

/** A user as the IM client keeps it: the server's user id, name, nickname and app key. */
public class UserEntry extends UserInfo {

    public UserEntry(long userId, String userName, String nickname, String appKey) {
        this.userID = userId;
        this.userName = userName;
        this.nickname = nickname;
        this.appKey = appKey;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof UserEntry && ((UserEntry) obj).userID == userID;
    }

    @Override
    public int hashCode() {
        return (int) (userID ^ (userID >>> 32));
    }
}
