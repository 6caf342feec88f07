/*
 * Holds the views of the uploaded-records layout for a concrete binding: a time-range picker, a
 * refresh layout wrapping a list, and a tips text. Only these four are kept as public fields. The
 * dividers and icon are accepted by the constructor so that subclasses can pass every view found
 * in the layout.
 */
package top.torrovio.equipment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.widget.picker.TimeRangePicker;

public abstract class EquipmentOfflineUploadedBinding extends ViewDataBinding {
  @NonNull
  public final TimeRangePicker datePicker;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tips;

  public EquipmentOfflineUploadedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TimeRangePicker datePicker, View divider, View divider2, ImageView icon,
      RecyclerView recycleView, SmartRefreshLayout smartLayout, TextView tips) {
    // The superclass receives the local field count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
    this.tips = tips;
  }
}
