// Part of the in-memory IM server stand-in (stubs/server/im): group and message jobs (create, dissolve, send, delete, profile).
package server.im;

import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.zensaro.biz.jobs.group.Packet;
import cn.zensaro.biz.jobs.proto.GroupProto;
import cn.zensaro.biz.jobs.proto.UserProto;
import cn.zensaro.biz.jobs.proto.chatroom.ChatroomMsgResponse;
import cn.zensaro.biz.jobs.proto.chatroom.ConversationRequest;
import cn.zensaro.biz.jobs.proto.group.GroupAnnouncement;
import cn.zensaro.biz.jobs.proto.group.GroupMessageBuilder;
import cn.zensaro.biz.jobs.proto.message.GroupMsgResponse;
import cn.zensaro.biz.jobs.proto.message.SingleMsgResponse;
import cn.zensaro.biz.jobs.proto.user.DeviceInfoMessage;
import cn.zensaro.biz.jobs.proto.user.ProfileMessage;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class ImJobs {
    static final int LOGIN = 1;
    static final int DISSOLVE_GROUP = 6;
    static final int CREATE_GROUP = 8;
    static final int DELETE_MESSAGES = 19;
    static final int EXIT_CHATROOM = 46;
    static final int SET_CONVERSATION_MEMBERS = 67;
    static final int PUBLISH_ANNOUNCEMENT = 86;

    static final int CHATROOM_NOT_FOUND = 851003;
    /** Conversation member lists name a user (3) or a group (4). */
    static final int TARGET_USER = 3;
    static final int TARGET_GROUP = 4;

    private ImJobs() {
    }

    /** The answer to the request, or null when the command is not one of these. */
    static Packet handle(ImServer server, ImServer.User user, Packet request) {
        Object body = request.getBody();
        switch (request.command) {
            case CREATE_GROUP:
                return createGroup(server, request, (GroupProto.CreateGroupMessage) body);
            case DISSOLVE_GROUP:
                return answer(request, dissolveGroup(server, user, ((UserProto.DissolveGroupRequest) body).getGroupId()));
            case DELETE_MESSAGES:
                return answer(request, deleteMessages(server, user, ((UserProto.DeleteMessagesRequest) body).getMessageIdsList()));
            case EXIT_CHATROOM:
                // the server keeps no chat rooms
                return request.answer(CHATROOM_NOT_FOUND, "chat room not exist: " + ((ConversationRequest) body).getRoomId(), null);
            case SET_CONVERSATION_MEMBERS:
                return answer(request, checkMembers(server, user, (GroupMessageBuilder) body));
            case PUBLISH_ANNOUNCEMENT:
                return publishAnnouncement(server, user, request, (GroupAnnouncement) body);
            default:
                return null;
        }
    }

    private static Packet answer(Packet request, Packet.Status status) {
        return request.answer(status.getCode(), status.getMessage().toStringUtf8(), null);
    }

    /**
     * Log-in by name and password hash (md5 of the password, hex): a new session for the user; the
     * answer is made on that session and lists the devices the user logged in on before.
     */
    static Packet login(ImServer server, Packet request) {
        ProfileMessage profile = (ProfileMessage) request.getBody();
        String name = profile.getUserName().toStringUtf8();
        ImServer.User user = server.findUser(name);
        if (user == null) {
            return request.answer(ImServer.USER_NOT_FOUND, "user not exist", null);
        }
        if (!md5(user.password).equalsIgnoreCase(profile.getAppKey().toStringUtf8())) {
            return request.answer(ImServer.WRONG_PASSWORD, "wrong password", null);
        }
        int[] code = new int[1];
        String session = server.login(name, user.password, code);
        if (session == null) {
            return request.answer(code[0], "login failed", null);
        }
        List<DeviceInfoMessage> before = new ArrayList<>();
        synchronized (server) {
            long deviceId = 1;
            for (Map.Entry<String, Integer> device : user.devices.entrySet()) {
                before.add(DeviceInfoMessage.builder().setDeviceId(deviceId++).setPlatform(device.getValue())
                        .setDeviceName(device.getKey()).build());
            }
            user.devices.put(profile.getDeviceId().toStringUtf8(), profile.getPlatform());
        }
        return new Packet(request.command, request.version, request.requestId, session,
                ProfileMessage.builder().addAllDevices(before).build());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new group owned by the user; the answer adds its id, member limit and time made. */
    private static Packet createGroup(ImServer server, Packet request, GroupProto.CreateGroupMessage create) {
        String name = create.getName().toStringUtf8();
        if (name.trim().isEmpty()) {
            return request.answer(ImServer.INVALID_ARGUMENT, "group name is empty", null);
        }
        long groupId = server.createGroup(request.sessionId, name, create.getDescription().toStringUtf8());
        ImServer.Group group = server.findGroup(groupId);
        GroupProto.CreateGroupMessage made;
        synchronized (server) {
            made = create.toBuilder().setGroupId(groupId).setMaxMemberCount(group.maxMemberCount)
                    .setCreateTime(group.joinTimes.get(group.ownerId)).build();
        }
        return request.answer(ImServer.OK, "", made);
    }

    /** Only the owner dissolves a group; its members (owner too) hear it as a group event. */
    private static Packet.Status dissolveGroup(ImServer server, ImServer.User user, long groupId) {
        synchronized (server) {
            ImServer.Group group = server.findGroup(groupId);
            if (group == null) {
                return new Packet.Status(ImServer.GROUP_NOT_FOUND, "group not exist");
            }
            if (group.ownerId != user.id) {
                return new Packet.Status(ImServer.NO_PERMISSION, "only the owner may dissolve the group");
            }
            server.removeGroup(groupId);
            server.announce(user, group, EventNotificationContent.EventNotificationType.group_dissolved,
                    Collections.<Long>emptyList(), new ArrayList<>(group.members.keySet()));
            return new Packet.Status(ImServer.OK, "");
        }
    }

    /**
     * Deletes the messages from the user's own record (the others keep theirs): each must be one
     * the user sent or got; none is deleted when one is not.
     */
    private static Packet.Status deleteMessages(ImServer server, ImServer.User user, List<Long> messageIds) {
        synchronized (server) {
            List<ImServer.StoredMessage> found = new ArrayList<>();
            for (Long id : messageIds) {
                ImServer.StoredMessage stored = server.findMessage(id);
                if (stored == null || stored.deletedBy.contains(user.id) || !isOwn(server, user, stored)) {
                    return new Packet.Status(ImServer.MESSAGE_NOT_FOUND, "message not exist: " + id);
                }
                found.add(stored);
            }
            for (ImServer.StoredMessage stored : found) {
                stored.deletedBy.add(user.id);
                server.dropOffline(user.id, stored);
            }
            return new Packet.Status(ImServer.OK, "");
        }
    }

    private static boolean isOwn(ImServer server, ImServer.User user, ImServer.StoredMessage stored) {
        if (stored.from.id == user.id) {
            return true;
        }
        if (stored.type == ConversationType.single) {
            return stored.target.equals(user.username);
        }
        ImServer.Group group = server.findGroup(parseId(stored.target));
        return group != null && group.members.containsKey(user.id);
    }

    private static long parseId(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A conversation's member list: its user or group must exist, and a group must have the user and every member. */
    private static Packet.Status checkMembers(ImServer server, ImServer.User user, GroupMessageBuilder request) {
        synchronized (server) {
            if (request.getRole() == TARGET_USER) {
                return server.findUser(request.getGroupId()) == null
                        ? new Packet.Status(ImServer.USER_NOT_FOUND, "user not exist") : new Packet.Status(ImServer.OK, "");
            }
            if (request.getRole() != TARGET_GROUP) {
                return new Packet.Status(ImServer.INVALID_ARGUMENT, "unknown target kind " + request.getRole());
            }
            ImServer.Group group = server.findGroup(request.getGroupId());
            if (group == null) {
                return new Packet.Status(ImServer.GROUP_NOT_FOUND, "group not exist");
            }
            if (!group.members.containsKey(user.id)) {
                return new Packet.Status(ImServer.NOT_GROUP_MEMBER, "not a member of the group");
            }
            for (Long id : request.getMemberIds()) {
                if (!group.members.containsKey(id)) {
                    return new Packet.Status(ImServer.NOT_GROUP_MEMBER, "not a member of the group: " + id);
                }
            }
            return new Packet.Status(ImServer.OK, "");
        }
    }

    /** A member publishes an announcement in the group; the answer gives its id and time. */
    private static Packet publishAnnouncement(ImServer server, ImServer.User user, Packet request, GroupAnnouncement publish) {
        synchronized (server) {
            ImServer.Group group = server.findGroup(publish.getGid());
            if (group == null) {
                return request.answer(ImServer.GROUP_NOT_FOUND, "group not exist", null);
            }
            if (!group.members.containsKey(user.id)) {
                return request.answer(ImServer.NOT_GROUP_MEMBER, "not a member of the group", null);
            }
            group.announcements.add(publish.getContent().toStringUtf8());
            return request.answer(ImServer.OK, "", GroupAnnouncement.newBuilder().setGid(group.id)
                    .setContent(publish.getContent()).setAnnounceId(group.announcements.size())
                    .setCtime(System.currentTimeMillis()).build());
        }
    }

    /**
     * The answer to a sent message (the server's ImServer.send result): the id it gave the
     * message and its time, for a group also how many members have not read it yet (all 0 when
     * it was not sent).
     */
    static Packet sendAnswer(Packet request, ConversationType type, ImServer.SendResult sent) {
        Object body;
        if (type == ConversationType.group) {
            body = GroupMsgResponse.newBuilder().setMsgId(sent.serverId).setCtime(sent.createTime)
                    .setUnreceiptCount(sent.unreceiptCount).build();
        } else if (type == ConversationType.chatroom) {
            body = ChatroomMsgResponse.newBuilder().setMsgId(sent.serverId).setCtime(sent.createTime).build();
        } else {
            body = SingleMsgResponse.newBuilder().setMsgId(sent.serverId).setCtime(sent.createTime).build();
        }
        return request.answer(sent.code, sent.message, body);
    }
}
