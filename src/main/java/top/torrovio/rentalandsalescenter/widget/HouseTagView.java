/*
 * A horizontal LinearLayout; both constructors set the orientation. It converts 2, 4 and 6 dp into
 * three pixel margin fields when each instance is built.
 */
package top.torrovio.rentalandsalescenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.common.util.AppUtils;

public class HouseTagView extends LinearLayout {
    public int marginSmall = AppUtils.dpToPx(4);
    public int marginTiny = AppUtils.dpToPx(2);
    public int marginLarge = AppUtils.dpToPx(6);

    public HouseTagView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public HouseTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

}
