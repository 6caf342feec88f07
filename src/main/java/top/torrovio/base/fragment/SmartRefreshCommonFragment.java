/*
 * Base for paged list pages. The subclass supplies a RecyclerView, a SmartRefreshLayout and an
 * adapter, plus an optional request and state-view builder, and initView wires them together.
 * Pull-to-refresh, load-more and retry all go through loadData. It resets pageIndex to 1 or moves
 * it forward by one, sends createRequest() through the request helper without its loading display,
 * and passes the outcome to handleResponse. handleResponse fills or appends the adapter data, ends
 * the refresh or load-more animation with the matching no-more-data state, rolls pageIndex back on
 * failure and switches the state view.
 */
package top.torrovio.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.network.request.RequestHelper;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.net.HttpURLConnection;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * E is the item type inside BaseRefreshBean; A is the adapter type.
 */
public abstract class SmartRefreshCommonFragment<T extends ViewDataBinding, V extends BaseViewModel, E, A extends BaseQuickAdapter> extends
    BaseSupportFragment<T, V> {

  /**
   * 请求的页码 index
   */
  public int pageIndex = 1;

  public SmartRefreshLayout refreshLayout;

  public RecyclerView recyclerView;

  /**
   * Null unless createStateViewBuilder() returns a builder; every state-view call checks for that.
   */
  public EvaluationView stateView;

  public A adapter;

  /**
   * Whether the list pages on with load more; each refresh enables load more only if this holds.
   */
  public boolean loadMoreEnabled = true;

  public abstract RecyclerView createRecyclerView();

  public abstract SmartRefreshLayout createRefreshLayout();

  public abstract A createAdapter();

  /**
   * Null means loadData sends nothing and the list stays as it is. It is called after pageIndex
   * changes, so a request built from pageIndex gets the new page.
   */
  public io.reactivex.Observable<ResponseBean<BaseRefreshBean<E>>> createRequest() {
    return null;
  }

  /**
   * Null means no state view; a builder also replaces loadMoreEnabled with its own value.
   */
  public EvaluationView.ListConfigBuilder createStateViewBuilder() {
    return null;
  }

  @Override
  public void initView() {
    adapter = createAdapter();
    recyclerView = createRecyclerView();
    if (createStateViewBuilder() != null) {
      EvaluationView.ListConfigBuilder builder = createStateViewBuilder();
      // Taps on both the empty view and the error view go to onRetryClick, which reloads page 1
      // and shows the loading state.
      builder.listener = new OnStateViewClickListener() {
        @Override
        public void onEmptyClick(View view) {
          onRetryClick();
        }

        @Override
        public void onErrorClick(View view) {
          onRetryClick();
        }
      };
      stateView = builder.build();
      loadMoreEnabled = builder.loadMoreEnabled;
    }

    recyclerView.setAdapter(adapter);
    refreshLayout = createRefreshLayout();
    // Pull-to-refresh and its listener follow isLoadMoreEnabled(), while load-more follows the
    // loadMoreEnabled field.
    refreshLayout.setEnableRefresh(isLoadMoreEnabled());
    if (isLoadMoreEnabled()) {
      refreshLayout.setOnRefreshListener(refreshListener);
    }
    refreshLayout.setEnableLoadMore(loadMoreEnabled);
    // 设置加载更多监听
    refreshLayout.setOnLoadMoreListener(loadMoreListener);
  }

  /**
   * Passes the layout the library hands in, with retry false, so pageIndex goes up by one.
   */
  public com.scwang.smart.refresh.layout.listener.OnLoadMoreListener loadMoreListener = layout -> {
    onLoadMoreData();
    loadData(true, false, layout);
  };

  /**
   * Resets to page 1 and tells onRefreshData that the reload came from a swipe.
   */
  public OnRefreshListener refreshListener = layout -> {
    onRefreshData(true);
    loadData(false, false, refreshLayout);
  };

  public final void loadData(boolean loadMore, boolean retry, RefreshLayout layout) {
    // Refresh and retry turn load-more back on, since an empty result may have switched it off.
    if (!loadMore || retry) {
      refreshLayout.setEnableLoadMore(loadMoreEnabled);
    }
    // Example: on page 3, load more makes pageIndex 4 and remembers 3; a refresh makes it 1 and
    // also remembers 3, so a failed refresh can restore it.
    int presentPageIndex = pageIndex;
    if (loadMore) {
      pageIndex++;
    } else {
      pageIndex = 1;
    }
    if (createRequest() != null) {
      // The trailing false turns off the helper's loading display; the state view shows loading
      // only for a retry.
      requestHelper.requestWithCallback(createRequest(), new RequestHelper.ProgressCallback<BaseRefreshBean<E>>() {
        @Override
        public void onSubscribe(Disposable d) {
          if (stateView != null && retry) {
            stateView.showLoading();
          }
        }

        @Override
        public void onSuccess(ResponseBean<BaseRefreshBean<E>> successBean) {
          onRequestFinished();
          handleResponse(true, loadMore, presentPageIndex, retry, successBean, layout);
        }

        @Override
        public void onFailure(Throwable throwable, ResponseBean<BaseRefreshBean<E>> errorBean) {
          onRequestFinished();
          handleResponse(false, loadMore, presentPageIndex, retry, errorBean, layout);
        }

        @Override
        public void onFinish() {

        }
      }, false);
    }
  }

  /**
   * Hook run before handleResponse, on both success and failure.
   */
  public void onRequestFinished() {

  }

  public void handleResponse(boolean requestSuccess, boolean loadMore, int presentPageIndex,
      boolean retry, ResponseBean<BaseRefreshBean<E>> responseBody, RefreshLayout layout) {
    if (requestSuccess) {
      if (loadMore) {
        // Appends the new page; hasNext decides whether load-more ends normally or with no more
        // data.
        adapter.addData(responseBody.getData().getList());
        if (responseBody.getData().hasNext()) {
          ((SmartRefreshLayout) layout).finishLoadMore(true);
        } else {
          ((SmartRefreshLayout) layout).finishLoadMoreWithNoMoreData();
        }
      } else {
        // Null data leaves the old items in place, but the check below still treats it as empty.
        if (responseBody.getData() != null) {
          adapter.setNewData(responseBody.getData().getList());
          recyclerView.smoothScrollToPosition(0);
        }
        // Empty means an empty adapter, null data or a null list. The refresh then ends, load-more
        // is switched off and the empty view shows.
        if (adapter.getData().size() <= 0 || responseBody.getData() == null
            || responseBody.getData().getList() == null) {
          SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) layout;
          smartRefreshLayout.finishRefresh();
          smartRefreshLayout.setEnableLoadMore(false);
          if (stateView != null) {
            stateView.showEmpty();
          }
        } else {
          if (responseBody.getData().hasNext()) {
            // A retry skips finishRefresh; setNoMoreData(false) clears a no-more-data state left
            // from an earlier load.
            if (!retry) {
              ((SmartRefreshLayout) layout).finishRefresh();
            }
            ((SmartRefreshLayout) layout).setNoMoreData(false);
          } else {
            ((SmartRefreshLayout) layout).finishRefreshWithNoMoreData();
          }
          if (stateView != null) {
            stateView.showContent();
          }
        }
      }
    } else {
      if (loadMore) {
        // Undoes the increment from loadData, for example 4 back to 3.
        pageIndex--;
        ((SmartRefreshLayout) layout).finishLoadMore(false);
      } else {
        // Restores the page held before the refresh, for example 3, so the next load more asks for
        // 4 again.
        pageIndex = presentPageIndex;
        if (!retry) {
          //加载失败
          ((SmartRefreshLayout) layout).finishRefresh(false);
        }
        ((SmartRefreshLayout) layout).finishRefreshWithNoMoreData();
      }
      if (stateView != null) {
        if (adapter.getData().size() <= 0) {
          // With no items shown, an HTTP 400 code in the error bean counts as empty rather than
          // error; with items, the list stays as content.
          if (responseBody.getCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
            stateView.showEmpty();
          } else {
            stateView.showError();
          }
        } else {
          stateView.showContent();
        }
      }
    }
  }

  /**
   * Needs refreshLayout, so it can only be called after initView.
   */
  public void enableRefresh(boolean enabled) {
    refreshLayout.setEnableRefresh(enabled);
  }

  /**
   * Default true; read only in initView, where it decides whether pull-to-refresh is enabled.
   */
  public boolean isLoadMoreEnabled() {
    return true;
  }

  /**
   * Updates the field that later refreshes re-apply, and the layout right away; refreshLayout must
   * already exist.
   */
  public void setLoadMoreEnabled(boolean enabled) {
    loadMoreEnabled = enabled;
    refreshLayout.setEnableLoadMore(enabled);
  }

  @Override
  public void h(@Nullable Bundle savedInstanceState) {
    super.h(savedInstanceState);
  }

  /**
   * A tap on the empty or error view's button; reloads the list.
   */
  @Override
  public void onRetryClick() {
    onRetry();
  }

  /**
   * Reloads page 1 with retry true: load-more is turned back on, the loading view shows, and
   * finishRefresh is skipped.
   */
  public void onRetry() {
    onRefreshData(false);
    loadData(false, true, refreshLayout);
  }

  /**
   * isSwipeRefresh is true from the pull listener and false from a retry.
   */
  public void onRefreshData(boolean isSwipeRefresh) {

  }

  /**
   * Called before the next page is requested.
   */
  public void onLoadMoreData() {

  }
}
