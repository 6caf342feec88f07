package cn.zensaro.biz.entity;

/** One member of a group as the client keeps it: who, since when, their role and group nickname. */
public class GroupMemberEntity {
    /**
     * Who and since when are fixed at construction; role and nickname may change.
     */
    private final long userId;
    private final long joinTime;
    /**
     * Nothing is defaulted: the role stays 0 and the nickname null until set.
     */
    private int memberType;
    private String nickname;

    public GroupMemberEntity(long userId, long joinTime) {
        this.userId = userId;
        this.joinTime = joinTime;
    }

    public long getUserId() {
        return userId;
    }

    public long getJoinTime() {
        return joinTime;
    }

    /** The role's value (GroupMemberInfo.Type): member, owner or keeper. */
    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
