/*
 * Handles the praise result on the user's own post list. It flips the like view only after the
 * server succeeds and shows the server message otherwise, so the view never changes on failure.
 * The fragment argument is not stored.
 */
package neighbor.moment.callback;

import com.plattysoft.leonids.CustomLikeView;

import app.network.request.RequestHelper;
import app.util.ToastUtils;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.neighbor.subfragment.MyMomentFragment;

public class MyMomentLikeCallback implements RequestHelper.FailureCallback<Void> {

	public final CustomLikeView likeView;

	public MyMomentLikeCallback(MyMomentFragment fragment, CustomLikeView likeView) {
		this.likeView = likeView;
	}

		@Override
	public void onFailure(Throwable throwable, ResponseBean<Void> response) {
		ToastUtils.showToast(response.getMsg());
	}

	@Override
	public void onSuccess(ResponseBean<Void> response) {
		likeView.toggleLike();
	}
}
