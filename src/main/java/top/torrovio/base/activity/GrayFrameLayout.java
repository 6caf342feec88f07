/*
 * Frame layout that renders itself and its children in grayscale. A colour matrix with saturation
 * 0 is set as the filter on a paint, and both draw and dispatchDraw wrap their drawing in an
 * offscreen layer saved with that paint. The filter is applied when the layer is composited back
 * onto the canvas.
 */
package top.torrovio.base.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GrayFrameLayout extends FrameLayout{
    public Paint grayPaint = new Paint();

    public GrayFrameLayout(@NonNull Context context) {
        this(context, null);

    }

    public GrayFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GrayFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 maps each colour to a weighted luminance, so pure red (255, 0, 0) becomes a
        // dark gray of about 54 on each channel.
        cm.setSaturation(0);
        grayPaint.setColorFilter(new ColorMatrixColorFilter(cm));
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas)
    {
        // When draw runs it also reaches dispatchDraw, so children pass through the filter twice,
        // which leaves an already gray image unchanged.
        canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
    }
}
