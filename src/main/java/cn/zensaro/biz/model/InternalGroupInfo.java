package cn.zensaro.biz.model;

import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.GroupMemberInfo;

/** The IM client's group: the API's group info, filled from the server's answer. */
public class InternalGroupInfo extends GroupInfo {

    public InternalGroupInfo(long groupId, String groupName, String description, String ownerName, int maxMemberCount) {
        this.groupID = groupId;
        this.groupName = groupName;
        this.groupDescription = description;
        this.groupOwner = ownerName;
        this.maxMemberCount = maxMemberCount;
    }

    /**
     * No check for a member already there; getMemberInfo returns the first one with the uid.
     */
    public void addMember(InternalGroupMemberInfo member) {
        members.add(member);
    }

    /** The member with this user id, or null. */
    public GroupMemberInfo getMemberInfo(long uid) {
        for (GroupMemberInfo member : members) {
            // Assumes every member is an InternalGroupMemberInfo; any other kind throws
            // ClassCastException here.
            if (((InternalGroupMemberInfo) member).getUid() == uid) {
                return member;
            }
        }
        return null;
    }
}
