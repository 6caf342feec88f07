/*
 * Shared completion logic for commands that send a chat message. sendMessage reads the server's
 * response on the task executor and copies the message id and creation time into the local
 * message, plus the unreceipt count for groups. It then marks the message sent or failed and may
 * refresh the conversation's latest message. A continuation then tells MessageSender the current
 * send is done and removes this request from RequestDispatcher.pendingRequests. finishFailed and
 * finishCancelled do the same bookkeeping without a packet, and every path returns before
 * MessageSender or pendingRequests are touched when the message is null.
 */
package cn.zensaro.biz.jobs.group;

import cn.zensaro.biz.request.RequestDispatcher;
import cn.zensaro.biz.jobs.proto.chatroom.ChatroomMsgResponse;
import cn.zensaro.biz.jobs.proto.message.GroupMsgResponse;
import cn.zensaro.biz.jobs.proto.message.SingleMsgResponse;
import cn.zensaro.biz.manager.ConversationManager;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.ConversationInfo;
import cn.zensaro.biz.helper.MessageSender;
import cn.zensaro.log.Logger;
import cn.zensaro.common.task.TaskContinuation;
import cn.zensaro.common.task.TaskExecutor;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import shared.outline.text.support.Outlines;

import java.util.concurrent.Callable;

public abstract class SendMessageCommand extends BaseCommand {

    /**
     * Index 0 is the log tag, index 1 is logged when no conversation is found, and index 2 when
     * the message is null.
     */
    public static final String[] LOG_STRINGS = {
            decode("", 95, 115, 123, 82, 119),
            decode("", 95, 115, 123, 82, 119),
            decode("", 95, 115, 123, 82, 119)
    };

    // Log strings used while storing the send result
    private static final String[] SEND_LOG_STRINGS = {
            decode("", 93, 30, 115, 115, 92),
            decode("", 93, 30, 115, 115, 92),
            decode("", 93, 30, 115, 115, 92),
            decode("", 93, 30, 115, 115, 92),
            decode("", 93, 30, 115, 115, 92),
            decode("", 93, 30, 115, 115, 92)
    };

    // Log strings used once the send result has been stored
    private static final String[] RESULT_LOG_STRINGS = {
            decode("", 9, 26, 70, 1, 102),
            decode("", 9, 26, 70, 1, 102)
    };

    /**
     * cmd goes straight to BaseCommand, so each subclass chooses its command number.
     */
    public SendMessageCommand(int cmd, long rid, long target) {
        super(cmd, rid, target);
    }

    // XOR-decodes an obfuscated string with a rotating five-value key
    private static String decode(String encoded, int key0, int key1, int key2, int key3, int key4) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int position = i % 5;
            int key = position == 0 ? key0 : position == 1 ? key1 : position == 2 ? key2 : position == 3 ? key3 : key4;
            chars[i] = (char) (chars[i] ^ key);
        }
        return Outlines.stringOf(chars);
    }

    public final void sendMessage(final Packet packet, final Message message, final MessageSendingOptions options) {
        // Code and text are read on the calling thread and captured, so the continuation later
        // passes the same values to MessageSender.
        final int code = packet.status.getCode();
        final String text = packet.status.getMessage().toStringUtf8();

        TaskExecutor.submit(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                Message msgDetail = message;
                if (msgDetail == null) {
                    Logger.error(SEND_LOG_STRINGS[1], SEND_LOG_STRINGS[4]);
                    return null;
                }
                // These defaults remain if the target type matches no case: id 0, time 0 and a
                // count of 1. The flag also stays 1 for single and chatroom targets and is
                // replaced only by a group response's unreceipt count.
                Long groupID = 0L;
                int flag = 1;
                long targetMemberId = 0;
                // The body's type follows the message's target type; each case casts to the
                // matching response, putting its message id in groupID and its creation time in
                // targetMemberId.
                switch (msgDetail.getTargetType()) {
                    case single:
                        SingleMsgResponse messageContent = (SingleMsgResponse) packet.getBody();
                        groupID = messageContent.getMsgId();
                        targetMemberId = messageContent.getCtime();
                        break;
                    case group:
                        GroupMsgResponse contentBuffer = (GroupMsgResponse) packet.getBody();
                        groupID = contentBuffer.getMsgId();
                        targetMemberId = contentBuffer.getCtime();
                        flag = contentBuffer.getUnreceiptCount();
                        break;
                    case chatroom:
                        ChatroomMsgResponse chatroomMsgContent = (ChatroomMsgResponse) packet.getBody();
                        groupID = chatroomMsgContent.getMsgId();
                        targetMemberId = chatroomMsgContent.getCtime();
                        break;
                }
                // Looked up by the message's target type, id and app key; when none exists only an
                // error is logged, and the message is still returned so the continuation finishes
                // the send.
                Conversation2 conversation = ConversationManager.getInstance().getConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
                if (conversation == null) {
                    Logger.error(SEND_LOG_STRINGS[1], SEND_LOG_STRINGS[0]);
                } else {
                    // On success the status, server id and time are written to the message. The
                    // receipt count is set only when the options ask for read receipts; for
                    // example, a group response with an unreceipt count of 5 records 5 at the
                    // response's creation time.
                    if (code == 0) {
                        conversation.updateMessageStatus(message, MessageStatus.send_success);
                        conversation.updateServerMessageId(message, groupID);
                        conversation.updateMessageTime(message, targetMemberId);
                        if (options != null && options.isNeedReadReceipt()) {
                            conversation.updateUnreceiptCount(message, flag, targetMemberId);
                        }
                        conversation.updateLatestInfo((long) groupID, targetMemberId);
                        Logger.debug(SEND_LOG_STRINGS[1], SEND_LOG_STRINGS[2] + groupID + SEND_LOG_STRINGS[3] + targetMemberId);
                    } else {
                        conversation.updateMessageStatus(message, MessageStatus.send_fail);
                        // On failure the status code is appended to the failure text and logged.
                        Outlines.appendCodeAndLog(new StringBuilder(SEND_LOG_STRINGS[5]), code, SEND_LOG_STRINGS[1]);
                    }
                    // Runs for both outcomes, so a failed message can also become the
                    // conversation's latest entry.
                    Message latestMsg = conversation.getLatestMessage();
                    // The latest entry is replaced if it is this message or was created no later
                    // than it; a latest time of 1000 against this message's 1000 qualifies because
                    // the test is <=. A null latest message skips the update.
                    if (latestMsg  != null && (latestMsg.getId() == message.getId() || latestMsg.getCreateTime() <= message.getCreateTime())) {
                        ConversationManager.getInstance().updateLatestMessage(conversation.getType(), conversation.getTargetId(), conversation.getTargetAppKey(), (ConversationInfo) message);
                    }
                }
                // Returning the message rather than null is what lets the continuation finish the
                // send.
                return message;
            }
        }).then(new TaskContinuation(){
            @Override
            public Object then(TaskExecutor task) throws Exception {
                // A null result means the message was missing in the task, so finishing is
                // skipped.
                Message msgDetail = (Message)task.getResult();
                if (msgDetail == null) {
                    Logger.warn(RESULT_LOG_STRINGS[1], RESULT_LOG_STRINGS[0]);
                    return null;
                }
                // Finishes with the packet's status even when no conversation was found.
                MessageSender.getInstance().finishCurrent(code, text);
                RequestDispatcher.pendingRequests.remove(requestId);
                return null;
            }
        });
    }

    /**
     * For a send that ends in failure without going through sendMessage; the caller's code and
     * text go to MessageSender unchanged.
     */
    public final void finishFailed(Message message, int code, String codeContent) {
        if (message == null) {
            Logger.error(LOG_STRINGS[0], LOG_STRINGS[2]);
            return;
        }
        Conversation2 conversation = ConversationManager.getInstance().getConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
        // A missing conversation only logs; MessageSender is still finished and the request
        // removed.
        if (conversation != null) {
            conversation.updateMessageStatus(message, MessageStatus.send_fail);
        } else {
            Logger.error(LOG_STRINGS[0], LOG_STRINGS[1]);
        }
        MessageSender.getInstance().finishCurrent(code, codeContent);
        RequestDispatcher.pendingRequests.remove(requestId);
    }

    public final void finishCancelled(Message message, String content) {
        if (message == null) {
            Logger.error(LOG_STRINGS[0], LOG_STRINGS[2]);
            return;
        }
        Conversation2 conversation = ConversationManager.getInstance().getConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
        if (conversation != null) {
            conversation.updateMessageStatus(message, MessageStatus.send_cancelled);
        } else {
            Logger.error(LOG_STRINGS[0], LOG_STRINGS[1]);
        }
        // Cancellation always reports code 871327, whatever the cause; only the text comes from
        // the caller.
        MessageSender.getInstance().finishCurrent(871327, content);
        RequestDispatcher.pendingRequests.remove(requestId);
    }
}
