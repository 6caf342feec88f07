package cn.zensaro.biz.store;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zensaro.biz.BizConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Named sets of ids the client keeps across restarts (the message ids it has seen, by
 * conversation): get gives the live set of a name, read from the app's preferences the first
 * time; save writes it back.
 */
public final class IdSetStore {
    static final String PREFERENCES = "im_id_sets";

    /**
     * get hands out the cached live set itself; changes to it reach disk only when save is called.
     */
    private static final Map<String, Set<Long>> sets = new HashMap<>();

    private IdSetStore() {
    }

    public static synchronized Set<Long> get(String name) {
        Set<Long> set = sets.get(name);
        if (set == null) {
            set = read(PREFERENCES, name);
            sets.put(name, set);
        }
        return set;
    }

    public static synchronized void save(String name) {
        write(PREFERENCES, name, get(name));
    }

    static Set<Long> read(String preferences, String name) {
        // Insertion ordered in memory, but it is stored as an unordered string set, so the order
        // is not kept across restarts.
        Set<Long> set = new LinkedHashSet<>();
        // A name never saved gives an empty set. A stored value that isn't a number makes
        // Long.valueOf throw.
        for (String id : prefs(preferences).getStringSet(name, new HashSet<String>())) {
            set.add(Long.valueOf(id));
        }
        return set;
    }

    static void write(String preferences, String name, Set<Long> set) {
        // A fresh set is written each time rather than editing the set read from preferences in
        // place.
        Set<String> ids = new HashSet<>();
        for (Long id : set) {
            ids.add(String.valueOf(id));
        }
        // apply writes to disk in the background, so save returns before the file is written.
        prefs(preferences).edit().putStringSet(name, ids).apply();
    }

    private static SharedPreferences prefs(String preferences) {
        return BizConfig.appContext.getSharedPreferences(preferences, Context.MODE_PRIVATE);
    }
}
