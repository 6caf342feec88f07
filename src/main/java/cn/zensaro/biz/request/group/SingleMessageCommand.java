package cn.zensaro.biz.request.group;

import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;

/** Sends a message to a user (id: the user's id). Command 200. */
public final class SingleMessageCommand extends MessageCommand {
    /**
     * id is the user's id and goes in the request as targetId.
     */
    public SingleMessageCommand(long id, String payload, long requestId, long userId, MessageSendingOptions options, Message message) {
        super(200, id, payload, requestId, userId, options, message);
    }
}
