/*
 * Applies a group-keeper change from a sync item and shows it as a notice in the group
 * conversation. onMembersFetched copies the item's fields into notifyKeeperChange. That method
 * updates the stored member roles, decides whether the notice may be shown, creating the
 * conversation if needed, and broadcasts it. Sub type 1 makes the listed members keepers and
 * reports them added; 2 makes them plain members and reports them removed.
 */
package cn.zensaro.biz.group.event.notify;

import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.dao.ContactDao;
import cn.zensaro.biz.dispatch.MessageBroadcaster;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.entity.GroupNotice;
import cn.zensaro.biz.request.protocol.SyncProtocol;
import cn.zensaro.biz.manager.ConversationManager;
import cn.zensaro.biz.user.GroupInfoManager;
import cn.zensaro.log.Logger;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.Message;

import shared.outline.text.support.Outlines;

import java.util.List;

/**
 * 群管理员变更通知
 */
public class GroupKeeperChangeAction extends MembersFetchHandler {
    public static final String[] strings;
    public static final String tag;

    public GroupKeeperChangeAction(SyncProtocol.SyncItem item) {
        super(item);
    }

    /**
     * Synchronized on the instance, so calls on one handler run one at a time. A type other than 1
     * or 2 changes no roles and passes a null notification type to GroupNotice.create.
     */
    private synchronized void notifyKeeperChange(long fromUid, long gid, long eventId, List<Long> memberIds, List<String> names, long cTime, int type) {
        if (1 == type) {
            GroupInfoManager.getInstance().updateMembers(gid, memberIds, GroupMemberInfo.Type.group_keeper.getValue());
        } else if (2 == type) {
            GroupInfoManager.getInstance().updateMembers(gid, memberIds, GroupMemberInfo.Type.group_member.getValue());
        }

        // Being one of the affected members overrides the group status check below.
        boolean containsSelf = memberIds.contains(ClockHelper.getUserId());
        Conversation2 found = ConversationManager.getInstance().getGroupConversation(gid);
        // A status of 0 shows the notice to everyone. For example, with status 1, the current user
        // not in memberIds and no conversation, a warning is logged and nothing is sent.
        int status = ContactDao.queryInt(gid, strings[1]);
        Conversation2 conversation = found;
        // A missing conversation is created only when the notice will be shown.
        if (null == found && (0 == status || containsSelf)) {
            conversation = ConversationManager.getInstance().getOrCreateConversation(gid);
        }

        if (null != conversation && (0 == status || containsSelf)) {
            EventNotificationContent.EventNotificationType notificationType = null;
            if (1 == type) {
                notificationType = EventNotificationContent.EventNotificationType.group_keeper_added;
            } else if (2 == type) {
                notificationType = EventNotificationContent.EventNotificationType.group_keeper_removed;
            }

            GroupNotice content = GroupNotice.create(gid, fromUid, notificationType, memberIds, names, null);
            // A null notice sends nothing and logs nothing.
            if (null != content) {
                // strings[3] fills the user-name argument; time and id come from the item.
                Message message = conversation.createMessage(content, "", strings[3], "", cTime, eventId, "");
                MessageBroadcaster.prepare();
                MessageBroadcaster.broadcast(0, strings[0], message);
            }
        } else {
            Logger.warn(tag, strings[2]);
        }
    }

    @Override
    public final void onMembersFetched(List<String> names) {
        long fromUid = this.event.getFromUid();
        long gid = this.event.getGid();
        long eventId = this.event.getEventId();
        List<Long> memberIds = this.event.getMemberIds();
        long cTime = this.event.getCTime();
        // The sub type picks both the stored role and the added or removed notice.
        int type = this.event.getSubType();
        this.notifyKeeperChange(fromUid, gid, eventId, memberIds, names, cTime, type);
    }

    static {
        // each string is XOR-decoded with a five-value key
        String[] encoded = {"", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            int pos = 0;
            while (pos < chars.length) {
                int keyIndex = pos % 5;
                chars[pos] = (char) (chars[pos] ^ (keyIndex == 0 ? 95 : keyIndex == 1 ? 37 : keyIndex == 2 ? 87 : keyIndex == 3 ? 71 : 60));
                pos++;
            }
            decoded[n] = Outlines.fromChars(chars);
        }
        strings = decoded;
        tag = GroupKeeperChangeAction.class.getSimpleName();
    }
}
