/*
 * Holds the upcoming-items page's views for a concrete binding: a refresh layout and the list it
 * wraps, both exposed as public fields.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class EquipmentUpcomingListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  public EquipmentUpcomingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView, SmartRefreshLayout smartLayout) {
    // The local field count goes to ViewDataBinding before the two views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }
}
