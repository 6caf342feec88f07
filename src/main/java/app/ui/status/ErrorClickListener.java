/*
 * Forwards a click on the error-state button to the OnStateViewClickListener of the given
 * EvaluationView, which is read at click time.
 */
package app.ui.status;

import android.view.View;

/**
 * <pre>
 *     desc  : 错误点击监听
 * </pre>
 */
public class ErrorClickListener implements View.OnClickListener {

  public final EvaluationView manager;

  public ErrorClickListener(EvaluationView manager) {
    this.manager = manager;
  }

  @Override
  public void onClick(View v) {
    manager.listener.onErrorClick(v);
  }
}
