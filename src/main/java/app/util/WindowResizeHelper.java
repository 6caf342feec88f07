/*
 * Resizes an activity's content view when the soft keyboard changes the visible window height. On
 * each global layout it compares the visible frame with the root view height. It then sets the
 * first child of android.R.id.content either to the visible height plus offset or back to the
 * height it had on first layout.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class WindowResizeHelper {

    // activity 根布局
    public View contentView;

    // contentView 首次布局时的高度
    public int fullHeight;

    // contentView键盘发生变化前一次显示在屏幕上的高度
    public int lastVisibleHeight;

    // 是否第一次布局
    public boolean firstLayout = true;

    // 布局参数
    public FrameLayout.LayoutParams layoutParams;

    // 特殊处理offset
    public int offset = 0;

    public WindowResizeHelper(Activity activity, int offset) {
        this.offset = offset;


        // 找到 activity 的根布局
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // 根布局的第一个子容器
        contentView = content.getChildAt(0);
        // 注册布局变化监听
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // 记录 contentView 初始高度
                if (firstLayout) {
                    fullHeight = contentView.getHeight();
                    firstLayout = false;
                }

                // 获取显示用户可显示高度
                Rect rect = new Rect();
                contentView.getWindowVisibleDisplayFrame(rect);
                // lastVisibleHeight starts at 0, so the first callback with a non-zero visible
                // height applies a height.
                int currentVisibleHeight = rect.bottom - rect.top;
                // 不等于上一次用户显示高度时才去修改container高度
                if (currentVisibleHeight != lastVisibleHeight) {
                    //计算contentView的高度
                    int rootHeight = contentView.getRootView().getHeight();
                    int heightDifference = rootHeight - currentVisibleHeight;
                    // A gap over a quarter of the root height is taken as the keyboard. Example:
                    // root 2000 and visible 1200 give a gap of 800, above 500, so height = 2000 +
                    // offset - 800 = 1200 + offset.
                    if (heightDifference > (rootHeight / 4)) {
                        // 此时可认为是键盘弹出导致
                        layoutParams.height = rootHeight+ offset  - heightDifference;
                    } else {
                        // 此时可认为是键盘收起导致
                        layoutParams.height = fullHeight;
                    }

                    // 重新布局
                    contentView.requestLayout();
                    // 记录上一次高度
                    lastVisibleHeight = currentVisibleHeight;
                }
            }

        });
        // The layout listener reads layoutParams, so this assignment must happen before its first
        // callback.
        layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();

    }
}
