/*
 * Write-through cache over one SharedPreferences file. Values go into a concurrent in-memory map
 * at once and are persisted later on a single background worker. Getters read the map first, fall
 * back to the file and cache what they load. init must run before any getter or writer task,
 * because prefs stays null until then; it also stores the application context that ToastUtils
 * reads.
 */
package app.concurrent;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import top.torrovio.foundation.utils.BaseContentProvider;

public class PreferenceCache {

    public static final Map<String, Object> cache = new ConcurrentHashMap<>(64);
    /**
     * One thread with an unbounded queue, so writes reach the file in the order putValue queued
     * them.
     */
    public final static ExecutorService worker = ThreadPools.createFixedPool("cache_preference_worker", 1);

    public static String PREF_NAME = "ATKJ";
    public static SharedPreferences prefs;

    public static void init(Context context) {
        BaseContentProvider.appContext = context;
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        prefs.edit();
    }

    /**
     * Null or empty keys are dropped. A null value is stored as an empty string, so a later
     * getString returns "", while getBoolean and getInt skip the cached string and consult the
     * file.
     */
    public static void putValue(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (value == null) {
            value = "";
        }

        // The map is updated before the write is queued, so getters see the new value at once even
        // though the file is written later.
        cache.put(key, value);
        worker.execute(new PreferenceWriter(key, value));
    }

    /**
     * 获取 保存值
     *
     * @return 返回值 boolean
     */
    public static boolean getBoolean(String key) {
        Object obj = cache.get(key);
        // A cached value of any other type is ignored here; a value loaded from the file then
        // replaces it in the map.
        if (obj instanceof Boolean) {
            return (Boolean)obj;
        }

        if (prefs.contains(key)) {
            Boolean get = prefs.getBoolean(key, false);
            cache.put(key, get);
            return get;
        }

        // A key absent from both the map and the file yields false and is not cached.
        return false;
    }

    /**
     * 获取key的整型值
     *
     * @return 返回值 int
     */
    public static int getInt(String key, int defaultValue) {
        Object obj = cache.get(key);

        if (obj instanceof Integer) {
            return (Integer)obj;
        }

        if (prefs.contains(key)) {
            Integer get = prefs.getInt(key, defaultValue);
            cache.put(key, get);
            return get;
        }

        // The default is returned but not cached, so a later call may pass a different default.
        return defaultValue;
    }

    /**
     * 获取key的字符串值
     *
     * @return 返回值 String
     */
    public static String getString(String key) {
        Object obj = cache.get(key);
        if (obj instanceof String) {
            return (String)obj;
        }

        if (prefs.contains(key)) {
            String get = prefs.getString(key, "");
            cache.put(key, get);
            return get;
        }

        return "";
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        Object obj = cache.get(key);
        if (obj instanceof String) {
            return (String)obj;
        }

        if (prefs.contains(key)) {
            String get = prefs.getString(key, defaultValue);
            cache.put(key, get);
            return get;
        }

        return defaultValue;
    }

    /**
     * Persists one key/value on the worker thread. Only String, Long, Integer, Boolean and Float
     * are written; any other type stays only in the memory map and the commit runs with no change.
     */
    public static class PreferenceWriter implements Runnable {
        public String key;
        public Object value;

        public PreferenceWriter(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public void run() {
            SharedPreferences.Editor editor = prefs.edit();
            if (value instanceof String) {
                editor.putString(key, (String)value);
            }
            else if (value instanceof Long) {
                editor.putLong(key, (Long)value);
            }
            else if (value instanceof Integer) {
                editor.putInt(key, (Integer)value);
            }
            else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean)value);
            }
            else if (value instanceof Float) {
                editor.putFloat(key, (Float)value);
            }

            // commit blocks until the file is written; that wait happens on the worker thread, not
            // the caller's.
            editor.commit();

        }
    }


}
