// Stand-in for the IM server behind the JMessage client (stubs/cn/jpush): users, groups and
// messages kept in memory in this process. The client reaches it through its request queue
// (cn.zensaro.biz.request.RequestQueue) and the calls below; connected clients hear new messages
// and retractions at once, the others when they next connect.
package server.im;

import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.zensaro.biz.jobs.group.Packet;
import cn.zensaro.biz.jobs.proto.GroupMemberProto;
import cn.zensaro.biz.jobs.proto.message.RetractMsgRequest;
import cn.zensaro.biz.request.protocol.SyncProtocol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ImServer {
    public static final int OK = 0;
    public static final int INVALID_ARGUMENT = 871301;
    public static final int USER_EXISTS = 898001;
    public static final int USER_NOT_FOUND = 898002;
    public static final int WRONG_PASSWORD = 801004;
    public static final int NOT_LOGGED_IN = 871300;
    public static final int GROUP_NOT_FOUND = 898009;
    public static final int NOT_GROUP_MEMBER = 899003;
    public static final int NO_PERMISSION = 898010;
    public static final int MESSAGE_NOT_FOUND = 855002;
    public static final int RETRACT_TOO_LATE = 855001;
    public static final int UNKNOWN_COMMAND = 871999;

    /** A sent message may be retracted within this time. */
    public static final long RETRACT_WINDOW_MS = 3 * 60 * 1000L;
    public static final String APP_KEY = "local";

    private static ImServer instance = new ImServer();

    /** What a connected client hears. */
    public interface Client {
        void onMessage(StoredMessage message);

        void onRetract(StoredMessage message);

        /** The same user logged in elsewhere: this connection's session has ended. */
        void onKicked();

        /** A group event (ImEvents) for this user. */
        default void onEvent(SyncProtocol.SyncItem event) {
        }
    }

    public static final class User {
        public final long id;
        public final String username;
        final String password;
        public String nickname;
        /** The devices the user logged in on (device id to platform), in the order first seen. */
        public final Map<String, Integer> devices = new LinkedHashMap<>();

        User(long id, String username, String password) {
            this.id = id;
            this.username = username;
            this.password = password;
        }
    }

    public static final class Group {
        public final long id;
        public final String name;
        public final String description;
        public long ownerId;
        public final int maxMemberCount = 500;
        /** Member id to role: 0 member, 1 owner, 2 keeper; in the order they joined. */
        public final Map<Long, Integer> members = new LinkedHashMap<>();
        public final Map<Long, Long> joinTimes = new HashMap<>();
        /** The announcements published in the group; an announcement's id is its place (from 1). */
        public final List<String> announcements = new ArrayList<>();

        Group(long id, String name, String description) {
            this.id = id;
            this.name = name;
            this.description = description;
        }
    }

    public static final class StoredMessage {
        public final long serverId;
        public final User from;
        public final ConversationType type;
        /** The user name (single) or group id (group) it was sent to. */
        public final String target;
        public final MessageContent content;
        public final long createTime;
        public boolean retracted;
        /** The users who deleted it from their own record. */
        public final Set<Long> deletedBy = new HashSet<>();

        StoredMessage(long serverId, User from, ConversationType type, String target, MessageContent content, long createTime) {
            this.serverId = serverId;
            this.from = from;
            this.type = type;
            this.target = target;
            this.content = content;
            this.createTime = createTime;
        }
    }

    public static final class SendResult {
        public final int code;
        public final String message;
        public final long serverId;
        public final long createTime;
        public final int unreceiptCount;

        SendResult(int code, String message, long serverId, long createTime, int unreceiptCount) {
            this.code = code;
            this.message = message;
            this.serverId = serverId;
            this.createTime = createTime;
            this.unreceiptCount = unreceiptCount;
        }
    }

    private final Map<String, User> usersByName = new LinkedHashMap<>();
    private final Map<Long, User> usersById = new HashMap<>();
    private final Map<Long, Group> groups = new LinkedHashMap<>();
    private final Map<Long, StoredMessage> messages = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<Long, Client> connected = new HashMap<>();
    private final Map<Long, List<StoredMessage>> offline = new HashMap<>();
    /** The friend lists, black lists and other per-user data of the sync (ImSync). */
    final ImSync.Data syncData = new ImSync.Data();
    private long nextUserId = 10001;
    private long nextGroupId = 20001;
    private long nextMessageId = 30001;

    public static synchronized ImServer get() {
        return instance;
    }

    /** A fresh server with no users, groups or messages. */
    public static synchronized ImServer reset() {
        instance = new ImServer();
        return instance;
    }

    // ---- users and sessions ----

    public synchronized int register(String username, String password) {
        if (username == null || username.trim().isEmpty() || password == null || password.isEmpty()) {
            return INVALID_ARGUMENT;
        }
        if (usersByName.containsKey(username)) {
            return USER_EXISTS;
        }
        User user = new User(nextUserId++, username, password);
        usersByName.put(username, user);
        usersById.put(user.id, user);
        return OK;
    }

    /** Checks the password; on success the session id, else null and the code in codeOut[0]. */
    public synchronized String login(String username, String password, int[] codeOut) {
        User user = usersByName.get(username);
        if (user == null) {
            codeOut[0] = USER_NOT_FOUND;
            return null;
        }
        if (!user.password.equals(password)) {
            codeOut[0] = WRONG_PASSWORD;
            return null;
        }
        codeOut[0] = OK;
        String session = UUID.randomUUID().toString();
        sessions.values().remove(user.id);
        sessions.put(session, user.id);
        final Client previous = connected.remove(user.id);
        if (previous != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    previous.onKicked();
                }
            }, "im-kick").start();
        }
        return session;
    }

    public synchronized void logout(String session) {
        Long userId = sessions.remove(session);
        if (userId != null) {
            connected.remove(userId);
        }
    }

    public synchronized User userOf(String session) {
        Long userId = session == null ? null : sessions.get(session);
        return userId == null ? null : usersById.get(userId);
    }

    public synchronized User findUser(String username) {
        return usersByName.get(username);
    }

    public synchronized User findUser(long userId) {
        return usersById.get(userId);
    }

    /**
     * The client hears new messages from now on; returns those that came while it was away and its
     * sync does not carry (ImSync.takeForConnect): they are the client's now. The rest wait for its sync.
     */
    public synchronized List<StoredMessage> connect(String session, Client client) {
        User user = userOf(session);
        if (user == null) {
            return new ArrayList<>();
        }
        connected.put(user.id, client);
        return ImSync.takeForConnect(this, user);
    }

    // ---- messages ----

    public SendResult send(String session, ConversationType type, String target, MessageContent content) {
        List<Client> listeners = new ArrayList<>();
        StoredMessage stored;
        int unreceipt;
        synchronized (this) {
            User from = userOf(session);
            if (from == null) {
                return new SendResult(NOT_LOGGED_IN, "not logged in", 0, 0, 0);
            }
            List<Long> recipients = new ArrayList<>();
            if (type == ConversationType.single) {
                User to = usersByName.get(target);
                if (to == null) {
                    return new SendResult(USER_NOT_FOUND, "user not exist", 0, 0, 0);
                }
                recipients.add(to.id);
            } else if (type == ConversationType.group) {
                Group group = groups.get(parseId(target));
                if (group == null) {
                    return new SendResult(GROUP_NOT_FOUND, "group not exist", 0, 0, 0);
                }
                if (!group.members.containsKey(from.id)) {
                    return new SendResult(NOT_GROUP_MEMBER, "not a member of the group", 0, 0, 0);
                }
                for (Long member : group.members.keySet()) {
                    if (member != from.id) {
                        recipients.add(member);
                    }
                }
            } else {
                // Chat room messages are refused here because this stub keeps no chat rooms. The
                // JMessage service does carry chat room messages.
                return new SendResult(INVALID_ARGUMENT, "conversation type not supported", 0, 0, 0);
            }
            stored = new StoredMessage(nextMessageId++, from, type, target, content.clone(), System.currentTimeMillis());
            messages.put(stored.serverId, stored);
            unreceipt = recipients.size();
            for (Long recipient : recipients) {
                Client client = connected.get(recipient);
                if (client != null) {
                    listeners.add(client);
                } else {
                    queueOffline(recipient, stored);
                }
            }
        }
        for (Client client : listeners) {
            client.onMessage(stored);
        }
        return new SendResult(OK, "", stored.serverId, stored.createTime, unreceipt);
    }

    /** The messages waiting for the user (came while away), oldest first; they stay until dropped. */
    synchronized List<StoredMessage> waitingFor(long userId) {
        List<StoredMessage> list = offline.get(userId);
        return list == null ? new ArrayList<StoredMessage>() : new ArrayList<>(list);
    }

    /** Drops the user's waiting messages up to (and with) this id: the user's client has them. */
    synchronized void dropWaiting(long userId, long upToId) {
        List<StoredMessage> list = offline.get(userId);
        if (list != null) {
            for (java.util.Iterator<StoredMessage> it = list.iterator(); it.hasNext(); ) {
                if (it.next().serverId <= upToId) {
                    it.remove();
                }
            }
            if (list.isEmpty()) {
                offline.remove(userId);
            }
        }
    }

    private void queueOffline(long userId, StoredMessage message) {
        List<StoredMessage> list = offline.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            offline.put(userId, list);
        }
        list.add(message);
    }

    private static long parseId(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public Packet.Status retract(String session, long serverId) {
        List<Client> listeners = new ArrayList<>();
        StoredMessage stored;
        synchronized (this) {
            User user = userOf(session);
            if (user == null) {
                return new Packet.Status(NOT_LOGGED_IN, "not logged in");
            }
            stored = messages.get(serverId);
            if (stored == null || stored.retracted) {
                return new Packet.Status(MESSAGE_NOT_FOUND, "message not exist");
            }
            if (stored.from.id != user.id) {
                return new Packet.Status(NO_PERMISSION, "only the sender may retract a message");
            }
            if (System.currentTimeMillis() - stored.createTime > RETRACT_WINDOW_MS) {
                return new Packet.Status(RETRACT_TOO_LATE, "message sent too long ago to retract");
            }
            stored.retracted = true;
            for (long recipient : recipientsOf(stored)) {
                Client client = connected.get(recipient);
                if (client != null) {
                    listeners.add(client);
                }
            }
        }
        for (Client client : listeners) {
            client.onRetract(stored);
        }
        return new Packet.Status(OK, "");
    }

    private List<Long> recipientsOf(StoredMessage message) {
        List<Long> ids = new ArrayList<>();
        if (message.type == ConversationType.single) {
            User to = usersByName.get(message.target);
            if (to != null) {
                ids.add(to.id);
            }
        } else {
            Group group = groups.get(parseId(message.target));
            if (group != null) {
                for (Long member : group.members.keySet()) {
                    if (member != message.from.id) {
                        ids.add(member);
                    }
                }
            }
        }
        return ids;
    }

    synchronized StoredMessage findMessage(long serverId) {
        return messages.get(serverId);
    }

    /** The user no longer gets the message when they next connect. */
    synchronized void dropOffline(long userId, StoredMessage message) {
        List<StoredMessage> list = offline.get(userId);
        if (list != null) {
            list.remove(message);
        }
    }

    // ---- groups ----

    /** The user's connected client, null when the user is away. */
    synchronized Client clientOf(long userId) {
        return connected.get(userId);
    }

    synchronized Group removeGroup(long groupId) {
        return groups.remove(groupId);
    }

    /** The new group's id, 0 when not logged in. */
    public synchronized long createGroup(String session, String name, String description) {
        User owner = userOf(session);
        if (owner == null) {
            return 0;
        }
        Group group = new Group(nextGroupId++, name, description);
        group.ownerId = owner.id;
        group.members.put(owner.id, 1);
        group.joinTimes.put(owner.id, System.currentTimeMillis());
        groups.put(group.id, group);
        return group.id;
    }

    public synchronized Group findGroup(long groupId) {
        return groups.get(groupId);
    }

    /** The groups the user is a member of. */
    public synchronized List<Long> groupsOf(String session) {
        User user = userOf(session);
        List<Long> ids = new ArrayList<>();
        if (user != null) {
            for (Group group : groups.values()) {
                if (group.members.containsKey(user.id)) {
                    ids.add(group.id);
                }
            }
        }
        return ids;
    }

    synchronized Packet.Status addMembers(User user, long groupId, Collection<Long> userIds) {
        Group group = groups.get(groupId);
        if (group == null) {
            return new Packet.Status(GROUP_NOT_FOUND, "group not exist");
        }
        if (!group.members.containsKey(user.id)) {
            return new Packet.Status(NOT_GROUP_MEMBER, "not a member of the group");
        }
        for (Long id : userIds) {
            if (!usersById.containsKey(id)) {
                return new Packet.Status(USER_NOT_FOUND, "user not exist: " + id);
            }
        }
        if (group.members.size() + userIds.size() > group.maxMemberCount) {
            return new Packet.Status(INVALID_ARGUMENT, "too many members");
        }
        for (Long id : userIds) {
            if (!group.members.containsKey(id)) {
                group.members.put(id, 0);
                group.joinTimes.put(id, System.currentTimeMillis());
            }
        }
        announce(user, group, EventNotificationContent.EventNotificationType.group_member_added, userIds, group.members.keySet());
        return new Packet.Status(OK, "");
    }

    synchronized Packet.Status removeMembers(User user, long groupId, Collection<Long> userIds) {
        Group group = groups.get(groupId);
        if (group == null) {
            return new Packet.Status(GROUP_NOT_FOUND, "group not exist");
        }
        Integer role = group.members.get(user.id);
        if (role == null || role == 0) {
            return new Packet.Status(NO_PERMISSION, "only the owner or a keeper may remove members");
        }
        for (Long id : userIds) {
            if (!group.members.containsKey(id)) {
                return new Packet.Status(NOT_GROUP_MEMBER, "not a member of the group: " + id);
            }
            if (id == group.ownerId) {
                return new Packet.Status(NO_PERMISSION, "the owner cannot be removed");
            }
        }
        List<Long> told = new ArrayList<>(group.members.keySet());
        for (Long id : userIds) {
            group.members.remove(id);
            group.joinTimes.remove(id);
        }
        announce(user, group, EventNotificationContent.EventNotificationType.group_member_removed, userIds, told);
        return new Packet.Status(OK, "");
    }

    /**
     * Pushes a group event (ImEvents) to each member told (the one who did it included): at once
     * to the connected ones, in their log-in sync to the others.
     */
    void announce(User operator, Group group, EventNotificationContent.EventNotificationType type,
                          Collection<Long> userIds, Collection<Long> told) {
        ImEvents.groupEvent(this, operator, group, type, userIds, told);
    }

    synchronized Packet.Status setKeepers(User user, long groupId, Collection<Long> userIds) {
        Group group = groups.get(groupId);
        if (group == null) {
            return new Packet.Status(GROUP_NOT_FOUND, "group not exist");
        }
        if (group.ownerId != user.id) {
            return new Packet.Status(NO_PERMISSION, "only the owner may set keepers");
        }
        for (Long id : userIds) {
            if (!group.members.containsKey(id)) {
                return new Packet.Status(NOT_GROUP_MEMBER, "not a member of the group: " + id);
            }
        }
        for (Long id : userIds) {
            if (id != group.ownerId) {
                group.members.put(id, 2);
            }
        }
        announce(user, group, EventNotificationContent.EventNotificationType.group_keeper_added, userIds, group.members.keySet());
        return new Packet.Status(OK, "");
    }

    // ---- the client's request packets ----

    /** Answers one request packet of the client's request queue. */
    public Packet handle(Packet request) {
        if (request.command == ImJobs.LOGIN) {
            return ImJobs.login(this, request);
        }
        User user = userOf(request.sessionId);
        if (user == null) {
            return request.answer(NOT_LOGGED_IN, "not logged in", null);
        }
        Packet.Status status;
        Object body = request.getBody();
        switch (request.command) {
            case 131: {
                GroupMemberProto.AddMembersRequest add = (GroupMemberProto.AddMembersRequest) body;
                status = addMembers(user, add.getGroupId(), add.getUserIdsList());
                break;
            }
            case 133: {
                GroupMemberProto.RemoveMembersRequest remove = (GroupMemberProto.RemoveMembersRequest) body;
                status = removeMembers(user, remove.getGroupId(), remove.getUserIdsList());
                break;
            }
            case 136: {
                GroupMemberProto.UpdateMemberRolesRequest roles = (GroupMemberProto.UpdateMemberRolesRequest) body;
                status = setKeepers(user, roles.getGroupId(), roles.getUserIdsList());
                break;
            }
            case 55:
                status = retract(request.sessionId, ((RetractMsgRequest) body).getMsgId());
                break;
            default: {
                Packet answer = ImJobs.handle(this, user, request);
                if (answer == null) {
                    answer = ImDispatch.handle(this, user, request);
                }
                if (answer == null) {
                    answer = ImSync.handle(this, user, request);
                }
                if (answer == null) {
                    answer = ImMedia.handle(this, user, request);
                }
                if (answer != null) {
                    return answer;
                }
                status = new Packet.Status(UNKNOWN_COMMAND, "unknown command " + request.command);
                break;
            }
        }
        return request.answer(status.getCode(), status.getMessage().toStringUtf8(), null);
    }
}
