package top.torrovio.rentalandsalescenter.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.util.AppUtils;

import top.torrovio.rentalandsalescenter.R;

/**
 * One tab of a filter bar: a title and an arrow. The title given in the layout (android:text) is
 * the default shown when no option is chosen; a chosen tab shows the option in the main colour.
 * Tapping the tab calls the callback; scale/expand turn the arrow up while its popup is open.
 */
public class RentalandsalescenterHouseConditionView extends LinearLayout {

    /** Told when the tab is tapped. */
    public interface CallBack {
        void onClick(View view);
    }

    public TextView titleView;
    public ImageView arrowView;
    public String defaultTitle;
    public int selectedColor = AppUtils.getColorCompat(R.color.mainColor);
    public int normalColor = 0xff333333;

    public RentalandsalescenterHouseConditionView(Context context) {
        // With no attributes, the default title is empty.
        this(context, null);
    }

    public RentalandsalescenterHouseConditionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The raw android:text value from the layout becomes the default title. With no attributes
        // or no such value, it is "".
        defaultTitle = attrs == null ? null
                : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
        if (defaultTitle == null) {
            defaultTitle = "";
        }
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(normalColor);
        titleView.setText(defaultTitle);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        arrowView = new ImageView(context);
        arrowView.setImageResource(R.drawable.rentalandsalescenter_arrow_down);
        // The arrow is a fixed 10dp square, 4dp to the right of the title.
        LayoutParams lp = new LayoutParams(AppUtils.dpToPx(10), AppUtils.dpToPx(10));
        lp.leftMargin = AppUtils.dpToPx(4);
        addView(arrowView, lp);
    }

    public void setCallBack(CallBack callBack) {
        // A null callback removes the click listener, so the tab no longer reacts to taps.
        setOnClickListener(callBack == null ? null : callBack::onClick);
    }

    /** A null or empty title shows the default one. */
    public void setTitle(String title) {
        // Tabs are reset by passing null or "", which brings back the layout's title.
        titleView.setText(TextUtils.isEmpty(title) ? defaultTitle : title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setSelect(boolean select) {
        // Changes only the colour; the title text is left as it is.
        titleView.setTextColor(select ? selectedColor : normalColor);
    }

    public void scale() {
        // Rotating the down arrow by 180 degrees points it up while the popup is open; resetScale
        // turns it back.
        arrowView.setRotation(180);
    }

    public void resetScale() {
        arrowView.setRotation(0);
    }

    public void expand() {
        scale();
    }

    public void collapse() {
        resetScale();
    }
}
