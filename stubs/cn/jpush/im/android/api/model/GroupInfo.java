// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

/** A group as the client knows it: id, name, description, owner and members. */
public class GroupInfo {
    protected long groupID;
    protected String groupName;
    protected String groupDescription;
    protected String groupOwner;
    protected int maxMemberCount;
    protected final List<GroupMemberInfo> members = new ArrayList<>();

    public long getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    /** The owner's user name. */
    public String getGroupOwner() {
        return groupOwner;
    }

    public int getMaxMemberCount() {
        return maxMemberCount;
    }

    public List<GroupMemberInfo> getGroupMemberInfos() {
        return new ArrayList<>(members);
    }

    public GroupMemberInfo getGroupMember(String username, String appKey) {
        for (GroupMemberInfo member : members) {
            UserInfo user = member.getUserInfo();
            if (user != null && user.getUserName().equals(username)
                    && (appKey == null || appKey.isEmpty() || appKey.equals(user.getAppKey()))) {
                return member;
            }
        }
        return null;
    }
}
