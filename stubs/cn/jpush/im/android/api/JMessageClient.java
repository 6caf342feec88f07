// Stand-in for the JMessage client API (cn.jpush.im.android.api.JMessageClient): the IM client the
// app calls. There is no IM server: the client works against the in-memory IM server in
// stubs/server/im. Its conversations and messages are kept by cn.zensaro.biz (ConversationManager,
// Conversation2, ConversationInfo); group member changes and retractions go out as that
// code's commands through its request queue; events go to the receivers registered here
// (onEvent / onEventMainThread by event type) through cn.zensaro.bus.EventBus.
package cn.jpush.im.android.api;

import android.content.Context;

import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.jobs.group.AddMembers;
import cn.zensaro.biz.jobs.group.BaseCommand;
import cn.zensaro.biz.jobs.group.RemoveMembers;
import cn.zensaro.biz.manager.ConversationManager;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.InternalGroupInfo;
import cn.zensaro.biz.model.InternalGroupMemberInfo;
import cn.zensaro.biz.model.ConversationInfo;
import cn.zensaro.biz.model.UserEntry;
import cn.zensaro.biz.request.RequestQueue;
import cn.zensaro.bus.EventBus;
import cn.zensaro.common.task.TaskExecutor;
import server.im.ImServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class JMessageClient {
    public static final String SDK_VERSION = "2.9.2";

    private static boolean debugMode;
    private static Context appContext;
    private static volatile ImConnection connection;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ClockHelper.setContext(appContext);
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

    /** Logs in; a different user's session ends first and its conversations go. */
    public static void login(final String username, final String password, final BasicCallback callback) {
        run(callback, new Callable<Object[]>() {
            @Override
            public Object[] call() {
                ImConnection current = connection;
                if (current != null && current.me.getUserName().equals(username)) {
                    return result(0, "already logged in");
                }
                int[] code = new int[1];
                String session = ImServer.get().login(username, password, code);
                if (session == null) {
                    return result(code[0], "login failed");
                }
                logout();
                ImServer.User user = ImServer.get().findUser(username);
                ImConnection opened = new ImConnection(session, toUserEntry(user));
                ClockHelper.setUsername(user.username);
                ClockHelper.setAppKey(ImServer.APP_KEY);
                ClockHelper.setPassword(password);
                ClockHelper.setSdkVersion(SDK_VERSION);
                ClockHelper.setUserId(user.id);
                connection = opened;
                RequestQueue.setTransport(opened);
                opened.open();
                return result(0, "");
            }
        });
    }

    public static synchronized void logout() {
        ImConnection current = connection;
        if (current == null) {
            return;
        }
        ImServer.get().logout(current.session);
        dropSession(current);
    }

    /** Forgets the session of this connection (when it is still the current one) and its conversations. */
    static synchronized void dropSession(ImConnection ended) {
        if (connection != ended) {
            return;
        }
        connection = null;
        RequestQueue.setTransport(null);
        ConversationManager.getInstance().reset();
        ClockHelper.setUsername("");
        ClockHelper.setAppKey("");
        ClockHelper.setPassword("");
        ClockHelper.setUserId(0L);
    }

    /** The user logged in now, or null. */
    public static UserInfo getMyInfo() {
        ImConnection current = connection;
        return current == null ? null : current.me;
    }

    public static void getUserInfo(String username, GetUserInfoCallback callback) {
        getUserInfo(username, null, callback);
    }

    public static void getUserInfo(final String username, String appKey, final GetUserInfoCallback callback) {
        run(callback, new Callable<Object[]>() {
            @Override
            public Object[] call() {
                if (connection == null) {
                    return result(ImServer.NOT_LOGGED_IN, "not logged in");
                }
                ImServer.User user = ImServer.get().findUser(username);
                if (user == null) {
                    return result(ImServer.USER_NOT_FOUND, "user not exist");
                }
                return result(0, "", toUserEntry(user));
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
        if (connection == null || ImServer.get().findUser(username) == null) {
            return null;
        }
        return conversationFor(ConversationType.single, username);
    }

    public static Conversation createGroupConversation(long groupId) {
        if (connection == null || ImServer.get().findGroup(groupId) == null) {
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

    /** Sends the message; its send-complete callback hears the result. */
    public static void sendMessage(final Message message, final MessageSendingOptions options) {
        final Conversation2 conversation = ConversationManager.getInstance().getConversation(
                message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
        if (conversation != null) {
            conversation.updateMessageStatus(message, MessageStatus.send_going);
        }
        run(message.getOnSendCompleteCallback(), new Callable<Object[]>() {
            @Override
            public Object[] call() {
                ImConnection current = connection;
                if (current == null || conversation == null) {
                    if (conversation != null) {
                        conversation.updateMessageStatus(message, MessageStatus.send_fail);
                    }
                    return result(ImServer.NOT_LOGGED_IN, "not logged in");
                }
                ImServer.SendResult sent = ImServer.get().send(current.session, message.getTargetType(),
                        message.getTargetID(), message.getContent());
                if (sent.code != 0) {
                    conversation.updateMessageStatus(message, MessageStatus.send_fail);
                    return result(sent.code, sent.message);
                }
                conversation.updateMessageStatus(message, MessageStatus.send_success);
                conversation.updateServerMessageId(message, sent.serverId);
                conversation.updateMessageTime(message, sent.createTime);
                if (options != null && options.isNeedReadReceipt()) {
                    conversation.updateUnreceiptCount(message, sent.unreceiptCount, sent.createTime);
                }
                conversation.updateLatestInfo(sent.serverId, sent.createTime);
                ConversationManager.getInstance().updateLatestMessage(conversation.getType(), conversation.getTargetId(),
                        conversation.getTargetAppKey(), (ConversationInfo) message);
                return result(0, "");
            }
        });
    }

    // ---- groups ----

    public static void createGroup(final String groupName, final String groupDesc, final CreateGroupCallback callback) {
        run(callback, new Callable<Object[]>() {
            @Override
            public Object[] call() {
                ImConnection current = connection;
                if (current == null) {
                    return result(ImServer.NOT_LOGGED_IN, "not logged in", 0L);
                }
                long groupId = ImServer.get().createGroup(current.session, groupName, groupDesc);
                return result(0, "", groupId);
            }
        });
    }

    public static void getGroupInfo(final long groupId, final GetGroupInfoCallback callback) {
        run(callback, new Callable<Object[]>() {
            @Override
            public Object[] call() {
                if (connection == null) {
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
            submit(new AddMembers(groupId, ids, System.currentTimeMillis(), ClockHelper.getUserId()), callback);
        }
    }

    /** Removes the users (by name) from the group; only its owner or a keeper may. */
    public static void removeGroupMembers(long groupId, List<String> usernames, BasicCallback callback) {
        List<Long> ids = idsOf(usernames, callback);
        if (ids != null) {
            submit(new RemoveMembers(groupId, ids, System.currentTimeMillis(), ClockHelper.getUserId()), callback);
        }
    }

    private static List<Long> idsOf(List<String> usernames, BasicCallback callback) {
        if (connection == null) {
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

    private static void submit(BaseCommand command, BasicCallback callback) {
        command.setCallback(callback);
        RequestQueue.enqueue(command, null);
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
