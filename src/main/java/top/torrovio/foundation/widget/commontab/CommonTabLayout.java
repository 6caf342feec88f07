package top.torrovio.foundation.widget.commontab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.common.util.AppUtils;
import app.core.foundation.widget.tab.ProcessTabEntity;
import app.core.foundation.widget.tab.ProcessTabSelectListener;

import top.torrovio.foundation.R;

/**
 * A row of equal-width tabs, one per entity; the first is selected when the data is set, and a tap
 * selects a tab and tells the listener.
 */
public class CommonTabLayout extends LinearLayout {

    public final List<ProcessTabEntity> tabEntities = new ArrayList<>();
    public ProcessTabSelectListener listener;
    public int currentTab = -1;
    public int selectedColor;
    public int unselectedColor;

    public CommonTabLayout(Context context) {
        super(context);
        init();
    }

    public CommonTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * final because both constructors call it.
     */
    public final void init() {
        setOrientation(HORIZONTAL);
        selectedColor = AppUtils.getColorCompat(R.color.mainColor);
        unselectedColor = Color.parseColor("#8F8F8F");
    }

    public void setTabData(List<? extends ProcessTabEntity> entities) {
        tabEntities.clear();
        // entities must not be null; addAll throws on a null list.
        tabEntities.addAll(entities);
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabEntities.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setLayoutParams(new LayoutParams(0, AppUtils.dpToPx(44), 1));
            tab.setOnClickListener(v -> onTabClick(position));
            addView(tab);
        }
        // Cleared before selecting tab 0, and this first selection tells no listener.
        currentTab = -1;
        if (!tabEntities.isEmpty()) {
            setCurrentTab(0);
        }
    }

    /**
     * The same tab again reports only a reselect; a new tab reports the old tab's unselect, if
     * there was one, then the new tab's select.
     */
    public void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        int previous = currentTab;
        // Colours change before the listener is told.
        setCurrentTab(position);
        if (listener != null) {
            if (previous >= 0) {
                listener.onTabUnselect(previous);
            }
            listener.onTabSelect(position);
        }
    }

    /**
     * No bounds check and no listener call; a position outside the tabs leaves every tab
     * unselected.
     */
    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Relies on child i being the tab made for entity i in setTabData.
            if (child instanceof TextView) {
                TextView tab = (TextView) child;
                ProcessTabEntity entity = tabEntities.get(i);
                boolean selected = i == position;
                tab.setTextColor(selected ? selectedColor : unselectedColor);
                int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
                // Icon sits above the text; an id of 0 shows none.
                tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            }
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(ProcessTabSelectListener listener) {
        this.listener = listener;
    }
}
