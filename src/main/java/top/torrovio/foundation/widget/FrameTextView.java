/*
 * A text view whose background, when it is a GradientDrawable, can have all of its corners rounded
 * through setCorners.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class FrameTextView extends AppCompatTextView {

    public FrameTextView(Context context) {
        this(context, null);
    }

    public FrameTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Rounds all corners of the gradient background.
     *
     * @param radius float
     */
    public void setCorners(float radius) {
        // The cast requires a GradientDrawable background; a missing background or a radius of 0
        // or less changes nothing.
        GradientDrawable drawable = (GradientDrawable) getBackground();
        if (drawable != null && radius > 0) {
            // Eight values give an x and a y radius for each of the four corners.
            drawable.setCornerRadii(new float[]{
                    radius, radius, radius, radius,
                    radius, radius, radius, radius});
        }
    }
}
