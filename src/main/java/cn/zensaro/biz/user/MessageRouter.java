package cn.zensaro.biz.user;

import cn.zensaro.biz.manager.ConversationManager;

/** Routes the client's messages to their conversations: the conversation manager of this login. */
public final class MessageRouter {
    private MessageRouter() {
    }

    /**
     * Both accessors return ConversationManager.getInstance(); the router keeps no state of its
     * own.
     */
    public static ConversationManager getInstance() {
        return ConversationManager.getInstance();
    }

    public static ConversationManager getConversationManager() {
        return ConversationManager.getInstance();
    }
}
