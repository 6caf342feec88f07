/*
 * The spacing values are public fields read on each layout pass, so a change applies from the next
 * layout.
 */
package top.torrovio.base.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds equal left and right spacing to every item and top spacing to the first one.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    public int horizontalSpacing;

    public int topSpacing;

    public MyItemDecoration(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        // The top spacing defaults to the horizontal value and can be overwritten afterwards
        // through the public field.
        this.topSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = horizontalSpacing;
        outRect.right = horizontalSpacing;
        // getChildAdapterPosition returns NO_POSITION (-1) for a view that is no longer bound, so
        // such a view gets no top spacing.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topSpacing;
        }
    }
}
