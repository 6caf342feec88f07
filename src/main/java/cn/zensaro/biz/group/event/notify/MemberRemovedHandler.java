/*
 * Handles member removal sync items after user info for the removed members and the sender is
 * fetched. notifyMemberRemoved drops the removed members from the cached group and applies any new
 * owner parsed from the extra text. When the current user is among those removed, it also zeroes
 * two stored group fields and resets the member cache. It then picks or creates a conversation and
 * broadcasts a group_member_removed notice built from the removed ids and the fetched names. The
 * method is synchronized on the handler instance, and the factory builds a new handler per item,
 * so it serialises calls only within one handler.
 */
package cn.zensaro.biz.group.event.notify;

import android.content.ContentValues;

import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.dao.ContactDao;
import cn.zensaro.biz.dispatch.MessageBroadcaster;
import cn.zensaro.biz.helper.StringUtils2;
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

public class MemberRemovedHandler extends MembersFetchHandler {

    public static final String TAG2 = MemberRemovedHandler.class.getSimpleName();

    public MemberRemovedHandler(SyncProtocol.SyncItem event) {
        super(event);
    }

    @Override
    public final void onMembersFetched(List<String> userInfoList) {
        // The fetched names become removedNamesList; every other argument comes straight from the
        // sync item.
        notifyMemberRemoved(event.getSenderId(), event.getGroupId(), event.getCreateTime(), event.getMemberUids(), userInfoList, event.getEventId(), event.getExtra().toStringUtf8());
    }

    /**
     * The five entries are filled in order 0 through 4. Index 0 is log text, 1 and 3 are message
     * and broadcast arguments, and 2 and 4 are group field keys.
     */
    public static final String[] strings;

    // decodes the string table used by this handler
    static {
        String[] decoded = new String[5];
        String encoded = "";
        int state = -1;
        int slot = 0;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int limit = 0;
            int index = 0;
            int pending;
            if (length == 1) {
                limit = length;
                pending = 1;
            } else {
                pos = length;
                index = 0;
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    index = pos;
                    do {
                        char c = chars[pos];
                        int keyIndex = index % 5;
                        // Each character is XORed with one of five constants chosen by its index
                        // modulo 5; state -1 fills slot 0, states 0 to 2 fill slots 1 to 3, and
                        // state 3 fills slot 4 and publishes the array.
                        chars[pos] = (char) (c ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 76 : 33 : 74 : 102 : 55));
                        index++;
                        pos = limit;
                    } while (limit == 0);
                    pending = 0;
                    continue;
                }
                if (pos <= index) {
                    String value = Outlines.fromChars(chars);
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state == 3) {
                                    decoded[slot] = value;
                                    strings = decoded;
                                    break decode;
                                }
                                decoded[slot] = value;
                                encoded = "";
                                state = 0;
                                slot = 1;
                            } else {
                                decoded[slot] = value;
                                encoded = "";
                                state = 3;
                                slot = 4;
                            }
                        } else {
                            decoded[slot] = value;
                            encoded = "";
                            state = 2;
                            slot = 3;
                        }
                    } else {
                        decoded[slot] = value;
                        encoded = "";
                        state = 1;
                        slot = 2;
                    }
                    break;
                }
                limit = pos;
                pos = index;
                pending = 1;
            }
        }
    }

    /**
     * 被踢出群组
     * @param senderId 发送者
     * @param groupId 群号
     * @param createTime 创建时间
     * @param removedList kicked list
     * @param removedNamesList kicked names list
     * @param eventId 事件id
     * @param extra 通知文本
     */
    private synchronized void notifyMemberRemoved(long senderId, long groupId, long createTime, List<Long> removedList,
                                                  List<String> removedNamesList,long eventId, String extra) {

        // Removal from the cache and any owner change happen whether or not the current user was
        // removed.
        GroupInfoManager.getInstance().removeMembers(groupId, removedList);

        long newOwner = StringUtils2.parseNewOwner(extra);
        if (newOwner != 0) {
            GroupInfoManager.getInstance().updateOwner(groupId, newOwner);
        }

        boolean isRemoved = removedList.contains(ClockHelper.getUserId());
        // Read before the update below, under the same key that is zeroed for a removed user, so
        // it holds the value from before this event.
        int memberflag = ContactDao.queryInt(groupId, strings[2]);

        if (isRemoved) {//如果自己被踢出群
            ContentValues groupValues = new ContentValues();
            groupValues.put(strings[2], 0);
            groupValues.put(strings[4], 0);
            GroupInfoManager.getInstance().updateGroup(groupId, groupValues);
            GroupInfoManager.getInstance().updateMemberMap(groupId, null);
            GroupInfoManager.getInstance();
            GroupInfoManager.clearMemberCache(groupId);
        }

        //conversation == null && (memberflag == 0 || 自己被t)
        Conversation2 existing = ConversationManager.getInstance().getGroupConversation(groupId);
        // Unlike exit handling, a missing conversation is also created when the current user is
        // among those removed. For example, flag 1 with isRemoved true still creates one, so the
        // notice can be shown.
        Conversation2 conversation = existing == null && (memberflag == 0 || isRemoved) ? ConversationManager.getInstance().getOrCreateConversation(groupId) : existing;
        // Returns when no conversation exists, or when the flag is nonzero and the current user
        // was not removed.
        if (conversation == null || (memberflag != 0 && !isRemoved)) {
            Logger.d(TAG2, strings[0]);
            return;
        }
        GroupNotice content = GroupNotice.create(groupId, senderId,
                EventNotificationContent.EventNotificationType.group_member_removed, removedList, removedNamesList, null);
        // A null notice from GroupNotice.create skips the message and the broadcast.
        if (content != null) {
            Message message = conversation.createMessage(content, "", strings[1], "", createTime, eventId, "");
            MessageBroadcaster.prepare();
            MessageBroadcaster.broadcast(0, strings[3], message);
        }
    }
}
