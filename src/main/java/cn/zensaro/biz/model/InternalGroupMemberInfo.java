package cn.zensaro.biz.model;

import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.UserInfo;

/** The IM client's group member: the API's member with the user id the server names it by. */
public class InternalGroupMemberInfo extends GroupMemberInfo {

    public InternalGroupMemberInfo(UserInfo userInfo, Type type, long joinGroupTime) {
        super(userInfo, type, joinGroupTime);
    }

    public void setGroupNickname(String nickname) {
        this.groupNickname = nickname;
    }

    public long getUid() {
        // The uid is the wrapped user's id, so userInfo must not be null.
        return userInfo.getUserID();
    }
}
