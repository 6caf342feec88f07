/*
 * Receives the created comment after a reply on the moment-detail screen. It inserts the comment
 * at the top of the list, bumps the reply counter in the view model, leaves the empty state,
 * scrolls to the comment section and raises the shared login-state signal. On failure it only
 * shows the server message.
 */
package neighbor.moment.callback;

import top.torrovio.neighbor.databinding.NeighborMomentDetailsBinding;
import app.network.request.RequestHelper;
import app.session.DataProviders;
import app.session.api.LiveDataHub;
import app.util.ToastUtils;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.neighbor.entity.CommentEntityWrapper;
import top.torrovio.neighbor.subfragment.MomentDetailsFragment;
import top.torrovio.neighbor.viewmodel.MomentDetailsViewModel;

public class MomentDetailsCommentCallback implements RequestHelper.FailureCallback<CommentEntityWrapper> {

	public final MomentDetailsFragment fragment;

	public MomentDetailsCommentCallback(MomentDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(Throwable throwable, ResponseBean<CommentEntityWrapper> response) {
		ToastUtils.showToast(response.getMsg());
	}

	@Override
	public void onSuccess(ResponseBean<CommentEntityWrapper> response) {
		// Index 0 puts the newest comment first, which matches the scroll target below.
		MomentDetailsFragment.getListAdapter(fragment).addData(0, response.getData());
		MomentDetailsViewModel viewModel = (MomentDetailsViewModel) fragment.viewModel;
		// The count is raised locally instead of refetched, so one success moves it, for example,
		// from 4 to 5.
		viewModel.replyCount.setValue(viewModel.replyCount.getValue() + 1);
		// Needed when this is the first comment, because the state view may still be showing
		// empty.
		fragment.stateView.showContent();
		((NeighborMomentDetailsBinding) fragment.binding).nestedScrollView.smoothScrollTo(0, ((NeighborMomentDetailsBinding) fragment.binding).commentLayout.getTop());
		// The returned hub is not used; the next line writes the static loginState field directly,
		// the same signal the other detail-screen actions send after a change.
		DataProviders.Holder.INSTANCE.getLiveDataHub();
		LiveDataHub.loginState.setValue(true);
	}
}
