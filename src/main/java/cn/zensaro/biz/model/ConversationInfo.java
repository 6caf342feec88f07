package cn.zensaro.biz.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** The IM client's message: the API's message with the setters the client uses as it goes out or comes in. */
public class ConversationInfo extends Message {
    /**
     * Ids start at 1 for each run of the process and are not stored, so they are unique only
     * within that run.
     */
    private static final AtomicInteger nextId = new AtomicInteger(1);

    public ConversationInfo(ConversationType targetType, String targetID, String targetAppKey, Object targetInfo,
                           MessageContent content, UserInfo fromUser, MessageDirect direct, long createTime) {
        this.id = nextId.getAndIncrement();
        this.targetType = targetType;
        this.targetID = targetID;
        this.targetAppKey = targetAppKey;
        this.targetInfo = targetInfo;
        this.content = content;
        this.fromUser = fromUser;
        this.direct = direct;
        this.createTime = createTime;
        // Outgoing messages start as created, and incoming ones as already received.
        this.status = direct == MessageDirect.send ? MessageStatus.created : MessageStatus.receive_success;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    public void setServerMessageId(long serverMessageId) {
        this.serverMessageId = serverMessageId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public void setUnreceiptCnt(int unreceiptCnt) {
        this.unreceiptCnt = unreceiptCnt;
    }

    /** Takes over another copy's state: status, server id, time, content and unreceipt count. */
    public void updateFrom(ConversationInfo other) {
        // The id, target, sender and direction stay this copy's own.
        this.status = other.status;
        this.serverMessageId = other.serverMessageId;
        this.createTime = other.createTime;
        this.content = other.content;
        this.unreceiptCnt = other.unreceiptCnt;
    }

    /**
     * The message as the client sends it: JSON with its target, sender, time, content type, the
     * content's own JSON (msg_body) and the content's extra strings.
     */
    public String getPayload() {
        JsonObject payload = new JsonObject();
        payload.addProperty("version", 1);
        payload.addProperty("target_type", String.valueOf(targetType));
        payload.addProperty("target_id", targetID);
        payload.addProperty("target_appkey", targetAppKey);
        // With no sender, both from fields are written as JSON null.
        payload.addProperty("from_id", fromUser == null ? null : fromUser.getUserName());
        payload.addProperty("from_appkey", fromUser == null ? null : fromUser.getAppKey());
        payload.addProperty("create_time", createTime);
        payload.addProperty("msg_type", String.valueOf(getContentType()));
        // With no content, the payload has neither msg_body nor extras.
        if (content != null) {
            // Parsed into a tree so msg_body nests as an object, not an escaped string. toJson
            // must give valid JSON or this throws.
            payload.add("msg_body", JsonParser.parseString(content.toJson()));
            JsonObject extras = new JsonObject();
            for (Map.Entry<String, String> extra : content.getStringExtras().entrySet()) {
                extras.addProperty(extra.getKey(), extra.getValue());
            }
            payload.add("extras", extras);
        }
        return payload.toString();
    }
}
