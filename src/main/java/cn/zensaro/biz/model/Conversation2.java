package cn.zensaro.biz.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.jobs.group.RetractMessageCommand;
import cn.zensaro.biz.request.RequestQueue;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The IM client's conversation: its messages in the order they were made or came in, the latest
 * info the server gave (message id and time) and the count of received messages not read yet.
 */
public class Conversation2 extends Conversation {
    /**
     * Kept in the order added, not by time. The latest message is the last one added, even when an
     * earlier one has a later time.
     */
    private final List<ConversationInfo> messages = new ArrayList<>();
    private int unreadCount;
    private long latestServerMessageId;
    private long latestTime;
    private UserInfo me;
    private Set<Long> members = new LinkedHashSet<>();

    public Conversation2(ConversationType type, String targetId, String targetAppKey, Object targetInfo, String title, UserInfo me) {
        this.type = type;
        this.targetId = targetId;
        // A null app key is kept as "", so keys and payloads never carry null here.
        this.targetAppKey = targetAppKey == null ? "" : targetAppKey;
        this.targetInfo = targetInfo;
        this.title = title;
        this.me = me;
    }

    public void setTargetInfo(Object targetInfo, String title) {
        this.targetInfo = targetInfo;
        this.title = title;
    }

    @Override
    public synchronized Message getLatestMessage() {
        // Null when the conversation holds no messages.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    @Override
    public synchronized List<Message> getAllMessage() {
        // A copy, so callers cannot change the held list.
        return new ArrayList<Message>(messages);
    }

    @Override
    public synchronized Message getMessage(int messageId) {
        for (ConversationInfo message : messages) {
            // Local ids come from ConversationInfo's process-wide counter, so at most one held
            // message matches.
            if (message.getId() == messageId) {
                return message;
            }
        }
        return null;
    }

    public synchronized ConversationInfo getMessageByServerId(long serverMessageId) {
        for (ConversationInfo message : messages) {
            // Messages not yet sent have no server id. The null check keeps the unboxing
            // comparison from throwing.
            if (message.getServerMessageId() != null && message.getServerMessageId() == serverMessageId) {
                return message;
            }
        }
        return null;
    }

    @Override
    public synchronized int getUnReadMsgCnt() {
        return unreadCount;
    }

    @Override
    public synchronized boolean resetUnreadCount() {
        unreadCount = 0;
        return true;
    }

    @Override
    public synchronized Message createSendMessage(MessageContent content) {
        // A sent message starts as created, at server time. It does not touch the unread count or
        // the latest info.
        ConversationInfo message = new ConversationInfo(type, targetId, targetAppKey, targetInfo, content, me,
                MessageDirect.send, ClockHelper.getServerTime());
        messages.add(message);
        return message;
    }

    /**
     * A message the client makes for this conversation from what the server told (a group event,
     * a prompt): from the named user, with the server's time and id; kept as received.
     */
    public Message createMessage(MessageContent content, String fromId, String fromUsername, String fromAppKey,
                                 long createTime, long serverMessageId, String fromNickname) {
        ConversationInfo message = new ConversationInfo(type, targetId, targetAppKey, targetInfo, content,
                new UserEntry(0L, fromUsername, fromNickname, fromAppKey), MessageDirect.receive, createTime);
        // Set before addReceivedMessage, so the latest info takes this server id.
        message.setServerMessageId(serverMessageId);
        addReceivedMessage(message);
        return message;
    }

    /** Sets the ids of the conversation's members, as the server took them. */
    public synchronized void updateMembers(Set<Long> memberIds) {
        members = memberIds == null ? new LinkedHashSet<Long>() : new LinkedHashSet<>(memberIds);
    }

    /** Drops from the list the server ids of the messages this conversation already holds. */
    public synchronized void removeMessages(List<Long> serverMessageIds) {
        for (ConversationInfo message : messages) {
            // This changes the caller's list. remove(Object) on the boxed id drops only the first
            // equal entry for each held message.
            serverMessageIds.remove(message.getServerMessageId());
        }
    }

    /** Keeps a message that came in; it counts as unread. */
    public synchronized void addReceivedMessage(ConversationInfo message) {
        messages.add(message);
        // Each message added counts, with no check for one already held.
        unreadCount++;
        // Uses the message's own time; a received message older than the latest leaves the latest
        // info as it is.
        updateLatestInfo(message.getServerMessageId(), message.getCreateTime());
    }

    @Override
    public synchronized boolean deleteMessage(int messageId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getId() == messageId) {
                messages.remove(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized boolean deleteAllMessage() {
        messages.clear();
        // Clears unread too, but the latest server id and time stay.
        unreadCount = 0;
        return true;
    }

    @Override
    public void retractMessage(Message message, BasicCallback callback) {
        // Uses the client's clock, not server time. The callback runs later on the queue's thread,
        // and this conversation is passed so the command can act on it.
        RetractMessageCommand command = new RetractMessageCommand(message.getServerMessageId(), System.currentTimeMillis(),
                ClockHelper.getUserId(), this, (ConversationInfo) message);
        command.setCallback(callback);
        RequestQueue.enqueue(command, null);
    }

    public synchronized void updateMessageStatus(Message message, MessageStatus status) {
        ((ConversationInfo) message).setStatus(status);
    }

    /** Sets the status of a message and of this conversation's copy of it; whether the conversation holds it. */
    public synchronized boolean updateStatus(Message message, MessageStatus status) {
        ((ConversationInfo) message).setStatus(status);
        // The message passed may be another object with the same local id, so the held copy is
        // updated too.
        Message kept = getMessage(message.getId());
        if (kept != null) {
            ((ConversationInfo) kept).setStatus(status);
        }
        return kept != null;
    }

    /** Puts the content in a message and in this conversation's copy of it; whether the conversation holds it. */
    public synchronized boolean updateContent(Message message, MessageContent content) {
        ((ConversationInfo) message).setContent(content);
        Message kept = getMessage(message.getId());
        if (kept != null) {
            ((ConversationInfo) kept).setContent(content);
        }
        return kept != null;
    }

    public synchronized void updateServerMessageId(Message message, long serverMessageId) {
        ((ConversationInfo) message).setServerMessageId(serverMessageId);
    }

    public synchronized void updateMessageTime(Message message, long time) {
        ((ConversationInfo) message).setCreateTime(time);
    }

    public synchronized void updateUnreceiptCount(Message message, int count, long time) {
        ((ConversationInfo) message).setUnreceiptCnt(count);
    }

    public synchronized void updateLatestInfo(long serverMessageId, long time) {
        // Equal times take the newer call's id; earlier times are ignored. With 100 held, 90 does
        // nothing and 100 replaces the id.
        if (time >= latestTime) {
            latestServerMessageId = serverMessageId;
            latestTime = time;
        }
    }

    public synchronized long getLatestServerMessageId() {
        return latestServerMessageId;
    }

    /** Puts new content in place of a message's (a retracted message gets a prompt). */
    public synchronized void replaceMessageContent(Message message, MessageContent content) {
        ((ConversationInfo) message).setContent(content);
    }
}
