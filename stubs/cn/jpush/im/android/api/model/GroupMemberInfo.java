// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.model;

/** One member of a group: the user, the member's role and nickname in the group, since when. */
public class GroupMemberInfo {
    /** The role, by the number the server gives it. */
    public enum Type {
        group_member(0),
        group_owner(1),
        group_keeper(2);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static Type fromValue(int value) {
            for (Type type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return group_member;
        }
    }

    protected UserInfo userInfo;
    protected Type type = Type.group_member;
    protected String groupNickname;
    protected long joinGroupTime;

    public GroupMemberInfo(UserInfo userInfo, Type type, long joinGroupTime) {
        this.userInfo = userInfo;
        this.type = type;
        this.joinGroupTime = joinGroupTime;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public Type getType() {
        return type;
    }

    /** The member's nickname in the group where set, else the user's display name. */
    public String getDisplayName() {
        return groupNickname != null && !groupNickname.isEmpty() ? groupNickname : userInfo.getDisplayName();
    }

    public String getGroupNickname() {
        return groupNickname;
    }

    public long getJoinGroupTime() {
        return joinGroupTime;
    }
}
