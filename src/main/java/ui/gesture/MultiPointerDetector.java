/*
 * Adds pinch-to-zoom to the single-pointer drag handling: each event goes to a
 * ScaleGestureDetector first, which forwards finite scale factors and focus points to the
 * ImageZoomAttacher, and then goes to the pointer and drag logic.
 */
package ui.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import ui.photo.view.zoom.ImageZoomAttacher;

/**
 * Adds pinch-to-zoom detection on top of the single-pointer drag detection.
 */
@TargetApi(Build.VERSION_CODES.FROYO)
public class MultiPointerDetector extends SinglePointerDetector {
    /**
     * Its progress state is what isScaling reports.
     */
    public final ScaleGestureDetector scaleDetector;

    public MultiPointerDetector(Context context) {
        super(context);

        final ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();

                // NaN or infinite factors are dropped and return false; valid ones go to the
                // listener, which is cast to ImageZoomAttacher.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
                    return false;

                ((ImageZoomAttacher) listener).onScale(scaleFactor,
                		detector.getFocusX(),
                		detector.getFocusY());
                return true;
            }

			@Override
			public boolean onScaleBegin(ScaleGestureDetector detector) {
				// Returning true lets the detector go on to deliver onScale calls.
				return true;
			}

			@Override
			public void onScaleEnd(ScaleGestureDetector detector) {
				// NOOP
			}
        };
        scaleDetector = new ScaleGestureDetector(context, mScaleListener);
    }

	@Override
	public boolean isScaling() {
		return scaleDetector.isInProgress();
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Scaling runs before dragging on each event; an IllegalArgumentException from either
            // call drops the rest of that event without reporting it.
            scaleDetector.onTouchEvent(event);
            super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
        }
        return true;
    }
}
