/*
 * Callbacks for clicks on the empty-state and error-state buttons.
 */
package app.ui.status;

import android.view.View;

public interface OnStateViewClickListener {
  /**
   * 空数据
   */

  void onEmptyClick(View view);

  /**
   * 错误
   */
  void onErrorClick(View view);

}
