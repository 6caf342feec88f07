/*
 * Image view that can force its height from its width by a width-to-height ratio, darken its
 * drawable while pressed, and paint a small labelled badge in its bottom-right corner when flagged
 * as a GIF. Only the two-argument constructor reads the ratio from the RatioImageView_ratio
 * attribute; setRatio sets it directly. Measurement uses the ratio, drawing uses gif and label,
 * and touch handling uses needBackground, each on its own.
 */
package top.torrovio.foundation.widget.ninegridlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.util.AppUtils;

import top.torrovio.foundation.R;

/**
 * 修改比例(未设置时为Wrap Content)<br>
 * Modify proportion (Not set is wrap content)
 */
public class RatioImageView extends AppCompatImageView {
    /**
     * Width divided by height; 0 leaves the height spec untouched, so the view sizes as its parent
     * and layout params allow.
     */
    public float ratio = 0f;
    public Paint maskPaint = new Paint();
    public Paint textPaint = new Paint();
    public Rect textBounds = new Rect();
    public Path roundPath = new Path();
    public int cornerRadius = AppUtils.dpToPx(5);
    /**
     * Radii pairs in Path order (top-left, top-right, bottom-right, bottom-left), so only the
     * badge's top-left corner is rounded, by 5dp.
     */
    public float[] cornerRadii = new float[]{cornerRadius, cornerRadius, 0.f, 0.f, 0.f, 0.f, 0.f, 0.f};
    /**
     * Cached label bounds, measured on the first GIF draw while textWidth is still zero or less
     * and then reused.
     */
    public int textWidth;
    public int textHeight;
    public boolean gif = false;
    public boolean needBackground = true;
    public String label = "GIF";

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        ratio = typedArray.getFloat(R.styleable.RatioImageView_ratio, 0f);
        typedArray.recycle();
    }

    public RatioImageView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gif) {
            maskPaint.setColor(Color.parseColor("#CC779BC8"));
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(AppUtils.dpToPx(12));
            if (textWidth <= 0) {
                textPaint.getTextBounds(label, 0, label.length(), textBounds);
                textWidth = textBounds.width();
                textHeight = textBounds.height();
            }
            int maskHeight = AppUtils.dpToPx(20);
            int maskWidth = AppUtils.dpToPx(30);
            roundPath.reset();
            // The badge is a 30dp by 20dp rectangle anchored to the view's bottom-right corner,
            // drawn after the image so it sits on top.
            roundPath.addRoundRect(getWidth() - maskWidth, getHeight() - maskHeight, getWidth(), getHeight(), cornerRadii, Path.Direction.CW);
            canvas.drawPath(roundPath, maskPaint);
            // x centres the text in the badge; y is a baseline: badge top plus half the spare
            // height plus the text height. With a 60px by 40px badge and 30px by 16px text, x is
            // width-60+15 and y is height-40+12+16.
            canvas.drawText(label, getWidth() - maskWidth + (maskWidth - textWidth) / 2, getHeight() - maskHeight + (maskHeight - textHeight) / 2 + textHeight, textPaint);
        }
    }

    /***
     * 设置宽高比例
     *
     * @param ratio 比
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    /**
     * 设置是否是gif
     *
     * @param b 是否是gif
     */
    public void setGIF(boolean b) {
        this.gif = b;
    }

    /***
     * 是否需要背景
     *
     * @param b 是否需要背景
     */
    public void setIsNeedBackground(boolean b) {
        needBackground = b;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width 300 and ratio 1.5 give an exact height of 200; the width spec is passed on
        // unchanged.
        if (ratio != 0f) {
            int height = (int) (width / ratio);
            heightMeasureSpec
                    = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (needBackground) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    Drawable d = getDrawable();
                    //noinspection StatementWithEmptyBody
                    if (d == null) {
                    } else {
                        // mutate() gives this drawable its own state, so the gray multiply tint
                        // does not spread to other views sharing it.
                        d.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                // Cancel is handled with up so the tint is cleared even when the gesture ends
                // without a release.
                case MotionEvent.ACTION_CANCEL:
                    Drawable d2 = getDrawable();
                    //noinspection StatementWithEmptyBody
                    if (d2 == null) {
                    } else {
                        d2.mutate().clearColorFilter();
                    }
                    break;
                default:
                    break;
            }
        }
        // Super still handles the event, so clicks work whether or not the tint was applied.
        return super.onTouchEvent(event);
    }
}
