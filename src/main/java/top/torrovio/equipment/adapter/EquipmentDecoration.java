/*
 * Adds a bottom gap under every grid item and a right gap under every item except those in the
 * last column.
 */
package top.torrovio.equipment.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Logger;

public class EquipmentDecoration extends RecyclerView.ItemDecoration {

    public int spacing, //定义item间的距离
            spanCount; //定义列数

    public EquipmentDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = spacing;
        parent.getChildAdapterPosition(view);
        Logger.logEnd();
        int itemPosition = parent.getChildAdapterPosition(view);
        // With spanCount 3, positions 2, 5 and 8 are last in their row and get no right gap, while
        // 0, 1, 3 and 4 get spacing; this holds when each item takes one column.
        if (itemPosition % spanCount != spanCount - 1) {
            outRect.right = spacing;
        } else {
            outRect.right = 0;
        }
    }
}
