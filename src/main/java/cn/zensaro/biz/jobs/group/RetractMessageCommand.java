/*
 * Request command that asks the server to retract one message, under command number 55.
 * buildRequest sends only messageId. When the response arrives, execute runs a task that, on a
 * zero status, replaces the local message's content with a retract prompt. If that message is the
 * conversation's latest, the task also refreshes the conversation's latest-message record. The
 * status code and text are then handed to a ResultCallback chained after the task, together with
 * sendTimeout().
 */
package cn.zensaro.biz.jobs.group;

import cn.zensaro.biz.jobs.proto.message.RetractMsgRequest;
import cn.zensaro.biz.manager.ConversationManager;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.ConversationInfo;
import cn.zensaro.common.task.TaskExecutor;
import com.google.gson.annotations.Expose;
import cn.jpush.im.android.api.content.PromptContent;
import shared.outline.text.support.Outlines;

import java.util.concurrent.Callable;

public class RetractMessageCommand extends BaseCommand {

    /**
     * Used as the finish text when the command is cancelled.
     */
    public static final String retractCommand = decode("", 110, 124, 79, 11, 15);
    public static final String TAG = RetractMessageCommand.class.getSimpleName();
    /**
     * Text of the PromptContent that takes the place of a retracted message.
     */
    private static final String PROMPT_TEXT = decode("", 87, 103, 107, 21, 20);
    /**
     * The conversation and the message record to rewrite once the server confirms the retraction;
     * both come from the caller and are used only on success.
     */
    public Conversation2 conversation;
    public ConversationInfo messageInfo;

    @Expose
    public long messageId;

    public RetractMessageCommand(long messageId, long rid, long targetId, Conversation2 conversation, ConversationInfo messageInfo) {
        // 55 is both the command number given to BaseCommand and the one written into the request
        // packet.
        super(55, rid, targetId);
        this.messageId = messageId;
        this.conversation = conversation;
        this.messageInfo = messageInfo;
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

    @Override
    public final Packet buildRequest(long l, String s) {
        RetractMsgRequest.Builder b = RetractMsgRequest.newBuilder();
        b.setMsgId(messageId);
        return new Packet(55, 1, l, s, b.build());
    }

    @Override
    public final void onCancel() {
        finish(871201, retractCommand);
    }

    @Override
    public final void onFail(String s) {
        finish(871300, s);
    }

    @Override
    public final void execute(final Packet packet) {
        // Status is captured before submitting so the task and the chained ResultCallback see the
        // same values.
        final int code = packet.status.getCode();
        final String content = packet.status.getMessage().toStringUtf8();
        // The task result is null either way; only code and content reach the ResultCallback.
        TaskExecutor.submit(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                if (code == 0) {
                    PromptContent prompt = new PromptContent(PROMPT_TEXT, PromptContent.PromptType.message_retract);
                    // The content is replaced rather than the message removed, so the retracted
                    // entry stays in the conversation as a prompt.
                    conversation.replaceMessageContent(messageInfo, prompt);
                    // Compared by server message id; only when the retracted message is the newest
                    // does the conversation's latest-message record need updating.
                    if (messageInfo.getServerMessageId().equals(conversation.getLatestMessage().getServerMessageId())) {
                        ConversationManager.getInstance().updateLatestMessage(conversation.getType(), conversation.getTargetId(), conversation.getTargetAppKey(), messageInfo);
                    }
                }
                return null;
            }
        }).then(new ResultCallback(this, code, content), sendTimeout());
    }
}
