package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the check or maintenance record page: the record's fields, its items and photos.
 */
public abstract class EquipmentCheckDetailPageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dealTimeView;

  @NonNull
  public final android.widget.TextView dealView;

  @NonNull
  public final android.widget.TextView exceptionView;

  @NonNull
  public final android.widget.TextView des;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.TextView electricityView;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.TextView userNameView;

  @NonNull
  public final android.view.View grayBand;

  @NonNull
  public final android.view.View grayBand2;

  @NonNull
  public final top.torrovio.base.widget.NineGridView imageListView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.RelativeLayout recycleViewLayout;

  @NonNull
  public final android.widget.TextView temperatureView;

  @NonNull
  public final android.widget.TextView voltageView;

  @NonNull
  public final android.widget.TextView waterPressureView;

  /**
   * Public and nullable. It stays null until something assigns a view model, so read it with a
   * null check.
   */
  @Nullable
  public top.torrovio.equipment.viewmodel.CheckDetailPageViewModel mViewModel;

  /**
   * Views arrive in the implementation's order. Most arguments share the TextView or View type, so
   * a swap still compiles and binds a view to the wrong field.
   */
  public EquipmentCheckDetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dealTimeView,
      android.widget.TextView dealView,
      android.widget.TextView exceptionView,
      android.widget.TextView des,
      android.view.View divider,
      android.widget.TextView electricityView,
      android.widget.TextView titleView,
      android.widget.TextView userNameView,
      android.view.View grayBand,
      android.view.View grayBand2,
      top.torrovio.base.widget.NineGridView imageListView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.RelativeLayout recycleViewLayout,
      android.widget.TextView temperatureView,
      android.widget.TextView voltageView,
      android.widget.TextView waterPressureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealTimeView = dealTimeView;
    this.dealView = dealView;
    this.exceptionView = exceptionView;
    this.des = des;
    this.divider = divider;
    this.electricityView = electricityView;
    this.titleView = titleView;
    this.userNameView = userNameView;
    this.grayBand = grayBand;
    this.grayBand2 = grayBand2;
    this.imageListView = imageListView;
    this.recyclerView = recyclerView;
    this.recycleViewLayout = recycleViewLayout;
    this.temperatureView = temperatureView;
    this.voltageView = voltageView;
    this.waterPressureView = waterPressureView;
  }
}
