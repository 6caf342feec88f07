/*
 * A five-star rating view whose stars are bitmaps from attributes, optionally scaled to a square
 * starWidth. Touches turn the x position into rating; onDraw maps rating to a yellow-star count,
 * records it in shownCount, draws yellow then gray stars left to right, and passes the count to
 * callback. onMeasure sizes the view for five star-plus-spacing slots. setRating and touches only
 * store rating and invalidate, so the shown count changes on the next draw.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.foundation.R;

/**
 * 评星控件
 */
public class ViewStar extends View {
    /**
     * 评分改变回调
     */
    public interface RatingCallback {
        /**
         * @param rating 当前评分
         */
        void onRatingChanged(float rating);
    }

    public int starWidth;
    /**
     * 间距
     */
    public int starSpacing;
    /**
     * 星星宽度
     */
    public int starDrawWidth;
    /**
     * 星星高度
     */
    public int starHeight;

    /**
     * Stays -1 until the first onDraw; afterwards it holds the yellow count of the latest draw.
     */
    private int shownCount = -1;


    /**
     * 当前评分
     */
    public float rating;

    /**
     * 是否允许0星
     */
    public boolean allowZero = false;

    public Paint paint;
    public Bitmap grayStar;
    public Bitmap yellowStar;
    public int grayStarRes;
    public int yellowStarRes;

    /**
     * 评分变化回调
     */
    public RatingCallback callback;

    public boolean canSelected;

    public ViewStar(@NonNull Context context) {
        this(context, null);
    }

    public ViewStar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewStar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.foundation_ViewStar, defStyleAttr, 0);
        canSelected = a.getBoolean(R.styleable.foundation_ViewStar_foundation_can_selected, true);
        // The attribute default 5 draws all five stars yellow.
        rating = a.getFloat(R.styleable.foundation_ViewStar_foundation_star_count, 5);    //默认是 5星
        starWidth = a.getDimensionPixelSize(R.styleable.foundation_ViewStar_foundation_star_width, -1);
        yellowStarRes = a.getResourceId(R.styleable.foundation_ViewStar_foundation_star_yellow, R.drawable.foundation_yellow_star);
        grayStarRes = a.getResourceId(R.styleable.foundation_ViewStar_foundation_star_gray, R.drawable.foundation_gray_star);
        a.recycle();

        paint = new Paint();
        yellowStar = BitmapFactory.decodeResource(getResources(), yellowStarRes);
        grayStar = BitmapFactory.decodeResource(getResources(), grayStarRes);

        // With a set width the star is treated as square and the bitmaps are scaled to it, so
        // drawing, spacing and measured size all follow starWidth.
        if (starWidth != -1) {
            yellowStar = Bitmap.createScaledBitmap(yellowStar, starWidth, starWidth, true);
            grayStar = Bitmap.createScaledBitmap(grayStar, starWidth, starWidth, true);
            starDrawWidth = starWidth;
            starHeight = starWidth;
        } else {
            starDrawWidth = yellowStar.getWidth();
            starHeight = yellowStar.getHeight();
        }

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Spacing is 6dp from the system display density, rounded after adding 0.5: density 3
        // gives round(18.5) = 19px, density 2 gives 13px.
        starSpacing = Math.round(6 * metrics.density + 0.5f);

        invalidate();
    }

    public RatingCallback getCallback() {
        return callback;
    }

    public void setCallback(RatingCallback callback) {
        this.callback = callback;
    }

    public void setCanSelected(boolean canSelected) {
        this.canSelected = canSelected;
    }

    public void setRating(float rating) {
        // Shifts the value down one so onDraw's plus-one mapping shows whole stars: 3 becomes 2.0
        // and draws 3 yellow, 4.5 becomes 3.5 and draws 4, and 1 becomes 0.8 and draws 1. Values
        // below 1 are kept as they are.
        if (rating > 1) {
            rating -= 1;
        } else if (rating == 1) {
            rating = 0.8f;
        }
        this.rating = rating;
        invalidate();
    }

    /**
     * Truncates rating before the first draw; after a draw returns the yellow star count shown.
     */
    public int getRating() {
        return shownCount >= 0 ? shownCount : (int) rating;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float newRating = rating;
        if (newRating < 0) {
            newRating = 0;
        } else if (newRating > 5) {
            newRating = 5;
        }

        int paddingLeft = 0;
        int yellowCount = 0;
        // Below 0.2 gives 0, from 0.2 up to 1 gives 1, and from 1 on the whole part plus one,
        // capped at 5; for example 2.0 gives 3 and 4.9 gives 5.
        if (newRating >= 0.2 && newRating < 1) {
            yellowCount = 1;
        } else if (newRating >= 1) {
            yellowCount = (int) newRating + 1;
            if (yellowCount > 5) {
                yellowCount = 5;
            }
        }

        if (!allowZero && yellowCount == 0) {
            yellowCount = 1;    //至少是1星
        }
        // Keeps the drawn count apart from rating, so a later draw shows the same stars.
        shownCount = yellowCount;

        for (int i = 0; i < yellowCount; i++) {
            canvas.drawBitmap(yellowStar, paddingLeft, 0, paint);
            // Each slot advances by star width plus spacing, the same step that onTouchEvent
            // divides by.
            paddingLeft += starDrawWidth + starSpacing;
        }

        if (newRating == 5) {
            return;
        }

        for (int j = yellowCount; j < 5; j++) {
            canvas.drawBitmap(grayStar, paddingLeft, 0, paint);
            paddingLeft += starDrawWidth + starSpacing;
        }

        float r = yellowCount;

        if (callback != null) {
            callback.onRatingChanged(r);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && canSelected) {
            float x = event.getX();
            // The finger's x in slot units: with a 40px star and 19px spacing, x = 130 gives 2.2,
            // which onDraw shows as 3 yellow stars, ending at the slot under the finger.
            rating = x / (starDrawWidth + starSpacing);

            invalidate();
        }
        // Returns true for every event, so the view keeps the gesture even when canSelected is
        // false.
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);

        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        // Width counts five stars and five spacings plus padding: a 40px star with 19px spacing
        // and no padding gives 295px. An exact spec from the parent is used as given.
        int w = getPaddingLeft() + (starDrawWidth + starSpacing) * 5 + getPaddingRight();
        int h = getPaddingTop() + starHeight + getPaddingBottom();
        setMeasuredDimension(wMode == MeasureSpec.EXACTLY ? wSize : w,
                hMode == MeasureSpec.EXACTLY ? hSize : h);
    }
}
