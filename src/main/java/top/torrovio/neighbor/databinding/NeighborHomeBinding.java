/*
 * Exposes the neighborAdd ImageView, a RecyclerView and a SmartRefreshLayout from one layout as
 * final fields, assigned once by the constructor for a ViewDataBinding subclass.
 */
package top.torrovio.neighbor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class NeighborHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView neighborAdd;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Subclasses must pass the three views in this parameter order: ImageView, RecyclerView,
   * SmartRefreshLayout.
   */
  public NeighborHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView neighborAdd, RecyclerView recycleView, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.neighborAdd = neighborAdd;
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }
}
