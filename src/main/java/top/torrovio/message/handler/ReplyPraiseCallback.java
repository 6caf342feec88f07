/*
 * Flips the like view only after the server accepts a praise toggle on a first-level reply, so the
 * icon never changes for a rejected request. On failure the view stays as it was and the server
 * message is shown.
 */
package top.torrovio.message.handler;

import com.plattysoft.leonids.LikeViewNetwork;

import app.network.request.RequestHelper;
import app.util.ToastUtils;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.message.subfragment.ReplyDetailsFragment;

/**
 * 类描述:一级回复点赞/取消点赞 回调类
 */
public class ReplyPraiseCallback implements RequestHelper.FailureCallback<Void> {

    public final LikeViewNetwork likeView;

    /**
     * The fragment argument is not kept; only the like view is stored.
     */
    public ReplyPraiseCallback(ReplyDetailsFragment fragment, LikeViewNetwork likeView) {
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
