// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

/**
 * A conversation with one user or one group, kept by the client: its messages in order, the
 * latest one and the count not read yet.
 */
public abstract class Conversation {
    protected ConversationType type;
    protected String targetId;
    protected String targetAppKey;
    protected Object targetInfo;
    protected String title;

    public String getId() {
        return type + "_" + targetId + "_" + targetAppKey;
    }

    public ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    public String getTitle() {
        return title;
    }

    public abstract Message getLatestMessage();

    public abstract List<Message> getAllMessage();

    public abstract Message getMessage(int messageId);

    public abstract int getUnReadMsgCnt();

    public abstract boolean resetUnreadCount();

    /** A new message to send in this conversation, from the logged-in user. */
    public abstract Message createSendMessage(MessageContent content);

    public Message createSendTextMessage(String text) {
        return createSendMessage(new TextContent(text));
    }

    /** Deletes the message from this device only. */
    public abstract boolean deleteMessage(int messageId);

    public abstract boolean deleteAllMessage();

    /** Asks the server to take back a message sent here; the other side sees a prompt in its place. */
    public abstract void retractMessage(Message message, BasicCallback callback);
}
