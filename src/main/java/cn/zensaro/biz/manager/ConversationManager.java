package cn.zensaro.biz.manager;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.ConversationInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The logged-in user's conversations, by type, target and app key; the latest message each holds. */
public final class ConversationManager {
    private static final ConversationManager instance = new ConversationManager();

    private final Map<String, Conversation2> conversations = new LinkedHashMap<>();
    private final Map<String, ConversationInfo> latestMessages = new LinkedHashMap<>();

    public static ConversationManager getInstance() {
        return instance;
    }

    private static String key(ConversationType type, String targetId, String appKey) {
        return type + "|" + targetId + "|" + (type == ConversationType.single && appKey != null ? appKey : "");
    }

    public synchronized Conversation2 getConversation(ConversationType type, String targetId, String appKey) {
        return conversations.get(key(type, targetId, appKey));
    }

    public synchronized Conversation2 getGroupConversation(long groupId) {
        return getConversation(ConversationType.group, String.valueOf(groupId), "");
    }

    /** The conversation, made and kept when there is none yet. */
    public synchronized Conversation2 putConversation(Conversation2 conversation) {
        String key = key(conversation.getType(), conversation.getTargetId(), conversation.getTargetAppKey());
        Conversation2 existing = conversations.get(key);
        if (existing != null) {
            return existing;
        }
        conversations.put(key, conversation);
        return conversation;
    }

    public synchronized boolean deleteConversation(ConversationType type, String targetId, String appKey) {
        latestMessages.remove(key(type, targetId, appKey));
        return conversations.remove(key(type, targetId, appKey)) != null;
    }

    public synchronized List<Conversation> getConversationList() {
        return new ArrayList<Conversation>(conversations.values());
    }

    public synchronized void updateLatestMessage(ConversationType type, String targetId, String appKey, ConversationInfo message) {
        latestMessages.put(key(type, targetId, appKey), message);
    }

    public synchronized ConversationInfo getLatestMessage(ConversationType type, String targetId, String appKey) {
        return latestMessages.get(key(type, targetId, appKey));
    }

    public synchronized void reset() {
        conversations.clear();
        latestMessages.clear();
    }
}
