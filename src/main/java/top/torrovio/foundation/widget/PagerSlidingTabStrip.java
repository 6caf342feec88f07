/*
 * Draws a horizontal row of inflated tab views with a rounded indicator bar under them. The tabs
 * come either from a title array through initTabs or from a ViewPager adapter through
 * setViewPager. The fractional currentPosition places the indicator: page scroll callbacks set it
 * directly, and clicks animate it through selectTab. setCurrentTab recolors the new and previous
 * titles and notifies onTabClickListener, using lastPosition to skip repeats. init converts the
 * dip-based size fields to pixels once, so any value assigned to those fields afterwards is read
 * as pixels.
 */
package top.torrovio.foundation.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.common.util.AppUtils;

import top.torrovio.foundation.R;

/**
 * ViewPager 包含有指示器。
 * <p>
 * PagerSlidingTabStrip.setViewPager(viewPager) also no need to call .initTabs, because
 * viewpager already has the item.
 * bind with viewpager, don't need to take care of the position.
 */
@SuppressWarnings("unused")
public class PagerSlidingTabStrip extends LinearLayout {
    /**
     * Receives the new index from setCurrentTab, which calls it only when the selection actually
     * changes, not on every click.
     */
    public interface OnTabClickListener {
        void onTabSelected(int position);
    }

    /**
     * initTabs replaces this only when it is given a non-null listener, so a listener set earlier
     * survives a call that passes null.
     */
    public OnTabClickListener onTabClickListener;

    /**
     * When true, selecting a tab hides its badge view, and updateBadge hides the badge at index 0
     * instead of showing it.
     */
    public boolean autoHideBadge;
    public int selectedTextColor;
    public int unselectedTextColor;
    public int indicatorColor;
    public int indicatorRadius;
    /**
     * Distance in pixels, after init converts it, between the indicator's bottom edge and the
     * bottom of the strip.
     */
    public int indicatorBottomGap;
    public int tabBackgroundColor;
    public int shadowColor;
    public int shadowRadius;
    public int shadowDx;
    public int shadowDy;

    public Context context;
    public int textSize;
    public Paint indicatorPaint;
    public Paint shadowPaint;
    public ViewPager viewPager = null;
    /**
     * Index whose title starts in selectedTextColor when addTab builds it; it must be set before
     * tabs are added, because existing tabs are not recolored.
     */
    public int defaultPosition = 0;
    /**
     * Previously selected index, stored as a float; setCurrentTab compares against it and casts it
     * to int to find the tab to reset.
     */
    public float lastPosition = 0;
    public boolean smoothScroll = false;
    /**
     * onDraw copies getHeight into this while either cached size is zero; once both are non-zero
     * the cached values are reused.
     */
    public int viewHeight;
    //indicator height
    public int indicatorBottomMargin = 2;
    //indicator width
    public int indicatorWidth = 21;
    /**
     * Indicator position in tab units, e.g. 1.5 is halfway between tab 1 and tab 2; onDraw
     * multiplies it by tabWidth.
     */
    public float currentPosition = 0.f;
    public int viewWidth;
    /**
     * Horizontal row that holds the tab views; init creates it and adds it as this layout's child.
     */
    public LinearLayout tabsContainer;
    /**
     * Converted to pixels in init and truncated; it moves the indicator's left edge left of the
     * tab-centred position.
     */
    public float indicatorInset = 4.0f;
    //auto layout
    public int tabWidth = 0;
    //when 1, tabs share the width equally, otherwise they wrap their content
    public int layoutWeight;
    public boolean drawLine;

    /**
     * The dip-valued defaults must be assigned before init(context) runs, because init converts
     * them to pixels in place.
     */
    public PagerSlidingTabStrip(Context context) {
        super(context);
        autoHideBadge = true;
        selectedTextColor = AppUtils.getColorCompat(R.color.mainColor);
        unselectedTextColor = 0xFF282828;
        indicatorColor = AppUtils.getColorCompat(R.color.mainColor);
        indicatorRadius = 2;
        indicatorBottomGap = 2;
        tabBackgroundColor = 0xFFEFEFEF;
        shadowColor = 0xFFEFEFEF;
        shadowRadius = 5;
        shadowDx = 0;
        shadowDy = 2;

        textSize = 14;
        viewHeight = 0;
        viewWidth = 0;
        tabWidth = 0;
        layoutWeight = 1;
        drawLine = true;
        init(context);
    }

    /**
     * Uses the same defaults as the one-argument constructor; attrs goes only to the superclass
     * and is not read here.
     */
    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        autoHideBadge = true;
        selectedTextColor = AppUtils.getColorCompat(R.color.mainColor);
        unselectedTextColor = 0xFF282828;
        indicatorColor = AppUtils.getColorCompat(R.color.mainColor);
        indicatorRadius = 2;
        indicatorBottomGap = 2;
        tabBackgroundColor = 0xFFEFEFEF;
        shadowColor = 0xFFEFEFEF;
        shadowRadius = 5;
        shadowDx = 0;
        shadowDy = 2;

        textSize = 14;
        viewHeight = 0;
        viewWidth = 0;
        tabWidth = 0;
        layoutWeight = 1;
        drawLine = true;
        init(context);
    }

    /**
     * Passes a null listener, so an existing onTabClickListener is kept.
     */
    public void setTabs(final String[] strings) {
        initTabs(strings, null);
    }

    /**
     * With autoHideBadge true, index 0 gets its badge hidden and every other index gets it shown;
     * with it false, every index gets it shown.
     */
    public void updateBadge(int position) {
        if (autoHideBadge && position == 0) {
            setBadgeVisible(position, false);
        } else {
            setBadgeVisible(position, true);
        }
    }

    /**
     * Existing tab views are cleared before the titles are checked, so a null or empty array
     * throws IllegalStateException after the row is already empty.
     */
    public void initTabs(final String[] titles, OnTabClickListener onTabClickListener) {
        tabsContainer.removeAllViews();
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("titles is null.");
        }
        if (onTabClickListener != null) {
            this.onTabClickListener = onTabClickListener;
        }
        for (int i = 0; i < titles.length; i++) {
            addTab(i, titles[i]);
        }
    }

    public LinearLayout getTabsContainer() {
        return tabsContainer;
    }

    /**
     * 绑定 viewpager ,tab title will be auto set
     *
     * @param pager
     */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Adds one tab per adapter page, titled from getPageTitle; a null title throws and leaves
        // the tabs added up to that point in place.
        int itemCount = viewPager.getAdapter().getCount();
        tabsContainer.removeAllViews();
        for (int i = 0; i < itemCount; i++) {
            CharSequence title = viewPager.getAdapter().getPageTitle(i);
            if (title == null) {
                throw new IllegalStateException("ViewPager does not Override getPageTitle().");
            }
            addTab(i, title.toString());
        }
        // Each call adds another listener; listeners added by earlier calls stay registered on the
        // pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the indicator continuously with the drag, e.g. position 2 with offset 0.25
                // gives currentPosition 2.25.
                updateIndicatorPosition(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Once the pager settles on a page, the title colors and the listener are updated
                // through setCurrentTab.
                setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 页面渐变时，调整滑块的的位置
     *
     * @param position
     * @param offset
     */
    public final void updateIndicatorPosition(int position, float offset) {
        // Writes the float position and redraws; nothing else changes, so the title colors update
        // only through setCurrentTab.
        currentPosition = position + offset;
        invalidate();
    }

    /**
     * @param position, selected position
     * @param smooth,   if smooth
     */
    public void selectTab(int position, boolean smooth) {
        // When smooth is false, the indicator animates from its current position to the target
        // over 200 ms; when it is true, no animation runs here and the pager's scroll callbacks
        // move it.
        if (!smooth) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(
                    currentPosition,
                    position);
            valueAnimator.setDuration(200);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame stores the interpolated value and redraws, e.g. going from 0 to 2
                    // the midpoint frame sets 1.0.
                    currentPosition = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            valueAnimator.start();
        }
        //viewpager 需要手动调整位置
        if (viewPager != null) {
            viewPager.setCurrentItem(position, smooth);
        }
    }

    public int getCurrentPosition() {
        // Truncates the float, so 1.9 in the middle of a scroll reports 1.
        return (int) currentPosition;
    }

    public void setCurrentTab(int position) {
        // Comparing the float with the int skips the recoloring and the callback when the same
        // index is selected again.
        if (lastPosition != position) {
            // The cast lastPosition names the tab to reset; both indices must be existing
            // children, or getChildAt returns null.
            updateSelectedTab(position, (int) lastPosition, autoHideBadge);
            if (onTabClickListener != null) {
                onTabClickListener.onTabSelected(position);
            }
        }
        // Updated even when unchanged, so the next call compares against this index.
        lastPosition = position;
    }

    public void addTab(final int position, String title) {
        // Inflated with a null parent, so the LayoutParams set below are the only ones the tab
        // view gets.
        View tabView = View.inflate(getContext(), R.layout.foundation_sliding_tab_layout, null);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks go through selectTab; with no pager bound, onPageSelected never fires, so
                // setCurrentTab is called here instead.
                selectTab(position, smoothScroll);
                if (viewPager == null) {
                    setCurrentTab(position);
                }
            }
        });
        // Weight 1 splits the width evenly, so onDraw measures only the first tab; otherwise it
        // uses each tab's own bounds.
        if (layoutWeight == 1) {
            tabView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        } else {
            tabView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        TextView tvContent = tabView.findViewById(R.id.tv_content);
        tvContent.setGravity(Gravity.CENTER);
        // Sets only the starting color; later selection changes are recolored by
        // updateSelectedTab.
        if (position == defaultPosition) {
            tvContent.setTextColor(selectedTextColor);
        } else {
            tvContent.setTextColor(unselectedTextColor);
        }
        tvContent.setText(title);
        // TextView.setTextSize with a plain number uses sp units, so textSize is not converted in
        // init.
        tvContent.setTextSize(textSize);
        tvContent.setSingleLine();
        tabsContainer.addView(tabView);
    }

    /**
     * Recolors the new tab first and the old tab second, so equal indices would end up unselected;
     * setCurrentTab calls this only with different indices.
     */
    public final void updateSelectedTab(int newPosition, int oldPosition, boolean hideBadge) {
        View newTab = tabsContainer.getChildAt(newPosition);
        View oldTab = tabsContainer.getChildAt(oldPosition);
        TextView tvNew = newTab.findViewById(R.id.tv_content);
        // The badge view R.id.iv_msg is optional in the tab layout and is hidden only when it is
        // present.
        if (hideBadge) {
            View iv_msg = newTab.findViewById(R.id.iv_msg);
            if (iv_msg != null) {
                iv_msg.findViewById(R.id.iv_msg).setVisibility(View.INVISIBLE);
            }
        }
        TextView tvOld = oldTab.findViewById(R.id.tv_content);
        tvNew.setTextColor(selectedTextColor);
        tvOld.setTextColor(unselectedTextColor);
    }

    /**
     * Meant to run once per instance: it scales the dip fields in place and adds a new
     * tabsContainer, so a second call would scale the fields again.
     */
    public final void init(Context context) {
        // ViewGroups skip onDraw by default; this enables the indicator drawing.
        setWillNotDraw(false);
        this.context = context;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: 21 dip at density 2.0 becomes 42 px; each result is truncated to an int.
        indicatorWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                indicatorWidth, dm);
        indicatorInset = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                indicatorInset, dm);
        indicatorBottomMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                indicatorBottomMargin, dm);
        shadowRadius = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                shadowRadius, dm);
        shadowDx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                shadowDx, dm);
        shadowDy = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                shadowDy, dm);
        indicatorRadius = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                indicatorRadius, dm);
        indicatorBottomGap = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                indicatorBottomGap, dm);
        setOrientation(LinearLayout.VERTICAL);
        tabsContainer = new LinearLayout(this.context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.addView(tabsContainer);
        indicatorPaint = new Paint();
        // The paint takes indicatorColor now, so changing the field after construction does not
        // recolor the indicator.
        indicatorPaint.setColor(indicatorColor);
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);

        shadowPaint = new Paint();
        shadowPaint.setColor(tabBackgroundColor);
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewHeight == 0 || viewWidth == 0) {
            viewHeight = getHeight();
            viewWidth = getWidth();
        }
        // tabWidth is taken from the first tab once that tab has been laid out; weighted tabs all
        // share that width.
        if (tabWidth <= 0 && tabsContainer.getChildAt(0) != null) {
            tabWidth = tabsContainer.getChildAt(0).getWidth();
        }
        if (drawLine) {
            // Example with tabWidth 200, indicatorInset 8, indicatorWidth 42 and currentPosition
            // 1: left 92, start 71, current 271, right 321; the integer halves drop 0.5 px from
            // odd widths.
            float left = tabWidth / 2 - indicatorInset;
            float start = (left - indicatorWidth / 2);
            float current = (start + tabWidth * currentPosition);
            float right = tabWidth * currentPosition + tabWidth / 2 + indicatorWidth / 2;
            // Wrap-content tabs differ in width, so the indicator edges come from interpolated tab
            // centres instead of multiples of tabWidth.
            if (layoutWeight != 1) {
                float center = getTabCenter(currentPosition);
                current = center - indicatorInset - indicatorWidth / 2;
                right = center + indicatorWidth / 2;
            }
            // The bar is indicatorBottomMargin tall and ends indicatorBottomGap above the bottom,
            // e.g. height 96, margin 4 and gap 4 give top 88 and bottom 92.
            canvas.drawRoundRect(
                    current,
                    viewHeight - indicatorBottomMargin - indicatorBottomGap,
                    right,
                    viewHeight - indicatorBottomGap,
                    indicatorRadius,
                    indicatorRadius,
                    indicatorPaint);
        }
    }

    /**
     * Interpolates between the centres of tab (int) position and the next tab, e.g. centres 50 and
     * 170 at position 0.25 give 80; it falls back to the equal-width formula when no tab exists at
     * that index.
     */
    private float getTabCenter(float position) {
        int index = (int) position;
        View tab = tabsContainer.getChildAt(index);
        if (tab == null) {
            return tabWidth * position + tabWidth / 2;
        }
        float center = tabsContainer.getLeft() + tab.getLeft() + tab.getWidth() / 2f;
        View next = tabsContainer.getChildAt(index + 1);
        float offset = position - index;
        if (next != null && offset > 0) {
            float nextCenter = tabsContainer.getLeft() + next.getLeft() + next.getWidth() / 2f;
            center += (nextCenter - center) * offset;
        }
        return center;
    }

    /**
     * Does nothing when there is no tab at index; it uses INVISIBLE rather than GONE, so the tab's
     * layout keeps its size.
     */
    public final void setBadgeVisible(int index, boolean show) {
        View itemView = tabsContainer.getChildAt(index);
        if (itemView != null) {
            if (show)
                itemView.findViewById(R.id.iv_msg).setVisibility(View.VISIBLE);
            else
                itemView.findViewById(R.id.iv_msg).setVisibility(View.INVISIBLE);
        }
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public OnTabClickListener getOnTabClickListener() {
        return onTabClickListener;
    }

    /**
     * Affects only tabs added after the call.
     */
    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
    }

    /**
     * Lets a caller line up the previous-selection index, e.g. with defaultPosition, so the first
     * setCurrentTab resets the right tab.
     */
    public void setLastPosition(float lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    public int getLayoutWeight() {
        return layoutWeight;
    }

    /**
     * addTab and onDraw read this; it must be set before tabs are added, because the LayoutParams
     * of existing tabs are not changed.
     */
    public void setLayoutWeight(int layoutWeight) {
        this.layoutWeight = layoutWeight;
    }

    public void setAutoHideBadge(boolean autoHideBadge) {
        this.autoHideBadge = autoHideBadge;
    }

    public void setDrawLine(boolean drawLine) {
        this.drawLine = drawLine;
    }
}
