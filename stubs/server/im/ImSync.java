// Part of the in-memory IM server stand-in (stubs/server/im): the sync on log-in and the HTTP-side
// answers of the client's tasks (cn.zensaro.biz.httptask.task): friend list, black list,
// no-disturb and blocked lists, user and group info, the chat message sync and message contents.
// The lists live in Data (one per server); changes made to a user's lists while the user is away
// wait as contact sync items for the user's next sync.
package server.im;

import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.zensaro.biz.httptask.task.GetChatMsgTaskMng;
import cn.zensaro.biz.jobs.group.Packet;
import cn.zensaro.biz.model.UserEntry;
import cn.zensaro.biz.request.proto.GroupProto;
import cn.zensaro.biz.request.protocol.SyncProtocol;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ImSync {
    /** How many waiting messages one page of the chat message sync holds. */
    public static final int PAGE_SIZE = 20;
    static final int INVALID_TOKEN = GetChatMsgTaskMng.INVALID_TOKEN;
    /** The client's commands answered here (its SyncClient, SyncTask and HTTP tasks). */
    static final int FRIEND_LIST = 901;
    static final int BLACK_LIST = 902;
    static final int NO_DISTURB_LIST = 903;
    static final int BLOCKED_GROUP_LIST = 904;
    static final int USER_INFO = 905;
    static final int GROUP_INFO = 906;
    static final int GROUP_INFO_LIST = 907;
    static final int GROUP_MEMBERS = 908;
    static final int TOKEN = 909;
    static final int CHAT_SYNC = 911;
    static final int SYNC_CHECK = 912;
    /**
     * A contact item's sub type that puts its users on the list (the client's handler reads the list
     * of a whole-list item only from its key, through the blank separator, so none is sent).
     */
    static final int LISTED = 1;
    /** Joins the two user ids of a single conversation's sync key. */
    static final String SEPARATOR = "_";
    /** The sync types of the contact lists, as ContactSyncHandler takes them. */
    static final int FRIENDS = 100;
    static final int BLACKLIST = 101;
    /** The sub type of a friend added. */
    static final int ADDED = 2;

    private ImSync() {
    }

    /** The per-user lists and sync state of one server. */
    static final class Data {
        final Map<Long, Set<Long>> friends = new HashMap<>();
        final Map<Long, Set<Long>> blacklist = new HashMap<>();
        final Map<Long, Set<Long>> noDisturbUsers = new HashMap<>();
        final Map<Long, Set<Long>> noDisturbGroups = new HashMap<>();
        final Map<Long, Set<Long>> blockedGroups = new HashMap<>();
        /** Contact sync items waiting for each user. */
        final Map<Long, List<SyncProtocol.SyncItem>> contactChanges = new HashMap<>();
        /** The message ids the chat sync named to each user (the user may fetch them). */
        final Map<Long, Set<Long>> served = new HashMap<>();
        final Map<Long, String> tokens = new HashMap<>();
        long nextEventId = 1;
        long version = 1;

        static Set<Long> of(Map<Long, Set<Long>> map, long userId) {
            Set<Long> set = map.get(userId);
            if (set == null) {
                set = new LinkedHashSet<>();
                map.put(userId, set);
            }
            return set;
        }
    }

    // ---- the lists, changed on the server (by another client of the user, or another user) ----

    /** a and b become friends: b's client hears it (from a) on its next sync. */
    public static void addFriend(ImServer server, long a, long b) {
        synchronized (server) {
            Data.of(server.syncData.friends, a).add(b);
            Data.of(server.syncData.friends, b).add(a);
            queueChange(server, b, FRIENDS, ADDED, a, a);
            queueChange(server, a, FRIENDS, ADDED, a, b);
        }
    }

    /** The owner (on another device) puts the user on the black list: the owner's client hears it on its next sync. */
    public static void addToBlacklist(ImServer server, long owner, long userId) {
        synchronized (server) {
            Data.of(server.syncData.blacklist, owner).add(userId);
            queueChange(server, owner, BLACKLIST, LISTED, 0L, userId);
        }
    }

    private static void queueChange(ImServer server, long owner, int type, int subType, long fromUid, long id) {
        Data data = server.syncData;
        List<SyncProtocol.SyncItem> changes = data.contactChanges.get(owner);
        if (changes == null) {
            changes = new ArrayList<>();
            data.contactChanges.put(owner, changes);
        }
        List<Long> ids = new ArrayList<>();
        ids.add(id);
        changes.add(SyncProtocol.SyncItem.newBuilder().setEventId(data.nextEventId++).setEventType(type)
                .setSubType(subType).setFromUid(fromUid).addAllMemberUids(ids).setCTime(System.currentTimeMillis())
                .setVersion(data.version++).setOwner(owner).build());
    }

    // ---- the client's requests ----

    /** The answer to the request, or null when the command is not one of these. */
    @SuppressWarnings("unchecked")
    static Packet handle(ImServer server, ImServer.User user, Packet request) {
        Object body = request.getBody();
        // ImEvents keeps its own lock: taken before the server's
        List<SyncProtocol.SyncItem> groupEvents = request.command == SYNC_CHECK
                ? ImEvents.takeWaiting(server, user.id) : new ArrayList<SyncProtocol.SyncItem>();
        synchronized (server) {
            Data data = server.syncData;
            switch (request.command) {
                case SYNC_CHECK:
                    return request.answer(ImServer.OK, "", syncItems(server, user, groupEvents));
                case CHAT_SYNC:
                    return request.answer(ImServer.OK, "", chatPage(server, user, ((GroupProto.GroupRequest) body).getSyncPoint()));
                case GetChatMsgTaskMng.COMMAND:
                    return chatMessages(server, user, request, (GetChatMsgTaskMng.ChatMsgRequest) body);
                case TOKEN: {
                    String token = UUID.randomUUID().toString();
                    data.tokens.put(user.id, token);
                    JsonObject json = new JsonObject();
                    json.addProperty("token", token);
                    return request.answer(ImServer.OK, "", json.toString());
                }
                case FRIEND_LIST:
                    return request.answer(ImServer.OK, "", users(server, Data.of(data.friends, user.id)).toString());
                case BLACK_LIST:
                    return request.answer(ImServer.OK, "", users(server, Data.of(data.blacklist, user.id)).toString());
                case NO_DISTURB_LIST: {
                    JsonObject json = new JsonObject();
                    json.add("users", users(server, Data.of(data.noDisturbUsers, user.id)));
                    json.add("groups", ids(Data.of(data.noDisturbGroups, user.id)));
                    return request.answer(ImServer.OK, "", json.toString());
                }
                case BLOCKED_GROUP_LIST:
                    return request.answer(ImServer.OK, "", ids(Data.of(data.blockedGroups, user.id)).toString());
                case USER_INFO: {
                    ImServer.User found = server.findUser((Long) body);
                    if (found == null) {
                        return request.answer(ImServer.USER_NOT_FOUND, "user not exist", null);
                    }
                    return request.answer(ImServer.OK, "", user(found).toString());
                }
                case GROUP_INFO:
                case GROUP_MEMBERS: {
                    ImServer.Group group = server.findGroup((Long) body);
                    if (group == null) {
                        return request.answer(ImServer.GROUP_NOT_FOUND, "group not exist", null);
                    }
                    return request.answer(ImServer.OK, "", group(server, group).toString());
                }
                case GROUP_INFO_LIST: {
                    JsonArray groups = new JsonArray();
                    for (Long groupId : (List<Long>) body) {
                        ImServer.Group group = server.findGroup(groupId);
                        if (group != null) {
                            groups.add(group(server, group));
                        }
                    }
                    return request.answer(ImServer.OK, "", groups.toString());
                }
                default:
                    return null;
            }
        }
    }

    /** The contact changes and group events waiting for the user, and a batch message item when messages the sync carries wait. */
    private static List<SyncProtocol.SyncItem> syncItems(ImServer server, ImServer.User user, List<SyncProtocol.SyncItem> groupEvents) {
        Data data = server.syncData;
        List<SyncProtocol.SyncItem> items = new ArrayList<>(groupEvents);
        List<SyncProtocol.SyncItem> changes = data.contactChanges.remove(user.id);
        if (changes != null) {
            items.addAll(changes);
        }
        List<ImServer.StoredMessage> waiting = synced(server, user, server.waitingFor(user.id));
        if (!waiting.isEmpty()) {
            items.add(SyncProtocol.SyncItem.newBuilder().setEventId(data.nextEventId++).setEventType(200)
                    .setFromUid(0L).setCTime(System.currentTimeMillis()).setVersion(waiting.size()).setOwner(user.id).build());
        }
        return items;
    }

    /** The client has synced up to the point (its sync point report): the messages up to it stop waiting. */
    static void ack(ImServer server, ImServer.User user, long syncPoint) {
        server.dropWaiting(user.id, syncPoint);
    }

    /** One page of the chat message sync: the messages waiting for the user after the sync point, by conversation. */
    private static GroupProto.GroupResponse chatPage(ImServer server, ImServer.User user, long syncPoint) {
        Map<String, List<GroupProto.MemberInfo>> messages = new LinkedHashMap<>();
        Map<String, List<GroupProto.MemberInfo>> events = new LinkedHashMap<>();
        long reached = syncPoint;
        int count = 0;
        Set<Long> served = Data.of(server.syncData.served, user.id);
        for (ImServer.StoredMessage message : synced(server, user, server.waitingFor(user.id))) {
            if (count == PAGE_SIZE) {
                break;
            }
            if (message.serverId <= syncPoint) {
                continue;
            }
            String key = conversationKey(server, user, message);
            Map<String, List<GroupProto.MemberInfo>> target = message.content instanceof EventNotificationContent ? events : messages;
            List<GroupProto.MemberInfo> list = target.get(key);
            if (list == null) {
                list = new ArrayList<>();
                target.put(key, list);
            }
            list.add(new GroupProto.MemberInfo(message.serverId, String.valueOf(message.content.getContentType()), message.from.id));
            served.add(message.serverId);
            reached = Math.max(reached, message.serverId);
            count++;
        }
        Set<String> keys = new LinkedHashSet<>(messages.keySet());
        keys.addAll(events.keySet());
        List<GroupProto.UserEntry> conversations = new ArrayList<>();
        for (String key : keys) {
            List<GroupProto.MemberInfo> none = new ArrayList<>();
            conversations.add(new GroupProto.UserEntry(key, messages.containsKey(key) ? messages.get(key) : none,
                    events.containsKey(key) ? events.get(key) : none));
        }
        return GroupProto.GroupResponse.newBuilder().setCode(ImServer.OK).setGroupId(reached)
                .setBody(new GroupProto.Body(conversations)).build();
    }

    /**
     * The messages of those given that the chat sync carries: those whose conversation key the
     * client reads as written. It splits a key with its separator, one of the blank encoded strings,
     * so into single characters: a one-character key (a group id of one digit) is the only one it
     * reads. The others wait for the client's connect (ImServer.connect).
     */
    static List<ImServer.StoredMessage> synced(ImServer server, ImServer.User user, List<ImServer.StoredMessage> messages) {
        List<ImServer.StoredMessage> synced = new ArrayList<>();
        for (ImServer.StoredMessage message : messages) {
            if (conversationKey(server, user, message).length() == 1) {
                synced.add(message);
            }
        }
        return synced;
    }

    /** The waiting messages the chat sync does not carry, taken off the waiting list for the client's connect. */
    static List<ImServer.StoredMessage> takeForConnect(ImServer server, ImServer.User user) {
        List<ImServer.StoredMessage> taken = server.waitingFor(user.id);
        taken.removeAll(synced(server, user, taken));
        for (ImServer.StoredMessage message : taken) {
            server.dropOffline(user.id, message);
        }
        return taken;
    }

    /** The sync key of the message's conversation: the group id, or the two user ids of a single conversation. */
    private static String conversationKey(ImServer server, ImServer.User user, ImServer.StoredMessage message) {
        if (message.type == ConversationType.group) {
            return message.target;
        }
        return user.id + SEPARATOR + otherParty(server, user, message).id;
    }

    private static ImServer.User otherParty(ImServer server, ImServer.User user, ImServer.StoredMessage message) {
        return message.from.id == user.id ? server.findUser(message.target) : message.from;
    }

    /** The contents of the messages asked for, those the chat sync named to the user, with the user's token. */
    private static Packet chatMessages(ImServer server, ImServer.User user, Packet request, GetChatMsgTaskMng.ChatMsgRequest body) {
        String token = server.syncData.tokens.get(user.id);
        if (token == null || !token.equals(body.getToken())) {
            return request.answer(INVALID_TOKEN, "invalid token", null);
        }
        Set<Long> served = Data.of(server.syncData.served, user.id);
        List<GetChatMsgTaskMng.MsgEntity> entities = new ArrayList<>();
        for (Long id : body.getMsgIds()) {
            ImServer.StoredMessage message = server.findMessage(id);
            if (message == null || !served.contains(id)) {
                continue;
            }
            String target;
            String appKey;
            if (message.type == ConversationType.group) {
                target = message.target;
                appKey = "";
            } else {
                target = otherParty(server, user, message).username;
                appKey = ImServer.APP_KEY;
            }
            entities.add(new GetChatMsgTaskMng.MsgEntity(message.serverId, message.createTime, message.type, target, appKey,
                    new UserEntry(message.from.id, message.from.username, message.from.nickname, ImServer.APP_KEY),
                    message.content.clone()));
        }
        return request.answer(ImServer.OK, "", entities);
    }

    private static JsonObject user(ImServer.User user) {
        JsonObject json = new JsonObject();
        json.addProperty("userID", user.id);
        json.addProperty("userName", user.username);
        json.addProperty("nickname", user.nickname);
        json.addProperty("appKey", ImServer.APP_KEY);
        return json;
    }

    private static JsonArray users(ImServer server, Set<Long> ids) {
        JsonArray array = new JsonArray();
        for (Long id : ids) {
            ImServer.User user = server.findUser(id);
            if (user != null) {
                array.add(user(user));
            }
        }
        return array;
    }

    private static JsonArray ids(Set<Long> ids) {
        JsonArray array = new JsonArray();
        for (Long id : ids) {
            array.add(id);
        }
        return array;
    }

    private static JsonObject group(ImServer server, ImServer.Group group) {
        JsonObject json = new JsonObject();
        ImServer.User owner = server.findUser(group.ownerId);
        json.addProperty("gid", group.id);
        json.addProperty("name", group.name);
        json.addProperty("desc", group.description);
        json.addProperty("owner", owner == null ? "" : owner.username);
        json.addProperty("max_member_count", group.maxMemberCount);
        JsonArray members = new JsonArray();
        for (Map.Entry<Long, Integer> member : group.members.entrySet()) {
            ImServer.User user = server.findUser(member.getKey());
            if (user == null) {
                continue;
            }
            JsonObject entry = user(user);
            entry.addProperty("role", member.getValue());
            Long joined = group.joinTimes.get(member.getKey());
            entry.addProperty("join_time", joined == null ? 0L : joined);
            members.add(entry);
        }
        json.add("members", members);
        return json;
    }
}
