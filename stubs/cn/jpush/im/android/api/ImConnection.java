// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
// The client's connection to the in-memory IM server (stubs/server/im): it carries the request
// queue's packets (the login command's answer gives it its session), and turns the messages and
// retractions the server pushes into the client's conversations and the events its receivers get.
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.callback.CallbackHub;
import cn.zensaro.biz.connection.ConnectionState;
import cn.zensaro.biz.group.event.notify.EventHandlerFactory;
import cn.zensaro.biz.jobs.group.Packet;
import cn.zensaro.biz.jobs.proto.user.ProfileMessage;
import cn.zensaro.biz.manager.ConversationManager;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.ConversationInfo;
import cn.zensaro.biz.model.UserEntry;
import cn.zensaro.biz.request.RequestQueue;
import cn.zensaro.biz.request.protocol.SyncProtocol;
import cn.zensaro.biz.sync.client.SyncClient;
import cn.zensaro.bus.EventBus;
import com.google.protobuf.ByteString;
import server.im.ImServer;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


final class ImConnection implements RequestQueue.Transport, ImServer.Client {
    /** The prompt a retracted message shows in its place. */
    static final String RETRACT_PROMPT = "对方撤回了一条消息";

    /** The login command's number. */
    static final int LOGIN = 1;

    volatile String session;
    volatile UserEntry me;
    /** The password of the login under way (JMessageClient.login), for the login packet's hash. */
    private volatile String loginPassword;

    void loggingIn(String password) {
        loginPassword = password;
    }

    @Override
    public Packet send(Packet request) {
        if (request.command == LOGIN) {
            request = withPasswordHash(request);
        }
        Packet answer = ImServer.get().handle(request);
        if (request.command == LOGIN && answer.status.getCode() == 0) {
            loggedIn(answer.sessionId);
        }
        return answer;
    }

    /**
     * The login answer's session is this connection's now (an earlier one ends on the server): the
     * client's session takes its user, and the connection starts hearing the server.
     */
    private synchronized void loggedIn(String newSession) {
        String earlier = session;
        if (earlier != null && !earlier.equals(newSession)) {
            ImServer.get().logout(earlier);
        }
        ImServer.User user = ImServer.get().userOf(newSession);
        session = newSession;
        me = JMessageClient.toUserEntry(user);
        ClockHelper.setUsername(user.username);
        ClockHelper.setAppKey(ImServer.APP_KEY);
        ClockHelper.setUserId(user.id);
        ConnectionState.getInstance().connected(newSession, System.currentTimeMillis());
        open();
    }

    /**
     * The login packet with the hash of the password given to JMessageClient.login where the
     * client's own hash is missing: UserProfileCommand takes it from StringUtils2.md5, whose
     * algorithm name is one of the blank encoded strings, so it comes out null.
     */
    private Packet withPasswordHash(Packet request) {
        ProfileMessage profile = (ProfileMessage) request.getBody();
        String password = loginPassword;
        loginPassword = null;
        if (!profile.getAppKey().isEmpty() || password == null) {
            return request;
        }
        ProfileMessage signed = ProfileMessage.builder()
                .setUserName(profile.getUserName())
                .setAppKey(ByteString.copyFromUtf8(md5Hex(password)))
                .setDeviceId(profile.getDeviceId())
                .setPlatform(profile.getPlatform())
                .build();
        return new Packet(request.command, request.version, request.requestId, request.sessionId, signed);
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends the session on the server; the connection stays for the next login. */
    synchronized void close() {
        if (session != null) {
            ImServer.get().logout(session);
        }
        session = null;
        me = null;
        ConnectionState.getInstance().clear();
    }

    @Override
    public String sessionId() {
        return session;
    }

    /**
     * Starts hearing the server and takes the messages that came while away and the sync does not
     * carry; then the sync (SyncClient) brings the rest of what came while away. It runs
     * as CallbackHub work, so the login's own follow-up (UserProfileCommand, registered after it)
     * tells the caller only when the sync is done, and the request thread is not held up.
     */
    void open() {
        deliverOffline(ImServer.get().connect(session, this));
        CallbackHub.register(-System.nanoTime(), new CallbackHub.Callback() {
            @Override
            public void run() {
                SyncClient.sync();
            }
        });
    }

    /**
     * The messages that came while away and the sync does not carry (its keys of single
     * conversations need a separator that is one of the blank encoded strings): received messages
     * of their conversations, an offline event for each conversation.
     */
    private void deliverOffline(List<ImServer.StoredMessage> waiting) {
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

    /** A group event the server pushed: the client's handler for its type makes of it what the user sees. */
    @Override
    public void onEvent(SyncProtocol.SyncItem event) {
        EventHandlerFactory.create(event).execute2();
    }

    @Override
    public void onKicked() {
        UserEntry kicked = me;
        JMessageClient.dropSession(this);
        EventBus.getInstance().post(new LoginStateChangeEvent(kicked, LoginStateChangeEvent.Reason.user_logout));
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
