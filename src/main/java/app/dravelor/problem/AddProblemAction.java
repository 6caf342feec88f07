/*
 * Title-bar action for the problem list that opens a problem-adding screen, passing the list
 * fragment's taskId under the key "id" so the new screen works on the same task.
 */
package app.dravelor.problem;

import android.os.Bundle;
import android.view.View;

import app.common.util.AppUtils;

import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.dravelor.subfragment.ProblemAddFragment;
import top.torrovio.dravelor.subfragment.ProblemListFragment;

public class AddProblemAction extends NavigatorTitleBar.Action {
    public final ProblemListFragment fragment;

    public AddProblemAction(ProblemListFragment fragment, int iconRes) {
        super(iconRes);
        this.fragment = fragment;
    }

    @Override
    public int getPadding() {
        // The padding is 5 dp converted to pixels each time it is asked for, so it follows screen
        // density.
        return AppUtils.dpToPx(5);
    }

    @Override
    public void performAction(View view) {
        int taskId = fragment.taskId;
        ProblemAddFragment problemAddFragment = new ProblemAddFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", taskId);
        problemAddFragment.setArguments(bundle);
        fragment.t(problemAddFragment, 1111);
    }
}
