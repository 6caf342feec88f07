package cn.zensaro.biz.request.group;

import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.ConversationInfo;

/**
 * Tells the server that a message of a conversation was read (its receipt); the answer goes to
 * the callback. Command 203.
 */
public final class CustomMessageCommand extends DispatchCommand {
    public final long id;
    public final Conversation2 conversation;
    public final ConversationInfo info;

    /**
     * The order is userId before requestId, unlike most commands here. info and conversation are
     * only read when the body is built.
     */
    public CustomMessageCommand(long id, long userId, long requestId, Conversation2 conversation, ConversationInfo info) {
        super(203, userId, requestId);
        this.id = id;
        this.conversation = conversation;
        this.info = info;
    }

    @Override
    protected Object body() {
        // The server message id of info goes in otherId, and the conversation's target id goes in
        // text.
        return CommandRequest.newBuilder()
                .setId(id)
                .setOtherId(info.getServerMessageId())
                .setText(conversation.getTargetId())
                .build();
    }
}
