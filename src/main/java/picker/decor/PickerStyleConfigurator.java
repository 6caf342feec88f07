package picker.decor;

import android.content.Context;
import android.graphics.Rect;
import android.widget.LinearLayout;

import app.common.util.AppUtils;

import org.jaaksi.pickerview.widget.PickerView;

import top.torrovio.rentalandsalescenter.R;

/**
 * Applies the module's colors, text sizes and center divider to each picker column.
 */
public class PickerStyleConfigurator implements m.a.a.d.a.a_2 {

    public Context context;

    public PickerStyleConfigurator(Context context) {
        this.context = context;
    }

    @Override
    public void a(PickerView pickerView, LinearLayout.LayoutParams layoutParams) {
        pickerView.o(AppUtils.getColorCompat(R.color.mainColor), 0xFF080808);
        pickerView.p(16, 17);
        m.a.a.e.b decoration = new m.a.a.e.b(context);
        // Zero insets make the center divider span the full column width.
        decoration.d_4 = new Rect(0, 0, 0, 0);
        decoration.b.setColor(0xFFD8D8D8);
        // Marks row index 1 as the highlighted center row.
        pickerView.setCenterPosition(1);
        pickerView.setCenterDecoration(decoration);
    }
}
