/*
 * Static helpers for a condition filter panel: two linear lookups between ConditionItem ids and
 * names, and a styler that switches the bottom buttons between a multi-button row and a single
 * reset button.
 */
package dravelor.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;

public class ConditionUtils {

  /**
   * Returns the id of the first item whose name equals name, or 0 when nothing matches. For
   * example, names [A, B] with ids [4, 7] and name B give 7. equals is called on name, so name
   * must be non-null.
   */
  public static int findIdByName(List<ConditionItem> list, String name) {
    for (ConditionItem item : list) {
      if (name.equals(item.getName())) {
        return item.getId();
      }
    }
    return 0;
  }

  /**
   * Reverse of findIdByName. The first match wins, and an unknown id gives the empty string.
   */
  public static String findNameById(List<ConditionItem> list, int id) {
    for (ConditionItem item : list) {
      if (id == item.getId()) {
        return item.getName();
      }
    }
    return "";
  }

  public static void styleButtons(boolean showMulti, Button btnConfirm, Button btnCancel, Button btnCustomize, Button btnReset, LinearLayout resetOptionLayout) {
    if (showMulti) {
      // 16 dp is converted to pixels and used for all eight radii, the x and y radius of each of
      // the four corners, so the buttons are evenly rounded.
      int radius8 = AppUtils.dpToPx(16);
      float[] cornerRadii = new float[]{radius8, radius8, radius8, radius8, radius8, radius8, radius8, radius8};
      // btnConfirm gets a fixed fill colour with white text. btnCancel gets a mainColor fill with
      // white text.
      GradientDrawable confirmBg = AppUtils.createCornerDrawable(0xFFE6502F, 0, cornerRadii);
      btnConfirm.setTextColor(0xFFFFFFFF);
      btnConfirm.setBackground(confirmBg);

      GradientDrawable customBg = AppUtils.createCornerDrawable(AppUtils.getColorCompat(R.color.mainColor), 0, cornerRadii);
      btnCancel.setTextColor(0xFFFFFFFF);
      btnCancel.setBackground(customBg);

      // btnCustomize gets a white fill with a 1 dp mainColor stroke and mainColor text, an
      // outlined button next to the two filled ones.
      GradientDrawable cancelBg = AppUtils.createStrokeDrawable(0xFFFFFFFF, AppUtils.getColorCompat(R.color.mainColor), AppUtils.dpToPx(1), 0, cornerRadii);
      btnCustomize.setTextColor(AppUtils.getColorCompat(R.color.mainColor));
      btnCustomize.setBackground(cancelBg);

      resetOptionLayout.setVisibility(View.VISIBLE);
      btnReset.setVisibility(View.GONE);
    } else {
      resetOptionLayout.setVisibility(View.GONE);
      btnReset.setVisibility(View.VISIBLE);
      int radius8 = AppUtils.dpToPx(24);
      float[] cornerRadii = new float[]{radius8, radius8, radius8, radius8, radius8, radius8, radius8, radius8};
      GradientDrawable bg = AppUtils.createCornerDrawable(AppUtils.getColorCompat(R.color.mainColor), 0, cornerRadii);
      btnReset.setTextColor(0xFFFFFFFF);
      btnReset.setBackground(bg);
    }
  }

}
