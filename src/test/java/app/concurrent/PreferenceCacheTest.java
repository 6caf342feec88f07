package app.concurrent;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreferenceCacheTest {

    @Before
    public void setUp() {
        // The cache is static, so it is emptied here so that one test's values do not answer for
        // another.
        PreferenceCache.cache.clear();
        PreferenceCache.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesAreReadBackAndWrittenToThePreferenceFile() throws Exception {
        PreferenceCache.putValue("has_show_privacy", true);
        PreferenceCache.putValue("user_id", 42);
        // A null value reads back as an empty string.
        PreferenceCache.putValue("name", null);
        assertTrue(PreferenceCache.getBoolean("has_show_privacy"));
        assertEquals(42, PreferenceCache.getInt("user_id", -1));
        assertEquals("", PreferenceCache.getString("name"));

        // wait for the worker's queued writes, then read through the file alone
        PreferenceCache.worker.submit(() -> { }).get(5, TimeUnit.SECONDS);
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(PreferenceCache.PREF_NAME, Context.MODE_PRIVATE);
        assertEquals(42, prefs.getInt("user_id", -1));
        // With the cache empty, the reads below can only come from the preference file; a missing
        // key gives the default.
        PreferenceCache.cache.clear();
        assertTrue(PreferenceCache.getBoolean("has_show_privacy"));
        assertEquals(-1, PreferenceCache.getInt("missing", -1));
    }
}
