/*
 * Spaces grid cells with right and bottom offsets from the three public fields and clears the
 * right offset on the cell that ends each row.
 */
package top.torrovio.base.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration
{
    public int rightSpacing;
    public int bottomSpacing;
    public int spanCount;

    public SpaceItemDecoration(int rightSpacing, int bottomSpacing, int spanCount)
    {
        this.rightSpacing = rightSpacing;
        this.bottomSpacing = bottomSpacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
    {
        outRect.right = rightSpacing;
        outRect.bottom = bottomSpacing;
        // Example with spanCount 3: positions 2, 5 and 8 satisfy (position + 1) % 3 == 0 and get
        // right spacing 0. Position 0 returns early and always keeps both offsets.
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (childAdapterPosition == 0)
        {
            return;
        }
        // the last cell of each row gets no right spacing
        if ((childAdapterPosition + 1) % spanCount == 0)
        {
            outRect.right = 0;
        }
    }
}
