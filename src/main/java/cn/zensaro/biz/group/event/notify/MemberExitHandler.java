/*
 * Handles group member exit sync items after member user info is fetched. A sender id of 0 is
 * treated as group dissolution: the cached member map is cleared, a conversation is found or
 * created, and a group_dissolved notice message is built and broadcast. Otherwise notifyMemberExit
 * removes the leaving members from the cached group and applies any new owner parsed from the
 * extra text. If the current user left, it also resets local group fields, and it broadcasts a
 * group_member_exit notice when a conversation applies. Display text and group field keys come
 * from a string table decoded in the static block.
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

public class MemberExitHandler extends MembersFetchHandler {

    public static final String TAG3 = MemberExitHandler.class.getSimpleName();

    public MemberExitHandler(SyncProtocol.SyncItem event) {
        super(event);
    }

    @Override
    public final void onMembersFetched(List<String> userInfoList) {
        // a sender id of 0 means the group was dissolved
        if (event.getSenderId() == 0) {
            long senderId = event.getSenderId();
            long groupId = event.getGroupId();
            long createTime = event.getCreateTime();
            long eventId = event.getEventId();

            // The conversation is looked up before the member cache is reset, and it is created
            // only if none exists.
            Conversation2 conversation = ConversationManager.getInstance().getGroupConversation(groupId);
            GroupInfoManager.getInstance().updateMemberMap(groupId, null);
            GroupInfoManager.getInstance();
            GroupInfoManager.clearMemberCache(groupId);
            if (conversation == null) {
                conversation = ConversationManager.getInstance().getOrCreateConversation(groupId);
            }
            // The result of getOrCreateConversation is checked again; with no conversation, only a
            // debug line is logged and no notice is built.
            if (conversation != null) {
                GroupNotice content = new GroupNotice(groupId, senderId,
                        EventNotificationContent.EventNotificationType.group_dissolved, null, null, true, null);
                // The message takes the event's create time and event id, so its time and id
                // follow the sync item rather than the local clock.
                Message message = conversation.createMessage(content, "", strings[2], "", createTime, eventId, "");
                MessageBroadcaster.prepare();
                MessageBroadcaster.broadcast(0, strings[0], message);
            } else {
                Logger.d(TAG3, strings[5]);
            }
        } else {
            // The fetched names list is passed on as exitNamesList, and the extra payload is read
            // as UTF-8 text for owner parsing.
            notifyMemberExit(event.getSenderId(), event.getGroupId(), event.getCreateTime(), event.getMemberUids(), userInfoList, event.getEventId(), event.getExtra().toStringUtf8());
        }
    }

    /**
     * The six entries are filled in order 0 through 5. Indexes 0 and 2 serve as broadcast and
     * message arguments, 1 and 5 as log text, and 3 and 4 as group field keys.
     */
    public static final String[] strings;

    // decodes the string table used by this handler
    static {
        String[] decoded = new String[6];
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
                        // modulo 5 before the array becomes the string for the current slot.
                        chars[pos] = (char) (c ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 89 : 50 : 121 : 85 : 120));
                        index++;
                        pos = limit;
                    } while (limit == 0);
                    pending = 0;
                    continue;
                }
                // When a pass covers the whole array, the value is stored and the state picks the
                // next literal and slot: state -1 fills slot 0, then states 0 to 3 fill slots 1 to
                // 4, and state 4 fills slot 5 and publishes the array.
                if (pos <= index) {
                    String value = Outlines.fromChars(chars);
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state != 3) {
                                    if (state == 4) {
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
                                    state = 4;
                                    slot = 5;
                                }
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
     * 成员退群
     * @param senderId 发送者
     * @param groupId 群号
     * @param createTime 创建时间
     * @param exitList 退群人id链表
     * @param exitNamesList 退群人名字链表
     * @param eventId 事件id
     * @param extra 消息文本
     */
    private synchronized void notifyMemberExit(long senderId, long groupId, long createTime, List<Long> exitList, List<String> exitNamesList,
                                               long eventId, String extra) {
        // Members are removed from the cache, and any new owner is applied, before the code checks
        // whether the current user is among those leaving.
        GroupInfoManager.getInstance().removeMembers(groupId, exitList);

        long newOwner = StringUtils2.parseNewOwner(extra);
        if (newOwner != 0) {
            GroupInfoManager.getInstance().updateOwner(groupId, newOwner);
        }

        // The current user counts as exited when the id returned by ClockHelper.getUserId is in
        // exitList.
        boolean isExit = exitList.contains(ClockHelper.getUserId());
        // This flag is read before the updates below, so it reflects the stored value from before
        // this event.
        int isExited = ContactDao.queryInt(groupId, strings[4]);
        // When the current user left, the group fields keyed by strings[4] and strings[3] are set
        // to 0 and the member cache is reset.
        if (isExit) {
            ContentValues groupValues = new ContentValues();
            groupValues.put(strings[4], 0);
            groupValues.put(strings[3], 0);
            GroupInfoManager.getInstance().updateGroup(groupId, groupValues);
            GroupInfoManager.getInstance().updateMemberMap(groupId, null);
            GroupInfoManager.getInstance();
            GroupInfoManager.clearMemberCache(groupId);
        }

        Conversation2 existing = ConversationManager.getInstance().getGroupConversation(groupId);
        // A conversation is created only when none exists, the stored flag is 0 and the current
        // user did not leave. For example, a flag of 1 with the user still present reuses any
        // existing conversation and never creates one.
        Conversation2 conversation = existing == null && isExited == 0 && !isExit ? ConversationManager.getInstance().getOrCreateConversation(groupId) : existing;
        // Skips the notice when there is no conversation, or when the flag is nonzero and the user
        // did not leave. For example, flag 1 with isExit false returns here even if a conversation
        // exists.
        if (conversation == null || (isExited != 0 && !isExit)) {
            Logger.d(TAG3, strings[1]);
            return;
        }

        GroupNotice content = GroupNotice.create(groupId, senderId,
                EventNotificationContent.EventNotificationType.group_member_exit, exitList, exitNamesList, null);
        // A null result from GroupNotice.create means no message is built or broadcast.
        if (content != null) {
            Message message = conversation.createMessage(content, "", strings[2], "", createTime, eventId, "");
            MessageBroadcaster.prepare();
            MessageBroadcaster.broadcast(0, strings[0], message);
        }
    }
}
