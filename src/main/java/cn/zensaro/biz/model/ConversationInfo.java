package cn.zensaro.biz.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.concurrent.atomic.AtomicInteger;

/** The IM client's message: the API's message with the setters the client uses as it goes out or comes in. */
public class ConversationInfo extends Message {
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
}
