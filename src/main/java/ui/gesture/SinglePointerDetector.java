/*
 * Keeps track of which pointer drives the drag, and recomputes its index on every event before the
 * drag logic reads positions.
 */
package ui.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

/**
 * Tracks the active pointer and switches to another one when the active pointer goes up.
 */
@TargetApi(Build.VERSION_CODES.ECLAIR)
public abstract class SinglePointerDetector extends DragGestureDetector {
    public SinglePointerDetector(Context context) {
        super(context);
    }

    /**
     * Set on down and cleared to INVALID_POINTER_ID on up or cancel.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Index into the current event only, since pointer indices can change between events.
     */
    public int activePointerIndex = 0;

    @Override
    public float getActiveX(MotionEvent ev) {
        try {
            // When the index is not valid for this event, the primary pointer's coordinates are
            // used instead.
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    @Override
    public float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking removes the pointer index bits, so pointer-up events for any finger reach their
        // case.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
                break;
        }

        // findPointerIndex returns -1 when the id is not in this event, and getActiveX and
        // getActiveY then fall back to the primary pointer.
        activePointerIndex = event.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ?
                activePointerId : 0);
        // An IllegalArgumentException from the drag logic is swallowed, and the event is still
        // reported as consumed.
        try {
            super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
        }
        return true;
    }
}
