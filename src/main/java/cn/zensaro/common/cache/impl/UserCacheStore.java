package cn.zensaro.common.cache.impl;

import cn.zensaro.common.cache.LruCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The user cache's store: up to {@link #MAX_SIZE} entries, the least recently used dropped first. */
public final class UserCacheStore<K, V> implements LruCache<K, V> {
    public static final int MAX_SIZE = 200;

    /**
     * The true flag sets access order: get and put move an entry to the end, so the eldest entry
     * is the least recently used.
     */
    private final LinkedHashMap<K, V> map = new LinkedHashMap<K, V>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            // Checked after each insert, so a 201st entry pushes out the eldest and the size stays
            // at MAX_SIZE.
            return size() > MAX_SIZE;
        }
    };

    @Override
    public synchronized V get(K key) {
        return map.get(key);
    }

    @Override
    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }

    /** A copy of the values, safe to walk while others change the cache. */
    @Override
    public synchronized Collection<V> values() {
        return new ArrayList<>(map.values());
    }

    @Override
    public synchronized void clear() {
        map.clear();
    }
}
