/*
 * Fling scroller that passes fling, forceFinished, position and finished-state calls to one
 * OverScroller created in the constructor, and leaves updateScroll to subclasses.
 */
package ui.scroll;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public abstract class FlingScroller extends AbstractScroller {
	public final OverScroller scroller;

	public FlingScroller(Context context) {
		scroller = new OverScroller(context);
	}

	@Override
	public void fling(int startX, int startY, int velocityX, int velocityY, 
			int minX, int maxX, int minY, int maxY, int overX, int overY) {
		// Overscroll distances of 0 keep the fling inside the min and max bounds.
		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
	}

	@Override
	public void forceFinished(boolean finished) {
		scroller.forceFinished(finished);
	}

	@Override
	public int getCurrX() {
		return scroller.getCurrX();
	}

	@Override
	public int getCurrY() {
		return scroller.getCurrY();
	}
	
	@Override
	public boolean isFinished() {
		return scroller.isFinished();
	}
}
