// Stand-in for the JMessage client API (cn.jpush.im.android.api.event): the local IM client in stubs/cn/jpush.
// Tells the app that users were let into a group: who let them in, which users, when.
package cn.jpush.im.android.api.event;

import cn.zensaro.biz.request.protocol.SyncProtocol;
import cn.zensaro.bus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GroupApprovedNotificationEvent {
    private final long groupId;
    private final long approverUid;
    private final List<Long> approvedUserIds;
    private final long createTime;

    public GroupApprovedNotificationEvent(long groupId, long approverUid, List<Long> approvedUserIds, long createTime) {
        this.groupId = groupId;
        this.approverUid = approverUid;
        this.approvedUserIds = new ArrayList<>(approvedUserIds);
        this.createTime = createTime;
    }

    /** Posts the event of a synced "members added" event to the app's receivers. */
    public static void processAndSendGroupApprovedEvent(SyncProtocol.SyncItem item) {
        EventBus.getInstance().post(new GroupApprovedNotificationEvent(item.getGroupId(), item.getFromUid(),
                item.getInvolvedUserIds(), item.getCreateTime()));
    }

    public long getGroupId() {
        return groupId;
    }

    public long getApproverUid() {
        return approverUid;
    }

    public List<Long> getApprovedUserIds() {
        return approvedUserIds;
    }

    public long getCreateTime() {
        return createTime;
    }
}
