package cn.zensaro.biz.dao;

import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.zensaro.biz.entity.GroupMemberEntry;
import cn.zensaro.biz.user.GroupDataStore;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Reads the client's group member table (the members GroupDataStore keeps for each group). */
public final class GroupMemberDao {

    private GroupMemberDao() {
    }

    /** The group's kept members by user id (a copy the caller may change); empty when none are kept. */
    public static Map<Long, GroupMemberEntry> getGroupMembers(long groupId) {
        return GroupDataStore.getInstance().getGroupMembers(groupId);
    }

    /** The user id of the group's owner among the kept members; 0 when none is. */
    public static long getOwnerId(long groupId) {
        // The first owner found is returned. If several are marked owner, the map's order decides.
        for (GroupMemberEntry member : getGroupMembers(groupId).values()) {
            if (member.getType() == GroupMemberInfo.Type.group_owner.getValue()) {
                return member.getUid();
            }
        }
        return 0L;
    }

    /** The user ids of the group's kept members, in order. */
    public static Set<Long> getMemberIds(long groupId) {
        // A new set, so the caller may change it. Its order follows the map the store returns.
        return new LinkedHashSet<>(getGroupMembers(groupId).keySet());
    }
}
