/*
 * Deletes a reply on the reply screen after confirmation. The same replyAdapter supplies the
 * comment id, drops the row at the stored position and is checked for emptiness, so position stays
 * consistent as long as the list has not changed since the dialog opened. Failures only toast the
 * server message.
 */
package neighbor.moment.callback;

import io.reactivex.Observable;

import app.common.util.AppUtils;
import app.dialog.MessageDialog;
import app.network.request.RequestHelper;
import app.util.ToastUtils;

import neighbor.api.NeighborApi;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.neighbor.subfragment.MomentReplyFragment;

public class MomentReplyCommentDeleteAction implements MessageDialog.Callback {
	public final int position;
	public final MomentReplyFragment fragment;

	public MomentReplyCommentDeleteAction(MomentReplyFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onConfirm() {
		// The comment id is read at confirm time and is not cached.
		int commentId = fragment.replyAdapter.getData().get(position).getCommentId();
		Observable<ResponseBean<Void>> apiCall = fragment.requestHelper.createApi(NeighborApi.class).deleteComment(commentId);
		RequestHelper.FailureCallback<Void> callback = new RequestHelper.FailureCallback<Void>() {
			@Override
			public void onFailure(Throwable throwable, ResponseBean<Void> response) {
				ToastUtils.showToast(response.getMsg());
			}

			@Override
			public void onSuccess(ResponseBean<Void> response) {
				fragment.replyAdapter.remove(position);
				// AppUtils.isListEmpty decides when to switch to the empty status; after removing
				// the only reply, for instance, it is shown.
				if (AppUtils.isListEmpty(fragment.replyAdapter.getData())) {
					fragment.statusLayout.showEmpty();
				}
			}
		};
		fragment.requestHelper.requestWithCallback(apiCall, callback, true);
	}

	/**
	 * Cancelling sends no request.
	 */
	@Override
	public void onCancel() {

	}
}
