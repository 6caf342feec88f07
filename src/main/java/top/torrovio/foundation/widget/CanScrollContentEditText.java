/*
 * An EditText that decides, on each touch, whether its parent may take over the gesture. The
 * parent is held off on press and released on lift. During a move, the parent is held off while
 * the computed scroll check passes and released otherwise, so the text and an enclosing scroller
 * can share a drag.
 */
package top.torrovio.foundation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class CanScrollContentEditText extends EditText
{
    public CanScrollContentEditText(Context context)
    {
        super(context);
    }

    public CanScrollContentEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CanScrollContentEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                // Asks the parent not to intercept from the very start of the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                final int scrollY = getScrollY();
                // The text layout's height minus the inner height between the compound paddings.
                // For example, 300 px of text in a 200 px inner area gives 100; 150 px of text
                // gives -50.
                final int scrollHeight = getLayout().getHeight() - (getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom());
                final boolean canScroll;
                if (scrollHeight == 0)
                {
                    canScroll = false;
                }
                else
                {
                    // canScroll is false only when scrollY is at most 0 and also at least
                    // scrollHeight - 1. With scrollHeight 100 at scrollY 0, 0 >= 99 fails, so the
                    // parent is held off. With -50 at scrollY 0, 0 >= -51 holds, so the parent may
                    // intercept.
                    canScroll = !(scrollY <= 0 && scrollY >= scrollHeight - 1);
                }
                if (canScroll)
                {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                else
                {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                // On lift the parent may intercept again for the next gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // The result always comes from the EditText's own handling; the parent requests above
        // never consume the event.
        return super.onTouchEvent(event);
    }
}
