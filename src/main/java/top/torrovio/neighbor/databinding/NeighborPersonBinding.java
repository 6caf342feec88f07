/*
 * Holds typed references to a person-page layout's views for the subclass that builds the binding:
 * a collapsing frame, a nested scroll view, a parallax image, a list, a refresh layout and a
 * toolbar. The constructor forwards the root and the local-field count to ViewDataBinding, then
 * stores each view it keeps in a final field. The views are expected non-null, since the fields
 * are marked @NonNull.
 */
package top.torrovio.neighbor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.foundation.widget.FixStatusBarToolbar;

public abstract class NeighborPersonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout collapse;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView parallax;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FixStatusBarToolbar toolbar;

  public NeighborPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout collapse, ClassicsHeader header, NestedScrollView nestedScrollView,
      ImageView parallax, RecyclerView recycleView, SmartRefreshLayout refreshLayout,
      FixStatusBarToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapse = collapse;
    this.nestedScrollView = nestedScrollView;
    this.parallax = parallax;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }
}
