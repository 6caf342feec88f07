package top.torrovio.repairservice.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.widget.titlebar.NavigatorTitleBar;

/**
 * Exposes the home page's RecyclerView, root LinearLayout, SmartRefreshLayout and
 * NavigatorTitleBar as typed fields. RepairserviceHomeBindingImpl locates the views and passes
 * them to this constructor, which forwards the binding component, root and observable field count
 * to ViewDataBinding.
 */
public abstract class RepairserviceHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NavigatorTitleBar titleBar;

  /**
   * The root view itself arrives as rootLayout, so callers reach the page root through that field.
   */
  public RepairserviceHomeBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView, LinearLayout rootLayout, SmartRefreshLayout refreshLayout,
      NavigatorTitleBar titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }
}
