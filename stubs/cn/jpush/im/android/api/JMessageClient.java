// Stand-in for the JMessage client API (cn.jpush.im.android.api.JMessageClient): the IM client the
// app calls. There is no IM server: the client works against the in-memory IM server in
// stubs/server/im. Its conversations and messages are kept by cn.zensaro.biz (ConversationManager,
// Conversation2, ConversationInfo); login, logout, sending and the group jobs go through that
// code's RequestDispatcher (its commands, on its request queue, over ImConnection); events go to
// the receivers registered here (onEvent / onEventMainThread by event type) through
// cn.zensaro.bus.EventBus.
package cn.jpush.im.android.api;

import android.content.Context;

import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.BizConfig;
import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.helper.CallbackRegistry;
import cn.zensaro.biz.helper.MessageSender;
import cn.zensaro.biz.helper.UserInfoFetcher;
import cn.zensaro.biz.manager.ConversationManager;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.InternalGroupInfo;
import cn.zensaro.biz.model.InternalGroupMemberInfo;
import cn.zensaro.biz.model.ConversationInfo;
import cn.zensaro.biz.model.UserEntry;
import cn.zensaro.biz.request.RequestDispatcher;
import cn.zensaro.biz.request.RequestQueue;
import cn.zensaro.biz.user.UserInfoCache;
import cn.zensaro.bus.EventBus;
import cn.zensaro.common.task.TaskExecutor;
import server.im.ImServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

public class JMessageClient {
    public static final String SDK_VERSION = "2.9.2";

    private static boolean debugMode;
    private static Context appContext;
    private static volatile ImConnection connection;
    private static final AtomicLong nextRequestId = new AtomicLong(System.currentTimeMillis());

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ClockHelper.setContext(appContext);
        BizConfig.init(appContext);
    }

    public static Context getContext() {
        return appContext;
    }

    public static String getSdkVersionString() {
        return SDK_VERSION;
    }

    // ---- event receivers ----

    public static void registerEventReceiver(Object receiver) {
        EventBus.getInstance().register(receiver);
    }

    public static void registerEventReceiver(Object receiver, int priority) {
        EventBus.getInstance().register(receiver, priority);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        EventBus.getInstance().unregister(receiver);
    }

    // ---- account ----

    public static void register(final String username, final String password, final BasicCallback callback) {
        run(callback, new Callable<Object[]>() {
            @Override
            public Object[] call() {
                int code = ImServer.get().register(username, password);
                return result(code, code == 0 ? "" : "register failed");
            }
        });
    }

    /** Logs in (RequestDispatcher.login); a different user's session ends first and its conversations go. */
    public static void login(String username, String password, BasicCallback callback) {
        connection().loggingIn(password);
        RequestDispatcher.login(appContext, username, password, nextRequestId(), callback);
    }

    /** Ends the session (RequestDispatcher.reconnect): the client's caches go, the server forgets the session. */
    public static synchronized void logout() {
        ImConnection current = connection;
        if (current == null || current.session == null) {
            return;
        }
        RequestDispatcher.reconnect("logout", nextRequestId());
        current.close();
    }

    /** Forgets the session of this connection (when it is still the current one) and its conversations. */
    static synchronized void dropSession(ImConnection ended) {
        if (connection != ended || ended.session == null) {
            return;
        }
        ended.session = null;
        ended.me = null;
        RequestDispatcher.clearAllCaches();
    }

    /** The connection requests go out on, made (without a session) when there is none. */
    private static synchronized ImConnection connection() {
        if (connection == null) {
            connection = new ImConnection();
        }
        RequestQueue.setTransport(connection);
        return connection;
    }

    private static boolean loggedIn() {
        ImConnection current = connection;
        return current != null && current.session != null;
    }

    private static long nextRequestId() {
        return nextRequestId.incrementAndGet();
    }

    /** The user logged in now, or null. */
    public static UserInfo getMyInfo() {
        ImConnection current = connection;
        return current == null ? null : current.me;
    }

    public static void getUserInfo(String username, GetUserInfoCallback callback) {
        getUserInfo(username, null, callback);
    }

    /** The user's info, fetched once (UserInfoFetcher) and kept in the client's user table (UserInfoCache). */
    public static void getUserInfo(String username, String appKey, final GetUserInfoCallback callback) {
        if (!loggedIn()) {
            deliver(callback, result(ImServer.NOT_LOGGED_IN, "not logged in"));
            return;
        }
        UserInfoFetcher.fetch(username, appKey == null ? ImServer.APP_KEY : appKey, new UserInfoFetcher.UserInfoCallback(false) {
            @Override
            public void gotResult(int responseCode, String responseMessage, List<Long> userIds) {
                if (responseCode != 0 || userIds == null || userIds.isEmpty()) {
                    deliver(callback, result(responseCode, responseMessage));
                } else {
                    deliver(callback, result(0, "", UserInfoCache.getInstance().getUser(userIds.get(0))));
                }
            }
        });
    }

    // ---- conversations ----

    public static Conversation getSingleConversation(String username) {
        return getSingleConversation(username, ImServer.APP_KEY);
    }

    public static Conversation getSingleConversation(String username, String appKey) {
        return ConversationManager.getInstance().getConversation(ConversationType.single, username, appKey);
    }

    public static Conversation getGroupConversation(long groupId) {
        return ConversationManager.getInstance().getGroupConversation(groupId);
    }

    public static List<Conversation> getConversationList() {
        return ConversationManager.getInstance().getConversationList();
    }

    /** The conversation with this user, made when there is none; null when the user is unknown or nobody is logged in. */
    public static Conversation createSingleConversation(String username) {
        return createSingleConversation(username, ImServer.APP_KEY);
    }

    public static Conversation createSingleConversation(String username, String appKey) {
        if (!loggedIn() || ImServer.get().findUser(username) == null) {
            return null;
        }
        return conversationFor(ConversationType.single, username);
    }

    public static Conversation createGroupConversation(long groupId) {
        if (!loggedIn() || ImServer.get().findGroup(groupId) == null) {
            return null;
        }
        return conversationFor(ConversationType.group, String.valueOf(groupId));
    }

    public static boolean deleteSingleConversation(String username) {
        return deleteSingleConversation(username, ImServer.APP_KEY);
    }

    public static boolean deleteSingleConversation(String username, String appKey) {
        return ConversationManager.getInstance().deleteConversation(ConversationType.single, username, appKey);
    }

    public static boolean deleteGroupConversation(long groupId) {
        return ConversationManager.getInstance().deleteConversation(ConversationType.group, String.valueOf(groupId), "");
    }

    // ---- messages ----

    public static Message createSingleTextMessage(String username, String text) {
        Conversation conversation = createSingleConversation(username);
        return conversation == null ? null : conversation.createSendMessage(new TextContent(text));
    }

    public static Message createGroupTextMessage(long groupId, String text) {
        Conversation conversation = createGroupConversation(groupId);
        return conversation == null ? null : conversation.createSendMessage(new TextContent(text));
    }

    public static void sendMessage(Message message) {
        sendMessage(message, null);
    }

    /** Sends the message (MessageSender, RequestDispatcher); its send-complete callback hears the result. */
    public static void sendMessage(Message message, MessageSendingOptions options) {
        ConversationInfo info = (ConversationInfo) message;
        if (message.getOnSendCompleteCallback() != null) {
            CallbackRegistry.registerCallbacks(message.getTargetID(), message.getTargetAppKey(), message.getId(),
                    message.getId(), null, null, message.getOnSendCompleteCallback());
        }
        MessageSender.getInstance().send(info, options);
    }

    // ---- groups ----

    public static void createGroup(String groupName, String groupDesc, CreateGroupCallback callback) {
        RequestDispatcher.createGroup(groupName, groupDesc, null, 0, 0, null, nextRequestId(), callback);
    }

    public static void getGroupInfo(final long groupId, final GetGroupInfoCallback callback) {
        run(callback, new Callable<Object[]>() {
            @Override
            public Object[] call() {
                if (!loggedIn()) {
                    return result(ImServer.NOT_LOGGED_IN, "not logged in");
                }
                ImServer.Group group = ImServer.get().findGroup(groupId);
                if (group == null) {
                    return result(ImServer.GROUP_NOT_FOUND, "group not exist");
                }
                return result(0, "", toGroupInfo(group));
            }
        });
    }

    /** Adds the users (by name) to the group. */
    public static void addGroupMembers(long groupId, List<String> usernames, BasicCallback callback) {
        List<Long> ids = idsOf(usernames, callback);
        if (ids != null) {
            RequestDispatcher.requestUserList(groupId, ids, nextRequestId(), callback);
        }
    }

    /** Removes the users (by name) from the group; only its owner or a keeper may. */
    public static void removeGroupMembers(long groupId, List<String> usernames, BasicCallback callback) {
        List<Long> ids = idsOf(usernames, callback);
        if (ids != null) {
            RequestDispatcher.removeGroupMembers(groupId, ids, nextRequestId(), callback);
        }
    }

    /** Leaves the group. */
    public static void exitGroup(long groupId, BasicCallback callback) {
        RequestDispatcher.requestSimple(groupId, nextRequestId(), callback);
    }

    /** Hands the group to another of its members; only its owner may. */
    public static void transferGroupOwner(long groupId, String username, BasicCallback callback) {
        List<Long> ids = idsOf(Collections.singletonList(username), callback);
        if (ids != null) {
            RequestDispatcher.requestTriple(groupId, ids.get(0), nextRequestId(), callback);
        }
    }

    private static List<Long> idsOf(List<String> usernames, BasicCallback callback) {
        if (!loggedIn()) {
            deliver(callback, result(ImServer.NOT_LOGGED_IN, "not logged in"));
            return null;
        }
        if (usernames == null || usernames.isEmpty()) {
            deliver(callback, result(ImServer.INVALID_ARGUMENT, "no users given"));
            return null;
        }
        List<Long> ids = new ArrayList<>();
        for (String name : usernames) {
            ImServer.User user = ImServer.get().findUser(name);
            if (user == null) {
                deliver(callback, result(ImServer.USER_NOT_FOUND, "user not exist: " + name));
                return null;
            }
            ids.add(user.id);
        }
        return ids;
    }

    // ---- helpers of the client ----

    static Conversation2 conversationFor(ConversationType type, String targetId) {
        ConversationManager manager = ConversationManager.getInstance();
        String appKey = type == ConversationType.single ? ImServer.APP_KEY : "";
        Conversation2 existing = manager.getConversation(type, targetId, appKey);
        if (existing != null) {
            return existing;
        }
        ImConnection current = connection;
        Object targetInfo = null;
        String title = targetId;
        if (type == ConversationType.single) {
            ImServer.User user = ImServer.get().findUser(targetId);
            if (user != null) {
                UserEntry entry = toUserEntry(user);
                targetInfo = entry;
                title = entry.getDisplayName();
            }
        } else {
            ImServer.Group group = ImServer.get().findGroup(Long.parseLong(targetId));
            if (group != null) {
                targetInfo = toGroupInfo(group);
                title = group.name;
            }
        }
        return manager.putConversation(new Conversation2(type, targetId, appKey, targetInfo, title,
                current == null ? null : current.me));
    }

    static UserEntry toUserEntry(ImServer.User user) {
        return new UserEntry(user.id, user.username, user.nickname, ImServer.APP_KEY);
    }

    static InternalGroupInfo toGroupInfo(ImServer.Group group) {
        ImServer server = ImServer.get();
        ImServer.User owner = server.findUser(group.ownerId);
        InternalGroupInfo info = new InternalGroupInfo(group.id, group.name, group.description,
                owner == null ? null : owner.username, group.maxMemberCount);
        for (Map.Entry<Long, Integer> member : group.members.entrySet()) {
            ImServer.User user = server.findUser(member.getKey());
            Long joined = group.joinTimes.get(member.getKey());
            info.addMember(new InternalGroupMemberInfo(toUserEntry(user), GroupMemberInfo.Type.fromValue(member.getValue()),
                    joined == null ? 0L : joined));
        }
        return info;
    }

    private static Object[] result(int code, String message, Object... extra) {
        Object[] all = new Object[2 + extra.length];
        all[0] = code;
        all[1] = message;
        System.arraycopy(extra, 0, all, 2, extra.length);
        return all;
    }

    /** Runs the call on the client's background thread; the callback hears its result on its own thread. */
    private static void run(final BasicCallback callback, final Callable<Object[]> call) {
        TaskExecutor.submit(call).continueWith(new cn.zensaro.common.task.TaskContinuation<Object[], Void>() {
            @Override
            public Void then(TaskExecutor<Object[]> task) {
                Object[] outcome = task.getResult();
                if (outcome == null) {
                    outcome = result(ImServer.INVALID_ARGUMENT, String.valueOf(task.getError()));
                }
                deliverNow(callback, outcome);
                return null;
            }
        }, callback == null || callback.isRunOnMainThread() ? TaskExecutor.MAIN_THREAD : TaskExecutor.IMMEDIATE);
    }

    private static void deliver(final BasicCallback callback, final Object[] outcome) {
        (callback == null || callback.isRunOnMainThread() ? TaskExecutor.MAIN_THREAD : TaskExecutor.IMMEDIATE).execute(new Runnable() {
            @Override
            public void run() {
                deliverNow(callback, outcome);
            }
        });
    }

    private static void deliverNow(BasicCallback callback, Object[] outcome) {
        if (callback == null) {
            return;
        }
        int code = (Integer) outcome[0];
        String message = (String) outcome[1];
        if (outcome.length > 2) {
            Object[] extra = new Object[outcome.length - 2];
            System.arraycopy(outcome, 2, extra, 0, extra.length);
            callback.gotResult(code, message, extra);
        } else {
            callback.gotResult(code, message);
        }
    }
}
