package app.mainmodule.ui;

import io.reactivex.Observable;

import java.util.List;

import app.network.request.RequestHelper;
import app.util.ToastUtils;
import app.dialog.MessageDialog;
import neighbor.api.NeighborApi;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.mainmodule.subfragment.NeighborFragment;
import top.torrovio.neighbor.adapter.WeChatMomentAdapter;
import top.torrovio.neighbor.entity.WeChatMomentEntity;

/**
 * Deletes the post that was at the adapter position when the dialog was built.
 */
public class DeleteCommentDialogListener implements MessageDialog.Callback
{
	public final NeighborFragment fragment;
	public final int position;
	private final int postId;

	public DeleteCommentDialogListener(NeighborFragment fragment, int position)
	{
		this.fragment = fragment;
		this.position = position;
		this.postId = ((WeChatMomentAdapter) (fragment.adapter)).getData().get(position).getPostId();
	}

	@Override
	public void onConfirm()
	{
		NeighborApi neighborApi = NeighborFragment.getService(fragment, NeighborApi.class);
		// The post is deleted by the id captured when the dialog opened, since the list may have
		// changed in the meantime.
		Observable<ResponseBean<Void>> apiCall = neighborApi.deletePost(postId);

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
				// The captured post is removed locally at its current position once the server
				// has deleted it.
				List<WeChatMomentEntity> data = ((WeChatMomentAdapter) (fragment.adapter)).getData();
				for (int index = 0; index < data.size(); index++)
				{
					if (data.get(index).getPostId() == postId)
					{
						fragment.removeMoment(index);
						break;
					}
				}
			}
		};

		fragment.requestHelper.requestWithCallback(apiCall, callback, true);
	}

	@Override
	public void onCancel()
	{
	}
}
