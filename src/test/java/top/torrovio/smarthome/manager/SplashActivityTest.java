package top.torrovio.smarthome.manager;



import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.concurrent.PreferenceCache;
import app.dialog.PrivacyPolicyDialog;
import app.session.DataProviders;
import top.torrovio.base.RouterContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        // the cache is static; each test's application starts with a fresh preference file
        PreferenceCache.cache.clear();
        RouterContext.useCurrentApplication();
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
        // without a session the login module opens (started from the application's context)
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("top.torrovio.feature.login.LoginMainActivity", next.getComponent().getClassName());

        // the next start goes straight on, with no dialog
        ShadowDialog.reset();
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(second.privacyDialog);
        assertTrue(second.isFinishing());
    }

    @Test
    public void withASessionTheMainScreenOpens() {
        PreferenceCache.putValue("has_show_privacy", true);
        DataProviders.Holder.INSTANCE.getUserStore().setUserType(7);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(activity.privacyDialog);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("top.torrovio.mainmodule.MainActivity", next.getComponent().getClassName());
        DataProviders.Holder.INSTANCE.getUserStore().clear();
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        activity.privacyDialog.notAgreeButton.performClick();
        assertTrue(activity.isFinishing());
        assertFalse(PreferenceCache.getBoolean("has_show_privacy"));
    }
}
