package cn.zensaro.biz.record;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.zensaro.biz.manager.ConversationManager;
import cn.zensaro.biz.model.Conversation2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The messages on their way out: recorded when sending starts, removed when the result is known.
 * When the session ends (reset) those still on their way are marked failed in their conversation.
 */
public final class MessageRecorder {
    /**
     * A set, so recording the same message twice keeps one record.
     */
    private static final Set<Record> records = new LinkedHashSet<>();

    private MessageRecorder() {
    }

    public static synchronized void record(String targetId, String appKey, ConversationType type, int messageId) {
        records.add(new Record(targetId, appKey, type, messageId));
    }

    public static synchronized void removeRecord(String targetId, String appKey, ConversationType type, int messageId) {
        records.remove(new Record(targetId, appKey, type, messageId));
    }

    public static synchronized boolean isRecorded(String targetId, String appKey, ConversationType type, int messageId) {
        return records.contains(new Record(targetId, appKey, type, messageId));
    }

    /** Marks each message still being sent as failed and forgets them all. */
    public static void reset() {
        List<Record> left;
        // Copies and clears under the lock, then marks messages outside it. This avoids holding
        // the recorder lock while taking the manager's and conversations' locks.
        synchronized (MessageRecorder.class) {
            left = new ArrayList<>(records);
            records.clear();
        }
        for (Record record : left) {
            Conversation2 conversation = ConversationManager.getInstance().getConversation(record.type, record.targetId, record.appKey);
            // The conversation may have been deleted or the manager reset first; its records are
            // just dropped.
            if (conversation == null) {
                continue;
            }
            Message message = conversation.getMessage(record.messageId);
            // Only messages still sending are failed; one that already got its result keeps its
            // status.
            if (message != null && message.getStatus() == MessageStatus.send_going) {
                conversation.updateMessageStatus(message, MessageStatus.send_fail);
            }
        }
    }

    private static final class Record {
        final String targetId;
        final String appKey;
        final ConversationType type;
        final int messageId;

        Record(String targetId, String appKey, ConversationType type, int messageId) {
            this.targetId = targetId;
            // A null app key is kept as "", so the two match the same record.
            this.appKey = appKey == null ? "" : appKey;
            this.type = type;
            this.messageId = messageId;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Record)) {
                return false;
            }
            Record that = (Record) other;
            // Null targets match only null targets.
            return messageId == that.messageId && type == that.type && appKey.equals(that.appKey)
                    && (targetId == null ? that.targetId == null : targetId.equals(that.targetId));
        }

        @Override
        public int hashCode() {
            // The type is left out of the hash; records equal by equals still hash the same.
            return ((targetId == null ? 0 : targetId.hashCode()) * 31 + appKey.hashCode()) * 31 + messageId;
        }
    }
}
