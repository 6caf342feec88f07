package app.dialog;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dialog closes itself once its delay has passed after show, telling its listener first; one
 * closed before the delay tells nobody.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoDismissDialogTest {

    @Test
    public void closesItselfAfterTheDelay() throws InterruptedException {
        AtomicInteger told = new AtomicInteger();
        AutoDismissDialog dialog = showDialog(told);

        // Real time has to pass for the 100 ms delay, so this polls with sleeps; 2000 ms is only
        // the upper bound.
        waitMillis(2000, () -> !dialog.isShowing());

        assertFalse(dialog.isShowing());
        // Exactly one call: the listener is told once, not on each idle.
        assertEquals(1, told.get());
    }

    @Test
    public void closedEarlyTellsNobody() throws InterruptedException {
        AtomicInteger told = new AtomicInteger();
        AutoDismissDialog dialog = showDialog(told);
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // The condition never holds, so a full 300 ms, three delays, passes, and a timer left
        // running would have fired.
        waitMillis(300, () -> false);

        assertTrue(dialog.timer.isDisposed());
        assertEquals(0, told.get());
    }

    private static AutoDismissDialog showDialog(AtomicInteger told) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoDismissDialog dialog = new AutoDismissDialog(activity);
        // The delay and listener are set before show(), which is where the timer starts.
        dialog.delayMillis = 100;
        dialog.listener = told::incrementAndGet;
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Runs the main looper until the condition holds or the time is up. */
    private static void waitMillis(long millis, BooleanSupplier done) throws InterruptedException {
        // Wall-clock bound; the loop also ends as soon as the condition holds.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
