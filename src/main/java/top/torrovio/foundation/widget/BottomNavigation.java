/*
 * A horizontal LinearLayout that holds a click listener and the selected and unselected colors.
 * Both constructors set the selected color from R.color.mainColor and the unselected color to a
 * fixed opaque ARGB value before calling init. The m-prefixed accessors only read and write these
 * fields.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.common.util.AppUtils;

import top.torrovio.foundation.R;

public class BottomNavigation extends LinearLayout {
    public OnNavigationClickListener clickListener;
    public int selectColor;
    public int unselectColor;
    public BottomNavigation(Context context) {
        super(context);
        selectColor = AppUtils.getColorCompat(R.color.mainColor);
        // Both constructors repeat this assignment; change it in both places.
        unselectColor = 0xFF8F8F8F;
        init();
    }

    public BottomNavigation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        selectColor = AppUtils.getColorCompat(R.color.mainColor);
        unselectColor = 0xFF8F8F8F;
        init();
    }

    public final void init() {
        setOrientation(LinearLayout.HORIZONTAL);
    }


    public OnNavigationClickListener getmBottomNavigationClickListener() {
        return clickListener;
    }

    public int getmSelectColor() {
        return selectColor;
    }

    public int getmUnSelectColor() {
        return unselectColor;
    }

    public void setmBottomNavigationClickListener(OnNavigationClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setmSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public void setmUnSelectColor(int unselectColor) {
        this.unselectColor = unselectColor;
    }

    /**
     * Declares no methods, so an instance of it carries no callbacks.
     */
    public interface OnNavigationClickListener {
    }
}
