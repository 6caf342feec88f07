/*
 * Receives the comment created by a reply on the reply screen. It puts the comment at the top of
 * the reply list, raises the view model's likeCount by one, leaves the empty status and scrolls to
 * the list. On failure it only shows the server message.
 */
package neighbor.moment.callback;

import top.torrovio.neighbor.databinding.NeighborMomentReplyBinding;
import app.network.request.RequestHelper;
import app.util.ToastUtils;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.neighbor.entity.CommentEntityWrapper;
import top.torrovio.neighbor.subfragment.MomentReplyFragment;
import top.torrovio.neighbor.viewmodel.MomentReplyViewModel;

public class MomentReplyCommentCallback implements RequestHelper.FailureCallback<CommentEntityWrapper> {

	public final MomentReplyFragment fragment;

	public MomentReplyCommentCallback(MomentReplyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(Throwable throwable, ResponseBean<CommentEntityWrapper> response) {
		ToastUtils.showToast(response.getMsg());
	}

	@Override
	public void onSuccess(ResponseBean<CommentEntityWrapper> response) {
		// Inserting at 0 keeps the newest reply first, where the scroll below lands.
		fragment.replyAdapter.addData(0, response.getData());

		MomentReplyViewModel viewModel = (MomentReplyViewModel) fragment.viewModel;
		// Each successful reply adds exactly one to likeCount, for example taking 2 to 3, without
		// refetching.
		viewModel.likeCount.setValue(viewModel.likeCount.getValue() + 1);

		// Needed when this is the first reply, because the status layout may still be on empty.
		fragment.statusLayout.showContent();
		((NeighborMomentReplyBinding) fragment.binding).nestedScrollView.smoothScrollTo(0, ((NeighborMomentReplyBinding) fragment.binding).recycleView.getTop());
	}
}
