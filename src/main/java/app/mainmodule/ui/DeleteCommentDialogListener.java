package app.mainmodule.ui;

import g.a.g_2;

import app.network.request.RequestHelper;
import app.util.ToastUtils;
import app.dialog.MessageDialog;
import neighbor.api.NeighborApi;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.mainmodule.subfragment.NeighborFragment;
import top.torrovio.neighbor.adapter.WeChatMomentAdapter;

/**
 * Deletes the post at the adapter position that was captured when the dialog was built.
 */
public class DeleteCommentDialogListener implements MessageDialog.Callback
{
	public final NeighborFragment fragment;
	public final int position;

	public DeleteCommentDialogListener(NeighborFragment fragment, int position)
	{
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onConfirm()
	{
		NeighborApi neighborApi = NeighborFragment.getService(fragment, NeighborApi.class);
		// The position is read again at confirm time. If the list has changed since the dialog
		// opened, a different post or an out-of-range index can be hit.
		g_2<ResponseBean<Void>> apiCall = neighborApi.deletePost(((WeChatMomentAdapter) (fragment.adapter)).getData().get(position).getPostId());

		RequestHelper.FailureCallback<Void> callback = new RequestHelper.FailureCallback<Void>()
		{
			@Override
			public void onFailure(Throwable e, ResponseBean<Void> errorResponse)
			{
				ToastUtils.showToast(errorResponse.getMsg());
			}

			@Override
			public void onSuccess(ResponseBean<Void> response)
			{
				// The same captured position is removed locally once the server has deleted the
				// post.
				fragment.removeMoment(position);
			}
		};

		fragment.requestHelper.requestWithCallback(apiCall, callback, true);
	}

	@Override
	public void onCancel()
	{
	}
}
