package cn.zensaro.biz.request.group;

import cn.jpush.im.android.api.model.Message;

/** Sends a message to a chat room (id: the room's id). Command 202. */
public final class ChatRoomMessageCommand extends MessageCommand {
    public ChatRoomMessageCommand(long id, String payload, long userId, long requestId, Message message) {
        // Only the command number is fixed; the other values go on as given.
        super(202, id, payload, requestId, userId, null, message);
    }
}
