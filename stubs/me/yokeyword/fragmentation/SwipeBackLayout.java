// Stands in for me.yokeyword.fragmentation.SwipeBackLayout (Fragmentation swipeback, not served):
// the layout a swipe-back page's content is wrapped in, with the edge the swipe starts from.
// The swipe gesture itself is not part of this stand-in: pages go back by back press or pop.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = 1;

    public static final int EDGE_RIGHT = 2;

    public static final int EDGE_ALL = EDGE_LEFT | EDGE_RIGHT;

    private int edgeOrientation = EDGE_LEFT;

    private boolean enable = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEdgeOrientation(int orientation) {
        edgeOrientation = orientation;
    }

    public int getEdgeOrientation() {
        return edgeOrientation;
    }

    public void setEnableGesture(boolean enable) {
        // Only stored; Fragmentation's layout turns its edge swipe off.
        this.enable = enable;
    }

    public boolean isEnableGesture() {
        return enable;
    }
}
