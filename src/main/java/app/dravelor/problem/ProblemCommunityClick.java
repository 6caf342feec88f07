/*
 * Click handler on the problem form that opens the community main screen by its ARouter path.
 */
package app.dravelor.problem;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ui.click.NoDoubleClickListener;

import top.torrovio.dravelor.subfragment.ProblemAddFragment;

public class ProblemCommunityClick extends NoDoubleClickListener {

  public final ProblemAddFragment fragment;

  public ProblemCommunityClick(ProblemAddFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onNoDoubleClick(View v) {
    // Navigation starts from the fragment's support activity with request code 12113, so the
    // result returns to that activity under this code.
    ARouter.getInstance().build("/community/CommunityMainActivity").navigation(ProblemAddFragment.getSupportActivity(fragment), 12113);
  }
}
