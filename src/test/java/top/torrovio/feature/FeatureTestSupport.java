package top.torrovio.feature;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.session.DataProviders;
import app.ui.click.NoDoubleClickListener;
import server.StubServer;
import top.torrovio.base.activity.BaseSupportActivity;

import static org.junit.Assert.assertTrue;

/**
 * Shared steps of the feature tests: the backend stand-in, a signed-in session, waiting for the
 * app's asynchronous calls, and finding a shown page.
 */
public final class FeatureTestSupport {

    private FeatureTestSupport() {
    }

    /** The backend stand-in of the running test class. */
    public static StubServer server;

    /**
     * Starts the backend stand-in and points the app at it; call it before the Application is
     * created (from @BeforeClass), since the app reads the address when it starts.
     */
    public static void startServer() {
        // The URL is read back from the started server, so the property always names the address
        // it actually listens on.
        server = StubServer.startServer(0);
        System.setProperty(StubServer.BASE_URL_PROPERTY, server.baseUrl);
    }

    /**
     * Drops the pages of earlier tests that were never destroyed and are gone now; the app's page
     * list only lets go of a page in onDestroy.
     */
    public static void forgetClosedPages() {
        // Entries whose page is gone give null from get(); pruning them keeps pages of earlier
        // tests out of the app's page list.
        BaseSupportActivity.activityStack.removeIf(page -> page.get() == null);
    }

    /** Signs in on the backend stand-in as the given account and hands the token to the app. */
    public static void signIn(String account) {
        // Opens the session straight in the server's store, without the login screen. The account
        // must exist in the store.
        DataProviders.Holder.INSTANCE.getUserStore().setToken(server.store.openSession(server.store.userByLogin(account)).token);
    }

    /** Runs the main looper until the condition holds (at most ten seconds). */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is tested before each round, so one that already holds returns without
        // idling the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling runs callbacks posted by finished background calls. The sleep then gives
            // those threads time to post more.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag and stops waiting without the timeout assertion.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // Tested again after the loop, so a condition met in the last round still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lays the list out on a phone-sized screen and taps its first row (as a fresh tap). */
    public static void tapFirstRow(RecyclerView list) {
        // Zeroing this keeps NoDoubleClickListener from dropping this tap as a repeat of one made
        // shortly before.
        NoDoubleClickListener.lastClickTime = 0;
        // A detached list has no child rows until it is measured and laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
    }

    /** The shown page of the given class in the activity. */
    public static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        // Lets pending fragment transactions commit, so the page is in the manager's list.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
