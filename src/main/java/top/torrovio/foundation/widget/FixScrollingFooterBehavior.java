/*
 * Lays out a scrolling view below an AppBarLayout as ScrollingViewBehavior does, and also gives
 * that view bottom padding equal to how far the app bar can still scroll. The first dependency
 * seen in onDependentViewChanged is cached and used for every later padding calculation. After
 * each nested pre-scroll and scroll, stopNestedScrollIfNeeded ends a fling when the offset sits at
 * an end.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {

    public AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
        super();
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Stops a fling once the offset has reached either end of the app bar's scroll range.
    public final void stopNestedScrollIfNeeded(int dy, AppBarLayout abl, View target, int type) {
        // Only non-touch scrolls such as flings are stopped; finger drags pass through unchanged.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            final int currOverScroll = this.getTopAndBottomOffset();
            // With a total scroll range of 300, a fling with dy 40 at offset -300, or with dy -40
            // at offset 0, has nothing left to move, so it is stopped.
            if ((dy < 0 && currOverScroll == 0) || (dy > 0 && currOverScroll == -abl.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }
        boolean paddingChanged = false;
        boolean changed = super.onDependentViewChanged(parent, child, dependency);
        // Bottom padding follows the part of the app bar that is still scrollable.
        int nHeight = appBarLayout.getTotalScrollRange() + (appBarLayout.getTop());
        // Padding and layout are only redone when the value differs, which avoids a relayout on
        // every callback.
        if (nHeight != child.getPaddingBottom()) {
            paddingChanged = true;
        }
        if (paddingChanged) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), nHeight);
            child.requestLayout();
        }

        return paddingChanged || changed;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        stopNestedScrollIfNeeded(dy, (AppBarLayout) child, target, type);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        stopNestedScrollIfNeeded(dyUnconsumed, (AppBarLayout) child, target, type);
    }
}
