package cn.zensaro.biz.user;

import java.util.HashMap;
import java.util.Map;

/**
 * What the logged-in user is to other users as the server last said (friend, blocked …, one
 * code per user id), so a screen asks the server once a session. Cleared on logout.
 */
public final class RelationCache {
    private static final RelationCache instance = new RelationCache();

    /**
     * One code per user id; a later put replaces the earlier code.
     */
    private final Map<Long, Integer> relations = new HashMap<>();

    private RelationCache() {
    }

    public static RelationCache getInstance() {
        return instance;
    }

    public synchronized void put(long userId, int relation) {
        relations.put(userId, relation);
    }

    /** The relation last heard, or null when none was asked this session. */
    public synchronized Integer get(long userId) {
        // Boxed so a user not asked about (null) is told apart from every relation code.
        return relations.get(userId);
    }

    public synchronized void remove(long userId) {
        relations.remove(userId);
    }

    public synchronized void clear() {
        relations.clear();
    }
}
