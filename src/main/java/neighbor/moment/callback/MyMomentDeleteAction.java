/*
 * Deletes one of the user's own posts after the dialog is confirmed. It reads the post id at the
 * stored position through MyMomentFragment.getAdapter, sends deletePost, and on success removes
 * that row from fragment.adapter and shows the empty state once the list is empty. On failure it
 * only toasts the server message.
 */
package neighbor.moment.callback;

import top.torrovio.neighbor.adapter.WeChatMomentAdapter;
import io.reactivex.Observable;

import app.dialog.MessageDialog;
import app.network.request.RequestHelper;
import app.util.ToastUtils;

import neighbor.api.NeighborApi;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.neighbor.subfragment.MyMomentFragment;

public class MyMomentDeleteAction implements MessageDialog.Callback {

	/**
	 * The row index captured when the dialog opened. It is used both for reading the id and for
	 * removal, so the list must not shift in between.
	 */
	public final int position;
	public final MyMomentFragment fragment;

	public MyMomentDeleteAction(MyMomentFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onConfirm() {
		int postId = MyMomentFragment.getAdapter(fragment).getData().get(position).getPostId();
		Observable<ResponseBean<Void>> apiCall = fragment.requestHelper.createApi(NeighborApi.class).deletePost(postId);
		RequestHelper.FailureCallback<Void> callback = new RequestHelper.FailureCallback<Void>() {
			@Override
			public void onFailure(Throwable throwable, ResponseBean<Void> response) {
				ToastUtils.showToast(response.getMsg());
			}

			@Override
			public void onSuccess(ResponseBean<Void> response) {
				fragment.adapter.remove(position);
				// A check of size at most zero, for example after removing the last of one post,
				// switches to the empty view.
				if (fragment.adapter.getData().size() <= 0) {
					fragment.stateView.showEmpty();
				}
			}
		};
		fragment.requestHelper.requestWithCallback(apiCall, callback, true);
	}

	/**
	 * Declining leaves the post and list untouched.
	 */
	@Override
	public void onCancel() {

	}
}
