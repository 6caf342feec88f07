/*
 * Handles a group-announcement deletion once member names are fetched. It parses the announcement
 * from the item's JSON description, removes it from the announcement manager and local storage,
 * and posts a change event with one delete entry.
 */
package cn.zensaro.biz.group.event.notify;

import cn.zensaro.biz.manager.AnnouncementManager;
import cn.zensaro.biz.model.GroupAnnouncement;
import cn.zensaro.biz.request.protocol.SyncProtocol;
import cn.zensaro.bus.EventBus;
import cn.zensaro.image.storage.JsonUtil;
import cn.jpush.im.android.api.event.GroupAnnouncementChangedEvent;

import java.util.ArrayList;
import java.util.List;

public class GroupAnnouncementDeleteAction extends MembersFetchHandler {
    public static final String EMPTY = "";

    public GroupAnnouncementDeleteAction(SyncProtocol.SyncItem item) {
        super(item);
    }

    @Override
    public final void onMembersFetched(List<String> names) {
        // The announcement id comes from this parsed description, so the description must hold a
        // valid announcement.
        GroupAnnouncement announcement = JsonUtil.fromExposedJson(this.event.getDesc().toStringUtf8(), GroupAnnouncement.class);
        AnnouncementManager.getInstance();
        AnnouncementManager.removeAnnouncement(this.event.getGid(), announcement.getAnnounceID());
        announcement.deleteLocal(this.event.getGid());
        ArrayList<GroupAnnouncementChangedEvent.ChangeEntity> entities = new ArrayList<>();
        // The entry records who deleted it, the removed announcement and the item's creation time.
        GroupAnnouncementChangedEvent.ChangeEntity entity = new GroupAnnouncementChangedEvent.ChangeEntity(this.event.getFromUid(), GroupAnnouncementChangedEvent.ChangeEntity.Type.delete_group_announcement, announcement, this.event.getCTime());
        entities.add(entity);
        GroupAnnouncementChangedEvent changedEvent = new GroupAnnouncementChangedEvent(this.event.getGid(), entities);
        EventBus.getInstance().post(changedEvent);
    }
}
