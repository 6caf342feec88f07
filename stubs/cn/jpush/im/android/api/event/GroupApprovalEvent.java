// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.event;

import java.util.ArrayList;
import java.util.List;

/** A request to join a group that its owner approves or refuses: the group, who asks, who is to join. */
public class GroupApprovalEvent {
    private final long eventId;
    private final long groupId;
    private final long fromUserId;
    private final List<Long> userIds;

    public GroupApprovalEvent(long eventId, long groupId, long fromUserId, List<Long> userIds) {
        this.eventId = eventId;
        this.groupId = groupId;
        this.fromUserId = fromUserId;
        this.userIds = new ArrayList<>(userIds);
    }

    public long getEventId() {
        return eventId;
    }

    public long getGid() {
        return groupId;
    }

    public long getFromUid() {
        return fromUserId;
    }

    public List<Long> getUserIds() {
        return userIds;
    }
}
