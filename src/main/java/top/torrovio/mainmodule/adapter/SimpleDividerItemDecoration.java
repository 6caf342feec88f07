package top.torrovio.mainmodule.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.mainmodule.R;

/**
 * Grid lines between the cells of a grid with spanCount columns: a line of dividerHeight at the
 * right of every cell but the last column, and under every cell but the last row. A null divider
 * draws in the module's divider colour.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;

    public float dividerHeight;

    /**
     * Must be at least 1; the row arithmetic below divides by it.
     */
    public int spanCount;

    public SimpleDividerItemDecoration(Context context, @Nullable Drawable divider, float dividerHeight, int spanCount) {
        this.divider = divider != null ? divider : new ColorDrawable(ContextCompat.getColor(context, R.color.mainmodule_divider));
        this.dividerHeight = dividerHeight;
        this.spanCount = spanCount;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // Rounded to whole pixels with a floor of 1, so 0.4 still draws 1 px and 1.6 draws 2 px.
        int line = Math.max(1, Math.round(dividerHeight));
        // Ceiling division: 7 children with spanCount 3 make 3 rows.
        int rows = (childCount + spanCount - 1) / spanCount;
        // i is the index among attached children, so columns and rows follow the laid-out cells,
        // not adapter positions.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Skips the right line on the last column: with spanCount 3, children 2 and 5.
            if ((i + 1) % spanCount != 0) {
                divider.setBounds(child.getRight(), child.getTop(), child.getRight() + line, child.getBottom());
                divider.draw(c);
            }
            // Skips the bottom line on the last row: with 7 children and spanCount 3, only child
            // 6.
            if (i / spanCount < rows - 1) {
                divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + line);
                divider.draw(c);
            }
        }
    }
}
