/*
 * Draws a horizontal divider under each visible RecyclerView child except the last, inset 16 dp on
 * both sides, over the item views.
 */
package top.torrovio.feature.community.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.AppUtils;

import top.torrovio.base.R;

public class NormalItemDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;
    public int dividerHeight = 1;//分割线高度，默认为1px
    public int dividerPadding = AppUtils.dpToPx(16);

    public NormalItemDecoration(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.foundation_d8d8d8_bg);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {//画横线, 这里的parent其实是显示在屏幕显示的这部分
        int dividerLeft;
        int dividerRight;
        int dividerTop;
        int dividerBottom;
        // 获得child的个数
        final int childCount = parent.getChildCount();
        // Stops one short, so n visible children get n - 1 dividers, and zero or one child draws
        // none.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            // 获得child的布局信息
            dividerTop = child.getTop();
            dividerLeft = child.getRight();
            dividerRight = child.getBottom();
            dividerBottom = child.getLeft();
            // Whatever the local names hold, the bounds are the child's left + padding, bottom,
            // right - padding and bottom + dividerHeight. A child spanning X 0 to 1080 with bottom
            // 200 and 48 px padding gives (48, 200, 1032, 201).
            divider.setBounds(dividerBottom + dividerPadding, dividerRight, dividerLeft - dividerPadding, dividerRight + dividerHeight);
            divider.draw(canvas);
        }
    }
}
