/*
 * Base touch handler that turns one pointer's movement into dragging and flinging an image inside
 * an ImageZoomAttacher. Subclasses supply the active pointer's position and the scaling state.
 * onTouchEvent records the position on down, starts a drag once movement passes the touch slop,
 * and then translates the attacher's matrix on each move. On up, it measures velocity and posts a
 * fling runnable bounded by the displayed rectangle. The listener is cast to ImageZoomAttacher, so
 * it must be one, and the velocity tracker exists only between a down event and the next up or
 * cancel.
 */
package ui.gesture;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ImageView;

import ui.photo.view.zoom.ImageZoomAttacher;

/**
 * Detector for dragging gestures on the current touched object. Currently only supports one finger
 * dragging.
 *
 * If the user is using multiple-fingers, the object will stop tracking the initial pointer and track
 * the next one available.
 */
public abstract class DragGestureDetector {
    // The active pointer is the one currently moving our object.
    public float lastX;
    /**
     * Position from the last down event, or the last move handled while dragging; deltas are
     * measured from here.
     */
    public float lastY;
    /**
     * Distance in scaled pixels that movement must reach before it counts as a drag.
     */
    public final float touchSlop;
    /**
     * In pixels per second, matching the 1000 ms units passed to computeCurrentVelocity.
     */
    public final float minFlingVelocity;
    /**
     * Reset on down and latched true once the slop is passed; it stays true until the next down
     * event.
     */
    public boolean dragging;
    /**
     * Obtained on down, then recycled and set to null on up or cancel.
     */
    public VelocityTracker velocityTracker;
    /**
     * Both the up and move branches cast this to ImageZoomAttacher.
     */
    public OnGestureListener listener;

    public DragGestureDetector(Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Active pointer x position
     */
    public abstract float getActiveX(MotionEvent ev);

    /**
     * Active pointer y position
     */
    public abstract float getActiveY(MotionEvent ev);

    /**
     * Whether we are currently scaling the image.
     */
    public abstract boolean isScaling();

    public boolean onTouchEvent(MotionEvent event) {
        // The action is compared unmasked, so pointer down and up events that carry an index match
        // no case and only return true.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(event);
                }

                lastX = getActiveX(event);
                lastY = getActiveY(event);
                dragging = false;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && null != velocityTracker) {
                    lastX = getActiveX(event);
                    lastY = getActiveY(event);
                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(1000);
                    final float velocityX = velocityTracker.getXVelocity();
                    final float velocityY = velocityTracker.getYVelocity();
                    // A fling starts when the faster axis reaches the minimum; for example, with
                    // vx -300, vy 1200 and a minimum of 150, 1200 >= 150 starts it.
                    if (Math.max(Math.abs(velocityX), Math.abs(velocityY)) >= minFlingVelocity) {
                        ImageZoomAttacher attacher = (ImageZoomAttacher) listener;
                        ImageView imageView = attacher.getImageView();
                        ImageZoomAttacher.FlingRunnable flingRunnable = attacher.new FlingRunnable(imageView.getContext());
                        attacher.currentFlingRunnable = flingRunnable;
                        int viewWidth = attacher.getImageViewWidth(imageView);
                        int viewHeight = attacher.getImageViewHeight(imageView);
                        // Negated because the scroller tracks the offset -rect.left; moving the
                        // finger right raises rect.left and lowers that offset.
                        int flingVelocityX = (int) -velocityX;
                        int flingVelocityY = (int) -velocityY;
                        // Fling within the bounds of the displayed image
                        RectF rect = attacher.getDisplayRect();
                        if (rect != null) {
                            // For example, an image rect 1500 wide at left -200 in a 1000-wide
                            // view gives startX 200, minX 0 and maxX 500. If the image is no wider
                            // than the view, min and max both equal startX, so there is no
                            // horizontal motion.
                            int startX = Math.round(-rect.left);
                            float width = viewWidth;
                            int maxX;
                            int minX;
                            if (width < rect.width()) {
                                maxX = Math.round(rect.width() - width);
                                minX = 0;
                            } else {
                                maxX = startX;
                                minX = maxX;
                            }
                            int startY = Math.round(-rect.top);
                            float height = viewHeight;
                            int maxY;
                            int minY;
                            if (height < rect.height()) {
                                maxY = Math.round(rect.height() - height);
                                minY = 0;
                            } else {
                                maxY = startY;
                                minY = maxY;
                            }
                            flingRunnable.currentX = startX;
                            flingRunnable.currentY = startY;
                            // The scroller is not started when the start equals the maximum on
                            // both axes, which includes an image that fits the view in both
                            // directions.
                            if (startX != maxX || startY != maxY) {
                                flingRunnable.scroller.fling(startX, startY, flingVelocityX, flingVelocityY,
                                        minX, maxX, minY, maxY, 0, 0);
                            }
                        }
                        // The runnable is posted even when the rect is null or the fling was not
                        // started.
                        imageView.post(attacher.currentFlingRunnable);
                    }
                }

                // Recycled whether or not a fling happened.
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                final float activeX = getActiveX(event);
                final float activeY = getActiveY(event);
                final float dx = activeX - this.lastX;
                final float dy = activeY - this.lastY;
                if (!dragging) {
                    // Use a Pythagorean equation so it is a straight-line distance check
                    dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                }
                if (dragging) {
                    ImageZoomAttacher attacher = (ImageZoomAttacher) listener;
                    // This checks the attacher's own detector rather than this.isScaling(), and
                    // blocks translation during a pinch.
                    if (!attacher.scaleDragDetector.isScaling()) {
                        if (ImageZoomAttacher.DEBUG) {
                            String.format("onDrag: dx: %.2f. dy: %.2f", dx, dy);
                        }
                        ImageView imageView = attacher.getImageView();
                        attacher.transformMatrix.postTranslate(dx, dy);
                        attacher.updateMatrix();
                        ViewParent parent = imageView.getParent();
                        // When the parent is allowed to intercept and nothing blocks it,
                        // interception is released only for scrollEdge 2, for scrollEdge 0 with dx
                        // >= 1, or for scrollEdge 1 with dx <= -1; otherwise no request is made.
                        // When the parent is not allowed, or interception is blocked, the parent
                        // is told not to intercept.
                        if (attacher.allowParentInterceptOnEdge && !attacher.scaleDragDetector.isScaling()
                                && !attacher.blockParentIntercept) {
                            int scrollEdge = attacher.scrollEdge;
                            if ((scrollEdge == 2 || scrollEdge == 0 && dx >= 1.0F
                                    || attacher.scrollEdge == 1 && dx <= -1.0F) && parent != null) {
                                parent.requestDisallowInterceptTouchEvent(false);
                            }
                        } else if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }

                    // These update only while dragging, so before the slop is passed each delta
                    // measures the whole distance from the down point.
                    this.lastX = activeX;
                    this.lastY = activeY;

                    if (null != velocityTracker) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
        }
        // Every event is reported as consumed.
        return true;
    }
}
