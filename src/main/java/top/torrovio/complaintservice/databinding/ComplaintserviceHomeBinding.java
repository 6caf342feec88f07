/*
 * Holds references to a layout's tab strip, RecyclerView, root ConstraintLayout,
 * SmartRefreshLayout and NavigatorTitleBar. Screen code can reach these views directly instead of
 * looking them up by id.
 */
package top.torrovio.complaintservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.foundation.widget.PagerSlidingTabStrip;

public abstract class ComplaintserviceHomeBinding extends ViewDataBinding {
  @NonNull
  public final PagerSlidingTabStrip pageTab;
  @NonNull
  public final RecyclerView recycleView;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final SmartRefreshLayout smartLayout;
  @NonNull
  public final NavigatorTitleBar titleBar;

  /**
   * Arguments arrive in this exact order from the implementing class, which fills them from its
   * bindings array.
   */
  public ComplaintserviceHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View divider2, PagerSlidingTabStrip pageTab, RecyclerView recycleView,
      ConstraintLayout rootLayout, SmartRefreshLayout smartLayout, NavigatorTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageTab = pageTab;
    this.recycleView = recycleView;
    this.rootLayout = rootLayout;
    this.smartLayout = smartLayout;
    this.titleBar = titleBar;
  }
}
