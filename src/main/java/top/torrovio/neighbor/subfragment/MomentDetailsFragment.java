/*
 * Shows one post together with its paged comment list. initData calls onRetry. createRequest
 * builds the comment page request from pageIndex and postId, and onRefreshData fetches the post
 * itself, with MomentDetailsCallback filling the header views. initView reads postId from the
 * arguments and appends a CommentView input to contentLayout; the input trades places with the
 * bottom bar as the keyboard shows and hides. initView also wires the comment like, delete, reply
 * and open-thread handlers. The public fields and static accessors let the callback and action
 * classes in other packages reach the adapter, binding, context and request helper.
 */
package top.torrovio.neighbor.subfragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import shared.base.app.tool.helper.LoginCallback;

import app.bundle.BundleUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;

import okhttp3.RequestBody;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.network.callback.JsonBodyBuilder;
import app.network.request.RequestHelper;

import neighbor.api.NeighborApi;
import neighbor.moment.callback.MomentDetailsCommentCallback;
import neighbor.moment.callback.MomentDetailsCommentDeleteAction;
import neighbor.moment.callback.MomentDetailsLikeViewCallback;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.CommentView;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.CommentMomentAdapter;
import top.torrovio.neighbor.databinding.NeighborMomentDetailsBinding;
import top.torrovio.neighbor.entity.CommentEntityWrapper;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.viewmodel.MomentDetailsViewModel;

public class MomentDetailsFragment extends SmartRefreshCommonFragment {

    /**
     * This cast holds because createAdapter always returns a CommentMomentAdapter.
     */
    public static CommentMomentAdapter getReplyAdapter(MomentDetailsFragment fragment) {
        return (CommentMomentAdapter) fragment.adapter;
    }

    public static BaseQuickAdapter getMomentAdapter(MomentDetailsFragment fragment) {
        return fragment.adapter;
    }

    /**
     * commentView and statusLayout stay null until initView runs, and getTouchAction and the
     * callbacks use them without null checks.
     */
    public CommentView commentView;
    public EvaluationView statusLayout;
    /**
     * This stays 0 when the fragment has no arguments, for example when it is built through the
     * no-argument constructor rather than newInstance.
     */
    public int postId;

    public MomentDetailsFragment() {
    }

    // Static accessors used by the request callbacks and dialog actions
    public static Object getApiService(MomentDetailsFragment fragment, Class cls) {
        return fragment.requestHelper.createApi(cls);
    }

    /**
     * The boolean is passed through unchanged to requestWithCallback.
     */
    public static void subscribeRequest(MomentDetailsFragment fragment, Observable call, RequestHelper.SuccessCallback callback, boolean flag) {
        fragment.requestHelper.requestWithCallback(call, callback, flag);
    }

    public static Context getHostContext(MomentDetailsFragment fragment) {
        return fragment.context;
    }

    public static Object obtainApiService(MomentDetailsFragment fragment, Class cls) {
        return fragment.requestHelper.createApi(cls);
    }

    public static ViewDataBinding getBinding(MomentDetailsFragment fragment) {
        return fragment.binding;
    }

    public static BaseQuickAdapter getAdapterOf(MomentDetailsFragment fragment) {
        return fragment.adapter;
    }

    public static BaseQuickAdapter getItemAdapter(MomentDetailsFragment fragment) {
        return fragment.adapter;
    }

    public static BaseQuickAdapter getListAdapter(MomentDetailsFragment fragment) {
        return fragment.adapter;
    }

    /**
     * The id travels in the arguments bundle under "postId", which initView reads back. Fragment
     * arguments are kept when Android re-creates the fragment.
     */
    public static MomentDetailsFragment newInstance(int postId) {
        Bundle bundle = BundleUtils.createIntBundle("postId", postId);
        MomentDetailsFragment fragment = new MomentDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTouchAction(MotionEvent event) {
        // A touch whose raw Y lies above the top of the open comment input closes the input and
        // the keyboard and returns 2; every other touch returns 1. For example, with the input's
        // top at 1500, a tap at raw Y 900 closes it.
        if (commentView.mShow && event.getRawY() < commentView.getTop()) {
            commentView.reset();
            AppUtils.hideKeyboard(activity);
            return 2;
        }
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.neighbor_moment_details;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(MomentDetailsViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.foundation_details);
    }

    @Override
    public void initData() {
        // Loading starts through onRetry, the same call that a click on the error state makes.
        onRetry();
    }

    @Override
    public void initView() {
        // The adapter is used right after this call, so the base setup is expected to have created
        // it by then.
        super.initView();
        adapter.addHeaderView(AppUtils.createReplyAllView(context));
        // When there are no arguments postId keeps its current value, and a bundle without the key
        // yields 0.
        if (null != getArguments()) {
            postId = getArguments().getInt("postId", 0);
        }
        ((CommentMomentAdapter) adapter).likeListener = (position, isLiked, imageView) -> {
            if (LoginCallback.isLogin()) {
                int id = ((CommentMomentAdapter) adapter).getData().get(position).getCommentId();
                request(((NeighborApi) getService(NeighborApi.class)).praiseComment(id),
                        new MomentDetailsLikeViewCallback(this, imageView), false);
            }
        };
        // The second child of contentLayout gets weighted layout params so it fills the space left
        // over; the comment input is appended after it further down.
        contentLayout.getChildAt(1).setLayoutParams(AppUtils.createWeightParams());
        commentView = new CommentView(context);
        commentView.setVisibility(View.GONE);
        commentView.setHint(AppUtils.getStringById(R.string.foundation_moment_say));
        commentView.setSendCallBack(this::sendComment);
        // The input is visible only while the keyboard is up. Showing the keyboard hides the
        // bottom bar, and hiding it reverses both, so the input and the bottom bar are not shown
        // together.
        commentView.setKeyBordChange(new CommentView.KeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int i) {
                ((NeighborMomentDetailsBinding) binding).bottomGroup.setVisibility(View.GONE);
                commentView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHide(int i) {
                commentView.setVisibility(View.GONE);
                ((NeighborMomentDetailsBinding) binding).bottomGroup.setVisibility(View.VISIBLE);
            }
        });
        contentLayout.addView(commentView);
        ((CommentMomentAdapter) adapter).useCustomSpacing = true;
        ((CommentMomentAdapter) adapter).setOnItemChildClickListener(this::onDeleteComment);
        ((NeighborMomentDetailsBinding) binding).commentButton.setOnClickListener(view -> {
            if (LoginCallback.isLogin()) {
                commentView.showInput(AppUtils.getStringById(R.string.foundation_moment_say));
            }
        });
        ((NeighborMomentDetailsBinding) binding).recycleView.setNestedScrollingEnabled(false);
        ((CommentMomentAdapter) adapter).setOnItemClickListener((adapter, view, position) -> {
            if (LoginCallback.isLogin()) {
                CommentEntityWrapper data = ((CommentMomentAdapter) this.adapter).getData().get(position);
                int id = data.getCommentId();
                startFragment(MomentReplyFragment.newInstance(id));
            }
        });
        // A second state layout is built on stateContainer for the post itself. Its error click
        // retries the whole load, while the empty state has no button and ignores clicks.
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(((NeighborMomentDetailsBinding) binding).stateContainer);
        builder.emptyButtonVisible = false;
        builder.listener = new OnStateViewClickListener() {
            @Override
            public void onErrorClick(View view) {
                MomentDetailsFragment.this.onRetry();
            }

            @Override
            public void onEmptyClick(View view) {

            }
        };
        statusLayout = builder.build();

    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<CommentEntityWrapper>>> createRequest() {
        // The map starts with the current page index; the postId value, its key and the JSON
        // content type string are passed in the same call that builds the request body.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        RequestBody body = f.e.a.a.a.C(map,
                f.e.a.a.a.B(postId, map, "postId", "application/json; charset=utf-8"));
        return requestHelper.createApi(NeighborApi.class).loadCommentPage(body);
    }

    @Override
    public int getVariableId() {
        return 52;
    }

    @Override
    public RecyclerView createRecyclerView() {
        return ((NeighborMomentDetailsBinding) binding).recycleView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return ((NeighborMomentDetailsBinding) binding).refreshLayout;
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder() {
        // The base class's state view wraps the recycler view. It is separate from statusLayout,
        // which initView builds on stateContainer.
        return AppUtils.createEvaluationView(((NeighborMomentDetailsBinding) binding).recycleView);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new CommentMomentAdapter(new LinkedList<>());
    }

    @Override
    public void onRefreshData(boolean isReload) {
        // Every refresh, whether first load or reload, fetches the post details again; isReload is
        // not used.
        Observable<ResponseBean<WeChatMomentEntity>> call = requestHelper.createApi(NeighborApi.class).getPostDetail(postId);
        MomentDetailsCallback c = new MomentDetailsCallback((this));
        requestHelper.requestWithCallback(call, c, false);
    }

    public void sendComment(String text, boolean isReplay) {
        // The keyboard is hidden before the empty check, so an empty send still closes it.
        AppUtils.hideKeyboard(activity);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // A top-level comment on the post sends only content and postId, with no reply target.
        JsonBodyBuilder builder = new JsonBodyBuilder();
        builder.params.put("content", text);
        builder.params.put("postId", postId);
        RequestBody body = builder.toRequestBody();
        request(((NeighborApi) getService(NeighborApi.class)).replyToPost(body), new MomentDetailsCommentCallback(this));
    }

    public void onDeleteComment(BaseQuickAdapter adapter, View view, int position) {
        // Fast repeated taps are dropped before the clicked view is checked. Only the delete view
        // opens the confirm dialog, whose action receives the position to remove.
        if (!NoDoubleClickListener.isFastClick()) {
            if (view.getId() == R.id.neighbor_del) {
                AppUtils.showConfirmDialog(context, "是否删除评论", new MomentDetailsCommentDeleteAction(this, position));
            }
        }
    }
}
