/*
 * Turns synced offline items into prompt messages in their conversations. Items are grouped per
 * conversation, and each group becomes prompt messages that are either broadcast one by one or
 * posted together as one OfflineMessageEvent. Each group is then recorded in the change log.
 * fetchUserInfo is the entry point: collectUserIds must fill userIds first, and dispatch runs only
 * when every collected user was fetched.
 */
package cn.zensaro.biz.contact.sync;

import cn.zensaro.biz.dispatch.MessageBroadcaster;
import cn.zensaro.biz.helper.MessageHelper;
import cn.zensaro.biz.helper.UserInfoFetcher;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.UserEntry;
import cn.zensaro.biz.request.protocol.SyncProtocol;
import cn.zensaro.biz.user.ChangeLogStore;
import cn.zensaro.biz.manager.ConversationManager;
import cn.zensaro.biz.user.UserInfoCache;
import cn.zensaro.bus.EventBus;
import cn.zensaro.log.Logger;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import shared.outline.text.support.Outlines;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OfflineMessageDispatcher extends BaseGroupSyncer {
    /**
     * Filled by the static block: index 0 ends single-chat keys, 1 is the broadcast and result
     * description, 2 follows the display name in prompt text, and 3 and 4 begin log lines.
     */
    public static final String[] strings;
    public static final String tag;
    /**
     * True collects each group's messages into one OfflineMessageEvent. False broadcasts each
     * message on its own and turns on the repeated-batch check in fetchUserInfo.
     */
    public boolean deliverLocally;
    /**
     * Distinct sender uids in insertion order; its size is what the fetched user list must match.
     */
    public Set<Long> userIds = new LinkedHashSet<>();

    public OfflineMessageDispatcher(boolean deliverLocally) {
        this.deliverLocally = deliverLocally;
    }

    public static Set getUserIds(OfflineMessageDispatcher dispatcher) {
        return dispatcher.userIds;
    }

    public static boolean isSystemId(int id) {
        return 999 == id;
    }

    /**
     * Items with room id 0 are keyed by sender uid plus strings[0], and other items by room id
     * alone. For example, two items from uid 5 and one in room 42 give groups of two and one.
     * HashMap gives the groups no fixed order, but items keep their order within a group.
     */
    public static void dispatch(OfflineMessageDispatcher dispatcher, List<SyncProtocol.SyncItem> items) {
        HashMap map = new HashMap<>();

        for (SyncProtocol.SyncItem item : items) {
            StringBuilder builder;
            if (0L == item.getRoomId()) {
                builder = new StringBuilder();
                builder.append(item.getFromUid());
                builder.append(strings[0]);
            } else {
                builder = new StringBuilder();
                builder.append(item.getRoomId());
            }

            String key = builder.toString();
            List group = (List) map.get(key);
            if (null == group) {
                group = new ArrayList<>();
            }

            group.add(item);
            map.put(key, group);
        }

        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            dispatcher.sendOfflineMessages((String) entry.getKey(), (List) entry.getValue());
            // Marking follows sending, so event ids are recorded even when no conversation was
            // found and nothing was sent.
            ChangeLogStore.getInstance().markChanged(0L, (Collection) entry.getValue());
        }

    }

    /**
     * A key that splits into more than one part takes the sender branch: parts[0] is parsed as a
     * uid, and only an existing conversation of a cached sender is used. Otherwise parts[0] is
     * parsed as a room id and the conversation is fetched or created. Without a conversation the
     * group is dropped.
     */
    private void sendOfflineMessages(String key, List<SyncProtocol.SyncItem> items) {
        String[] parts = key.split("");
        UserEntry sender = null;
        Conversation2 conversation;
        if (parts.length > 1) {
            sender = UserInfoCache.getInstance().getUser(Long.parseLong(parts[0]));
            conversation = null;
            if (sender != null) {
                conversation = ConversationManager.getInstance().getConversation(sender.getUserName(), sender.getAppKey());
            }
        } else {
            conversation = ConversationManager.getInstance().getOrCreateConversation(Long.parseLong(parts[0]));
        }

        if (conversation != null) {
            ArrayList<Message> messages = new ArrayList<>();

            for (SyncProtocol.SyncItem item : items) {
                Logger.debug(tag, (new StringBuilder(strings[3])).append(item.getEventId()).toString());
                UserEntry user;
                // Sender groups share one cached user; room items look up each item's own sender.
                if (parts.length > 1) {
                    user = sender;
                } else {
                    user = UserInfoCache.getInstance().getUser(item.getFromUid());
                }

                String userName = null;
                String displayName;
                String appKey;
                // An uncached user still yields a message, with null display name, user name and
                // app key.
                if (user != null) {
                    displayName = user.getDisplayName();
                    userName = user.getUserName();
                    appKey = user.getAppKey();
                } else {
                    displayName = null;
                    appKey = null;
                }

                // The prompt text is the display name plus strings[2]; the item's time and event
                // id become the message's time and id.
                Message message = conversation.createMessage(new PromptContent(Outlines.builderOf(displayName).append(strings[2]).toString(), PromptContent.PromptType.app_rprbs), "", userName, appKey, item.getCTime(), item.getEventId(), "");
                if (!this.deliverLocally) {
                    MessageBroadcaster.prepare();
                    MessageBroadcaster.broadcast(0, strings[1], message);
                } else {
                    messages.add(message);
                }
            }

            if (!messages.isEmpty()) {
                EventBus.getInstance().post(new OfflineMessageEvent(conversation, messages));
            }
        }

    }

    @Override
    public final void collectUserIds(String key, List<SyncProtocol.SyncItem> items, int type) {
        for (SyncProtocol.SyncItem item : items) {
            this.userIds.add(item.getFromUid());
        }

    }

    @Override
    public final void fetchUserInfo(final List<SyncProtocol.SyncItem> items, final BasicCallback callback) {
        // items must be non-empty, because its first event id is read. In broadcast mode, a first
        // id already in the change log under 0 means the batch was sent before, so success is
        // reported and nothing is sent.
        if (!this.deliverLocally && ChangeLogStore.getInstance().hasChange(0L, items.get(0).getEventId())) {
            Logger.warn(tag, (new StringBuilder(strings[4])).append(items.get(0).getEventId()).toString());
            MessageHelper.dispatchResult(callback, 0, strings[1]);
        } else {
            UserInfoFetcher.fetchUsers(this.userIds, new GetUserInfoListCallback() {
                // Shadows the outer strings here: 0 is the failure description and 1 the success
                // one.
                public static final String[] strings;

                static {
                    // each string is XOR-decoded with a five-value key
                    String[] encoded = {"", ""};
                    String[] decoded = new String[encoded.length];
                    for (int n = 0; n < encoded.length; n++) {
                        char[] chars = encoded[n].toCharArray();
                        int pos = 0;
                        while (pos < chars.length) {
                            int keyIndex = pos % 5;
                            chars[pos] = (char) (chars[pos] ^ (keyIndex == 0 ? 111 : keyIndex == 1 ? 31 : keyIndex == 2 ? 120 : keyIndex == 3 ? 1 : 58));
                            pos++;
                        }
                        decoded[n] = Outlines.fromChars(chars);
                    }
                    strings = decoded;
                }

                @Override
                public final void gotResult(int code, String desc, List<UserInfo> users) {
                    // Needs one returned user per collected uid. For example, userIds {5, 7} with
                    // one user back reports 871105 and sends nothing; a null list also fails.
                    if (null != users && users.size() == OfflineMessageDispatcher.getUserIds(OfflineMessageDispatcher.this).size()) {
                        OfflineMessageDispatcher.dispatch(OfflineMessageDispatcher.this, items);
                        MessageHelper.dispatchResult(callback, 0, strings[1]);
                    } else {
                        MessageHelper.dispatchResult(callback, 871105, strings[0]);
                    }
                }
            });
        }
    }

    static {
        // each string is XOR-decoded with a five-value key
        String[] encoded = {"", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            int pos = 0;
            while (pos < chars.length) {
                int keyIndex = pos % 5;
                chars[pos] = (char) (chars[pos] ^ (keyIndex == 0 ? 14 : keyIndex == 1 ? 1 : keyIndex == 2 ? 70 : keyIndex == 3 ? 64 : 93));
                pos++;
            }
            decoded[n] = Outlines.fromChars(chars);
        }
        strings = decoded;
        // Log tag is the simple class name.
        tag = OfflineMessageDispatcher.class.getSimpleName();
    }
}
