/*
 * Title-bar action on the home screen that opens the assignment search screen.
 */
package dravelor.ui;

import android.view.View;

import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.dravelor.DraveLorHome;
import top.torrovio.dravelor.subfragment.AssignmentSearchFragment;

public class SearchAssignmentClick extends NavigatorTitleBar.Action {

  public final DraveLorHome home;

  public SearchAssignmentClick(DraveLorHome home, int id) {
    super(id);
    this.home = home;
  }

  @Override
  public void performAction(View v) {
    // Request code 112 keeps the search result apart from the add form's 111 when results return
    // to the home screen.
    home.startForResult(AssignmentSearchFragment.newInstance(), 112);
  }


}
