package photoalbum.listener;

import android.view.View;

/**
 * Callback for reporting where an item's top edge sits; y is that item's top coordinate.
 */
public interface PositionListener {
    /**
     * 获取当前列表的某个item顶部的y坐标
     *
     * @param itemView 当前Item view
     * @param position 当前item的position
     * @param y        当前item的y值
     */
    void onItemPosition(View itemView, int position, int y);
}
