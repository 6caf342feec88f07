/*
 * Shows up to maxCount square images in rows that wrap, with the loading of each image handed to
 * an IMediaLoader. Items pile up in items through setUrls or setOneUrls, and every call rebuilds
 * all children through showImages, so setIMediaLoader has to come first. onMeasure sums child
 * widths plus margins until a row overflows to size the group. onLayout redoes the row split into
 * lineViews and lineHeights, then places the children left to right, each pulled spWidth pixels
 * over the previous one, and reverses each row when flag is set.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.common.util.AppUtils;

public class PriseFlowLayout<T extends PriseFlowLayout.PriseItem> extends ViewGroup {
    /**
     * Subtracted from each horizontal step in onLayout, so a positive value makes neighboring
     * images overlap by that many pixels.
     */
    public int spWidth = 0;
    /**
     * Only the setters add to it; PriseFlowLayoutWrapper removes entries from this list directly
     * and then calls showImages.
     */
    public List<T> items = new LinkedList<>();
    public IMediaLoader imageLoader;
    /**
     * Caps how many items get an ImageView; items beyond it stay in the list and still count in
     * getCount.
     */
    public int maxCount = 4;
    /**
     * When true, each row is reversed before placement, so a row's last child sits leftmost.
     */
    public boolean flag = false;

    /**
     * Cleared and refilled on every onLayout, with one list of children per row in top-to-bottom
     * order.
     */
    public List<List<View>> lineViews = new ArrayList<>();
    // 保存每一行的高度
    public List<Integer> lineHeights = new ArrayList<>();

    public PriseFlowLayout(Context context) {
        super(context);
    }

    public PriseFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriseFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setSpWidth(int spWidth) {
        this.spWidth = spWidth;
    }

    public void setUrls(List<T> urls) {
        // Appends rather than replaces, so passing the same list twice shows duplicates.
        items.addAll(urls);
        showImages();
    }

    public void setOneUrls(T t) {
        items.add(t);
        showImages();
    }

    public void setIMediaLoader(IMediaLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public IMediaLoader getIMediaLoader() {
        return imageLoader;
    }

    public int getCount() {
        return items.size();
    }

    public final void showImages() {
        removeAllViews();
        // Example: 6 items with maxCount 4 produce 4 images.
        int count = items.size() >= maxCount ? maxCount : items.size();
        int size = AppUtils.dpToPx(23);
        int margin = AppUtils.dpToPx(5);
        for (int i = 0; i < count; i++) {
            ImageView img = new ImageView(getContext());
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            // LinearLayout.LayoutParams extends MarginLayoutParams, which is the type onMeasure
            // and onLayout cast to.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Puts a 5 dp right margin between images and none after the last one, so the row has
            // no trailing gap.
            params.setMargins(0, 0, i == (count - 1) ? 0 : margin, 0);
            img.setLayoutParams(params);
            // imageLoader has to be set before any item is added, because it is used here without
            // a null check.
            imageLoader.loadImage(items.get(i).getPriseUrl(), img);
            addView(img);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Lets children inflated from XML carry margins, matching the MarginLayoutParams casts in
        // measure and layout.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        lineViews.clear();
        lineHeights.clear();
        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;
        List<View> lineViewList = new ArrayList<>();
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A child starts a new row when it would pass the width inside the padding; lineWidth
            // already has spWidth taken off for the earlier children in the row.
            if ((childWidth + lineWidth + params.leftMargin + params.rightMargin) > (width - getPaddingRight() - getPaddingLeft())) {
                lineHeights.add(lineHeight);
                lineViews.add(lineViewList);
                lineWidth = 0;
                // The new row's height starts from the child that wrapped.
                lineHeight = childHeight + params.topMargin + params.bottomMargin;
                lineViewList = new ArrayList<View>();
            }
            // Example: a 23 px image with 5 px right margin and spWidth 8 advances the row by 20
            // px.
            lineWidth += childWidth + params.leftMargin + params.rightMargin - spWidth;
            lineHeight = Math.max(lineHeight, childHeight + params.topMargin + params.bottomMargin);
            lineViewList.add(child);
        }
        // The last row is never closed inside the loop, so it is added here; with no children this
        // adds one empty row of height 0.
        lineHeights.add(lineHeight);
        lineViews.add(lineViewList);

        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNum = lineViews.size();

        for (int i = 0; i < lineNum; i++) {
            // 每行的所有的views
            lineViewList = lineViews.get(i);
            lineHeight = lineHeights.get(i);
            if (flag) {
                // Reverses the stored list in place; this is harmless because the lists are
                // rebuilt on the next layout.
                Collections.reverse(lineViewList);
            }
            for (int j = 0; j < lineViewList.size(); j++) {
                View child = lineViewList.get(j);
                // A GONE child is skipped before left advances, so it takes no space.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin - spWidth;
            }
            // Each row restarts at the left padding, below the tallest child of the row above.
            left = getPaddingLeft();
            top += lineHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // measureChild leaves margins out, so they are added to the child sizes right after.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childHeight = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            // Example: with 100 px inside the padding and children 28 px wide with margins, the
            // fourth child wraps because 84 + 28 = 112 > 100.
            if ((lineWidth + childWidth) > widthSize - getPaddingLeft() - getPaddingRight()) {
                height += lineHeight;
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // The final row is added only when the last child is reached, so with no children both
            // sizes stay 0.
            if (i == (cCount - 1)) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }
        // EXACTLY uses the given size; AT_MOST and UNSPECIFIED use the computed content size.
        setMeasuredDimension
                (widthMode == MeasureSpec.EXACTLY ? widthSize : width, heightMode == MeasureSpec.EXACTLY ? heightSize : height);
    }


    /**
     * Supplied by the caller to put the image at url into the given view.
     */
    public interface IMediaLoader {
        void loadImage(String url, ImageView img);
    }

    /**
     * getId identifies an item when PriseFlowLayoutWrapper removes it; getPriseUrl is the url
     * handed to the image loader.
     */
    public interface PriseItem {
        int getId();

        String getPriseUrl();
    }
}
