package cn.zensaro.biz.request.group;

import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;

/** Sends a message to a group (id: the group's id). Command 201. */
public final class GroupMessageCommand extends MessageCommand {
    /**
     * id is the group's id and goes in the request as targetId.
     */
    public GroupMessageCommand(long id, String payload, long requestId, long userId, MessageSendingOptions options, Message message) {
        super(201, id, payload, requestId, userId, options, message);
    }
}
