package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.common.util.AppUtils;
import top.torrovio.foundation.R;

/**
 * A ring that fills clockwise with the upload's progress, its percentage written in the middle.
 */
public class RoundProgressBar extends View {

    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();
    /** 0 to 100. */
    public int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(AppUtils.dpToPx(4));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(AppUtils.dpToPx(16));
    }

    /**
     * Shows percent (clamped to 0..100).
     */
    public void setUploadProgress(int percent) {
        // Values outside 0..100 are pinned, so 150 shows as 100% and -5 as 0%.
        progress = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public int getUploadProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // Inset by the stroke width so the stroke, which is centred on the oval's edge, stays
        // inside the view.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // The faint full ring is drawn first, then the progress arc over it.
        ringPaint.setColor(Color.parseColor("#55FFFFFF"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(AppUtils.getColorCompat(R.color.mainColor));
        // -90 degrees is twelve o'clock; 45% sweeps 360 * 45 / 100 = 162 degrees.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, ringPaint);
        // ascent is negative, so this puts the middle of the text's height on the view's centre
        // line.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", getWidth() / 2f, baseline, textPaint);
    }
}
