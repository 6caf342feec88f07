/*
 * Draws a horizontal progress bar on its vertical centre as a reached line, a label and an
 * unreached line. onMeasure sets contentWidth, which onDraw uses for every position. The size
 * fields start as sp and dip numbers and are converted once to pixels in the constructor. The
 * label is text when it is non-empty, otherwise defaultText at progress 100 or more, otherwise the
 * progress value followed by %.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

/**
 * progressbarView: default text "立即安装" when progress reaches 100, otherwise "progress%";
 * a text set by setText replaces both
 */
public class ProgressBarView extends ProgressBar {

    public Paint paint;
    /**
     * Converted from sp in convertDimensions before the paint receives it.
     */
    public int textSize = 12;
    public int textColor = Color.BLACK;
    public int unReachColor = Color.GRAY;
    public int lineWidth = 6;
    public int reachColor = Color.BLACK;
    /**
     * Split in half on each side of the label, so the lines stop textGap/2 pixels before the text
     * and resume textGap/2 pixels after it.
     */
    public int textGap = 10;

    /**
     * onMeasure sets this to the measured width minus horizontal padding; onDraw relies on a
     * measure pass having run first.
     */
    public int contentWidth;
    public String defaultText = "立即安装";
    public String text = "";

    public void setText(String text) {
        // Takes effect on the next draw, because the setter does not call invalidate.
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setReachColor(int reachColor) {
        this.reachColor = reachColor;
    }

    public void setUnReachColor(int unReachColor) {
        this.unReachColor = unReachColor;
    }

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Conversion must happen before the paint takes textSize, so the paint gets the pixel
        // value.
        convertDimensions();

        paint = new Paint();
        paint.setTextSize(textSize);
    }

    public final void convertDimensions() {
        textSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                textSize,
                getResources().getDisplayMetrics()
        );

        lineWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                lineWidth,
                getResources().getDisplayMetrics()
        );

        textGap = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                textGap,
                getResources().getDisplayMetrics()
        );
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        canvas.save();
        //draw translate margin paddingLeft() and getHeight()/2
        canvas.translate(getPaddingLeft(), getHeight() / 2);

        // Example: progress 30 of max 100 over a contentWidth of 300 gives reachWidth 90.
        float ratio = getProgress() * 1.0f / getMax();
        float reachWidth = ratio * contentWidth;
        String progress = getProgress() + "%";

        // defaultText replaces the percentage at 100 or more, and a non-empty text then overrides
        // both.
        progress = getProgress() >= 100 ? defaultText : progress;
        progress = TextUtils.isEmpty(text) ? progress : text;
        float textWidth = (int) paint.measureText(progress);

        // Example: contentWidth 300, reachWidth 280 and textWidth 40 give 320 > 300, so reachWidth
        // becomes 260 and the unreached line is skipped.
        boolean noNeed2Draw = reachWidth + textWidth > contentWidth;
        //keep the text inside the bar
        if (noNeed2Draw) {
            reachWidth = contentWidth - textWidth;
        }

        //draw reach line
        float reachEnd = reachWidth - textGap / 2;
        // Skipped when the line would end at or before its start, as at progress 0.
        if (reachEnd > 0) {
            paint.setColor(reachColor);
            paint.setStrokeWidth(lineWidth);
            canvas.drawLine(
                    0,
                    0,
                    reachEnd,
                    0,
                    paint);
        }

        //draw text
        paint.setColor(textColor);
        // No label is drawn at progress 0, so the unreached line starts right at reachWidth.
        if (getProgress() != 0) {
            // descent plus ascent is negative, so this y offset centres the text vertically on the
            // line.
            canvas.drawText(
                    progress,
                    reachWidth,
                    (int) (-(paint.descent() + paint.ascent()) / 2),
                    paint);
        }

        //draw un reach line
        if (!noNeed2Draw) {
            //start of line
            float start = getProgress() == 0 ? reachWidth : reachWidth + textGap / 2 + textWidth;
            // The line starts after the label plus half the gap, or at reachWidth when no label
            // was drawn.
            paint.setColor(unReachColor);
            paint.setStrokeWidth(lineWidth);
            canvas.drawLine(
                    start,
                    0,
                    contentWidth,
                    0,
                    paint
            );
        }

        //draw end
        canvas.restore();
    }


    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthVal = View.MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightValue = View.MeasureSpec.getSize(heightMeasureSpec);

        // The width always takes the offered size, whatever the mode.
        int width = widthVal;
        int height;

        // The wrapped height is the padding plus the larger of the stroke width and the text
        // height, e.g. 4 + 4 + max(12, 16) = 24; AT_MOST clamps this to the offered size.
        if (heightMode != View.MeasureSpec.EXACTLY) {
            int wrapHeight = (int) (paint.descent() - paint.ascent());
            int defaultHeight = getPaddingTop() + getPaddingBottom();
            defaultHeight += Math.max(lineWidth, Math.abs(wrapHeight));
            height = heightMode == View.MeasureSpec.AT_MOST
                    ? Math.min(defaultHeight, heightValue)
                    : defaultHeight;
        } else {
            height = heightValue;
        }

        setMeasuredDimension(width, height);

        // Computed here because onDraw has no other source for the drawable width.
        contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

}
