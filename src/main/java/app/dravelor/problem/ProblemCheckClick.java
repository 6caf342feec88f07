/*
 * Click handler on the problem form that opens the check selection screen for the current problem
 * and waits for its result.
 */
package app.dravelor.problem;

import android.view.View;

import app.ui.click.NoDoubleClickListener;

import top.torrovio.dravelor.subfragment.ProblemAddFragment;
import top.torrovio.dravelor.subfragment.SelectCheckFragment;

public class ProblemCheckClick extends NoDoubleClickListener {

  public final ProblemAddFragment fragment;

  public ProblemCheckClick(ProblemAddFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onNoDoubleClick(View v) {
    // problemId is passed to SelectCheckFragment; request code 10001 marks this selection when the
    // result returns.
    fragment.startForResult(SelectCheckFragment.newInstance(fragment.problemId), 10001);
  }
}
