/*
 * Handles the result of a praise request on the home feed. It flips the like view only after the
 * server succeeds, so a failed request leaves the heart as it was and shows the error message. The
 * fragment argument is not kept.
 */
package neighbor.moment.callback;

import com.plattysoft.leonids.CustomLikeView;

import app.network.request.RequestHelper;
import app.util.ToastUtils;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.neighbor.subfragment.HomeFragment;

public class HomeLikeCallback implements RequestHelper.FailureCallback<Void> {

	public final CustomLikeView likeView;

	public HomeLikeCallback(HomeFragment fragment, CustomLikeView likeView) {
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
