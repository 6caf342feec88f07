package cn.zensaro.biz.httptask.task;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.zensaro.biz.manager.ConversationManager;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.ConversationInfo;
import cn.zensaro.biz.model.UserEntry;
import cn.zensaro.bus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Fetches the contents of a conversation's messages the message sync named (by server id, with the
 * user's token), puts the new ones in their conversation (the user's own, sent from elsewhere, as
 * sent) and tells the app they came while it was away. Ids fetched since the cache was cleared are
 * not fetched again.
 */
public final class GetChatMsgTaskMng {
    public static final int COMMAND = 910;
    public static final int INVALID_TOKEN = 871312;

    private static final GetChatMsgTaskMng instance = new GetChatMsgTaskMng();

    /**
     * Server ids stored since the last clearCache. Both the request and the response side touch
     * it, so every access holds this object's lock.
     */
    private final Set<Long> fetched = new HashSet<>();

    private GetChatMsgTaskMng() {
    }

    public static GetChatMsgTaskMng getInstance() {
        return instance;
    }

    /** Hears the result of a conversation's fetch and what it brought. */
    public interface GetMessageContentCallback {
        void gotResult(int code, String message, ConvEntity convEntity);
    }

    /** The request: the user's token and the server ids of the messages wanted. */
    public static final class ChatMsgRequest {
        private final String token;
        private final List<Long> msgIds;

        public ChatMsgRequest(String token, List<Long> msgIds) {
            this.token = token;
            // A copy, so later changes to the caller's list do not change the request.
            this.msgIds = Collections.unmodifiableList(new ArrayList<>(msgIds));
        }

        public String getToken() {
            return token;
        }

        public List<Long> getMsgIds() {
            return msgIds;
        }
    }

    /**
     * One message the server gives: its id and time, the conversation it is in as the user sees it
     * (type, target, app key), the sender and the content.
     */
    public static final class MsgEntity {
        public final long msgId;
        public final long createTime;
        public final ConversationType type;
        public final String target;
        public final String appKey;
        public final UserEntry from;
        public final MessageContent content;

        public MsgEntity(long msgId, long createTime, ConversationType type, String target, String appKey,
                         UserEntry from, MessageContent content) {
            this.msgId = msgId;
            this.createTime = createTime;
            this.type = type;
            this.target = target;
            this.appKey = appKey;
            this.from = from;
            this.content = content;
        }
    }

    /** A conversation's fetch: its sync key, the conversation and the messages it got. */
    public static final class ConvEntity {
        public final String convId;
        public final Conversation2 conversation;
        public final List<Message> messages;

        ConvEntity(String convId, Conversation2 conversation, List<Message> messages) {
            this.convId = convId;
            this.conversation = conversation;
            this.messages = messages;
        }

        @Override
        public String toString() {
            return "ConvEntity{" + convId + ", " + messages.size() + " messages}";
        }
    }

    /** Forgets which messages were fetched. */
    public synchronized void clearCache() {
        fetched.clear();
    }

    /**
     * Fetches the messages (msgIds, then the extra ones) of the conversation convId; ownIds are
     * those the user sent. The callback hears the result on the HTTP task thread.
     */
    public void prepareToRequest(long userId, String token, final String convId, final GetMessageContentCallback callback,
                                 List<Long> msgIds, List<Long> extraIds, final List<Long> ownIds) {
        // Ids already stored are left out, and extra ids also skip those already wanted, so each
        // id is asked for once. Example: msgIds [1, 2], extraIds [2, 3] and fetched {1} give [2,
        // 3].
        final List<Long> wanted = new ArrayList<>();
        synchronized (this) {
            for (Long id : msgIds) {
                if (!fetched.contains(id)) {
                    wanted.add(id);
                }
            }
            for (Long id : extraIds) {
                if (!fetched.contains(id) && !wanted.contains(id)) {
                    wanted.add(id);
                }
            }
        }
        final ChatMsgRequest request = new ChatMsgRequest(token, wanted);
        new AbstractTask(false) {
            @Override
            protected int command() {
                return COMMAND;
            }

            @Override
            protected Object body() {
                return request;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void onResponse(int code, String desc, Object body) {
                // On failure the callback gets a null entity, and no id is marked fetched.
                if (code != 0) {
                    callback.gotResult(code, desc, null);
                    return;
                }
                callback.gotResult(0, desc, store(convId, (List<MsgEntity>) body, ownIds));
            }
        }.execute();
    }

    /**
     * Adds each new message to its conversation, creating the conversation when there is none. The
     * event and the returned entity carry the last conversation touched, which is null when every
     * id was already fetched.
     */
    private ConvEntity store(String convId, List<MsgEntity> entities, List<Long> ownIds) {
        Conversation2 conversation = null;
        List<Message> added = new ArrayList<>();
        for (MsgEntity entity : entities) {
            synchronized (this) {
                // add is false when an earlier response stored this id. Checking and marking in
                // one step under the lock keeps two overlapping fetches from adding it twice.
                if (!fetched.add(entity.msgId)) {
                    continue;
                }
            }
            ConversationManager manager = ConversationManager.getInstance();
            conversation = manager.getConversation(entity.type, entity.target, entity.appKey);
            if (conversation == null) {
                conversation = manager.createConversation(entity.type, entity.target, entity.appKey, null, 0L);
            }
            // The id is already marked fetched at this point, so a message found here is skipped
            // now and on later fetches.
            if (conversation.getMessageByServerId(entity.msgId) != null) {
                continue;
            }
            ConversationInfo message = new ConversationInfo(conversation.getType(), conversation.getTargetId(),
                    conversation.getTargetAppKey(), conversation.getTargetInfo(), entity.content, entity.from,
                    ownIds.contains(entity.msgId) ? MessageDirect.send : MessageDirect.receive, entity.createTime);
            message.setServerMessageId(entity.msgId);
            conversation.addReceivedMessage(message);
            // These run for each message, so the latest info ends at the last message in the
            // server's order.
            conversation.updateLatestInfo(entity.msgId, entity.createTime);
            manager.updateLatestMessage(conversation.getType(), conversation.getTargetId(), conversation.getTargetAppKey(), message);
            added.add(message);
        }
        // No event is posted when nothing new was stored.
        if (conversation != null && !added.isEmpty()) {
            EventBus.getInstance().post(new OfflineMessageEvent(conversation, added));
        }
        return new ConvEntity(convId, conversation, added);
    }
}
