/*
 * Holds typed references to the home screen: the title bar, a pull-to-refresh container, the list
 * inside it and the root linear layout. The constructor stores all four views it receives.
 */
package top.torrovio.dravelor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.widget.titlebar.NavigatorTitleBar;

public abstract class DravelorFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final SmartRefreshLayout smartLayout;
  @NonNull
  public final NavigatorTitleBar titleBar;

  public DravelorFragmentHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView, LinearLayout rootLayout,
      SmartRefreshLayout smartLayout, NavigatorTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.rootLayout = rootLayout;
    this.smartLayout = smartLayout;
    this.titleBar = titleBar;
  }
}
