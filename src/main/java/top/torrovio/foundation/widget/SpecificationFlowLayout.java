package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.common.util.AppUtils;
import app.dialog.SpecificationClickListener;
import top.torrovio.foundation.R;

/**
 * Options laid out in rows that wrap, each shown by its toString(); a tap selects one option, and
 * getSelectItem() gives it back (null while none is selected).
 */
public class SpecificationFlowLayout extends ViewGroup {

    /** The selected child's index; -1 while none is selected. */
    public int selectedIndex = -1;
    public List<?> data = new ArrayList<>();
    public int spacing;

    public SpecificationFlowLayout(Context context) {
        this(context, null);
    }

    public SpecificationFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = AppUtils.dpToPx(10);
    }

    public void setData(List<?> data) {
        // null becomes an empty list, so the loop and getSelectItem never meet null.
        this.data = data == null ? new ArrayList<>() : data;
        // Reset because an index into the old list no longer means anything.
        selectedIndex = -1;
        removeAllViews();
        for (int i = 0; i < this.data.size(); i++) {
            TextView item = new TextView(getContext());
            item.setText(String.valueOf(this.data.get(i)));
            item.setTextSize(13);
            item.setTextColor(Color.parseColor("#080808"));
            item.setBackground(getResources().getDrawable(R.drawable.foundation_flow_text_unselect, null));
            item.setPadding(spacing, spacing / 2, spacing, spacing / 2);
            item.setOnClickListener(new SpecificationClickListener(this, i));
            addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public Object getSelectItem() {
        // Also null when the index lies past the end of the list.
        if (selectedIndex < 0 || selectedIndex >= data.size()) {
            return null;
        }
        return data.get(selectedIndex);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so every child goes on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // measureChild takes this layout's padding off the spec for each child.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // x > 0 puts a child wider than the row on a row of its own rather than opening an
            // empty row first.
            if (bounded && x > 0 && x + w > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            // x carries one spacing too many; widest takes it off. Two 40-wide children, spacing
            // 10: x 100, widest 90.
            x += w + spacing;
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // No spacing after the last row; with no children the height is the padding alone.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // A bounded spec takes the offered width whole, even AT_MOST with narrower content.
        int width = bounded ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Must wrap by the same rule as onMeasure, or rows land below the measured height.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
