// Stand-in for the IM server behind the JMessage client (stubs/cn/jpush): its group events.
// A change to a group (members added, removed or gone, owner or keepers changed, a member's
// nickname, the group's blacklist) is pushed to the members it concerns as one sync item of the
// IM protocol (cn.zensaro.biz.request.protocol.SyncProtocol.SyncItem): at once to the connected
// clients, whose event handlers (EventHandlerFactory) make of it what the user sees; the others
// get it in their log-in sync (takeWaiting, ImSync), which hands it to GroupEventSyncer.
package server.im;

import cn.jpush.im.android.api.content.EventNotificationContent.EventNotificationType;
import com.google.gson.Gson;
import cn.zensaro.biz.jobs.group.Packet;
import cn.zensaro.biz.request.protocol.SyncProtocol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ImEvents {
    /** The event types of the protocol (the client's EventHandlerFactory reads them). */
    public static final int MEMBER_EXIT = 9;
    public static final int MEMBERS_ADDED = 10;
    public static final int MEMBERS_REMOVED = 11;
    public static final int KEEPERS_CHANGED = 80;
    public static final int OWNER_CHANGED = 82;
    public static final int NICKNAME_CHANGED = 85;
    public static final int BLACKLIST_CHANGED = 89;
    /** Sub types: keepers set or unset; users put on or taken off the blacklist. */
    public static final int KEEPER_ADDED = 1;
    public static final int KEEPER_REMOVED = 2;
    public static final int BLACKLIST_ADDED = 89;
    public static final int BLACKLIST_DELETED = 90;

    /** What one server keeps of the events: ids, clock, the events waiting for each user, nicknames, blacklists. */
    private static final class State {
        long nextEventId = 40001;
        long lastTime;
        final Map<Long, List<SyncProtocol.SyncItem>> waiting = new HashMap<>();
        final Map<Long, Map<Long, String>> nicknames = new HashMap<>();
        final Map<Long, Set<Long>> blacklists = new HashMap<>();
    }

    private static final Map<ImServer, State> states = new WeakHashMap<>();

    private ImEvents() {
    }

    private static State state(ImServer server) {
        synchronized (states) {
            State state = states.get(server);
            if (state == null) {
                state = new State();
                states.put(server, state);
            }
            return state;
        }
    }

    // ---- the pushes ----

    /** The event of a member change ImServer made (added, removed, keepers set), pushed to the members told. */
    static void groupEvent(ImServer server, ImServer.User operator, ImServer.Group group, EventNotificationType type,
                           Collection<Long> userIds, Collection<Long> told) {
        int eventType;
        int subType = 0;
        switch (type) {
            case group_member_added:
                eventType = MEMBERS_ADDED;
                break;
            case group_member_removed:
                eventType = MEMBERS_REMOVED;
                break;
            case group_keeper_added:
                eventType = KEEPERS_CHANGED;
                subType = KEEPER_ADDED;
                break;
            case group_dissolved:
                // an exit with no user who left: the group is gone
                push(server, group.id, MEMBER_EXIT, 0, 0L, Collections.<Long>emptyList(), "", told);
                return;
            default:
                throw new IllegalArgumentException("no event for " + type);
        }
        push(server, group.id, eventType, subType, operator.id, userIds, "", told);
    }

    /** Makes the event (a new id, a time after the last one) and hands it to each member told. */
    private static SyncProtocol.SyncItem push(ImServer server, long groupId, int eventType, int subType, long fromUid,
                                              Collection<Long> userIds, String payload, Collection<Long> told) {
        State state = state(server);
        final SyncProtocol.SyncItem event;
        List<ImServer.Client> listeners = new ArrayList<>();
        synchronized (state) {
            long now = Math.max(System.currentTimeMillis(), state.lastTime + 1);
            state.lastTime = now;
            event = SyncProtocol.SyncItem.newBuilder()
                    .setEventId(state.nextEventId++)
                    .setEventType(eventType)
                    .setSubType(subType)
                    .setFromUid(fromUid)
                    .setGid(groupId)
                    .addAllMemberUids(userIds)
                    .setCTime(now)
                    .setPayload(payload)
                    .build();
            for (Long member : new ArrayList<>(told)) {
                ImServer.Client client = server.clientOf(member);
                if (client == null) {
                    List<SyncProtocol.SyncItem> list = state.waiting.get(member);
                    if (list == null) {
                        list = new ArrayList<>();
                        state.waiting.put(member, list);
                    }
                    list.add(event);
                } else {
                    listeners.add(client);
                }
            }
        }
        deliver(listeners, Collections.singletonList(event));
        return event;
    }

    /** The events that came for the user while away, taken (the log-in sync hands them over). */
    public static List<SyncProtocol.SyncItem> takeWaiting(ImServer server, long userId) {
        State state = state(server);
        synchronized (state) {
            List<SyncProtocol.SyncItem> events = state.waiting.remove(userId);
            return events == null ? new ArrayList<SyncProtocol.SyncItem>() : events;
        }
    }

    /** Hands the events to each client in order, on this thread: a client handles them before it sends anything after. */
    private static void deliver(List<ImServer.Client> clients, List<SyncProtocol.SyncItem> events) {
        for (ImServer.Client client : clients) {
            for (SyncProtocol.SyncItem event : events) {
                client.onEvent(event);
            }
        }
    }

    // ---- the changes members make ----

    /**
     * The user leaves the group; the members and the one who left hear it. When the owner leaves,
     * the member who joined first after them owns the group (the event names the new owner); the
     * last member leaving ends the group.
     */
    public static Packet.Status exitGroup(ImServer server, ImServer.User user, long groupId) {
        long newOwner = 0;
        List<Long> told;
        synchronized (server) {
            ImServer.Group group = server.findGroup(groupId);
            if (group == null) {
                return new Packet.Status(ImServer.GROUP_NOT_FOUND, "group not exist");
            }
            if (!group.members.containsKey(user.id)) {
                return new Packet.Status(ImServer.NOT_GROUP_MEMBER, "not a member of the group");
            }
            told = new ArrayList<>(group.members.keySet());
            group.members.remove(user.id);
            group.joinTimes.remove(user.id);
            if (group.members.isEmpty()) {
                server.removeGroup(groupId);
            } else if (group.ownerId == user.id) {
                newOwner = group.members.keySet().iterator().next();
                group.ownerId = newOwner;
                group.members.put(newOwner, 1);
            }
        }
        push(server, groupId, MEMBER_EXIT, 0, user.id, Collections.singletonList(user.id),
                newOwner == 0 ? "" : "{\"new_owner\":" + newOwner + "}", told);
        return new Packet.Status(ImServer.OK, "");
    }

    /** The owner hands the group to another member; every member hears it. */
    public static Packet.Status changeOwner(ImServer server, ImServer.User user, long groupId, long newOwnerId) {
        List<Long> told;
        synchronized (server) {
            ImServer.Group group = server.findGroup(groupId);
            if (group == null) {
                return new Packet.Status(ImServer.GROUP_NOT_FOUND, "group not exist");
            }
            if (group.ownerId != user.id) {
                return new Packet.Status(ImServer.NO_PERMISSION, "only the owner may hand the group over");
            }
            if (!group.members.containsKey(newOwnerId)) {
                return new Packet.Status(ImServer.NOT_GROUP_MEMBER, "not a member of the group: " + newOwnerId);
            }
            group.members.put(user.id, 0);
            group.members.put(newOwnerId, 1);
            group.ownerId = newOwnerId;
            told = new ArrayList<>(group.members.keySet());
        }
        push(server, groupId, OWNER_CHANGED, 0, user.id, Collections.singletonList(newOwnerId), "", told);
        return new Packet.Status(ImServer.OK, "");
    }

    /** The owner takes the keeper role from members; every member hears it. */
    public static Packet.Status removeKeepers(ImServer server, ImServer.User user, long groupId, Collection<Long> userIds) {
        List<Long> told;
        synchronized (server) {
            ImServer.Group group = server.findGroup(groupId);
            if (group == null) {
                return new Packet.Status(ImServer.GROUP_NOT_FOUND, "group not exist");
            }
            if (group.ownerId != user.id) {
                return new Packet.Status(ImServer.NO_PERMISSION, "only the owner may set keepers");
            }
            for (Long id : userIds) {
                if (!Integer.valueOf(2).equals(group.members.get(id))) {
                    return new Packet.Status(ImServer.INVALID_ARGUMENT, "not a keeper of the group: " + id);
                }
            }
            for (Long id : userIds) {
                group.members.put(id, 0);
            }
            told = new ArrayList<>(group.members.keySet());
        }
        push(server, groupId, KEEPERS_CHANGED, KEEPER_REMOVED, user.id, userIds, "", told);
        return new Packet.Status(ImServer.OK, "");
    }

    /** A member's nickname in the group: set by the member or by the owner; every member hears it. */
    public static Packet.Status setNickname(ImServer server, ImServer.User user, long groupId, long memberId, String nickname) {
        List<Long> told;
        synchronized (server) {
            ImServer.Group group = server.findGroup(groupId);
            if (group == null) {
                return new Packet.Status(ImServer.GROUP_NOT_FOUND, "group not exist");
            }
            if (!group.members.containsKey(memberId)) {
                return new Packet.Status(ImServer.NOT_GROUP_MEMBER, "not a member of the group: " + memberId);
            }
            if (memberId != user.id && group.ownerId != user.id) {
                return new Packet.Status(ImServer.NO_PERMISSION, "only the member or the owner may set the nickname");
            }
            State state = state(server);
            synchronized (state) {
                Map<Long, String> names = state.nicknames.get(groupId);
                if (names == null) {
                    names = new HashMap<>();
                    state.nicknames.put(groupId, names);
                }
                names.put(memberId, nickname);
            }
            told = new ArrayList<>(group.members.keySet());
        }
        push(server, groupId, NICKNAME_CHANGED, 0, user.id, Collections.singletonList(memberId),
                "{\"nickname\":" + new Gson().toJson(nickname) + "}", told);
        return new Packet.Status(ImServer.OK, "");
    }

    /** The owner or a keeper puts users on the group's blacklist (add) or takes them off; every member hears it. */
    public static Packet.Status changeBlacklist(ImServer server, ImServer.User user, long groupId, Collection<Long> userIds, boolean add) {
        List<Long> told;
        synchronized (server) {
            ImServer.Group group = server.findGroup(groupId);
            if (group == null) {
                return new Packet.Status(ImServer.GROUP_NOT_FOUND, "group not exist");
            }
            Integer role = group.members.get(user.id);
            if (role == null || role == 0) {
                return new Packet.Status(ImServer.NO_PERMISSION, "only the owner or a keeper may change the blacklist");
            }
            for (Long id : userIds) {
                if (server.findUser(id) == null) {
                    return new Packet.Status(ImServer.USER_NOT_FOUND, "user not exist: " + id);
                }
            }
            State state = state(server);
            synchronized (state) {
                Set<Long> blacklist = state.blacklists.get(groupId);
                if (blacklist == null) {
                    blacklist = new LinkedHashSet<>();
                    state.blacklists.put(groupId, blacklist);
                }
                if (add) {
                    blacklist.addAll(userIds);
                } else {
                    blacklist.removeAll(userIds);
                }
            }
            told = new ArrayList<>(group.members.keySet());
        }
        push(server, groupId, BLACKLIST_CHANGED, add ? BLACKLIST_ADDED : BLACKLIST_DELETED, user.id, userIds, "", told);
        return new Packet.Status(ImServer.OK, "");
    }
}
