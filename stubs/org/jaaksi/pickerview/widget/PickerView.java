// Stand-in for jaaksi pickerview's PickerView (the library is not served): the wheel that draws
// its items as text, the centre row in its own colour and size (setColor(centre, other colour),
// setTextSize(smallest, centre size in sp)), the others fading in size and colour away from it.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import org.jaaksi.pickerview.dataset.OptionDataSet;

public class PickerView<T> extends BasePickerView<T> {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int centerColor = 0xFF080808;
    private int outColor = 0xFFA0A0A0;
    private float minTextSize;
    private float maxTextSize;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(14, 16);
    }

    /** The centre row's colour and the other rows'. */
    public void setColor(int centerColor, int outColor) {
        this.centerColor = centerColor;
        this.outColor = outColor;
        invalidate();
    }

    /** The other rows' text size and the centre row's, in sp. */
    public void setTextSize(int minSp, int maxSp) {
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        minTextSize = minSp * scaled;
        maxTextSize = maxSp * scaled;
        invalidate();
    }

    @Override
    protected CharSequence itemText(T item) {
        return item instanceof OptionDataSet ? ((OptionDataSet) item).getCharSequence() : super.itemText(item);
    }

    @Override
    protected void drawItem(Canvas canvas, int position, float top, int height, float closeness) {
        paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * closeness);
        paint.setColor(blend(outColor, centerColor, closeness));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = top + height / 2f - (metrics.ascent + metrics.descent) / 2f;
        CharSequence text = textAt(position);
        canvas.drawText(text == null ? "" : text.toString(), getWidth() / 2f, baseline, paint);
    }

    private static int blend(int from, int to, float fraction) {
        return Color.argb(
                Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction),
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * fraction),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * fraction),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction));
    }
}
