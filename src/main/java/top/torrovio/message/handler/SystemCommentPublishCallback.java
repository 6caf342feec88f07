/*
 * Handles the reply after a new comment is published on a notice. It inserts the returned comment
 * at the top of the list, raises the count in viewModel.readCount by one, and switches the state
 * view to content. It then scrolls the nested scroll view to the top of the recycler view so the
 * new comment is in view. Failure only shows the server message.
 */
package top.torrovio.message.handler;

import app.network.request.RequestHelper;
import app.util.ToastUtils;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.message.adapter.SystemMessageDetailsAdapter;
import top.torrovio.message.databinding.MessageFragmentMessageSystemDetailsBinding;
import top.torrovio.message.entity.SystemMessageDetailsEntity;
import top.torrovio.message.subfragment.SystemMessageDetailsFragment;
import top.torrovio.message.viewmodel.SystemMessageDetailsModuleViewModel;

public class SystemCommentPublishCallback implements RequestHelper.FailureCallback<SystemMessageDetailsEntity> {
    public final SystemMessageDetailsFragment fragment;

    public SystemCommentPublishCallback(SystemMessageDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseBean<SystemMessageDetailsEntity> response) {

        //刷新列表,并且最新消息角标+1
        ((SystemMessageDetailsAdapter) SystemMessageDetailsFragment.adapterOf(fragment)).addData(0, response.getData());
        SystemMessageDetailsModuleViewModel viewModel = (SystemMessageDetailsModuleViewModel) fragment.viewModel;
        // The count is kept as text; for example "4" becomes "5". There is no upper clamp.
        int sum = Integer.parseInt(viewModel.readCount.getValue()) + 1;
        viewModel.readCount.setValue(String.valueOf(sum));
        // Needed when the list was showing its empty state before this first comment arrived.
        fragment.stateView.showContent();
        ((MessageFragmentMessageSystemDetailsBinding) fragment.binding).nestedScrollView.smoothScrollTo(0, ((MessageFragmentMessageSystemDetailsBinding) fragment.binding).recyclerView.getTop());

    }

    @Override
    public void onFailure(Throwable t, ResponseBean<SystemMessageDetailsEntity> response) {
        ToastUtils.showToast(response.getMsg());

    }
}
