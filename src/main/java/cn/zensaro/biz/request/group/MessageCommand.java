package cn.zensaro.biz.request.group;

import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.zensaro.biz.jobs.group.Packet;
import cn.zensaro.biz.jobs.group.SendMessageCommand;

/**
 * Sends one message (its payload) to a user, group or chat room; the answer updates the message
 * in its conversation (SendMessageCommand.sendMessage) and tells the sender's queue.
 */
public abstract class MessageCommand extends SendMessageCommand {
    public final long targetId;
    public final String payload;
    public final MessageSendingOptions options;
    public final Message message;

    /**
     * This takes requestId before userId, like its two subclasses.
     */
    protected MessageCommand(int command, long targetId, String payload, long requestId, long userId,
                             MessageSendingOptions options, Message message) {
        super(command, userId, requestId);
        this.targetId = targetId;
        this.payload = payload;
        this.options = options;
        this.message = message;
    }

    /**
     * This method is final, so subclasses only choose the command number and the target.
     */
    @Override
    public final Packet buildRequest(long reqId, String SID) {
        // The read-receipt flag is false when options is null or does not ask for receipts. The
        // payload is sent as given.
        CommandRequest request = CommandRequest.newBuilder()
                .setId(targetId)
                .setPayload(payload)
                .setFlag(options != null && options.isNeedReadReceipt())
                .build();
        return new Packet(command, 1, reqId, SID, request);
    }

    @Override
    public final void execute(Packet packet) {
        // The message and options given at construction are updated from the answer.
        sendMessage(packet, message, options);
    }

    @Override
    public final void onCancel() {
        finishCancelled(message, "sending cancelled");
    }

    @Override
    public final void onFail(String desc) {
        // This reports DispatchCommand's NOT_SENT, so an unsent message carries the same code as
        // other unsent commands.
        finishFailed(message, DispatchCommand.NOT_SENT, desc);
    }
}
