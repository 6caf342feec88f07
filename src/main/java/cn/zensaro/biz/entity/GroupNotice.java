package cn.zensaro.biz.entity;

import cn.jpush.im.android.api.content.EventNotificationContent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The notice a synced group event leaves in the group's conversation: who did what to which
 * members, or what a group setting was changed to.
 */
public class GroupNotice extends EventNotificationContent {
    /** The user ids of the event are all of the group's members at the time. */
    private final boolean allMembers;
    /** The new value of a changed group setting. */
    private final String value;
    private String extra;

    public GroupNotice(long groupId, long operatorId, EventNotificationType type, List<Long> userIds,
                       List<String> userNames, boolean allMembers, String value) {
        // Null lists become empty ones, so the notice always carries lists.
        super(type, groupId, operatorId, userIds == null ? new ArrayList<Long>() : userIds,
                userNames == null ? new ArrayList<String>() : userNames);
        this.allMembers = allMembers;
        this.value = value;
    }

    public GroupNotice(long groupId, long operatorId, EventNotificationType type, boolean allMembers, String value) {
        this(groupId, operatorId, type, null, null, allMembers, value);
    }

    /**
     * The notice of a member event, null when it names no type or no member. memberIds are the
     * group's members now: when the event names every one of them, the notice says so. userNames
     * name the userIds first (more names, e.g. the operator's, are left out).
     */
    public static GroupNotice create(long groupId, long operatorId, EventNotificationType type, List<Long> userIds,
                                     List<String> userNames, Collection<Long> memberIds) {
        if (type == null || userIds == null || userIds.isEmpty()) {
            return null;
        }
        // Members the event names beyond the current ones do not matter: userIds [1, 2, 3] with
        // memberIds [1, 2] gives true. A null or empty memberIds gives false.
        boolean allMembers = memberIds != null && !memberIds.isEmpty() && userIds.containsAll(memberIds);
        // Extra names are cut off: 3 names for 2 ids keeps the first 2.
        List<String> names = userNames.size() > userIds.size() ? userNames.subList(0, userIds.size()) : userNames;
        // Both lists are copied, so later changes to the caller's lists, or to the list the
        // subList view rests on, do not reach the notice.
        return new GroupNotice(groupId, operatorId, type, new ArrayList<>(userIds), new ArrayList<>(names), allMembers, null);
    }

    public boolean isAllMembers() {
        return allMembers;
    }

    public String getValue() {
        return value;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
