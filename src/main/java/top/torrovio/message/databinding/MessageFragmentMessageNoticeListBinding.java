/*
 * Abstract data-binding base for the notice list fragment, exposing the SmartRefreshLayout and the
 * RecyclerView inside it; the Impl subclass fills both from its mapped views.
 */
package top.torrovio.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MessageFragmentMessageNoticeListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView messageRecyclerView;

  /**
   * The arguments put the recycler first, then the refresh layout.
   */
  public MessageFragmentMessageNoticeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView messageRecyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageRecyclerView = messageRecyclerView;
    this.refreshLayout = refreshLayout;
  }
}
