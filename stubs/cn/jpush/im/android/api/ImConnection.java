// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
// The logged-in client's connection to the in-memory IM server (stubs/server/im): it carries the
// request queue's packets, and turns the messages and retractions the server pushes into the
// client's conversations and the events its receivers get.
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.zensaro.biz.jobs.group.Packet;
import cn.zensaro.biz.manager.ConversationManager;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.ConversationInfo;
import cn.zensaro.biz.model.UserEntry;
import cn.zensaro.biz.request.RequestQueue;
import cn.zensaro.bus.EventBus;
import server.im.ImServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ImConnection implements RequestQueue.Transport, ImServer.Client {
    /** The prompt a retracted message shows in its place. */
    static final String RETRACT_PROMPT = "对方撤回了一条消息";

    final String session;
    final UserEntry me;

    ImConnection(String session, UserEntry me) {
        this.session = session;
        this.me = me;
    }

    @Override
    public Packet send(Packet request) {
        return ImServer.get().handle(request);
    }

    @Override
    public String sessionId() {
        return session;
    }

    /** Starts hearing the server; the messages that came while away go out as offline events. */
    void open() {
        List<ImServer.StoredMessage> waiting = ImServer.get().connect(session, this);
        Map<Conversation2, List<Message>> byConversation = new LinkedHashMap<>();
        for (ImServer.StoredMessage stored : waiting) {
            Conversation2 conversation = conversationOf(stored);
            ConversationInfo message = toMessage(stored, conversation);
            conversation.addReceivedMessage(message);
            List<Message> list = byConversation.get(conversation);
            if (list == null) {
                list = new ArrayList<>();
                byConversation.put(conversation, list);
            }
            list.add(message);
        }
        for (Map.Entry<Conversation2, List<Message>> entry : byConversation.entrySet()) {
            EventBus.getInstance().post(new OfflineMessageEvent(entry.getKey(), entry.getValue()));
        }
    }

    @Override
    public void onMessage(ImServer.StoredMessage stored) {
        Conversation2 conversation = conversationOf(stored);
        ConversationInfo message = toMessage(stored, conversation);
        conversation.addReceivedMessage(message);
        ConversationManager.getInstance().updateLatestMessage(conversation.getType(), conversation.getTargetId(),
                conversation.getTargetAppKey(), message);
        EventBus.getInstance().post(new MessageEvent(message));
    }

    @Override
    public void onRetract(ImServer.StoredMessage stored) {
        Conversation2 conversation = conversationOf(stored);
        ConversationInfo message = conversation.getMessageByServerId(stored.serverId);
        if (message == null) {
            return;
        }
        conversation.replaceMessageContent(message, new PromptContent(RETRACT_PROMPT, PromptContent.PromptType.message_retract));
        EventBus.getInstance().post(new MessageRetractEvent(conversation, message));
    }

    @Override
    public void onKicked() {
        JMessageClient.dropSession(this);
        EventBus.getInstance().post(new LoginStateChangeEvent(me, LoginStateChangeEvent.Reason.user_logout));
    }

    private Conversation2 conversationOf(ImServer.StoredMessage stored) {
        if (stored.type == ConversationType.group) {
            return JMessageClient.conversationFor(ConversationType.group, stored.target);
        }
        return JMessageClient.conversationFor(ConversationType.single, stored.from.username);
    }

    private static ConversationInfo toMessage(ImServer.StoredMessage stored, Conversation2 conversation) {
        UserEntry from = JMessageClient.toUserEntry(stored.from);
        ConversationInfo message = new ConversationInfo(conversation.getType(), conversation.getTargetId(),
                conversation.getTargetAppKey(), conversation.getTargetInfo(), stored.content.clone(), from,
                MessageDirect.receive, stored.createTime);
        message.setServerMessageId(stored.serverId);
        return message;
    }
}
