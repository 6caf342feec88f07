// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

/**
 * One message of a conversation: its local id, the id the server gave it once sent, the
 * conversation it belongs to, who sent it, its content and where it is in sending or receiving.
 * The client's own message class fills these fields.
 */
public abstract class Message implements Cloneable {
    protected int id;
    protected Long serverMessageId = 0L;
    protected ConversationType targetType;
    protected String targetID;
    protected String targetAppKey;
    protected Object targetInfo;
    protected MessageContent content;
    protected MessageStatus status = MessageStatus.created;
    protected MessageDirect direct = MessageDirect.send;
    protected long createTime;
    protected UserInfo fromUser;
    protected int unreceiptCnt;
    protected BasicCallback onSendCompleteCallback;

    public int getId() {
        return id;
    }

    public Long getServerMessageId() {
        return serverMessageId;
    }

    public ConversationType getTargetType() {
        return targetType;
    }

    /** The user name (single) or the group id (group) this message goes to or came in. */
    public String getTargetID() {
        return targetID;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    /** The UserInfo or GroupInfo of the conversation's other side. */
    public Object getTargetInfo() {
        return targetInfo;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content == null ? ContentType.unknown : content.getContentType();
    }

    public MessageStatus getStatus() {
        return status;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public long getCreateTime() {
        return createTime;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public int getUnreceiptCnt() {
        return unreceiptCnt;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.onSendCompleteCallback = callback;
    }

    public BasicCallback getOnSendCompleteCallback() {
        return onSendCompleteCallback;
    }

    @Override
    public Object clone() {
        try {
            Message copy = (Message) super.clone();
            copy.content = content == null ? null : content.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "Message{id=" + id + ", serverMessageId=" + serverMessageId + ", targetType=" + targetType
                + ", targetID=" + targetID + ", contentType=" + getContentType() + ", status=" + status + '}';
    }
}
