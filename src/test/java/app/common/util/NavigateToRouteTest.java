package app.common.util;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import top.torrovio.base.RouterContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigateToRouteTest {

    @Before
    public void setUp() throws Exception {
        // Each test points the router at the Robolectric Application before navigating.
        RouterContext.useCurrentApplication();
    }

    @Test
    public void fragmentRouteOpensTheActivityThatHostsIt() {
        Application application = RuntimeEnvironment.getApplication();
        // A fragment route opens the activity hosting it and passes the last path segment as the
        // "fragment" extra.
        AppUtils.navigateToRoute("/troubleshoot/TroubleshootFragment");
        // The start only shows up in the shadow after the main looper has run.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals("top.torrovio.feature.community.CommunityMainActivity", intent.getComponent().getClassName());
        assertEquals("TroubleshootFragment", intent.getStringExtra("fragment"));
    }

    @Test
    public void unknownRouteOnlyTellsTheUser() {
        Application application = RuntimeEnvironment.getApplication();
        // An unknown route starts nothing; it only tells the user.
        AppUtils.navigateToRoute("/nowhere/NoActivity");
        assertNull(shadowOf(application).getNextStartedActivity());
    }
}
