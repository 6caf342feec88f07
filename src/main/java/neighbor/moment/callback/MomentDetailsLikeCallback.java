/*
 * Handles a praise result on the detail screen. On success it first sets the shared loginState
 * signal to true and then flips the like view. On failure it shows the server message and leaves
 * the view unchanged. The holder argument is not stored.
 */
package neighbor.moment.callback;

import top.torrovio.neighbor.subfragment.MomentDetailsCallback;
import com.plattysoft.leonids.CustomLikeView;

import app.network.request.RequestHelper;
import app.session.DataProviders;
import app.session.api.LiveDataHub;
import app.util.ToastUtils;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.neighbor.subfragment.MomentDetailsFragment;

public class MomentDetailsLikeCallback implements RequestHelper.FailureCallback<Void> {

	public final CustomLikeView likeView;

	public MomentDetailsLikeCallback(MomentDetailsCallback fragment, CustomLikeView likeView) {
		this.likeView = likeView;
	}

		@Override
	public void onFailure(Throwable throwable, ResponseBean<Void> response) {
		ToastUtils.showToast(response.getMsg());
	}

	@Override
	public void onSuccess(ResponseBean<Void> response) {
		DataProviders.Holder.INSTANCE.getLiveDataHub();
		// The hub instance is fetched but not used; the static field carries the signal.
		LiveDataHub.loginState.setValue(true);
		likeView.toggleLike();
	}
}
