/*
 * Shows one comment with its replies and lets the user reply either to the comment or to a single
 * reply. initView reads commentId and an optional from value, appends the CommentView input, and
 * builds replyAdapter and statusLayout. initData requests the comment detail; its success handler
 * uses those views to fill the view model and header, record postId and the deleted state, and
 * load the reply list. replyToCommentId is shared state: the reply button and each reply's
 * leave-message view set it before opening the input, and sendReply sends it as the target. When
 * from is non-zero, a header row opens the parent post using the postId from the detail response.
 */
package top.torrovio.neighbor.subfragment;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.bundle.BundleUtils;


import java.util.LinkedList;


import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.network.callback.JsonBodyBuilder;
import app.network.request.RequestHelper;

import neighbor.api.NeighborApi;
import neighbor.moment.callback.MomentReplyCommentCallback;
import neighbor.moment.callback.MomentReplyCommentDeleteAction;

import o.a.a.image.GlideImageLoader;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.CommentView;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.CommentReplyAdapter;
import top.torrovio.neighbor.databinding.NeighborMomentReplyBinding;
import top.torrovio.neighbor.entity.CommentEntity;
import top.torrovio.neighbor.entity.CommentEntityWrapper;
import top.torrovio.neighbor.viewmodel.MomentReplyViewModel;

public class MomentReplyFragment extends BaseSupportFragment {
    public CommentView commentView;
    public CommentReplyAdapter replyAdapter;
    public EvaluationView statusLayout;
    public int commentId;
    /**
     * This is the target of the next sendReply. It stays 0 until the reply button or a reply's
     * leave-message view sets it.
     */
    public int replyToCommentId = 0;
    /**
     * A non-zero value enables the row that links to the parent post and the deleted-post check;
     * newInstance leaves it at 0.
     */
    public int from = 0;
    /**
     * This is filled from the detail response. When from is non-zero, a negative value is treated
     * as a deleted parent post.
     */
    public int postId = 0;
    /**
     * Set by the detail response; while it is true, the reply button does not open the input.
     */
    public boolean isDeleted = false;

    public MomentReplyFragment() {
    }

    public static Context getContextOf(MomentReplyFragment fragment) {
        return fragment.context;
    }

    public static MomentReplyFragment newInstance(int commentId) {
        Bundle bundle = BundleUtils.createIntBundle("commentId", commentId);
        MomentReplyFragment fragment = new MomentReplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static MomentReplyFragment newInstanceFrom(int commentId, int from) {
        // Both ints go into the arguments under "commentId" and "from", and initView reads them
        // back, defaulting each to 0.
        Bundle bundle = BundleUtils.createIntBundle("commentId", commentId, "from", from);
        MomentReplyFragment fragment = new MomentReplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTouchAction(MotionEvent event) {
        // A touch above the top of the open input closes it and the keyboard and returns 2; any
        // other touch returns 1.
        if (commentView.mShow && event.getRawY() < commentView.getTop()) {
            commentView.reset();
            AppUtils.hideKeyboard(activity);
            return 2;
        }
        return 1;
    }


    @Override
    public int getLayoutId() {
        return R.layout.neighbor_moment_reply;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(MomentReplyViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.foundation_reply_details);
    }

    @Override
    public void initData() {
        Observable<ResponseBean<CommentEntityWrapper>> call = requestHelper.createApi(NeighborApi.class).getCommentDetail(commentId);
        // Failure only switches to the error state and shows no toast.
        RequestHelper.FailureCallback<CommentEntityWrapper> replyCall = new RequestHelper.FailureCallback<CommentEntityWrapper>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<CommentEntityWrapper> response) {
                statusLayout.showError();

            }

            @Override
            public void onSuccess(ResponseBean<CommentEntityWrapper> response) {
                // The data is typed CommentEntityWrapper but assigned to a CommentEntity, so the
                // wrapper carries the comment's own fields as well as the reply list read further
                // down.
                CommentEntity e = response.getData();
                GlideImageLoader.loadCircleImageWithPlaceholders(getContextOf(MomentReplyFragment.this), e.getAvatar(), ((NeighborMomentReplyBinding) binding).detailsImage,
                        R.drawable.foundation_default_avatar,
                        R.drawable.foundation_default_avatar);
                ((MomentReplyViewModel) viewModel).likeCount.setValue(e.getReplyNum());
                ((MomentReplyViewModel) viewModel).input.setValue(e.getNickname());
                ((MomentReplyViewModel) viewModel).author.setValue(e.getCtDateStr());
                ((MomentReplyViewModel) viewModel).replyTime.setValue(e.getCommentContent());
                ((MomentReplyViewModel) viewModel).isLiked.setValue(e.isDeleted());
                // This first value comes from the comment's own flag; it is overwritten below with
                // the combined flag.
                replyAdapter.hideActions = e.isDeleted();
                if (e.isDeleted()) {
                    commentView.setVisibility(View.GONE);
                }
                ((NeighborMomentReplyBinding) binding).userTagView.setManager(e.isManager());
                postId = e.getPostId();
                boolean deleted = false;
                // Only when the screen was opened with a from value does the header show the
                // parent content and check postId. For example, postId -1 replaces the title with
                // the deleted text in the alternate color and sets deleted, while postId 12 leaves
                // the title unchanged.
                if (from != 0) {
                    ((NeighborMomentReplyBinding) binding).leaveText.setText(e.getContent());
                    if (postId < 0) {
                        ((NeighborMomentReplyBinding) binding).titleText.setTextColor(AppUtils.getColorCompat(R.color.foundation_color_8F8F8F));
                        ((NeighborMomentReplyBinding) binding).titleText.setText(AppUtils.getStringById(R.string.foundation_deleted));
                        deleted = true;
                    }
                }
                // The comment counts as deleted if either the parent-post check or the comment
                // itself says so. That result gates the reply button and hides the reply actions
                // in the adapter.
                deleted = deleted || e.isDeleted();
                isDeleted = deleted;
                replyAdapter.hideActions = deleted;

                // An empty or missing reply list shows the empty state, but the header fields
                // above have already been filled.
                if (!AppUtils.isListEmpty(response.getData().getList())) {
                    statusLayout.showContent();
                    replyAdapter.setNewData(response.getData().getList());
                } else {
                    statusLayout.showEmpty();
                }
            }
        };
        requestHelper.requestWithCallback(call, replyCall, false);
    }

    @Override
    public void initView() {
        if (null != getArguments()) {
            commentId = getArguments().getInt("commentId", 0);
            from = getArguments().getInt("from", 0);
        }

        // The link row stays hidden unless from is non-zero. Its click reads postId at click time,
        // so a tap before the detail response arrives opens post 0.
        if (from != 0) {
            ((NeighborMomentReplyBinding) binding).leaveLayout.setVisibility(View.VISIBLE);
            ((NeighborMomentReplyBinding) binding).leaveLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    startFragment(MomentDetailsFragment.newInstance(postId));
                }
            });

        }
        // Unlike on the details screen, this state layout wraps the recycler view itself.
        statusLayout = AppUtils.createEvaluationView(((NeighborMomentReplyBinding) binding).recycleView).build();
        // The second child of contentLayout gets weighted params so it fills the space above the
        // input appended below.
        contentLayout.getChildAt(1).setLayoutParams(AppUtils.createWeightParams());
        commentView = new CommentView(context);
        commentView.setVisibility(View.GONE);
        commentView.setHint(AppUtils.getStringById(R.string.foundation_moment_say));
        commentView.setSendCallBack(this::sendReply);
        // The input and the bottom bar swap visibility with the keyboard, so they are not shown
        // together.
        commentView.setKeyBordChange(new CommentView.KeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int i) {
                commentView.setVisibility(View.VISIBLE);
                ((NeighborMomentReplyBinding) binding).bottomGroup.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHide(int i) {
                commentView.setVisibility(View.GONE);
                ((NeighborMomentReplyBinding) binding).bottomGroup.setVisibility(View.VISIBLE);
            }
        });

        contentLayout.addView(commentView);

        ((NeighborMomentReplyBinding) binding).replyLayout.setOnClickListener(view -> {
            // A tap is ignored when the comment or its parent post is deleted; otherwise the reply
            // targets the main comment.
            if (isDeleted) {
                return;
            }
            replyToCommentId = commentId;
            commentView.showInput(AppUtils.getStringById(R.string.foundation_moment_say));
        });
        replyAdapter = new CommentReplyAdapter(new LinkedList<>());
        replyAdapter.addHeaderView(AppUtils.createReplyAllView(context));
        // Liking a reply sends praiseComment with that reply's id. There is no login check here,
        // the isLiked flag is not used, and the result is handled only through requestWithToast.
        replyAdapter.replyListener = (position, isLiked) -> {
            CommentEntity e = replyAdapter.getData().get(position);
            int commentId = e.getCommentId();
            requestWithToast(((NeighborApi) getService(NeighborApi.class)).praiseComment(commentId), false, false);
        };
        replyAdapter.useCustomSpacing = true;
        ((NeighborMomentReplyBinding) binding).recycleView.setNestedScrollingEnabled(false);
        ((NeighborMomentReplyBinding) binding).recycleView.setAdapter(replyAdapter);
        // Fast repeated taps are dropped. The delete view opens a delete dialog for that position,
        // and the leave-message view makes that reply the target, with the hint naming its author.
        replyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                if (view.getId() == R.id.neighbor_del) {
                    AppUtils.showDeleteCommentDialog(context, new MomentReplyCommentDeleteAction(this, position));
                } else if (view.getId() == R.id.leave_message) {
                    CommentEntity entity = replyAdapter.getData().get(position);
                    replyToCommentId = entity.getCommentId();
                    commentView.showInput(AppUtils.getStringById(R.string.foundation_reply_tip) + entity.getNickname());
                }
            }

        });
    }

    public void sendReply(String text, boolean isReplay) {
        // The keyboard is hidden before the empty check, so an empty send still closes it.
        AppUtils.hideKeyboard(activity);

        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Only content and replyCommentId are sent. A reply to the main comment with id 40 sends
        // 40; a reply started from a listed reply sends that reply's own id.
        JsonBodyBuilder builder = new JsonBodyBuilder();
        builder.params.put("content", text);
        builder.params.put("replyCommentId", replyToCommentId);
        RequestBody body = builder.toRequestBody();

        request(((NeighborApi) getService(NeighborApi.class)).replyToComment(body), new MomentReplyCommentCallback(this));
    }

    @Override
    public int getVariableId() {
        return 53;
    }
}
