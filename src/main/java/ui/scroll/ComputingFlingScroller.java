/*
 * Concrete FlingScroller whose updateScroll advances the OverScroller and returns true while its
 * animation is still running.
 */
package ui.scroll;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ComputingFlingScroller extends FlingScroller {

	public ComputingFlingScroller(Context context) {
		super(context);
	}

	@Override
	public boolean updateScroll() {
		return scroller.computeScrollOffset();
	}
}
