/*
 * Draws its span text inside a rounded outline, adding cornerRadius times spanPaddingFactor of
 * width. getSize measures the text and stores textWidth, and draw sizes the outline from that
 * stored value, so draw relies on getSize having run first.
 */
package app.dialog;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TagSpan extends ReplacementSpan {
    public int textColor;
    public int backgroundColor;
    public int spanPaddingFactor = 2;
    public int spanExtraHeight = 2;
    public int cornerRadius;
    public int textWidth;

    public TagSpan(int backgroundColor, int textColor, int cornerRadius) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        // STROKE draws only the outline in backgroundColor; the inside is not filled.
        paint.setStyle(Paint.Style.STROKE);
        RectF rect = new RectF(x, y + paint.ascent(),
                x + textWidth, y + paint.descent() + spanExtraHeight);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        // Indents by half the padding: cornerRadius 4 gives 8 extra width and a 4 px left inset,
        // which centres the text; the baseline moves down by 1.
        canvas.drawText(text, start, end, x + (cornerRadius * spanPaddingFactor) / 2,
                y + spanExtraHeight / 2, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        float wo = paint.measureText(text, start, end);
        textWidth = (int) (wo + (spanPaddingFactor * cornerRadius));
        return textWidth;
    }
}
