/*
 * Draws its text itself, centred in the view and filled with a two-colour horizontal gradient.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientColorTextView extends AppCompatTextView {
    public int toX = 0;
    public LinearGradient mLinearGradient;
    public Paint mPaint;
    public Rect bounds = new Rect();

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super( context, attrs );
        mPaint = getPaint();
        setWillNotDraw( false );
    }

    // Draws the text centred with a horizontal gradient spanning the view width.
    @Override
    public void onDraw(Canvas canvas) {
        // The gradient is built on the first draw that sees a non-zero width and is then kept, so
        // later size changes keep that first width.
        if (toX == 0) {
            toX = getMeasuredWidth();
            mLinearGradient = new LinearGradient( 0, 0, toX, 0,
                    new int[]{ 0xFFDBC788, 0xFFCB9E6D },
                    null, Shader.TileMode.REPEAT );
        }
        // Two trailing spaces are part of both the measured and the drawn string.
        String measureText = getText().toString()+"  ";
        mPaint.getTextBounds( measureText, 0, measureText.length(), bounds );
        mPaint.setShader( mLinearGradient );
        // Uses integer halves: a width of 200 and a text width of 81 give x = 100 - 40 = 60; the
        // baseline is half the height plus half the text height.
        float width = getMeasuredWidth() / 2 - bounds.width() / 2;
        int height = getMeasuredHeight() / 2;
        canvas.drawText(measureText, width, height + bounds.height() / 2, mPaint);
    }
}
