package ui.photo.view.zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import ui.gesture.DragGestureDetector;
import ui.gesture.MultiPointerDetector;
import ui.gesture.OnGestureListener;
import ui.scroll.AbstractScroller;
import ui.scroll.ComputingFlingScroller;

/**
 * Makes an ImageView pinch-zoomable and draggable: the picture starts fitted in the view, pinches
 * scale it between MIN_SCALE and MAX_SCALE around the fingers, drags and flings move it within
 * its bounds, and at a side edge the parent (a pager) may take the drag back.
 */
public class ImageZoomAttacher implements OnGestureListener, View.OnTouchListener,
        View.OnLayoutChangeListener {

    public static final boolean DEBUG = false;
    public static final float MIN_SCALE = 1.0f;
    public static final float MAX_SCALE = 3.0f;

    /** No side at an edge, the left edge, the right edge, both. */
    public static final int EDGE_NONE = -1;
    public static final int EDGE_LEFT = 0;
    public static final int EDGE_RIGHT = 1;
    public static final int EDGE_BOTH = 2;

    public final ImageView imageView;
    /**
     * baseMatrix fits the picture and transformMatrix holds the user's zoom and pan. drawMatrix is
     * their product, rebuilt on each read.
     */
    public final Matrix baseMatrix = new Matrix();
    public final Matrix transformMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final RectF displayRect = new RectF();
    public final DragGestureDetector scaleDragDetector;
    public FlingRunnable currentFlingRunnable;
    public boolean allowParentInterceptOnEdge = true;
    public boolean blockParentIntercept;
    /**
     * Starts at EDGE_BOTH, since a fitted picture rests on both edges.
     */
    public int scrollEdge = EDGE_BOTH;

    public ImageZoomAttacher(ImageView imageView) {
        this.imageView = imageView;
        // setImageMatrix only takes effect with the MATRIX scale type.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleDragDetector = new MultiPointerDetector(imageView.getContext());
        scaleDragDetector.listener = this;
        // The view may have no size yet. The base then stays identity until onLayoutChange sees a
        // size.
        updateBaseMatrix();
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getImageViewWidth(ImageView view) {
        return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
    }

    public int getImageViewHeight(ImageView view) {
        return view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
    }

    /**
     * Only transformMatrix is read, so 1 means fitted. x and y are always scaled together, so
     * MSCALE_X stands for both.
     */
    public float getScale() {
        float[] values = new float[9];
        transformMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Scales by factor around (focusX, focusY), kept within MIN_SCALE and MAX_SCALE.
     */
    public void onScale(float factor, float focusX, float focusY) {
        float scale = getScale();
        // At a limit, only a pinch back the other way is let through.
        if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
            // Clamped so that one step never overshoots. At scale 2.5 a factor of 1.5 gives 3.0,
            // not 3.75, so the matrix scales by 1.2.
            float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
            transformMatrix.postScale(target / scale, target / scale, focusX, focusY);
            updateMatrix();
        }
    }

    /**
     * The picture's rectangle in the view as now drawn; null without a picture.
     */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        // The same RectF is reused on every call, so a caller that keeps it must copy it.
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getDrawMatrix().mapRect(displayRect);
        return displayRect;
    }

    public Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(transformMatrix);
        return drawMatrix;
    }

    /**
     * Keeps the picture within its bounds, notes which side edges it rests on, and shows it.
     */
    public void updateMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            float viewWidth = getImageViewWidth(imageView);
            float viewHeight = getImageViewHeight(imageView);
            float dx = 0;
            float dy = 0;
            // A picture no taller than the view is centred. A taller one is pulled so that no gap
            // shows. Example: view 1000, picture 600, top 50 gives dy = 200 - 50 = 150.
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            // scrollEdge records which side edge the picture rests on, for handing drags to the
            // parent.
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
                scrollEdge = EDGE_BOTH;
            } else if (rect.left >= 0) {
                dx = -rect.left;
                scrollEdge = EDGE_LEFT;
            } else if (rect.right <= viewWidth) {
                dx = viewWidth - rect.right;
                scrollEdge = EDGE_RIGHT;
            } else {
                scrollEdge = EDGE_NONE;
            }
            // The correction goes into the user's transform, so the next gesture starts from the
            // corrected position.
            transformMatrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(getDrawMatrix());
    }

    /**
     * Fits the picture in the view, centred; the zoom and offset start over.
     */
    public void updateBaseMatrix() {
        Drawable drawable = imageView.getDrawable();
        float viewWidth = getImageViewWidth(imageView);
        float viewHeight = getImageViewHeight(imageView);
        // With no picture or no size, the base stays identity.
        baseMatrix.reset();
        if (drawable != null && viewWidth > 0 && viewHeight > 0) {
            RectF picture = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF view = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(picture, view, Matrix.ScaleToFit.CENTER);
        }
        // The old zoom and pan were relative to the old base, so they are dropped.
        transformMatrix.reset();
        updateMatrix();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (v.getParent() != null) {
                // The parent may not take this gesture; the request lasts until the gesture ends.
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            // A new touch stops a running fling so the finger takes over at once.
            if (currentFlingRunnable != null) {
                currentFlingRunnable.cancel();
                currentFlingRunnable = null;
            }
        }
        return scaleDragDetector.onTouchEvent(event);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a size change refits the picture. A move alone keeps the user's zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            updateBaseMatrix();
        }
    }

    /**
     * Moves the picture frame by frame along a fling started on its scroller.
     */
    public class FlingRunnable implements Runnable {
        public final AbstractScroller scroller;
        public int currentX;
        public int currentY;

        public FlingRunnable(Context context) {
            scroller = new ComputingFlingScroller(context);
        }

        public void cancel() {
            scroller.forceFinished(true);
        }

        @Override
        public void run() {
            // A cancelled or finished fling posts nothing more, which ends the loop.
            if (scroller.isFinished()) {
                return;
            }
            if (scroller.updateScroll()) {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                // The picture moves opposite to the scroller: if currX grows by 10, the picture
                // shifts 10 px left.
                transformMatrix.postTranslate(currentX - newX, currentY - newY);
                updateMatrix();
                currentX = newX;
                currentY = newY;
                imageView.postOnAnimation(this);
            }
        }
    }
}
