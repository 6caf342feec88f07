package cn.zensaro.biz.entity;

import cn.jpush.im.android.api.model.GroupMemberInfo;

/** A member of a group as the client keeps it: who, since when, the role, nickname and silence. */
public class GroupMemberEntry {
    private final long uid;
    private final long joinTime;
    /**
     * A new entry counts as a plain member, with an empty rather than null nickname and no
     * silence, until set otherwise.
     */
    private int type = GroupMemberInfo.Type.group_member.getValue();
    private String nickname = "";
    private boolean keepSilence;

    /** @param joinTime when the member joined, in seconds */
    public GroupMemberEntry(long uid, long joinTime) {
        this.uid = uid;
        // joinTime is kept as given, in seconds; nothing converts it here.
        this.joinTime = joinTime;
    }

    public long getUid() {
        return uid;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isKeepSilence() {
        return keepSilence;
    }

    public void setKeepSilence(boolean keepSilence) {
        this.keepSilence = keepSilence;
    }
}
