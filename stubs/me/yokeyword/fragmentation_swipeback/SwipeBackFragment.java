// Stands in for me.yokeyword.fragmentation_swipeback.SwipeBackFragment (Fragmentation
// swipeback, not served): a SupportFragment whose content is wrapped in a SwipeBackLayout.
package me.yokeyword.fragmentation_swipeback;

import android.view.View;
import android.view.ViewGroup;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.SwipeBackLayout;

public class SwipeBackFragment extends SupportFragment {

    private SwipeBackLayout swipeBackLayout;

    /** Wraps view in this page's swipe-back layout and returns the layout. */
    public View attachToSwipeBack(View view) {
        swipeBackLayout = new SwipeBackLayout(view.getContext());
        swipeBackLayout.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        // Ignored before attachToSwipeBack; Fragmentation makes the layout in onCreate.
        if (swipeBackLayout != null) {
            swipeBackLayout.setEnableGesture(enable);
        }
    }
}
