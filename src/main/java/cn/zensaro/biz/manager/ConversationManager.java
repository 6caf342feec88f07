package cn.zensaro.biz.manager;

import cn.jpush.im.android.api.JMessageClient;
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
    /**
     * Made when the class loads, so every caller shares one store for the whole process.
     */
    private static final ConversationManager instance = new ConversationManager();

    /**
     * Both maps keep insertion order, so getConversationList lists conversations in the order they
     * were first put.
     */
    private final Map<String, Conversation2> conversations = new LinkedHashMap<>();
    private final Map<String, ConversationInfo> latestMessages = new LinkedHashMap<>();

    public static ConversationManager getInstance() {
        return instance;
    }

    /**
     * The app key counts only for single conversations, and a null app key counts as "". A single
     * chat with "alice" on key "k" gives "single|alice|k", while group 42 gives "group|42|"
     * whatever key is passed.
     */
    private static String key(ConversationType type, String targetId, String appKey) {
        return type + "|" + targetId + "|" + (type == ConversationType.single && appKey != null ? appKey : "");
    }

    public synchronized Conversation2 getConversation(ConversationType type, String targetId, String appKey) {
        return conversations.get(key(type, targetId, appKey));
    }

    public synchronized Conversation2 getGroupConversation(long groupId) {
        return getConversation(ConversationType.group, String.valueOf(groupId), "");
    }

    /** The group's conversation, made when there is none yet (null when the client does not know the group). */
    public Conversation2 getOrCreateConversation(long groupId) {
        return (Conversation2) JMessageClient.createGroupConversation(groupId);
    }

    public Conversation2 getSingleConversation(String userName, String appKey) {
        return getConversation(ConversationType.single, userName, appKey);
    }

    public Conversation2 getConversation(String userName, String appKey) {
        return getConversation(ConversationType.single, userName, appKey);
    }

    public Conversation2 getConversation(long groupId) {
        return getGroupConversation(groupId);
    }

    /**
     * The conversation with the target, made and kept when there is none yet; its title is the
     * target's name when the target info is given, and latestTime (when not 0) its latest time.
     */
    public Conversation2 createConversation(ConversationType type, String targetId, String appKey, Object targetInfo, long latestTime) {
        String title = targetId;
        if (targetInfo instanceof cn.jpush.im.android.api.model.UserInfo) {
            title = ((cn.jpush.im.android.api.model.UserInfo) targetInfo).getDisplayName();
        } else if (targetInfo instanceof cn.jpush.im.android.api.model.GroupInfo) {
            title = ((cn.jpush.im.android.api.model.GroupInfo) targetInfo).getGroupName();
        }
        // putConversation keeps the first conversation under a key. When one exists, this new
        // object and its title are dropped, and latestTime goes to the existing one.
        Conversation2 conversation = putConversation(new Conversation2(type, targetId, appKey, targetInfo, title,
                JMessageClient.getMyInfo()));
        if (latestTime != 0L) {
            // The held server message id is passed back, so only the time moves. updateLatestInfo
            // ignores a time earlier than the one held.
            conversation.updateLatestInfo(conversation.getLatestServerMessageId(), latestTime);
        }
        return conversation;
    }

    /** The conversation, made and kept when there is none yet. */
    public synchronized Conversation2 putConversation(Conversation2 conversation) {
        String key = key(conversation.getType(), conversation.getTargetId(), conversation.getTargetAppKey());
        // The first put wins, so callers must use the returned object, not the one they passed.
        Conversation2 existing = conversations.get(key);
        if (existing != null) {
            return existing;
        }
        conversations.put(key, conversation);
        return conversation;
    }

    public synchronized boolean deleteConversation(ConversationType type, String targetId, String appKey) {
        // Both maps use the same key, so the latest message goes with the conversation.
        latestMessages.remove(key(type, targetId, appKey));
        return conversations.remove(key(type, targetId, appKey)) != null;
    }

    public synchronized List<Conversation> getConversationList() {
        // A copy, so callers can walk it while conversations are added or deleted.
        return new ArrayList<Conversation>(conversations.values());
    }

    public synchronized void updateLatestMessage(ConversationType type, String targetId, String appKey, ConversationInfo message) {
        latestMessages.put(key(type, targetId, appKey), message);
    }

    public synchronized ConversationInfo getLatestMessage(ConversationType type, String targetId, String appKey) {
        return latestMessages.get(key(type, targetId, appKey));
    }

    public synchronized void reset() {
        // Conversation2 objects already handed out keep their messages; only the manager forgets
        // them.
        conversations.clear();
        latestMessages.clear();
    }
}
