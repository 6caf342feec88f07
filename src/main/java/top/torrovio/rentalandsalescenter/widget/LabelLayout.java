package top.torrovio.rentalandsalescenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.common.util.AppUtils;
import location.listeners.SelectListener;

import top.torrovio.rentalandsalescenter.R;

/**
 * A flow of labels that wraps to the next row when a row is full. One label is highlighted
 * (defaultSelect, -1 for none); the label views and their clicks are set up by the caller, which
 * reports a new choice through clickCall.
 */
public class LabelLayout extends ViewGroup {

    public int defaultSelect = -1;
    public int normalColor = 0xff333333;
    public int selectedColor = AppUtils.getColorCompat(R.color.mainColor);
    public int normalBackground = R.drawable.rentalandsalescenter_normal;
    public int pressedBackground = R.drawable.rentalandsalescenter_pressed;
    public SelectListener clickCall;

    public LabelLayout(Context context) {
        super(context);
    }

    public LabelLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickCall(SelectListener clickCall) {
        this.clickCall = clickCall;
    }

    /**
     * These overrides make every child carry MarginLayoutParams. onMeasure and onLayout cast to
     * that type and would throw on plain LayoutParams.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes ViewGroup convert them with
        // generateLayoutParams(p) when a child is added.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so no row ever wraps and all labels sit on
        // one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE labels take no space and do not count toward rows.
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each label is measured against the full width, not the space left in the row. A
            // label that does not fit moves to the next row instead of being squeezed.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > 0 keeps a label wider than the row from leaving an empty row: it takes a row of
            // its own. E.g. with maxWidth 300 and labels 120, 120, 120, the rows are 240 and 120,
            // and the height is the sum of the two row heights.
            if (bounded && x > 0 && x + w > maxWidth) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, h);
        }
        height += rowHeight;
        // A bounded spec takes its full size. Otherwise the width is the widest row plus padding.
        int width = bounded ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This uses the same wrap rule as onMeasure; the two must change together, or labels
            // land outside the measured height.
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
