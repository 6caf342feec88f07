/*
 * Styles a PickerView given to the interceptor. The centre row gets the app's main colour and
 * other rows a near-black, the text sizes are set to 16 and 17, and a light grey centre decoration
 * marks the selected row.
 */
package picker.decor;

import android.content.Context;
import android.graphics.Rect;
import android.widget.LinearLayout;

import app.common.util.AppUtils;

import org.jaaksi.pickerview.widget.PickerView;

import top.torrovio.rentalandsalescenter.R;

public class PickerStyleConfigurator implements org.jaaksi.pickerview.picker.BasePicker.Interceptor {

    public Context context;

    public PickerStyleConfigurator(Context context) {
        this.context = context;
    }

    @Override
    public void intercept(PickerView pickerView, LinearLayout.LayoutParams layoutParams) {
        pickerView.setColor(AppUtils.getColorCompat(R.color.mainColor), 0xFF080808);
        pickerView.setTextSize(16, 17);
        org.jaaksi.pickerview.widget.DefaultCenterDecoration decoration = new org.jaaksi.pickerview.widget.DefaultCenterDecoration(context);
        // A zero rectangle gives the decoration no inset on any side.
        decoration.mMarginRect = new Rect(0, 0, 0, 0);
        decoration.mPaint.setColor(0xFFD8D8D8);
        // The centre row is placed at position 1 before the decoration is attached.
        pickerView.setCenterPosition(1);
        pickerView.setCenterDecoration(decoration);
    }
}
