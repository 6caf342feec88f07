package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text and right drawable are drawn together in the middle of the view, rather
 * than the drawable sitting at the right edge.
 */
public class RightDrawableCenterTextView extends AppCompatTextView {

    public RightDrawableCenterTextView(Context context) {
        super(context);
    }

    public RightDrawableCenterTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Index 2 of the compound drawables (left, top, right, bottom) is the right one.
        Drawable right = getCompoundDrawables()[2];
        if (right != null) {
            // The right padding pulls the drawable up to the text's end; the shift then centres
            // text and drawable together.
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = textWidth + getCompoundDrawablePadding() + right.getIntrinsicWidth();
            // View 300 wide, text 120, drawable padding 8, drawable 24: body 152, so right padding
            // 148.
            int rightPadding = (int) (getWidth() - bodyWidth);
            // Reset only on a difference, since setPadding asks for a new layout and would
            // otherwise do so on every draw.
            if (getPaddingRight() != rightPadding || getPaddingLeft() != 0) {
                setPadding(0, getPaddingTop(), rightPadding, getPaddingBottom());
            }
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // Half the free width, 74 px in the example above.
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
    }
}
