package cn.zensaro.biz.group.event.notify;

import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.model.Message;
import cn.zensaro.biz.dispatch.MessageBroadcaster;
import cn.zensaro.biz.entity.GroupMemberEntity;
import cn.zensaro.biz.entity.GroupNotice;
import cn.zensaro.biz.manager.ConversationManager;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.request.protocol.SyncProtocol;
import cn.zensaro.biz.user.GroupInfoManager;
import cn.zensaro.log.Logger;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Members were added to a group: they join the members kept for it, and its conversation gets the notice. */
public class EventType10Handler extends MembersFetchHandler {

    public static final String TAG = EventType10Handler.class.getSimpleName();

    public EventType10Handler(SyncProtocol.SyncItem event) {
        super(event);
    }

    @Override
    public final void onMembersFetched(List<String> userInfoList) {
        long groupId = event.getGroupId();
        // Added members are merged only into a member list already kept; when none is kept for the
        // group, nothing is saved here.
        if (GroupInfoManager.getInstance().getGroupMembers(groupId) != null) {
            Map<Long, GroupMemberEntity> added = new LinkedHashMap<>();
            for (Long uid : event.getMemberUids()) {
                // The event's creation time serves as each member's join time.
                added.put(uid, new GroupMemberEntity(uid, event.getCreateTime()));
            }
            GroupInfoManager.getInstance().saveGroupMembers(groupId, added);
        }

        Conversation2 conversation = ConversationManager.getInstance().getOrCreateConversation(groupId);
        if (conversation == null) {
            Logger.d(TAG, "no conversation for group " + groupId);
            return;
        }
        // No member ids are passed, so this notice never says all members.
        GroupNotice content = GroupNotice.create(groupId, event.getSenderId(),
                EventNotificationContent.EventNotificationType.group_member_added, event.getMemberUids(), userInfoList, null);
        if (content != null) {
            Message message = conversation.createMessage(content, "", "", "", event.getCreateTime(), event.getEventId(), "");
            MessageBroadcaster.prepare();
            // Code 0, so the notice always becomes the conversation's latest message and is
            // posted.
            MessageBroadcaster.broadcast(0, "", message);
        }
    }
}
