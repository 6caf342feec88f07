// Part of the in-memory IM server stand-in (stubs/server/im): media and user info commands.
// Users' info goes out on the client's connection (UserInfoFetcher.COMMAND); the media files the
// clients upload (the Qiniu stand-in, stubs/cn/zensaro/support/qiniu) are kept here by key, and
// the download stand-in (stubs/cn/zensaro/network) reads them back.
package server.im;

import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.zensaro.biz.helper.UserInfoFetcher;
import cn.zensaro.biz.jobs.group.Packet;
import cn.zensaro.biz.model.UserEntry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ImMedia {
    /** Upload answers, as the upload service gives them. */
    public static final int UPLOAD_OK = 200;
    public static final int UPLOAD_BAD_REQUEST = 400;
    public static final int UPLOAD_BAD_TOKEN = 401;
    public static final int UPLOAD_FILE_EXISTS = 614;

    /** The files of each server (a reset server starts with none). */
    private static final Map<ImServer, Map<String, byte[]>> files = new WeakHashMap<>();

    private ImMedia() {
    }

    /** The answer to the request, or null when the command is not one of these. */
    static Packet handle(ImServer server, ImServer.User user, Packet request) {
        if (request.command == UserInfoFetcher.COMMAND) {
            return userInfo(server, request, (UserInfoFetcher.Query) request.getBody());
        }
        return null;
    }

    /** The users asked for, by name or by ids, in the order asked; USER_NOT_FOUND when one is unknown. */
    private static Packet userInfo(ImServer server, Packet request, UserInfoFetcher.Query query) {
        List<UserEntry> users = new ArrayList<>();
        if (query.userName != null) {
            ImServer.User found = server.findUser(query.userName);
            if (found == null || (query.appKey != null && !query.appKey.isEmpty() && !ImServer.APP_KEY.equals(query.appKey))) {
                return request.answer(ImServer.USER_NOT_FOUND, "user not exist: " + query.userName, null);
            }
            users.add(entry(found));
        }
        if (query.userIds != null) {
            for (Long id : query.userIds) {
                ImServer.User found = server.findUser(id);
                if (found == null) {
                    return request.answer(ImServer.USER_NOT_FOUND, "user not exist: " + id, null);
                }
                users.add(entry(found));
            }
        }
        return request.answer(ImServer.OK, "", users);
    }

    private static UserEntry entry(ImServer.User user) {
        return new UserEntry(user.id, user.username, user.nickname, ImServer.APP_KEY);
    }

    private static Map<String, byte[]> filesOf(ImServer server) {
        Map<String, byte[]> map = files.get(server);
        if (map == null) {
            map = new HashMap<>();
            files.put(server, map);
        }
        return map;
    }

    /**
     * Keeps a file a client uploads under its key: the token must be one the server gave out
     * (GetTokenTask) and the key new. The upload service's status code.
     */
    public static int upload(String token, String key, byte[] data) {
        ImServer server = ImServer.get();
        synchronized (server) {
            if (key == null || key.isEmpty() || data == null) {
                return UPLOAD_BAD_REQUEST;
            }
            // The token is only looked up among those the server handed out. Unlike a Qiniu upload
            // token, its scope and expiry are never checked.
            if (token == null || !server.syncData.tokens.containsValue(token)) {
                return UPLOAD_BAD_TOKEN;
            }
            Map<String, byte[]> stored = filesOf(server);
            if (stored.containsKey(key)) {
                return UPLOAD_FILE_EXISTS;
            }
            stored.put(key, data.clone());
            return UPLOAD_OK;
        }
    }

    /**
     * The media content of a message payload's body (msg_type image, voice or file; msg_body with
     * its media_id), marked uploaded; null for another type or a media id whose file the store
     * lacks.
     */
    public static MessageContent contentOf(String type, JsonObject body) {
        JsonElement mediaId = body.get("media_id");
        if (mediaId == null || mediaId.isJsonNull()) {
            return null;
        }
        String id = mediaId.getAsString();
        if (download(id.substring(id.lastIndexOf('/') + 1)) == null) {
            return null;
        }
        MediaContent content;
        if ("image".equals(type)) {
            content = new ImageContent(null);
        } else if ("voice".equals(type)) {
            content = new VoiceContent(null, 0);
        } else if ("file".equals(type)) {
            content = new FileContent(null, null);
        } else {
            return null;
        }
        content.setMediaID(id);
        content.setFileUploaded(true);
        return content;
    }

    /** The file kept under the key, or null. */
    public static byte[] download(String key) {
        ImServer server = ImServer.get();
        synchronized (server) {
            byte[] data = filesOf(server).get(key);
            return data == null ? null : data.clone();
        }
    }
}
