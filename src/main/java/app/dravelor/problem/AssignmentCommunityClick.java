/*
 * Click handler on the assignment form that opens the community main screen by its ARouter path.
 */
package app.dravelor.problem;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ui.click.NoDoubleClickListener;

import top.torrovio.dravelor.subfragment.AssignmentAddFragment;

public class AssignmentCommunityClick extends NoDoubleClickListener {

  public final AssignmentAddFragment fragment;

  public AssignmentCommunityClick(AssignmentAddFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onNoDoubleClick(View v) {
    // Request code 3 goes along with the fragment's host activity, so the started screen's result
    // comes back to that activity under this code; this class never reads it.
    ARouter.getInstance().build("/community/CommunityMainActivity").navigation(AssignmentAddFragment.hostActivityOf(fragment), 3);
  }
}
