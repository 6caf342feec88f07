/*
 * Exposes the views of the plan sub-page layout that other code reaches through the binding: the
 * list, search include, refresh layout, tag selector and time range picker, along with the
 * bindable view model. The divider2 and space views are passed to the constructor but are not
 * kept.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.widget.picker.TimeRangePicker;
import top.torrovio.equipment.viewmodel.CMPlanSubfragmentViewModel;
import top.torrovio.foundation.widget.selector.TagSelector;

public abstract class EquipmentCMPlanSubfragmentBinding extends ViewDataBinding{
  @NonNull
  public final RecyclerView recycleView;
  @NonNull
  public final View searchInclude;
  @NonNull
  public final SmartRefreshLayout smartLayout;
  @NonNull
  public final TagSelector tagSelector;
  @NonNull
  public final TimeRangePicker timeRangePicker;
  /**
   * Bindable view model; the implementation's setVariable stores it here and executeBindings reads
   * its liveData.
   */
  @Bindable
  public CMPlanSubfragmentViewModel mViewModel;
  public EquipmentCMPlanSubfragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider2, RecyclerView recycleView, View searchInclude,
      SmartRefreshLayout smartLayout, View space, TagSelector tagSelector,
      TimeRangePicker timeRangePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.searchInclude = searchInclude;
    this.smartLayout = smartLayout;
    this.tagSelector = tagSelector;
    this.timeRangePicker = timeRangePicker;
  }
}
