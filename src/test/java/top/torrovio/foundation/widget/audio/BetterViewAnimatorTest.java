package top.torrovio.foundation.widget.audio;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import top.torrovio.foundation.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The press-to-record button: how long it is held and where it is released decide whether the
 * recording is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class BetterViewAnimatorTest {

    private BetterViewAnimator animator;
    private final List<String> events = new ArrayList<>();
    private File finished;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Granted up front so recording can start; none of the expected event lists contains
        // "denied".
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        animator = new BetterViewAnimator(activity);
        // A fixed 600×200 size gives the press view real bounds, so y = -300 lies above it.
        activity.setContentView(animator, new ViewGroup.LayoutParams(600, 200));
        // Layout finishes before the voice helper is set up.
        shadowOf(Looper.getMainLooper()).idle();
        // Each callback appends to events, so a test checks the order of all of them as one
        // string.
        animator.initVoiceHelper("repair_voice", new BetterViewAnimator.RecordCallback() {
            public void hide() { events.add("hide"); }
            public void show() { events.add("show"); }
            public void onInside() { }
            public void onOutside() { events.add("outside"); }
            public void onRecordFinished(File audioFile, double recordTime) {
                finished = audioFile;
                events.add("finished");
            }
            public void onTooShort() { events.add("tooShort"); }
            public void onTimeUpdate(double time) { }
            public void onPermissionDenied() { events.add("denied"); }
        });
    }

    private void touch(int action) {
        touch(action, 20);
    }

    private void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Calls the touch listener directly with the press view instead of dispatching the event
        // through the window.
        animator.onTouch(animator.pressView, MotionEvent.obtain(now, now, action, 20, y, 0));
    }

    @Test
    public void aRecordingHeldLongEnoughIsKeptAndShownForPlaying() {
        touch(MotionEvent.ACTION_DOWN);
        // 1.5 s of looper time passes between down and up, long enough for the recording to be
        // kept; 300 ms below is too short.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        touch(MotionEvent.ACTION_UP);

        assertEquals("[show, hide, finished]", events.toString());
        assertNotNull(finished);
        assertTrue(finished.getName().startsWith("repair_voice"));
        assertEquals(finished, animator.getMediaFile());
        // A kept recording switches the animator to its play child.
        assertEquals(R.id.record_play, animator.getDisplayedChildId());
    }

    @Test
    public void aTooShortRecordingIsThrownAway() {
        touch(MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        touch(MotionEvent.ACTION_UP);

        assertEquals("[show, tooShort]", events.toString());
        // A short recording leaves no media file behind, and the press child stays shown.
        assertEquals(null, animator.getMediaFile());
        assertEquals(R.id.record_press, animator.getDisplayedChildId());
    }

    @Test
    public void releasingAfterSlidingOffTheButtonThrowsTheRecordingAway() {
        touch(MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Moving to y = -300, above the 200-high view, reports "outside"; releasing there throws
        // the recording away.
        touch(MotionEvent.ACTION_MOVE, -300);
        touch(MotionEvent.ACTION_UP, -300);

        assertEquals("[show, outside, hide]", events.toString());
        assertEquals(null, animator.getMediaFile());
        assertEquals(R.id.record_press, animator.getDisplayedChildId());
    }
}
