/*
 * Handles a praise result for a detail-screen like view. It only flips the view after server
 * success and toasts the message on failure. Unlike MomentDetailsLikeCallback, it sends no
 * loginState signal and ignores the fragment argument.
 */
package neighbor.moment.callback;

import com.plattysoft.leonids.CustomLikeView;

import app.network.request.RequestHelper;
import app.util.ToastUtils;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.neighbor.subfragment.MomentDetailsFragment;

public class MomentDetailsLikeViewCallback implements RequestHelper.FailureCallback<Void> {

	public final CustomLikeView likeView;

	public MomentDetailsLikeViewCallback(MomentDetailsFragment fragment, CustomLikeView likeView) {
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
