/*
 * Draws grid dividers over a RecyclerView laid out in spanCount columns. Each child gets a
 * vertical line at its right edge, inset by margin at the top and bottom. Each child that is not
 * in the last row also gets a horizontal line under it, inset by margin on the outer side of the
 * first and last columns. The one shared drawable is given new bounds before every draw.
 */
package top.torrovio.mainmodule.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.AppUtils;
import app.util.Logger;

import top.torrovio.base.R;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

  public Drawable divider;

  public int spanCount;


  public int margin = AppUtils.dpToPx(22);

  public int dividerHeight = 1;

  public SpaceItemDecoration(Context context, int spanCount) {
    divider = ContextCompat.getDrawable(context, R.drawable.foundation_d8d8d8_bg);
    this.spanCount = spanCount;
  }

  @Override
  public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    final int childCount = parent.getChildCount();

    // Counts the rows among the attached children: for example, 7 children in 3 spans gives
    // ceil(2.33) = 3 rows.
    double percent = Math.ceil(childCount / (spanCount * 1.0));

    Logger.logMessage("一共" + percent + "行");

    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);
      int t = child.getTop();
      int r = child.getRight();
      int bottom = child.getBottom();
      int left = child.getLeft();

      divider.setBounds(r, t + margin, r + dividerHeight, bottom - margin);
      divider.draw(c);

      // Gives the 1-based row of child i: child 6 gives ceil(7/3) = 3, which equals the row count,
      // so the last row gets no bottom line.
      double rowPercent = Math.ceil((i + 1) / (spanCount * 1.0));
      if (rowPercent < percent) {
        // A first-column child is inset on its left end and a last-column child on its right end,
        // so horizontal lines stop short of the grid's outer edges.
        if (i % spanCount == 0) {
          divider.setBounds(left + margin, bottom, r, bottom + dividerHeight);
        } else if ((i + 1) % spanCount == 0){
          divider.setBounds(left, bottom, r - margin, bottom + dividerHeight);
        } else {
          divider.setBounds(left, bottom, r, bottom + dividerHeight);
        }
        divider.draw(c);
      }
    }
  }
}
