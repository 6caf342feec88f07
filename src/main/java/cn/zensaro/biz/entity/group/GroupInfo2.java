package cn.zensaro.biz.entity.group;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The member list to set on a conversation: its target (a group id, or a user id for a single
 * conversation), the target's kind (role 3 user, 4 group) and the member ids.
 */
public class GroupInfo2 {
    public final long groupId;
    public final int role;
    public final Set<Long> memberIds;

    public GroupInfo2(long groupId, int role, Set<Long> memberIds) {
        this.groupId = groupId;
        this.role = role;
        // A copy keeping the given order without repeats; null gives an empty set, so memberIds is
        // never null.
        this.memberIds = memberIds == null ? new LinkedHashSet<Long>() : new LinkedHashSet<>(memberIds);
    }

    @Override
    public String toString() {
        return "GroupInfo2{groupId=" + groupId + ", role=" + role + ", memberIds=" + memberIds + "}";
    }
}
