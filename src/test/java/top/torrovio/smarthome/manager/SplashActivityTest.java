package top.torrovio.smarthome.manager;



import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.concurrent.PreferenceCache;
import app.dialog.PrivacyPolicyDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        // the cache is static; each test's application starts with a fresh preference file
        PreferenceCache.cache.clear();
    }

    @Test
    public void firstStartAsksForConsentAndKeepsIt() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyPolicyDialog dialog = activity.privacyDialog;
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        dialog.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceCache.getBoolean("has_show_privacy"));
        assertTrue(activity.isFinishing());

        // the next start goes straight on, with no dialog
        ShadowDialog.reset();
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(second.privacyDialog);
        assertTrue(second.isFinishing());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        activity.privacyDialog.notAgreeButton.performClick();
        assertTrue(activity.isFinishing());
        assertFalse(PreferenceCache.getBoolean("has_show_privacy"));
    }
}
