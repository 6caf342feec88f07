// Part of the in-memory IM server stand-in (stubs/server/im): the request dispatcher's other commands
// (cn.zensaro.biz.request.group): messages sent as payloads, join approvals, logout, lookups, and
// the plain ones, answered from the users, groups and messages the server keeps.
package server.im;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.zensaro.biz.jobs.group.Packet;
import cn.zensaro.biz.request.group.CommandRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class ImDispatch {
    static final int SINGLE_MESSAGE = 200;
    static final int GROUP_MESSAGE = 201;
    static final int CHATROOM_MESSAGE = 202;
    static final int MESSAGE_RECEIPT = 203;
    static final int APPROVE_JOIN = 212;
    static final int GROUP_APPROVAL = 218;
    static final int MARK_READ = 223;
    static final int ENTER_CHATROOM = 225;
    static final int LOGOUT = 226;
    static final int RELATION = 231;
    static final int UPLOAD_BYTES = 238;
    static final int MY_GROUPS = 239;
    static final int MY_CONTACTS = 240;
    static final int GROUP_NICKNAME = 211;
    static final int EXIT_GROUP = 217;
    static final int GROUP_BLACKLIST = 219;
    static final int REMOVE_KEEPERS = 241;
    static final int CHANGE_OWNER = 248;
    static final int SYNC_POINT = 215;

    /** Cannot do this to oneself. */
    static final int TARGET_IS_SELF = 871317;

    /** Commands about another user (the id). */
    private static final Set<Integer> USER = set(208, 228, 233);
    /** Commands about users (the ids), none of them oneself. */
    private static final Set<Integer> USERS = set(221);
    /** Commands about a group of one's own (the id). */
    private static final Set<Integer> GROUP = set(206);
    /** Commands about a group of one's own (the id) and users (the ids, and the other id where given). */
    private static final Set<Integer> GROUP_USERS = set(220, 232, 234, 236, 242, 243, 244, 247, 249);
    /** Commands about a user or a group (the id). */
    private static final Set<Integer> ANY = set(204, 205, 207, 209, 210, 227, 229, 230, 235, 237, 245, 246);
    /** Reports the server takes as they are (heartbeat, sync points, texts). */
    private static final Set<Integer> REPORTS = set(213, 214, 216, 222, 224);

    private ImDispatch() {
    }

    /** The answer to the request, or null when the command is not one of these. */
    static Packet handle(ImServer server, ImServer.User user, Packet request) {
        int command = request.command;
        if (!(request.getBody() instanceof CommandRequest)) {
            return null;
        }
        CommandRequest body = (CommandRequest) request.getBody();
        switch (command) {
            case SINGLE_MESSAGE:
            case GROUP_MESSAGE:
            case CHATROOM_MESSAGE:
                return sendMessage(server, user, request, body);
            case MESSAGE_RECEIPT:
                return answer(request, receipt(server, user, body.getOtherId()));
            case APPROVE_JOIN:
                return answer(request, server.addMembers(user, body.getId(), body.getIdsList()));
            case GROUP_APPROVAL: {
                Packet.Status status = ok();
                for (CommandRequest item : body.getItemsList()) {
                    status = server.addMembers(user, item.getId(), item.getIdsList());
                    if (status.getCode() != ImServer.OK) {
                        break;
                    }
                }
                return answer(request, status);
            }
            case MARK_READ:
                return answer(request, body.getMode() == ImJobs.TARGET_GROUP ? member(server, user, body.getId())
                        : otherUser(server, user, body.getId()));
            case ENTER_CHATROOM:
                // the server keeps no chat rooms
                return request.answer(ImJobs.CHATROOM_NOT_FOUND, "chat room not exist: " + body.getId(), null);
            case LOGOUT:
                server.logout(request.sessionId);
                return answer(request, ok());
            case RELATION: {
                Packet.Status status = otherUser(server, user, body.getId());
                if (status.getCode() != ImServer.OK) {
                    return answer(request, status);
                }
                return request.answer(ImServer.OK, "", contactsOf(server, request.sessionId, user).contains(body.getId()) ? 1 : 0);
            }
            case UPLOAD_BYTES:
                if (body.getData().isEmpty()) {
                    return request.answer(ImServer.INVALID_ARGUMENT, "nothing to upload", null);
                }
                return request.answer(ImServer.OK, "", body.getData());
            case MY_GROUPS:
                return request.answer(ImServer.OK, "", server.groupsOf(request.sessionId));
            case MY_CONTACTS:
                return request.answer(ImServer.OK, "", new ArrayList<>(contactsOf(server, request.sessionId, user)));
            case GROUP_NICKNAME:
                return answer(request, ImEvents.setNickname(server, user, body.getId(), body.getOtherId(), body.getText()));
            case EXIT_GROUP:
                return answer(request, ImEvents.exitGroup(server, user, body.getId()));
            case GROUP_BLACKLIST:
                return answer(request, ImEvents.changeBlacklist(server, user, body.getId(), body.getIdsList(), body.getFlag()));
            case REMOVE_KEEPERS:
                return answer(request, ImEvents.removeKeepers(server, user, body.getId(), body.getIdsList()));
            case SYNC_POINT:
                // the client synced its messages up to this point: they are not served again
                ImSync.ack(server, user, body.getId());
                return answer(request, ok());
            case CHANGE_OWNER:
                return answer(request, ImEvents.changeOwner(server, user, body.getId(), body.getOtherId()));
            default:
                break;
        }
        if (USER.contains(command)) {
            return answer(request, otherUser(server, user, body.getId()));
        }
        if (USERS.contains(command)) {
            return answer(request, otherUsers(server, user, body.getIdsList()));
        }
        if (GROUP.contains(command)) {
            return answer(request, member(server, user, body.getId()));
        }
        if (GROUP_USERS.contains(command)) {
            Packet.Status status = member(server, user, body.getId());
            if (status.getCode() == ImServer.OK) {
                status = users(server, body.getIdsList());
            }
            if (status.getCode() == ImServer.OK && body.getOtherId() != 0L) {
                ImServer.Group group = server.findGroup(body.getId());
                if (!group.members.containsKey(body.getOtherId())) {
                    status = new Packet.Status(ImServer.NOT_GROUP_MEMBER, "not a member of the group: " + body.getOtherId());
                }
            }
            return answer(request, status);
        }
        if (ANY.contains(command)) {
            boolean known = server.findUser(body.getId()) != null || server.findGroup(body.getId()) != null;
            return answer(request, known ? ok() : new Packet.Status(ImServer.INVALID_ARGUMENT, "no user or group " + body.getId()));
        }
        if (REPORTS.contains(command)) {
            return answer(request, ok());
        }
        return null;
    }

    /** Sends the payload's message to the user, group or chat room the id names. */
    private static Packet sendMessage(ImServer server, ImServer.User user, Packet request, CommandRequest body) {
        ConversationType type;
        String target;
        if (request.command == SINGLE_MESSAGE) {
            type = ConversationType.single;
            ImServer.User to = server.findUser(body.getId());
            if (to == null) {
                return ImJobs.sendAnswer(request, type, failed(ImServer.USER_NOT_FOUND, "user not exist"));
            }
            target = to.username;
        } else {
            type = request.command == GROUP_MESSAGE ? ConversationType.group : ConversationType.chatroom;
            target = String.valueOf(body.getId());
        }
        MessageContent content = contentOf(body.getPayload());
        if (content == null) {
            return ImJobs.sendAnswer(request, type, failed(ImServer.INVALID_ARGUMENT, "message payload not understood"));
        }
        return ImJobs.sendAnswer(request, type, server.send(request.sessionId, type, target, content));
    }

    /** The content of a message payload (ConversationInfo.getPayload), or null when it is not one the server takes. */
    static MessageContent contentOf(String payload) {
        JsonObject message;
        try {
            message = JsonParser.parseString(payload).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        JsonElement type = message.get("msg_type");
        JsonElement body = message.get("msg_body");
        if (type == null || body == null || !body.isJsonObject()) {
            return null;
        }
        JsonObject fields = body.getAsJsonObject();
        JsonObject extras = message.get("extras") != null && message.get("extras").isJsonObject()
                ? message.getAsJsonObject("extras") : new JsonObject();
        MessageContent content;
        if ("text".equals(type.getAsString())) {
            JsonElement text = fields.get("text");
            if (text == null || text.isJsonNull()) {
                return null;
            }
            content = new TextContent(text.getAsString());
        } else {
            // a media message: its file must be in the media store (ImMedia)
            content = ImMedia.contentOf(type.getAsString(), fields);
            if (content == null) {
                return null;
            }
        }
        for (Map.Entry<String, JsonElement> extra : extras.entrySet()) {
            content.setStringExtra(extra.getKey(), extra.getValue().isJsonNull() ? null : extra.getValue().getAsString());
        }
        return content;
    }

    private static ImServer.SendResult failed(int code, String message) {
        return new ImServer.SendResult(code, message, 0, 0, 0);
    }

    /** A message sent to the user (or to a group of the user's) may be marked read by them. */
    private static Packet.Status receipt(ImServer server, ImServer.User user, long serverId) {
        ImServer.StoredMessage stored = server.findMessage(serverId);
        if (stored == null || stored.retracted) {
            return new Packet.Status(ImServer.MESSAGE_NOT_FOUND, "message not exist");
        }
        boolean received = stored.type == ConversationType.single ? user.username.equals(stored.target)
                : stored.from.id != user.id && member(server, user, parseId(stored.target)).getCode() == ImServer.OK;
        return received ? ok() : new Packet.Status(ImServer.NO_PERMISSION, "not a message to this user");
    }

    private static Packet.Status otherUser(ImServer server, ImServer.User user, long id) {
        if (id == user.id) {
            return new Packet.Status(TARGET_IS_SELF, "the target is the user himself");
        }
        return server.findUser(id) == null ? new Packet.Status(ImServer.USER_NOT_FOUND, "user not exist: " + id) : ok();
    }

    private static Packet.Status otherUsers(ImServer server, ImServer.User user, Collection<Long> ids) {
        if (ids.isEmpty()) {
            return new Packet.Status(ImServer.INVALID_ARGUMENT, "no users given");
        }
        for (Long id : ids) {
            Packet.Status status = otherUser(server, user, id);
            if (status.getCode() != ImServer.OK) {
                return status;
            }
        }
        return ok();
    }

    private static Packet.Status users(ImServer server, Collection<Long> ids) {
        for (Long id : ids) {
            if (server.findUser(id) == null) {
                return new Packet.Status(ImServer.USER_NOT_FOUND, "user not exist: " + id);
            }
        }
        return ok();
    }

    private static Packet.Status member(ImServer server, ImServer.User user, long groupId) {
        ImServer.Group group = server.findGroup(groupId);
        if (group == null) {
            return new Packet.Status(ImServer.GROUP_NOT_FOUND, "group not exist");
        }
        return group.members.containsKey(user.id) ? ok() : new Packet.Status(ImServer.NOT_GROUP_MEMBER, "not a member of the group");
    }

    /** The users who share a group with the user. */
    private static Set<Long> contactsOf(ImServer server, String session, ImServer.User user) {
        Set<Long> ids = new LinkedHashSet<>();
        for (Long groupId : server.groupsOf(session)) {
            ImServer.Group group = server.findGroup(groupId);
            if (group != null) {
                ids.addAll(group.members.keySet());
            }
        }
        ids.remove(user.id);
        return ids;
    }

    private static long parseId(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Packet answer(Packet request, Packet.Status status) {
        return request.answer(status.getCode(), status.getMessage().toStringUtf8(), null);
    }

    private static Packet.Status ok() {
        return new Packet.Status(ImServer.OK, "");
    }

    private static Set<Integer> set(Integer... values) {
        Set<Integer> set = new LinkedHashSet<>();
        for (Integer value : values) {
            set.add(value);
        }
        return set;
    }
}
