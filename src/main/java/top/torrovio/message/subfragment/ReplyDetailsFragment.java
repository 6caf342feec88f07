/*
 * Shows one comment with its replies and lets the user praise it, delete it or reply to it.
 * loadDetails fetches the reply detail for messageId and fills the header, the praise avatars, the
 * like state and the reply list. loadDetails uses statusLayout, adapter, commentView and the
 * praise flow layout, all created in initView, so it must not run before initView; onLazyLoad and
 * the state view's retry taps call it. Each load stores commentId and noticeId, which the praise
 * toggle and the bottom bar then use. A tap on an item's reply count sets replyTargetId, which
 * sendComment reads; a non-zero fromType adds a bottom bar that opens the parent notice.
 */
package top.torrovio.message.subfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import d.a.a.a.g.f_2;

import java.util.LinkedList;
import okhttp3.RequestBody;


import o.a.a.image.GlideImageLoader;
import app.common.util.AppUtils;
import app.network.request.RequestHelper;
import app.network.callback.JsonBodyBuilder;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.session.DataProviders;
import shared.util.common.helper.CommonHelper;
import top.torrovio.message.handler.ReplyDeleteClickListener;
import top.torrovio.message.handler.ReplyCommentDeleteListener;
import top.torrovio.message.handler.ReplyPraiseCallback;
import top.torrovio.message.api.NoticeApi;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.CommentView;
import top.torrovio.foundation.widget.PriseFlowLayout;
import top.torrovio.foundation.widget.PriseFlowLayoutWrapper;
import top.torrovio.message.R;
import top.torrovio.message.adapter.SystemMessageDetailsAdapter;
import top.torrovio.message.databinding.MessageReplyDetailsBinding;
import top.torrovio.message.entity.ReplyDetailsEntity;
import top.torrovio.message.entity.SystemMessageDetailsEntity;
import top.torrovio.message.viewmodel.ReplyDetailsViewModel;

public class ReplyDetailsFragment extends BaseSupportFragment {

    /**
     * Delegates to the fragment's requestHelper.createApi for the given interface; findService
     * below does exactly the same.
     */
    public static <T> T lookupService(ReplyDetailsFragment fragment, Class<T> service) {
        return fragment.requestHelper.createApi(service);
    }

    public static <T> T findService(ReplyDetailsFragment fragment, Class<T> service) {
        return fragment.requestHelper.createApi(service);
    }

    /**
     * Read from the "id" argument in initView; it keys the reply-detail request and is the default
     * reply target in sendComment.
     */
    public int messageId = 0;

    public EvaluationView statusLayout;

    public SystemMessageDetailsAdapter adapter;

    /**
     * Both are overwritten on each successful load and stay 0 until then, so a praise or
     * bottom-bar tap before the first load passes 0.
     */
    public int commentId = 0, noticeId;
    /**
     * Set from an item's reply-count tap; sendComment keeps it only when its isEmpty flag is true.
     */
    public int replyTargetId;
    /**
     * Stays 0 for fragments from newInstance; any non-zero value shows the bottom bar and enables
     * the summary and deleted-parent handling in loadDetails.
     */
    public int fromType = 0;

    public CommentView commentView;

    public static ReplyDetailsFragment newInstance(int messageId) {
        // Only "id" is put in the bundle, so initView falls back to fromType 0.
        Bundle bundle = CommonHelper.bundleWithInt("id", messageId);
        ReplyDetailsFragment fragment = new ReplyDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ReplyDetailsFragment newInstanceWithFrom(int messageId, int fromType) {
        Bundle bundle = CommonHelper.bundleWithInts("id", messageId, "from", fromType);
        ReplyDetailsFragment fragment = new ReplyDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTouchAction(MotionEvent event) {
        // When the comment panel is shown, a touch whose raw Y is above the panel's top closes it,
        // hides the keyboard and returns 2; every other touch returns 1.
        if (null != commentView && commentView.mShow) {
            if (event.getRawY() < commentView.getTop()) {
                commentView.reset();
                AppUtils.hideKeyboard(_mActivity);
                return 2;
            }
        }
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_reply_details;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(ReplyDetailsViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.foundation_details);
    }

    @Override
    public void onLazyLoad() {
        loadDetails();
    }

    @Override
    public void initView() {
        if (null != getArguments()) {
            this.messageId = getArguments().getInt("id");
            // A missing "from" key yields 0, which keeps the bottom bar hidden.
            fromType = getArguments().getInt("from", 0);
        }

        if (fromType != 0) {
            ((MessageReplyDetailsBinding) binding).bottomLayout.setVisibility(View.VISIBLE);
            ((MessageReplyDetailsBinding) binding).bottomLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Uses the noticeId stored by the latest successful load.
                    s(SystemMessageDetailsFragment.newInstance(noticeId));
                }
            });
        }

        commentView = new CommentView(context);
        // The second child of contentLayout takes the params from createWeightParams, and
        // commentView is appended after it, so the comment bar is the last child.
        contentLayout.getChildAt(1).setLayoutParams(AppUtils.createWeightParams());
        contentLayout.addView(commentView);

        adapter = new SystemMessageDetailsAdapter(new LinkedList<>());
        adapter.setRestNum(true);
        adapter.addHeaderView(AppUtils.createReplyAllView(context));
        ((MessageReplyDetailsBinding) binding).replyRecyclerView.setNestedScrollingEnabled(false);
        ((MessageReplyDetailsBinding) binding).replyRecyclerView.setAdapter(adapter);

        // 点赞头像列表：头像流 + 右侧文字
        PriseFlowLayoutWrapper praiseLayout = ((MessageReplyDetailsBinding) binding).prisePraiseLayout;
        // Starts empty; each successful load replaces the avatars through clear and setUrls.
        LinkedList<SystemMessageDetailsEntity> praiseUrls = new LinkedList<>();
        PriseFlowLayout.IMediaLoader mediaLoader = (url, view) -> GlideImageLoader.loadCircleImage(context,
                R.drawable.foundation_default_avatar, url, view);
        praiseLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The wrapper's children are built by hand: the flow layout with an 8 dp right margin
        // first, then the count text; updateCountText runs only once both exist.
        praiseLayout.flowLayout = new PriseFlowLayout<>(praiseLayout.getContext());
        praiseLayout.flowLayout.setIMediaLoader(mediaLoader);
        praiseLayout.flowLayout.setUrls(praiseUrls);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, AppUtils.dpToPx(8), 0);
        praiseLayout.flowLayout.setLayoutParams(params);
        praiseLayout.addView(praiseLayout.flowLayout);
        praiseLayout.countText = new TextView(praiseLayout.getContext());
        praiseLayout.countText.setTextColor(Color.parseColor("#080808"));
        praiseLayout.addView(praiseLayout.countText);
        praiseLayout.updateCountText();
        praiseLayout.setGravity(Gravity.CENTER);

        // The state view wraps the reply list; both the error tap and the empty tap simply call
        // loadDetails again.
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(((MessageReplyDetailsBinding) binding).replyRecyclerView);
        builder.setEmptyImage(R.drawable.foundation_message, 86, 86, 20);
        builder.setEmptyText(R.string.message_no_comment);
        builder.listener = new OnStateViewClickListener() {
            @Override
            public void onErrorClick(View v) {
                loadDetails();
            }

            @Override
            public void onEmptyClick(View v) {
                loadDetails();
            }
        };

        statusLayout = builder.build();

        ((MessageReplyDetailsBinding) binding).timeText.setOnClickListener(v -> AppUtils.showConfirmDialog(context, "是否删除评论", new ReplyDeleteClickListener(this)));
        ((MessageReplyDetailsBinding) binding).likeView.setClickCall(this::onPraiseToggle);
        // The comment bar's send button goes to sendComment, which decides the reply target.
        commentView.setSendCallBack(this::sendComment);

        // Clicks arriving in quick succession are dropped; the delete button asks for
        // confirmation, and the reply-count button records the target and opens input with the
        // reply hint plus the nickname.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                SystemMessageDetailsEntity entity = (SystemMessageDetailsEntity) adapter.getData().get(position);
                if (view.getId() == R.id.message_del) {
                    AppUtils.showConfirmDialog(context, "是否删除评论", new ReplyCommentDeleteListener(this, entity, position, quickAdapter));
                } else if (view.getId() == R.id.message_replynum) {
                    replyTargetId = entity.getCommentId();
                    commentView.showInput(AppUtils.getStringById(R.string.foundation_reply_tip) + entity.getNickname());
                }
            }
        });


        adapter.setPraiseCallBack((position, isLike, likeView) -> {
            // The praise request is sent only when f_2.T() returns true; ReplyPraiseCallback
            // receives the tapped likeView for the result.
            if (f_2.T()) {
                SystemMessageDetailsEntity entity = (SystemMessageDetailsEntity) adapter.getData().get(position);
                request(((NoticeApi) getService(NoticeApi.class)).praiseComment(entity.getCommentId()), new ReplyPraiseCallback(this, likeView));
            }
        });

        // The loading state stays until loadDetails reaches a success or failure branch.
        statusLayout.showLoading();
    }

    public void loadDetails() {
        requestHelper.execute(requestHelper.createApi(NoticeApi.class)
                .getReplyDetail(messageId),
                new RequestHelper.FailureCallback<ReplyDetailsEntity>() {
                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<ReplyDetailsEntity> responseBean) {
                        statusLayout.showError();
                    }

                    @Override
                    public void onSuccess(ResponseBean<ReplyDetailsEntity> responseBean) {
                        ReplyDetailsEntity entity = responseBean.getData();
                        // A response without data shows the empty state and leaves the header
                        // untouched.
                        if (null != entity) {
                            ((ReplyDetailsViewModel) viewModel).content.setValue(entity.getNickname());
                            ((ReplyDetailsViewModel) viewModel).name.setValue(entity.getCommentContent());
                            ((ReplyDetailsViewModel) viewModel).avatar.setValue(entity.getCtDateStr());

                            // The header's delete trigger (timeText) is visible only for the
                            // user's own comment; a deleted comment later turns it invisible
                            // regardless.
                            boolean isMyComment = entity.isMyComment();

                            ((MessageReplyDetailsBinding) binding).timeText.setVisibility(isMyComment ? View.VISIBLE : View.GONE);
                            commentId = entity.getCommentId();
                            noticeId = entity.getNoticeId();
                            boolean enable = entity.isAllowComment();
                            boolean hasDeleteData = false;

                            // Whether input is allowed is applied only once the comment view
                            // reports inited.
                            if (commentView.inited) {
                                commentView.inputAllowed = enable;
                                commentView.setInputEnabled(enable);
                            }

                            if (fromType != 0) {
                                ((ReplyDetailsViewModel) viewModel).time.setValue(entity.getSummary());

                                // With fromType non-zero, a negative noticeId marks the parent
                                // notice as deleted and replaces the reply text.
                                if (noticeId < 0) {
                                    ((MessageReplyDetailsBinding) binding).replyText.setText(AppUtils.getStringById(R.string.foundation_deleted));
                                    hasDeleteData = true;
                                }

                            }

                            // A deleted comment greys the title and hides the like view, the
                            // delete trigger and the comment bar.
                            if (entity.isDeleted()) {
                                hasDeleteData = true;
                                ((MessageReplyDetailsBinding) binding).titleText.setTextColor(AppUtils.getColorCompat(R.color.foundation_color_8F8F8F));
                                ((MessageReplyDetailsBinding) binding).likeView.setVisibility(View.INVISIBLE);
                                ((MessageReplyDetailsBinding) binding).timeText.setVisibility(View.INVISIBLE);
                                commentView.setVisibility(View.GONE);
                            }

                            // True when the comment is deleted or, with fromType non-zero, the
                            // parent notice is; the adapter gets the flag before the new list is
                            // set.
                            adapter.setmIsDeleted(hasDeleteData);


                            GlideImageLoader.loadCircleImage(context, R.drawable.foundation_default_avatar, entity.getAvatar(), ((MessageReplyDetailsBinding) binding).avatarImage);

                            LinkedList<SystemMessageDetailsEntity> url = entity.getPraiseList();
                            PriseFlowLayoutWrapper praiseLayout = ((MessageReplyDetailsBinding) binding).prisePraiseLayout;
                            PriseFlowLayout flowLayout = praiseLayout.flowLayout;
                            // The old avatar items are cleared before setting the new list, so a
                            // reload does not keep avatars from the previous response.
                            flowLayout.items.clear();
                            flowLayout.setUrls(url);
                            // The like view then takes hasMyPraise and the praise count; for
                            // example three praise entries give a count of 3.
                            praiseLayout.updateCountText();
                            ((MessageReplyDetailsBinding) binding).likeView.updateLikeState(entity.hasMyPraise(), url.size());
                            LinkedList<SystemMessageDetailsEntity> list = entity.getList();
                            adapter.setNewData(list);
                            // An empty reply list shows the empty state even though the header
                            // above was filled.
                            if (AppUtils.isListEmpty(list)) {
                                statusLayout.showEmpty();
                            } else {
                                statusLayout.showContent();
                            }
                        } else {
                            statusLayout.showEmpty();
                        }
                    }
                }, false);
    }

    /**
     * 回复详情点赞/取消
     */
    public void onPraiseToggle(boolean selected) {

        // Builds an entity holding only the current user's avatar and userId, so the praise
        // avatars change at once, before the server answers.
        SystemMessageDetailsEntity entity = new SystemMessageDetailsEntity();
        entity.setAvatar(DataProviders.Holder.INSTANCE.getUserStore().getUserInfo().getAvatar());
        entity.setUserId(DataProviders.Holder.INSTANCE.getUserStore().getUserInfo().getUserId());
        // Unselecting removes the user's entity through the wrapper; selecting adds it with
        // setOneUrls and refreshes the count text.
        if (!selected) {
            ((MessageReplyDetailsBinding) binding).prisePraiseLayout.removeItem(entity);
        } else {
            PriseFlowLayoutWrapper praiseLayout = ((MessageReplyDetailsBinding) binding).prisePraiseLayout;
            praiseLayout.flowLayout.setOneUrls(entity);
            praiseLayout.updateCountText();
        }

        // The same praiseComment call is sent in both directions, using commentId from the last
        // load.
        requestWithToast(((NoticeApi) getService(NoticeApi.class)).praiseComment(commentId), false, false);
    }

    /**
     * 发布回复
     */
    public void sendComment(String content, boolean isEmpty) {

        // The keyboard is hidden before validation, so it closes even when the send is rejected.
        AppUtils.hideKeyboard(_mActivity);
        // Empty or null content only shows a toast; no request is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(AppUtils.getStringById(R.string.message_reply_content));
            return;
        }

        // For example, with messageId 7 and replyTargetId 42, isEmpty false sends 7 and isEmpty
        // true sends 42.
        if (!isEmpty) {
            replyTargetId = messageId;
        }

        JsonBodyBuilder builder = new JsonBodyBuilder();
        builder.params.put("content", content);
        builder.params.put("replyCommentId", replyTargetId);
        RequestBody body = builder.toRequestBody();

        request(((NoticeApi) getService(NoticeApi.class)).replyComment(body), replyCallback);
    }

    /**
     * On failure it toasts the server message; on success the new reply goes to the top of the
     * list, the content state replaces a possible empty state, and the page scrolls to the top.
     */
    public RequestHelper.FailureCallback<SystemMessageDetailsEntity> replyCallback = new RequestHelper.FailureCallback<SystemMessageDetailsEntity>() {
        @Override
        public void onFailure(Throwable throwable, ResponseBean<SystemMessageDetailsEntity> responseBean) {
            ToastUtils.showToast(responseBean.getMsg());
        }

        @Override
        public void onSuccess(ResponseBean<SystemMessageDetailsEntity> responseBean) {
            // Position 0 is the first data item, so the new reply sits below the header view.
            adapter.addData(0, responseBean.getData());
            statusLayout.showContent();
            ((MessageReplyDetailsBinding) binding).scrollView.scrollTo(0, 0);
        }
    };

    @Override
    public int getVariableId() {
        return 82;
    }

}
