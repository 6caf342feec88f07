package cn.zensaro.biz.dispatch;

import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.zensaro.biz.manager.ConversationManager;
import cn.zensaro.biz.model.ConversationInfo;
import cn.zensaro.bus.EventBus;
import cn.zensaro.log.Logger;

/**
 * Hands a message the client made or received (a group event, a prompt) to the app: it becomes
 * its conversation's latest message and the registered receivers get a message event.
 */
public final class MessageBroadcaster {
    public static final String TAG = MessageBroadcaster.class.getSimpleName();
    private static final MessageBroadcaster instance = new MessageBroadcaster();

    private MessageBroadcaster() {
    }

    public static MessageBroadcaster prepare() {
        return instance;
    }

    /** Broadcasts the message with the result code and description it came with; a failed one (code not 0) is only logged. */
    public static void broadcast(int code, String desc, Message message) {
        // Any non-zero code stops here: the conversation is left as it was and no event is posted.
        if (code != 0) {
            Logger.warn(TAG, desc + code);
            return;
        }
        // The conversation's latest message is set before the event goes out, so a receiver that
        // reads the conversation on the event already finds this message there.
        ConversationManager.getInstance().updateLatestMessage(message.getTargetType(), message.getTargetID(),
                message.getTargetAppKey(), (ConversationInfo) message);
        EventBus.getInstance().post(new MessageEvent(message));
    }
}
