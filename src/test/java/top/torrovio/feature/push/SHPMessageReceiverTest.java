package top.torrovio.feature.push;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import top.torrovio.base.activity.BaseSupportActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.feature.FeatureTestSupport.forgetClosedPages;

/**
 * Opening a push notification while the app runs opens the page its extras name.
 */
@RunWith(RobolectricTestRunner.class)
public class SHPMessageReceiverTest {

    /**
     * Runs before each test, so pages other tests left on the shared activity stack don't decide
     * where the notification goes.
     */
    @Before
    public void forgetOldPages() {
        forgetClosedPages();
    }

    @Test
    public void openedNotificationOpensTheTroubleshootDetails() {
        // An open page of the app, so the notification goes straight to its target.
        WeakReference<Activity> open = new WeakReference<>(Robolectric.buildActivity(Activity.class).get());
        BaseSupportActivity.activityStack.add(open);
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "{\"sysMsgType\":\"2\",\"businessType\":\"22\",\"businessId\":\"5\"}";

        // setPackage limits the broadcast to this app's own receivers.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED)
                .setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message));
        // The broadcast is delivered on the main looper, so nothing is started until it is idled.
        ShadowLooper.idleMainLooper();
        // The stack is static and shared, so this test's page is taken off it again.
        BaseSupportActivity.activityStack.remove(open);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("top.torrovio.feature.community.CommunityMainActivity", opened.getComponent().getClassName());
        assertEquals("TroubleShootDetailsFragment", opened.getStringExtra("fragment"));
        // businessId is a string in the extras but arrives as an int extra; the default 0 makes a
        // missing id fail.
        assertEquals(5, opened.getIntExtra("id", 0));
    }
}
