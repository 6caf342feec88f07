/*
 * Abstract holder for a layout with a collapsing app bar, a nested scroll view and a house
 * RecyclerView. Each view is exposed as a final non-null field that the Impl subclass fills from
 * its mapped view array, and no variables or binding logic live here.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.foundation.widget.CollapsingAppBar;

public abstract class FeatureMyhousesBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingAppBar appBar;

  @NonNull
  public final RecyclerView houseRecycle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The subclass passes views already cast from mapBindings, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public FeatureMyhousesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingAppBar appBar, View divider, RecyclerView houseRecycle,
      NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.houseRecycle = houseRecycle;
    this.nestedScrollView = nestedScrollView;
  }
}
