/*
 * Runs when the user confirms deleting an item from the follow list: it looks up the comment id at
 * the stored position, calls deleteComment, and on success removes that row and shows the empty
 * state if nothing is left. A failure only shows the server message as a toast.
 */
package neighbor.moment.callback;

import top.torrovio.neighbor.adapter.FollowMomentAdapter;
import io.reactivex.Observable;

import app.dialog.MessageDialog;
import app.network.request.RequestHelper;
import app.util.ToastUtils;

import neighbor.api.NeighborApi;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.neighbor.subfragment.FollowFragment;

public class FollowCommentDeleteAction implements MessageDialog.Callback {
	/**
	 * The adapter index captured when the dialog was built. It must still point at the same row
	 * when onConfirm and onSuccess run, because both use it.
	 */
	public final int position;
	public final FollowFragment fragment;

	public FollowCommentDeleteAction(FollowFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onConfirm() {
		// The id is read at confirm time through FollowFragment.getAdapter rather than stored, so
		// it reflects the list as it is then.
		int commentId = FollowFragment.getAdapter(fragment).getData().get(position).getCommentId();
		Observable<ResponseBean<Void>> apiCall = fragment.requestHelper.createApi(NeighborApi.class).deleteComment(commentId);
		RequestHelper.FailureCallback<Void> callback = new RequestHelper.FailureCallback<Void>() {
			@Override
			public void onFailure(Throwable throwable, ResponseBean<Void> response) {
				ToastUtils.showToast(response.getMsg());
			}

			@Override
			public void onSuccess(ResponseBean<Void> response) {
				// Removal goes through getFollowAdapter, while the emptiness check below reads
				// fragment.adapter. Removing the last of one row, for example, leaves size 0,
				// which switches the state view to empty.
				FollowFragment.getFollowAdapter(fragment).remove(position);
				if (fragment.adapter.getData().size() <= 0) {
					fragment.stateView.showEmpty();
				}
			}
		};
		fragment.requestHelper.requestWithCallback(apiCall, callback, true);
	}

	/**
	 * Cancelling only dismisses the dialog; no request is sent and the list is untouched.
	 */
	@Override
	public void onCancel() {

	}
}
