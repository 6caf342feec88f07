/*
 * Draws a fixed five-star score with no touch handling or callback. The constructor reads the same
 * attributes as the rating view, loads the yellow and gray bitmaps and scales them to a square
 * starWidth when that attribute is set; setRating stores the value and invalidates, and onDraw
 * shows its whole part as yellow stars followed by gray ones. onMeasure reserves room for five
 * star-plus-spacing slots.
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
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.foundation.R;

/**
 * 评星控件 只展示评分
 */
public class ViewStarShowOnly extends View {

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
     * 当前评分
     */
    public float rating;

    public Paint paint;
    public Bitmap grayStar;
    public Bitmap yellowStar;
    public int grayStarRes;
    public int yellowStarRes;

    public ViewStarShowOnly(@NonNull Context context) {
        this(context, null);
    }

    public ViewStarShowOnly(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewStarShowOnly(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.foundation_ViewStar, defStyleAttr, 0);
        a.getBoolean(R.styleable.foundation_ViewStar_foundation_can_selected, true);
        // With no attribute the default 5 shows every star yellow.
        rating = a.getFloat(R.styleable.foundation_ViewStar_foundation_star_count, 5);    //默认是 5星
        starWidth = a.getDimensionPixelSize(R.styleable.foundation_ViewStar_foundation_star_width, -1);
        yellowStarRes = a.getResourceId(R.styleable.foundation_ViewStar_foundation_star_yellow, R.drawable.foundation_yellow_star);
        grayStarRes = a.getResourceId(R.styleable.foundation_ViewStar_foundation_star_gray, R.drawable.foundation_gray_star);
        a.recycle();

        paint = new Paint();
        yellowStar = BitmapFactory.decodeResource(getResources(), yellowStarRes);
        grayStar = BitmapFactory.decodeResource(getResources(), grayStarRes);

        // A set width makes each star a starWidth square, so spacing and measured height follow
        // it; otherwise the yellow bitmap's own size is used for both kinds.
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
        // 6dp from the system display density plus 0.5, rounded: density 2 gives 13px.
        starSpacing = Math.round(6 * metrics.density + 0.5f);

        invalidate();
    }

    public void setRating(float rating) {
        // Stored as given; onDraw clamps it to 0..5, so -1 shows five gray stars and 7 five yellow
        // ones.
        this.rating = rating;
        invalidate();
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
        // Truncation, not rounding: 3.7 gives 3 yellow and 2 gray, 0.9 gives no yellow.
        int yellowCount = (int) newRating;

        for (int i = 0; i < yellowCount; i++) {
            canvas.drawBitmap(yellowStar, paddingLeft, 0, paint);
            paddingLeft += starDrawWidth + starSpacing;
        }

        // At exactly 5 every slot is already yellow, so the gray pass is skipped.
        if (newRating == 5) {
            return;
        }

        for (int j = yellowCount; j < 5; j++) {
            canvas.drawBitmap(grayStar, paddingLeft, 0, paint);
            paddingLeft += starDrawWidth + starSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);

        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        // Five slots of star width plus spacing, padding added: 40px stars with 19px spacing give
        // 295px unless the parent sets an exact size.
        int w = getPaddingLeft() + (starDrawWidth + starSpacing) * 5 + getPaddingRight();
        int h = getPaddingTop() + starHeight + getPaddingBottom();
        setMeasuredDimension(wMode == MeasureSpec.EXACTLY ? wSize : w,
                hMode == MeasureSpec.EXACTLY ? hSize : h);
    }
}
