/*
 * Shows a paged, pull-to-refresh list of notice messages, with SmartRefreshCommonFragment driving
 * the request and adapter cycle through the create hooks supplied here. createRequest posts the
 * current pageIndex as a JSON body. handleResponse counts the unread items of each returned page
 * and reports the count to unreadListener. Tapping an unread item marks it read on the server and
 * locally, then signals the listener. Any tap then opens a screen chosen by the item's business
 * type and jump type.
 */
package top.torrovio.message.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.message.R;
import top.torrovio.message.adapter.NoticeMessageAdapter;
import top.torrovio.message.api.NoticeApi;
import top.torrovio.message.databinding.MessageFragmentMessageNoticeListBinding;
import top.torrovio.message.entity.NoticeMessageEntity;
import top.torrovio.message.listener.ItemActionListener;
import top.torrovio.message.viewmodel.NoticeMessageListViewModel;

/**
 * 通知消息列表.
 */
public class NoticeMessageListFragment extends SmartRefreshCommonFragment {

  /**
   * Optional callback set by the host, null-checked at every use; it gets one unread count per
   * loaded page and a -1 click signal each time an unread item is opened.
   */
  public ItemActionListener unreadListener;

  /**
   * The arguments bundle is empty because the list needs no parameters.
   */
  public static NoticeMessageListFragment newInstance() {
    Bundle args = new Bundle();
    NoticeMessageListFragment fragment = new NoticeMessageListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void loadData() {
    // The first load goes through the base class retry path, so an initial load and a retry issue
    // the same request.
    onRetry();
  }

  @Override
  public int getVariableId() {
    return 126;
  }

  @Override
  public int getLayoutId() {
    return R.layout.message_fragment_message_notice_list;
  }

  @Override
  public BaseViewModel createViewModel() {
    return new ViewModelProvider(this).get(NoticeMessageListViewModel.class);
  }

  @Override
  public void initView() {
    super.initView();
    setSwipeBackEnable(false);
    ((NoticeMessageAdapter) adapter).setOnItemClickListener((quickAdapter, view, position) -> {
      // Taps inside the fast-click window are dropped, so one quick double tap cannot send two
      // mark-read requests or open two screens.
      if (NoDoubleClickListener.isFastClick()) {
        return;
      }
      NoticeMessageEntity messageEntity = ((NoticeMessageAdapter) adapter).getData().get(position);
      // 阅读状态
      if (!messageEntity.isReadStatus()) {
        // The mark-read request is not awaited and the local flag flips at once, so the row
        // redraws as read before the server replies; repeat taps on a read item send no request.
        requestWithToast(((NoticeApi) getService(NoticeApi.class)).markMsgRead(messageEntity.getMsgId()), false, false);
        messageEntity.setReadStatus(true);
        ((NoticeMessageAdapter) adapter).notifyItemChanged(position);
        if (unreadListener != null) {
          // The listener gets -1 instead of a position, meaning one unread item was consumed
          // rather than naming which one.
          unreadListener.onItemClick(-1);
        }
      }

      int businessType = messageEntity.getBusinessType();
      // 转向类型: 1 详情, 其他为评论
      int jumpType = messageEntity.getJumpType();
      // Jump type 1 targets the business record itself, and any other value targets a comment;
      // e.g. jumpType 2 with baseCommentId 57 opens the reply screen for comment 57.
      int id = (jumpType == 1) ? messageEntity.getBusinessId() : messageEntity.getBaseCommentId();
      // Type 2 opens a fragment inside the parent, while types 3 and 4 route through ARouter with
      // a fragment name extra; any other type only gets the read marking above.
      if (businessType == 2) {
        if (jumpType == 1) {
          startFragmentInParent(SystemMessageDetailsFragment.newInstance(id));
        } else {
          startFragmentInParent(ReplyDetailsFragment.newInstanceWithFrom(id, 1));
        }
      } else if (businessType == 3) {
        if (jumpType == 1) {
          ARouter.getInstance().build("/neighbor/NeighborMainActivity")
              .withString("fragment", "MomentDetailsFragment")
              .withInt("postId", id)
              .navigation();
        } else {
          ARouter.getInstance().build("/neighbor/NeighborMainActivity")
              .withInt("page_from", 1)
              .withString("fragment", "MomentReplyFragment")
              .withInt("commentId", id)
              .navigation();
        }
      } else if (businessType == 4) {
        if (jumpType == 1) {
          ARouter.getInstance().build("/activity/CommunityActivity")
              .withString("fragment", "CommunityActivityFragment")
              .withInt("id", id)
              .navigation();
        } else {
          ARouter.getInstance().build("/activity/CommunityActivity")
              .withString("fragment", "CommReplyDetailsFragment")
              .withInt("page_from", 1)
              .withInt("id", id)
              .navigation();
        }
      }
    });
  }

  @Override
  public Observable<ResponseBean<BaseRefreshBean<NoticeMessageEntity>>> createRequest() {
    HashMap<String, Object> params = new HashMap<>();
    // pageIndex is kept by the base class and read at request time, so a load-more request asks
    // for whatever page the base has advanced to.
    params.put("page", pageIndex);
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
    return requestHelper.createApi(NoticeApi.class)
        .getMessagePage(body);
  }

  @Override
  public RecyclerView createRecyclerView() {
    return ((MessageFragmentMessageNoticeListBinding) binding).messageRecyclerView;
  }

  @Override
  public SmartRefreshLayout createRefreshLayout() {
    return ((MessageFragmentMessageNoticeListBinding) binding).refreshLayout;
  }

  @Override
  public EvaluationView.ListConfigBuilder createStateViewBuilder() {
    EvaluationView.ListConfigBuilder listConfigBuilder = new EvaluationView.ListConfigBuilder(((MessageFragmentMessageNoticeListBinding) binding).refreshLayout);
    listConfigBuilder.emptyImageRes = R.drawable.foundation_message;
    return listConfigBuilder;
  }

  @Override
  public BaseQuickAdapter createAdapter() {
    // Starts empty; the base class fills the list from responses.
    return new NoticeMessageAdapter(new LinkedList<>());
  }

  @Override
  public void handleResponse(boolean hasStateView, boolean isRefresh, int startIndex, boolean changeEntityModel, ResponseBean entity, RefreshLayout refreshLayout) {
    // The base handling runs first, so the list and state view are updated before the unread count
    // is reported.
    super.handleResponse(hasStateView, isRefresh, startIndex, changeEntityModel, entity, refreshLayout);
    // A response without data reports nothing to the listener.
    if (entity.getData() == null) {
      return;
    }
    List<NoticeMessageEntity> list = ((BaseRefreshBean<NoticeMessageEntity>) entity.getData()).getList();
    int unreadItemCount = 0;
    // An empty or null page leaves the count at 0, and that 0 is still reported below.
    if (!AppUtils.isListEmpty(list)) {
      for (NoticeMessageEntity noticeMessageEntity : list) {
        if (!noticeMessageEntity.isReadStatus()) {
          unreadItemCount++;
        }
      }
    }
    if (unreadListener != null) {
      // The flag is true only for page 1; e.g. page 1 with 3 unread sends (3, true), and page 2
      // with 2 unread sends (2, false).
      unreadListener.onItemCheckChanged(unreadItemCount, pageIndex == 1);
    }
  }

}
