/*
 * Deletes a comment on the moment-detail screen once the dialog is confirmed. It reads the comment
 * id at the stored position, calls deleteComment, and on success removes the row, shows the empty
 * state when no rows remain and sets the shared loginState signal to true. Failures only toast the
 * server message.
 */
package neighbor.moment.callback;

import top.torrovio.neighbor.adapter.CommentMomentAdapter;
import io.reactivex.Observable;

import app.dialog.MessageDialog;
import app.network.request.RequestHelper;
import app.session.DataProviders;
import app.session.api.LiveDataHub;
import app.util.ToastUtils;

import neighbor.api.NeighborApi;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.neighbor.subfragment.MomentDetailsFragment;

public class MomentDetailsCommentDeleteAction implements MessageDialog.Callback {
	public final int position;
	public final MomentDetailsFragment fragment;

	public MomentDetailsCommentDeleteAction(MomentDetailsFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onConfirm() {
		// The id comes from getReplyAdapter at confirm time.
		int commentId = MomentDetailsFragment.getReplyAdapter(fragment).getData().get(position).getCommentId();
		Observable<ResponseBean<Void>> apiCall = fragment.requestHelper.createApi(NeighborApi.class).deleteComment(commentId);
		RequestHelper.FailureCallback<Void> callback = new RequestHelper.FailureCallback<Void>() {
			@Override
			public void onFailure(Throwable throwable, ResponseBean<Void> response) {
				ToastUtils.showToast(response.getMsg());
			}

			@Override
			public void onSuccess(ResponseBean<Void> response) {
				// Removal goes through getMomentAdapter, and the emptiness check then reads
				// fragment.adapter. All three accessors have to refer to the same rows for
				// position to stay consistent.
				MomentDetailsFragment.getMomentAdapter(fragment).remove(position);
				if (fragment.adapter.getData().size() <= 0) {
					fragment.stateView.showEmpty();
				}
				// The hub lookup's result is discarded; the signal is set through the static
				// loginState field.
				DataProviders.Holder.INSTANCE.getLiveDataHub();
				LiveDataHub.loginState.setValue(true);
			}
		};
		fragment.requestHelper.requestWithCallback(apiCall, callback, true);
	}

	@Override
	public void onCancel() {

	}
}
