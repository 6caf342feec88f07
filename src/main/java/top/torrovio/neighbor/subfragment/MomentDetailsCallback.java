/*
 * Handles the response of the post-detail request. On success it fills the details screen of the
 * given MomentDetailsFragment, reading and writing that fragment's statusLayout, binding,
 * viewModel, context and postId directly. On failure or missing data it switches the fragment's
 * status layout to error or empty and toasts the server message. The delete text and the like view
 * get click handlers here, and these start follow-up work through the fragment's static helpers,
 * passing this callback or the like view on to the follow-up callbacks.
 */
package top.torrovio.neighbor.subfragment;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.plattysoft.leonids.CustomLikeView;

import shared.base.app.tool.helper.LoginCallback;


import app.common.util.AppUtils;
import app.network.request.RequestHelper;
import app.util.ToastUtils;

import neighbor.api.NeighborApi;
import neighbor.moment.callback.MomentDetailsDeletePostAction;
import neighbor.moment.callback.MomentDetailsLikeCallback;

import o.a.a.image.GlideImageLoader;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.databinding.NeighborMomentDetailsBinding;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.viewmodel.MomentDetailsViewModel;

public class MomentDetailsCallback implements RequestHelper.FailureCallback<WeChatMomentEntity> {

    /**
     * Every path dereferences fragment.statusLayout without a check, so the fragment's initView
     * must have built it before any response arrives.
     */
    public final MomentDetailsFragment fragment;

    public MomentDetailsCallback(MomentDetailsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable t, ResponseBean<WeChatMomentEntity> response) {
        // The failure path reads the response for its message, so it expects a non-null response
        // object.
        fragment.statusLayout.showError();
        ToastUtils.showToast(response.getMsg());
    }

    @Override
    public void onSuccess(ResponseBean<WeChatMomentEntity> response) {
        WeChatMomentEntity entity = response.getData();

        // A null data payload counts as an empty result rather than an error: the else branch
        // shows the empty state and still toasts the server message.
        if (null != entity) {
            fragment.statusLayout.showContent();
            if (entity.isTop()) {
                ((NeighborMomentDetailsBinding) fragment.binding).topTag.setVisibility(View.VISIBLE);
            } else {
                ((NeighborMomentDetailsBinding) fragment.binding).topTag.setVisibility(View.GONE);
            }
            NineGridView nineGridView = ((NeighborMomentDetailsBinding) fragment.binding).imageGrid;
            // When the list is empty or absent the grid is hidden but not cleared, so setImageList
            // is only called with a non-empty list.
            if (AppUtils.isListEmpty(entity.getImageList())) {
                nineGridView.setVisibility(View.GONE);
            } else {
                nineGridView.setVisibility(View.VISIBLE);
                nineGridView.setImageList(entity.getImageList());
            }

            // The placeholder and the error image are the same default avatar, so a missing or
            // failing avatar address still shows that drawable.
            GlideImageLoader.loadCircleImageWithPlaceholders(fragment.context, entity.getAvatar(), ((NeighborMomentDetailsBinding) fragment.binding).avatarImage
                , R.drawable.foundation_default_avatar
                , R.drawable.foundation_default_avatar);

            ((MomentDetailsViewModel) fragment.viewModel).title.setValue(entity.getNickname());
            ((MomentDetailsViewModel) fragment.viewModel).time.setValue(entity.getCtDateStr());
            ((MomentDetailsViewModel) fragment.viewModel).content.setValue(entity.getCommunityName());
            SpannableString spannableString;
            String topicTitle = entity.getTopicTitle();
            // With a topic, the text is the decorated prefix followed by the content, and the two
            // color spans split at topicTitle.length(). For example, a 7-character prefix with 20
            // characters of content colors range 0–7 with the first color and 7–27 with the
            // second.
            if (!TextUtils.isEmpty(topicTitle)) {
                topicTitle = f.e.a.a.a.j("#", topicTitle, "# ");
                spannableString = new SpannableString(new StringBuilder(topicTitle)
                    .append(entity.getContent())
                    .toString());
                spannableString.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(R.color.foundation_color_0089E0)),
                    0, topicTitle.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(R.color.foundation_color_080808)),
                    topicTitle.length(), spannableString.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Without a topic, the content is shown with no spans at all.
                spannableString = new SpannableString(entity.getContent());
            }

            ((MomentDetailsViewModel) fragment.viewModel).spannableContent.setValue(spannableString);

            TextView delView = ((NeighborMomentDetailsBinding) fragment.binding).deleteText;
            // Only a myPost value of exactly 1 shows the delete text. The listener below is
            // attached either way, but a GONE view receives no clicks.
            if (entity.getMyPost() == 1) {
                delView.setVisibility(View.VISIBLE);
            } else {
                delView.setVisibility(View.GONE);
            }
            // Confirming the dialog runs MomentDetailsDeletePostAction with this callback, which
            // gives that action a route back to the fragment.
            delView.setOnClickListener(view -> {
                AppUtils.showConfirmDialog(MomentDetailsFragment.getHostContext(fragment),
                    fragment.getResources().getString(R.string.foundation_del_moment),
                    new MomentDetailsDeletePostAction(this));
            });

            ((MomentDetailsViewModel) fragment.viewModel).replyCount.setValue(entity.getCommentNum());
            ((NeighborMomentDetailsBinding) fragment.binding).managerView.setManager(entity.isManager());
            CustomLikeView likeView = ((NeighborMomentDetailsBinding) fragment.binding).likeView;
            likeView.setNormalImageIcon(R.drawable.icon_like_normal_black);
            likeView.setNormalTextColor(fragment.getResources().getColor(R.color.foundation_color_080808));
            // The isSelected argument is not used. A praisePost request for the fragment's postId
            // is sent only for a logged-in user, and the like view is handed to
            // MomentDetailsLikeCallback so the result can update it.
            likeView.bindClickCall(isSelected -> {
                if (LoginCallback.isLogin()) {
                    MomentDetailsFragment.subscribeRequest(fragment, ((NeighborApi) MomentDetailsFragment.getApiService(fragment, NeighborApi.class)).praisePost(fragment.postId), new MomentDetailsLikeCallback(this, likeView), false);
                }
            }, true);
            // The initial state is applied after the handler is bound, so the view starts from the
            // server's own like flag and count.
            likeView.updateLikeState(entity.hasMyPraise(), entity.getPraiseNum());


        } else {
            fragment.statusLayout.showEmpty();
            ToastUtils.showToast(response.getMsg());
        }

    }
}
