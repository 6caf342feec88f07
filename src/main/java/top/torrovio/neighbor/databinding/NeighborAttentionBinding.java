/*
 * Holds a direct reference to the single RecyclerView in its layout, set once by the constructor,
 * and leaves all binding behaviour to a concrete ViewDataBinding subclass.
 */
package top.torrovio.neighbor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NeighborAttentionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  public NeighborAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }
}
