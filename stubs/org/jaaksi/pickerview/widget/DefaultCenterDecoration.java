// Stand-in for jaaksi pickerview's DefaultCenterDecoration, under its own name (the library is not
// served): a line above and one below the selected row, drawn with paint mPaint, inset by the
// margins in mMarginRect.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class DefaultCenterDecoration implements BasePickerView.CenterDecoration {

    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Rect mMarginRect = new Rect();

    public DefaultCenterDecoration(Context context) {
        mPaint.setColor(0xFFD8D8D8);
        mPaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void drawIndicator(BasePickerView<?> pickerView, Canvas canvas, int left, int top, int right, int bottom) {
        float x0 = left + mMarginRect.left;
        float x1 = right - mMarginRect.right;
        canvas.drawLine(x0, top + mMarginRect.top, x1, top + mMarginRect.top, mPaint);
        canvas.drawLine(x0, bottom - mMarginRect.bottom, x1, bottom - mMarginRect.bottom, mPaint);
    }
}
