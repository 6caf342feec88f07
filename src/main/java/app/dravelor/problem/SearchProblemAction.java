/*
 * Title-bar action that opens a problem search screen with empty arguments, handing it to the list
 * fragment's t with the constant 1112, distinct from the 1111 used when adding.
 */
package app.dravelor.problem;

import android.os.Bundle;
import android.view.View;

import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.dravelor.subfragment.ProblemListFragment;
import top.torrovio.dravelor.subfragment.ProblemSearchFragment;

public class SearchProblemAction extends NavigatorTitleBar.Action {
    public final ProblemListFragment fragment;

    public SearchProblemAction(ProblemListFragment fragment, int iconRes) {
        super(iconRes);
        this.fragment = fragment;
    }

    @Override
    public void performAction(View view) {
        ProblemSearchFragment problemSearchFragment = new ProblemSearchFragment();
        problemSearchFragment.setArguments(new Bundle());
        fragment.t(problemSearchFragment, 1112);
    }
}
