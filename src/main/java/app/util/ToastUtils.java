/*
 * Shows messages through one cached Toast whose custom view is a TextView on a rounded gray
 * background. The toast is built on the first call and reused afterwards, with only its text
 * replaced. Nothing is shown until BaseContentProvider.appContext has been set, which
 * PreferenceCache.init does.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import app.common.util.AppUtils;
import top.torrovio.foundation.utils.BaseContentProvider;

public class ToastUtils {
    public static Toast toast;
    public final static int GRAY = Color.parseColor("#424242");
    public final static int GREEN = Color.parseColor("#4caf50");
    public final static int YELLOW = Color.parseColor("#ffc107");
    public final static int RED = Color.parseColor("#f44336");
    public static int needsColorReset = 0;


        public static void showToast(String message) {
            Context appContext = BaseContentProvider.appContext;
            if (appContext == null) {
                return;
            }
            // First call only: makeText's default view is replaced by the styled TextView, and its
            // short duration by LENGTH_LONG.
            if (toast == null) {
                toast = Toast.makeText(appContext, message, Toast.LENGTH_SHORT);
                TextView tv = new TextView(appContext);
                tv.setText(message);
                tv.setTextSize(16);
                tv.setTextColor(Color.WHITE);
                tv.setGravity(Gravity.CENTER);
                // Padding is 12 dp left and right and 8 dp top and bottom.
                int vertical = AppUtils.dpToPx(8);
                int horizontal = AppUtils.dpToPx(12);
                tv.setPadding(horizontal, vertical, horizontal, vertical);
                int p = GRAY;
                int r = AppUtils.dpToPx(6);
                int b = 0;
                int c = 0;

                GradientDrawable shape = new GradientDrawable();// 定义一个GradientDrawable(渐变)对象
                shape.setShape(GradientDrawable.RECTANGLE);// 矩形
                shape.setColor(p);
                // A stroke width of 0 draws no visible border.
                shape.setStroke(b, c);// 设置边框
                shape.setCornerRadius(r);// 设置圆角
                ViewCompat.setBackground(tv, shape);

                toast.setView(tv);
                toast.setDuration(Toast.LENGTH_LONG);
                // Anchored at the bottom, 70 dp above the edge.
                toast.setGravity(Gravity.BOTTOM, 0 , AppUtils.dpToPx(70));
            }

            // Any non-zero value rebuilds the gray background on the existing view before showing;
            // the flag is cleared after every show.
            if (needsColorReset != 0) {
                int p = GRAY;
                int r = AppUtils.dpToPx(6);
                int b = 0;
                int c = 0;

                View view = toast.getView();
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.RECTANGLE);
                shape.setColor(p);
                shape.setStroke(b, c);// 设置边框
                shape.setCornerRadius(r);// 设置圆角
                ViewCompat.setBackground(view, shape);
            }

            // The cast holds because the view set on first use is a TextView.
            TextView tv = (TextView) toast.getView();
            tv.setText(message);
            toast.show();
            needsColorReset = 0;
        }

}
