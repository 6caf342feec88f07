/*
 * Forwards a click on the empty-state button to the OnStateViewClickListener of the given
 * EvaluationView, which is read at click time.
 */
package app.ui.status;

import android.view.View;

/**
 * <pre>
 *     desc  : 空数据单击事件
 * </pre>
 */
public class EmptyClickListener implements View.OnClickListener {

  public final EvaluationView manager;

  public EmptyClickListener(EvaluationView manager) {
    this.manager = manager;
  }

  @Override
  public void onClick(View v) {
    manager.listener.onEmptyClick(v);
  }
}
