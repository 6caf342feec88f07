// Stand-in for jaaksi pickerview's default centre decoration, under the shrunk name the app's
// callers use (the library is not served): a line above and one below the selected row, drawn
// with paint b, inset by the margins in d_4.
package m.a.a.e;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import org.jaaksi.pickerview.widget.BasePickerView;

public class b implements BasePickerView.CenterDecoration {

    public final Paint b = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Rect d_4 = new Rect();

    public b(Context context) {
        b.setColor(0xFFD8D8D8);
        b.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void drawIndicator(BasePickerView<?> pickerView, Canvas canvas, int left, int top, int right, int bottom) {
        float x0 = left + d_4.left;
        float x1 = right - d_4.right;
        canvas.drawLine(x0, top + d_4.top, x1, top + d_4.top, b);
        canvas.drawLine(x0, bottom - d_4.bottom, x1, bottom - d_4.bottom, b);
    }
}
