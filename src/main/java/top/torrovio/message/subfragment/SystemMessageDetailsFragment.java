/*
 * Shows a system notice, with its web content, title and counts, above a paged list of its
 * comments, plus a comment bar for new comments and replies. The SmartRefreshCommonFragment base
 * drives paging: createRequest builds each page request from pageIndex and noticeId, while
 * createAdapter, createRecyclerView, createRefreshLayout and createStateViewBuilder supply the
 * list's parts. onRefreshData separately loads the notice itself; the comment bar, hidden in
 * initView, becomes visible only after that load succeeds. A tap on an item's reply count records
 * replyCommentId, baseCommentId and replyPosition, and sendComment sends the two ids; any other
 * tap on an item opens ReplyDetailsFragment for that comment.
 */
package top.torrovio.message.subfragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import d.a.a.a.g.f_2;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;
import okhttp3.RequestBody;


import app.common.util.AppUtils;
import app.network.callback.JsonBodyBuilder;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.network.request.RequestHelper;
import app.session.DataProviders;
import shared.util.common.helper.CommonHelper;
import top.torrovio.message.api.NoticeApi;
import top.torrovio.message.handler.SystemCommentDeleteListener;
import top.torrovio.message.handler.SystemPraiseCallback;
import top.torrovio.message.handler.SystemCommentPublishCallback;
import top.torrovio.message.handler.SystemReplyCountCallback;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.CommentView;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.message.R;
import top.torrovio.message.adapter.SystemMessageDetailsAdapter;
import top.torrovio.message.databinding.MessageFragmentMessageSystemDetailsBinding;
import top.torrovio.message.entity.SystemMessageDetailsContentEntity;
import top.torrovio.message.entity.SystemMessageDetailsEntity;
import top.torrovio.message.viewmodel.SystemMessageDetailsModuleViewModel;
import top.torrovio.weblib.TBSWebView;

public class SystemMessageDetailsFragment extends SmartRefreshCommonFragment {

    /**
     * Delegates to the fragment's requestHelper.createApi for the given interface.
     */
    public static <T> T lookupService(SystemMessageDetailsFragment fragment, Class<T> service) {
        return fragment.requestHelper.createApi(service);
    }

    /**
     * This and adapterOf both return the fragment's list adapter.
     */
    public static BaseQuickAdapter listAdapterOf(SystemMessageDetailsFragment fragment) {
        return fragment.adapter;
    }

    public static BaseQuickAdapter adapterOf(SystemMessageDetailsFragment fragment) {
        return fragment.adapter;
    }
    /**
     * Read from the "id" argument; it keys both the comment-page request and the notice-detail
     * request.
     */
    public int noticeId = 0;

    public CommentView commentView;

    // 记录需要操作的 reply item position
    public int replyPosition = 0;
    // 子类需要回复的评论的id
    public int replyCommentId;
    // 父类评论的id
    public int baseCommentId;

    // 手机键盘弹起高度
    public int keyboardHeight;

    public EvaluationView statusLayout;

    public static SystemMessageDetailsFragment newInstance(int noticeId) {
        // Only the "id" argument is set.
        Bundle bundle = new Bundle();
        SystemMessageDetailsFragment fragment = new SystemMessageDetailsFragment();
        bundle.putInt("id", noticeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * When the comment panel is shown, a touch whose raw Y is above the panel's top closes it,
     * hides the keyboard and returns 2; every other touch returns 1.
     */
    @Override
    public int getTouchAction(MotionEvent event) {
        if (null != commentView && commentView.mShow) {
            if (event.getRawY() < commentView.getTop()) {
                commentView.reset();
                AppUtils.hideKeyboard(_mActivity);
                return 2;
            }
        }
        return 1;
    }

    /**
     * get binding layout id
     *
     * @return layout id
     */
    @Override
    public int getLayoutId() {
        return R.layout.message_fragment_message_system_details;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(SystemMessageDetailsModuleViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.foundation_message_details);
    }

    @Override
    public void onLazyLoad() {
        // First load goes through the base class's onRetry.
        onRetry();
    }

    @Override
    public void initView() {
        // adapter, statusBarToolbar and contentLayout used below come from the base class.
        super.initView();
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(((MessageFragmentMessageSystemDetailsBinding) binding).refreshLayout);
        // The empty and error states show no button here; the paged list gets its own builder from
        // createStateViewBuilder.
        builder.emptyButtonVisible = false;
        builder.errorButtonVisible = false;
        statusLayout = builder.build();

        // The share image is given a back handler and an empty right-click handler, then hidden
        // straight away.
        statusBarToolbar.showRightImage(R.drawable.foundation_share_black, new FixStatusBarToolbar.ToolbarClickListener() {
            @Override
            public void onBackClick() {
                _mActivity.a();
            }

            @Override
            public void onRightClick() {
            }
        });
        statusBarToolbar.setRightImgVisible(View.GONE);

        ((SystemMessageDetailsAdapter) adapter).addHeaderView(AppUtils.createReplyAllView(context));


        if (null != getArguments()) {
            this.noticeId = getArguments().getInt("id");
        }

        commentView = new CommentView(context);

        // The second child of contentLayout takes the weighted params, and the comment bar is
        // appended after it, hidden until the notice loads.
        contentLayout.getChildAt(1).setLayoutParams(AppUtils.createWeightParams());

        commentView.setVisibility(View.GONE);
        contentLayout.addView(commentView);


        ((SystemMessageDetailsAdapter) adapter).setOnItemChildClickListener(this::onChildItemClick);

        ((SystemMessageDetailsAdapter) adapter).setPraiseCallBack((i, b, likeView) -> {
            // The praise request is sent only when f_2.T() returns true; SystemPraiseCallback
            // receives the tapped likeView.
            if (f_2.T()) {
                SystemMessageDetailsEntity entity = ((SystemMessageDetailsAdapter) adapter).getData().get(i);
                request(((NoticeApi) getService(NoticeApi.class)).praiseComment(entity.getCommentId()), new SystemPraiseCallback(this, likeView), false);
            }
        });


        // The keyboard height is stored when it shows; hiding changes nothing.
        commentView.setKeyBordChange(new CommentView.KeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int height) {
                keyboardHeight = height;
            }


            @Override
            public void onKeyboardHide(int height) {

            }
        });
        commentView.setSendCallBack(this::sendComment);
    }


    @Override
    public Observable<ResponseBean<BaseRefreshBean<SystemMessageDetailsEntity>>> createRequest() {
        // The body combines the params map, holding page from pageIndex, with what
        // putIntAndParseType returns for noticeId under "id" and the JSON media type string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        RequestBody body = CommonHelper.createBody(
                params,
                CommonHelper.putIntAndParseType(
                        noticeId,
                        params,
                        "id",
                        "application/json; charset=utf-8"
                )
        );
        return requestHelper.createApi(NoticeApi.class).getCommentPage(body);
    }


    @Override
    public RecyclerView createRecyclerView() {
        ((MessageFragmentMessageSystemDetailsBinding) binding).recyclerView.setNestedScrollingEnabled(false);
        // Nested scrolling is turned off on the list before it is handed to the base class.
        return ((MessageFragmentMessageSystemDetailsBinding) binding).recyclerView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return ((MessageFragmentMessageSystemDetailsBinding) binding).refreshLayout;
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder() {
        // Empty state for the comment list itself: icon plus the no-comment text.
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(((MessageFragmentMessageSystemDetailsBinding) binding).recyclerView);
        builder.setEmptyText(R.string.message_no_comment);
        builder.setEmptyImage(R.drawable.foundation_message, 86, 86, 40);
        return builder;
    }

    /**
     * create your own adapter
     *
     * @return adapter
     */
    @Override
    public BaseQuickAdapter createAdapter() {
        // Starts with an empty list; the base class fills it from createRequest pages.
        return new SystemMessageDetailsAdapter(new LinkedList<>());
    }

    @Override
    public void onRefreshData(boolean firstDataRequest) {
        // Fetches the notice on every refresh, independent of the comment pages.
        requestHelper.execute(requestHelper.createApi(NoticeApi.class).getNoticeDetail(noticeId),
                new RequestHelper.FailureCallback<SystemMessageDetailsContentEntity>() {
                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<SystemMessageDetailsContentEntity> responseBean) {
                        // Failure toasts the server message, sets loading to true and shows the
                        // error state.
                        ToastUtils.showToast(responseBean.getMsg());
                        ((SystemMessageDetailsModuleViewModel) viewModel).loading.setValue(Boolean.TRUE);
                        statusLayout.showError();
                    }

                    @Override
                    public void onSuccess(ResponseBean<SystemMessageDetailsContentEntity> responseBean) {
                        SystemMessageDetailsContentEntity entity = responseBean.getData();
                        if (null != entity) {
                            ((SystemMessageDetailsModuleViewModel) viewModel).readCount.postValue(String.valueOf(entity.getCommentNum()));
                            ((SystemMessageDetailsModuleViewModel) viewModel).unreadCount.postValue(String.valueOf(entity.getViewNum()));
                            // 设置处理图片
                            TBSWebView webView = ((MessageFragmentMessageSystemDetailsBinding) binding).webView;
                            // The web view is prepared, set to size images automatically and cap
                            // them at 500 dp in pixels before the content loads.
                            webView.prepare();
                            webView.autoImageSize = true;
                            int size = AppUtils.dpToPx(500);
                            // Clamps a non-positive pixel size to 0; for example 500 dp at density
                            // 2 gives 1000, which passes through unchanged.
                            int maxSize = size <= 0 ? 0 : size;
                            webView.limitImageSize = true;
                            webView.imageMaxSize = maxSize;
                            webView.loadContent(entity.getContent());
                            // The comment bar becomes visible only here, after a successful notice
                            // load.
                            commentView.setVisibility(View.VISIBLE);
                            ((SystemMessageDetailsModuleViewModel) viewModel).loading.setValue(Boolean.FALSE);
                            ((SystemMessageDetailsModuleViewModel) viewModel).title.setValue(entity.getTitle());
                            ((SystemMessageDetailsModuleViewModel) viewModel).subtitle.setValue(entity.getSummary());
                            ((SystemMessageDetailsModuleViewModel) viewModel).time.setValue(entity.getThumbnail());
                            ((SystemMessageDetailsModuleViewModel) viewModel).publisher.setValue(entity.getShareLink());
                            boolean isAllowComment = entity.isAllowComment();
                            // Whether comments are allowed is applied only when the comment view
                            // reports inited.
                            if (commentView.inited) {
                                commentView.inputAllowed = isAllowComment;
                                commentView.setInputEnabled(isAllowComment);
                            }
                        } else {
                            // A response without data shows the empty state and toasts the server
                            // message.
                            statusLayout.showEmpty();
                            ToastUtils.showToast(responseBean.getMsg());
                        }
                    }
                }, false);
    }

    @Override
    public void onDestroy() {
        // The web view is released after the base class's onDestroy.
        super.onDestroy();

        ((MessageFragmentMessageSystemDetailsBinding) binding).webView.release();
    }

    /**
     * Clicks arriving in quick succession are dropped; delete asks for confirmation, reply count
     * prepares a reply, and any other child view opens that comment's reply details.
     */
    public void onChildItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
        if (!NoDoubleClickListener.isFastClick()) {
            SystemMessageDetailsEntity entity = (SystemMessageDetailsEntity) ((SystemMessageDetailsAdapter) adapter).getData().get(i);
            if (view.getId() == R.id.message_del) {
                AppUtils.showConfirmDialog(context, "是否删除评论", new SystemCommentDeleteListener(this, entity, i, baseAdapter));
            } else if (view.getId() == R.id.message_replynum) {
                replyCommentId = entity.getCommentId();
                // A reply from this list targets the tapped top-level comment, so the target id
                // and the base id are the same.
                baseCommentId = replyCommentId;
                replyPosition = i;
                // reset runs before showInput, so the bar starts from its reset state when the
                // reply hint appears.
                commentView.reset();
                commentView.showInput(AppUtils.getStringById(R.string.foundation_reply_tip) + entity.getNickname());
            } else {
                s(ReplyDetailsFragment.newInstance(entity.getCommentId()));
            }
        }
    }

    /**
     * With isReply false, publishComment receives communityId, content and noticeId; with isReply
     * true, replyComment also receives replyCommentId and baseCommentId from the last reply-count
     * tap.
     */
    public void sendComment(String content, boolean isReply) {
        AppUtils.hideKeyboard(_mActivity);
        if (!isReply) {
            JsonBodyBuilder builder = new JsonBodyBuilder();
            // communityId is whatever value the config store's LiveData holds right now, read
            // without waiting for an update.
            builder.params.put("communityId", DataProviders.Holder.INSTANCE.getConfigStore().getCountLiveData().getValue());
            builder.params.put("content", content);
            builder.params.put("noticeId", noticeId);

            RequestBody body = builder.toRequestBody();

            request(((NoticeApi) getService(NoticeApi.class)).publishComment(body),
                    new SystemCommentPublishCallback(this));
        } else {
            JsonBodyBuilder builder = new JsonBodyBuilder();
            builder.params.put("communityId", DataProviders.Holder.INSTANCE.getConfigStore().getCountLiveData().getValue());
            builder.params.put("content", content);
            builder.params.put("noticeId", noticeId);
            builder.params.put("replyCommentId", replyCommentId);
            builder.params.put("baseCommentId", baseCommentId);

            RequestBody body = builder.toRequestBody();

            request(((NoticeApi) getService(NoticeApi.class)).replyComment(body),
                    new SystemReplyCountCallback(this));
        }
    }

    /**
     * BR resource location
     *
     * @return BR id
     */
    @Override
    public int getVariableId() {
        return 140;
    }

}
