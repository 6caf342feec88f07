/*
 * Reacts to the reply for a like request. A failure toasts the server's message and leaves the
 * view unchanged; only a success flips the like state the view shows.
 */
package app.mainmodule.ui;

import com.plattysoft.leonids.CustomLikeView;

import app.network.request.RequestHelper;
import app.util.ToastUtils;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.mainmodule.subfragment.NeighborFragment;

public class LikeCallback implements RequestHelper.FailureCallback<Void>
{
	public final CustomLikeView likeView;

	public LikeCallback(NeighborFragment neighborFragment, CustomLikeView likeView)
	{
		this.likeView = likeView;
	}

	@Override
	public void onFailure(Throwable e, ResponseBean<Void> errorResponse)
	{
		ToastUtils.showToast(errorResponse.getMsg());
	}

	@Override
	public void onSuccess(ResponseBean<Void> response)
	{
		likeView.toggleLike();
	}
}
