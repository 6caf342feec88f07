/*
 * Pages like a ViewPager but ignores every touch while canScroll is false, returning false so
 * events pass on to other views.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off; exceptions from touch handling are swallowed.
 */
public class CustomViewPager extends ViewPager {
    /**
     * Public and also set through setmIsCanScroll; both touch methods read it on each event.
     */
    public boolean canScroll = true;

    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (canScroll) {
            try {
                // Any exception from the ViewPager's intercept logic is caught and treated as not
                // intercepting.
                return super.onInterceptTouchEvent(event);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScroll) {
            try {
                // The same catch applies to touch handling: an exception reports the event as
                // unhandled.
                return super.onTouchEvent(event);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public void setmIsCanScroll(boolean isCanScroll) {
        this.canScroll = isCanScroll;
    }
}
