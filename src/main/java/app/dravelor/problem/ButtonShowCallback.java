/*
 * Request callback that decides whether the problem list shows its title-bar actions, using the
 * isShowAdd flag from the server response; any failure hides them.
 */
package app.dravelor.problem;

import app.network.request.RequestHelper;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.dravelor.entity.ButtonShowEntity;
import top.torrovio.dravelor.subfragment.ProblemListFragment;

public class ButtonShowCallback implements RequestHelper.FailureCallback<ButtonShowEntity> {
    public final ProblemListFragment fragment;

    public ButtonShowCallback(ProblemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable e, ResponseBean<ButtonShowEntity> errorData) {
        ProblemListFragment.showActions(fragment, false);
    }

    @Override
    public void onSuccess(ResponseBean<ButtonShowEntity> data) {
        ButtonShowEntity buttonShowEntity = data.getData();
        // A successful response without data leaves the current visibility unchanged rather than
        // hiding the actions.
        if (buttonShowEntity != null) {
            ProblemListFragment.showActions(fragment, buttonShowEntity.isShowAdd());
        }
    }
}
