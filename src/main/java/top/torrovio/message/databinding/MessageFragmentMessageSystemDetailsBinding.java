/*
 * Abstract data-binding base for the system message details fragment. It exposes the web view,
 * content layout, refresh layout, title and subtitle views, divider, scroll view and recycler,
 * plus the bindable view model that the Impl subclass writes and binds from.
 */
package top.torrovio.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.message.viewmodel.SystemMessageDetailsModuleViewModel;
import top.torrovio.weblib.TBSWebView;

public abstract class MessageFragmentMessageSystemDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TBSWebView webView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Written by the subclass's setVariable and read on each executeBindings; when it is null, the
   * titles bind as null and the content stays visible.
   */
  @Bindable
  public SystemMessageDetailsModuleViewModel mViewModel;

  /**
   * Arguments arrive in the order the subclass casts them from its mapped view array.
   */
  public MessageFragmentMessageSystemDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TBSWebView webView, ImageView imageView, LinearLayout contentLayout,
      SmartRefreshLayout refreshLayout, TextView titleView, TextView subtitleView, View divider,
      NestedScrollView nestedScrollView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.divider = divider;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
  }
}
