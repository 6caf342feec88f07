package top.torrovio.smarthome.manager;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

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
import top.torrovio.base.RouteTables;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        PreferenceCache.cache.clear();
        PreferenceCache.init(application);
        ARouter.init(application);
        RouteTables.register();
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
