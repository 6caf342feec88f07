/*
 * Holds the recycler view and smart refresh layout of the plan history sub-page layout, passing
 * the binding component, root view and local field count to ViewDataBinding. The grayBand view is
 * accepted by the constructor but not kept in a field.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class EquipmentCMPlanHistorySubfragmentBinding extends ViewDataBinding{
  @NonNull
  public final RecyclerView recycleViewHistory;
  @NonNull
  public final SmartRefreshLayout smartLayoutHistory;
  public EquipmentCMPlanHistorySubfragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View grayBand, RecyclerView recycleViewHistory,
      SmartRefreshLayout smartLayoutHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleViewHistory = recycleViewHistory;
    this.smartLayoutHistory = smartLayoutHistory;
  }
}
