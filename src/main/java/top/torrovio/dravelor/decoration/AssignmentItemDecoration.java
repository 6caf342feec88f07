/*
 * Adds equal spacing around RecyclerView items without doubling the gap between neighbours.
 */
package top.torrovio.dravelor.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AssignmentItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing = 0;

    public AssignmentItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;

        // Only the first item gets a top gap. With spacing 16, each gap between rows is the upper
        // item's 16-pixel bottom rather than 32.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing;
        }
    }
}
