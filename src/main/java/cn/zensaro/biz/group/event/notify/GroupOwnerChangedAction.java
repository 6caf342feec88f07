/*
 * Applies a group-owner change from a sync item and reports it as a notice in the group
 * conversation. Once member names are fetched, the first member id becomes the new owner. The same
 * show-or-skip rule as for keeper changes then decides whether a group_owner_changed notice is
 * created and broadcast.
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
import cn.jpush.im.android.api.model.Message;

import shared.outline.text.support.Outlines;

import java.util.List;

public class GroupOwnerChangedAction extends MembersFetchHandler {
    public static final String[] strings;
    public static final String tag;

    public GroupOwnerChangedAction(SyncProtocol.SyncItem item) {
        super(item);
    }

    @Override
    public final void onMembersFetched(final List<String> names) {
        long fromUid = this.event.getFromUid();
        long gid = this.event.getGid();
        long eventId = this.event.getEventId();
        List<Long> memberIds = this.event.getMemberIds();
        long cTime = this.event.getCTime();
        // An empty member list leaves the owner unchanged but still reaches the notice step.
        if (!memberIds.isEmpty()) {
            // Only the first id counts; for example, memberIds [12, 30] makes 12 the owner.
            long newOwnerId = memberIds.get(0).longValue();
            GroupInfoManager.getInstance().updateOwner(gid, newOwnerId);
        }

        boolean containsSelf = memberIds.contains(ClockHelper.getUserId());
        Conversation2 found = ConversationManager.getInstance().getGroupConversation(gid);
        // Status 0 shows the notice to everyone; otherwise it is shown only when the current user
        // is listed.
        int status = ContactDao.queryInt(gid, strings[3]);
        Conversation2 conversation = found;
        // A conversation is created only when the notice will be shown.
        if (null == found && (0 == status || containsSelf)) {
            conversation = ConversationManager.getInstance().getOrCreateConversation(gid);
        }

        if (null != conversation && (0 == status || containsSelf)) {
            GroupNotice content = GroupNotice.create(gid, fromUid, EventNotificationContent.EventNotificationType.group_owner_changed, memberIds, names, null);
            if (null != content) {
                Message message = conversation.createMessage(content, "", strings[2], "", cTime, eventId, "");
                MessageBroadcaster.prepare();
                MessageBroadcaster.broadcast(0, strings[0], message);
            }
        } else {
            // Reached when there is no conversation, or when the status hides the notice from a
            // user who is not listed.
            Logger.warn(tag, strings[1]);
        }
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
                chars[pos] = (char) (chars[pos] ^ (keyIndex == 0 ? 40 : keyIndex == 1 ? 76 : keyIndex == 2 ? 70 : keyIndex == 3 ? 127 : 106));
                pos++;
            }
            decoded[n] = Outlines.fromChars(chars);
        }
        strings = decoded;
        tag = GroupOwnerChangedAction.class.getSimpleName();
    }
}
