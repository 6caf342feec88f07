package app.ui.click;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NoDoubleClickListenerTest {

    @Test
    public void secondClickWithinTheDelayIsDropped() {
        int[] clicks = {0};
        NoDoubleClickListener listener = new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                clicks[0]++;
            }
        };
        View view = new View(RuntimeEnvironment.getApplication());
        // lastClickTime is static, so it is reset to let the first click through whatever ran
        // before.
        NoDoubleClickListener.lastClickTime = 0;
        listener.onClick(view);
        listener.onClick(view);
        assertEquals(1, clicks[0]);
        // Moving the last click back by more than the delay makes the next click count again.
        NoDoubleClickListener.lastClickTime -= NoDoubleClickListener.MIN_CLICK_DELAY_TIME + 1;
        listener.onClick(view);
        assertEquals(2, clicks[0]);
    }
}
