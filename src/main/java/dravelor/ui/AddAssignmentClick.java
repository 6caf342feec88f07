/*
 * Title-bar action on the home screen that opens an empty assignment form and waits for its result
 * under request code 111.
 */
package dravelor.ui;

import android.os.Bundle;
import android.view.View;

import app.common.util.AppUtils;

import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.dravelor.DraveLorHome;
import top.torrovio.dravelor.subfragment.AssignmentAddFragment;

public class AddAssignmentClick extends NavigatorTitleBar.Action {

  public final DraveLorHome home;

  public AddAssignmentClick(DraveLorHome home, int id) {
    super(id);
    this.home = home;
  }

  @Override
  public void performAction(View v) {
    AssignmentAddFragment fragment = new AssignmentAddFragment();
    Bundle bundle = new Bundle();
    // id 0 and status -1 are the form's starting arguments when it is opened from this action.
    bundle.putInt("id", 0);
    bundle.putInt("status", -1);
    fragment.setArguments(bundle);
    home.startForResult(fragment, 111);
  }

  @Override public int getPadding() {
    // The padding is 5 dp, converted to pixels for the current screen density.
    return AppUtils.dpToPx(5);
  }
}
