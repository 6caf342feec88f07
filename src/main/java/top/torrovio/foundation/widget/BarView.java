/*
 * A horizontal header bar built entirely in code. From left to right it shows a tip text, a title
 * text, a small triangle arrow, a weighted spacer, an icon slot and a badge slot. init converts
 * the dp sizes to pixels, creates every child and adds them in that order. onMeasure then fixes
 * the bar's height to the converted height. setTip and setTitle replace the two texts, and
 * setMessageBadge toggles the red dot drawn by the BadgeImageView.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.util.AppUtils;

import top.torrovio.foundation.R;

public class BarView extends LinearLayout {
    public BarView(Context context) {
        super(context);
        init();
    }

    public BarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * These start as dp values, and init overwrites them with pixels. They are therefore converted
     * exactly once, by the single init call in each constructor.
     */
    public int height = 71;
    public int width = 54;
    public int leftMargin = 16;
    /**
     * Passed to TextView.setTextSize(float), which treats the value as sp.
     */
    public float textSize = 20;
    /**
     * Starts at -1 and becomes the pixel height in init; onMeasure reports it as the bar's height.
     */
    public int measuredHeight = -1;

    public TextView tipView;
    public TextView titleView;

    public LinearLayout iconContainer;
    public LinearLayout badgeContainer;
    public BadgeImageView badgeView;
    public ImageView iconView;

    public ImageView arrowView;


    public final void init() {
        height = AppUtils.dpToPx(height);
        width = AppUtils.dpToPx(width);
        leftMargin = AppUtils.dpToPx(leftMargin);
        measuredHeight = height;
        setOrientation(LinearLayout.HORIZONTAL);
        tipView = new TextView(getContext());
        // The tip is centered vertically and indented by leftMargin from the bar's left edge.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = leftMargin;
        tipView.setLayoutParams(layoutParams);
        tipView.setTextSize(textSize);
        tipView.setTextColor(Color.parseColor("#080808"));
        // setTip replaces this initial text; setTitle does the same for the title below.
        tipView.setText("Hello,");
        addView(tipView);

        titleView = new TextView(getContext());
        LayoutParams layoutParams1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.gravity = Gravity.CENTER_VERTICAL;
        titleView.setTextSize(textSize);
        titleView.setTextColor(Color.parseColor("#080808"));
        titleView.setText("示例公司");
        titleView.setLayoutParams(layoutParams1);
        addView(titleView);

        arrowView = new ImageView(getContext());
        arrowView.setBackgroundResource(R.drawable.foundation_gray_triangle);
        LayoutParams arrowLp = new LayoutParams(AppUtils.dpToPx(7), AppUtils.dpToPx(7));
        // Half the bar height plus 2 dp puts the arrow just below the middle. For example, if 71
        // dp is 142 px and 2 dp is 4 px, topMargin is 75 px.
        arrowLp.topMargin = height / 2 + AppUtils.dpToPx(2);
        arrowLp.leftMargin = AppUtils.dpToPx(5);
        arrowView.setLayoutParams(arrowLp);
        addView(arrowView);

        View view = new View(getContext());
        // A zero-size view with weight 1 takes all leftover width, pushing the icon and badge
        // slots to the right end.
        view.setLayoutParams(new LayoutParams(0, 0, 1));
        addView(view);

        int imageSize = AppUtils.dpToPx(22);
        int margin = AppUtils.dpToPx(8);

        iconContainer = new LinearLayout(getContext());
        iconContainer.setGravity(Gravity.CENTER);
        // Each slot is 22 dp of image plus 8 dp on each side, a 38 dp square with the image
        // centered.
        int containerSize = margin * 2 + imageSize;
        LayoutParams containerLayoutParams = new LayoutParams(containerSize, containerSize);
        containerLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        iconContainer.setLayoutParams(containerLayoutParams);

        iconView = new ImageView(getContext());
        LayoutParams imageViewParams = new LayoutParams(imageSize, imageSize);
        iconView.setLayoutParams(imageViewParams);

        iconContainer.addView(iconView);
        addView(iconContainer);


        badgeContainer = new LinearLayout(getContext());
        badgeContainer.setGravity(Gravity.CENTER);
        LayoutParams badgeContainerLayoutParams = new LayoutParams(containerSize, containerSize);
        // Only the badge slot gets an 8 dp right margin, which keeps it off the bar's right edge.
        badgeContainerLayoutParams.setMargins(0, 0, margin, 0);
        badgeContainerLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        badgeContainer.setLayoutParams(badgeContainerLayoutParams);

        // showBadge on this view is switched through setMessageBadge.
        badgeView = new BadgeImageView(getContext());
        LayoutParams badgeViewParams = new LayoutParams(imageSize, imageSize);
        badgeView.setLayoutParams(badgeViewParams);

        badgeContainer.addView(badgeView);

        addView(badgeContainer);

    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's height spec is not used for the height, which is always measuredHeight.
        setMeasuredDimension(widthMeasureSpec, measuredHeight);
    }

    public void setMessageBadge(boolean show) {
        // Invalidates only on a real change, so repeated calls with the same flag cause no redraw.
        if (badgeView.showBadge != show) {
            badgeView.showBadge = show;
            badgeView.invalidate();
        }
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
