/*
 * Flips the like view only after the server accepts a praise toggle on a notice comment. On
 * failure the view stays as it was and the server message is shown.
 */
package top.torrovio.message.handler;

import com.plattysoft.leonids.LikeViewNetwork;

import app.network.request.RequestHelper;
import app.util.ToastUtils;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.message.subfragment.SystemMessageDetailsFragment;

/**
 * 类描述    点赞/取消点赞 回调类
 */
public class SystemPraiseCallback implements RequestHelper.FailureCallback<Void> {

    public final LikeViewNetwork likeView;

    /**
     * Only the like view is kept; the fragment argument is not stored.
     */
    public SystemPraiseCallback(SystemMessageDetailsFragment fragment, LikeViewNetwork likeView) {
        this.likeView = likeView;
    }

    @Override
    public void onSuccess(final ResponseBean<Void> response) {
        //进行点赞
        likeView.toggleLike();
    }

    @Override
    public void onFailure(Throwable t, ResponseBean<Void> response) {
        ToastUtils.showToast(response.getMsg());

    }
}
