package cn.zensaro.common.cache;

import java.util.Collection;

/** A bounded in-memory cache: the entries used least recently go first when it is full. */
public interface LruCache<K, V> {
    /**
     * A get counts as a use and moves that entry away from eviction.
     */
    V get(K key);

    V put(K key, V value);

    Collection<V> values();

    void clear();
}
