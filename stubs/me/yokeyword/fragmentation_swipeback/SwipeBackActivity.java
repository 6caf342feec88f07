// Stands in for me.yokeyword.fragmentation_swipeback.SwipeBackActivity (Fragmentation swipeback,
// not served): a SupportActivity with a swipe-back layout. b_3 is its delegate under the shrunk
// name the app's code reads (b_3.b is the layout); e is swipeBackPriority, shrunk.
package me.yokeyword.fragmentation_swipeback;

import android.os.Bundle;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SwipeBackLayout;

public class SwipeBackActivity extends SupportActivity {

    public final Delegate b_3 = new Delegate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Never attached here; Fragmentation's wraps the activity's window content.
        b_3.b = new SwipeBackLayout(this);
    }

    public void setSwipeBackEnable(boolean enable) {
        b_3.b.setEnableGesture(enable);
    }

    /** Whether the activity is swiped back before its pages (true while only the root page is shown). */
    public boolean swipeBackPriority() {
        return getSupportFragmentManager().getBackStackEntryCount() <= 0;
    }

    public boolean e() {
        return swipeBackPriority();
    }

    public static class Delegate {

        /** The activity's swipe-back layout. */
        public SwipeBackLayout b;
    }
}
