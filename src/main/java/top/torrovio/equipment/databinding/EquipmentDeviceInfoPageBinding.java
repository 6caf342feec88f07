package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the device info page: the device's fields and image, the history and repair links and the guides.
 */
public abstract class EquipmentDeviceInfoPageBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomDivider;

  @NonNull
  public final android.view.View bottomDivider1;

  @NonNull
  public final com.allen.library.SuperTextView checkReference;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.view.View divider1;

  @NonNull
  public final android.view.View divider2;

  @NonNull
  public final android.view.View divider3;

  @NonNull
  public final android.view.View divider4;

  @NonNull
  public final android.view.View divider5;

  @NonNull
  public final android.view.View divider6;

  @NonNull
  public final android.view.View divider7;

  @NonNull
  public final android.widget.ImageView deviceImage;

  @NonNull
  public final android.widget.TextView equipmentTextview10;

  @NonNull
  public final android.widget.TextView equipmentTextview11;

  @NonNull
  public final android.widget.TextView deviceReferView;

  @NonNull
  public final android.widget.TextView equipmentTextview16;

  @NonNull
  public final android.widget.TextView equipmentTextview4;

  @NonNull
  public final android.widget.TextView equipmentTextview6;

  @NonNull
  public final android.widget.TextView equipmentTextview7;

  @NonNull
  public final android.widget.TextView equipmentTextview8;

  @NonNull
  public final android.widget.TextView locationText;

  @NonNull
  public final android.widget.TextView locationView;

  @NonNull
  public final com.allen.library.SuperTextView maintainReference;

  @NonNull
  public final android.widget.TextView maintainView;

  @NonNull
  public final android.widget.TextView unitTypeText;

  /**
   * Public and nullable. It stays null until a view model is assigned, so check it before use.
   */
  @Nullable
  public top.torrovio.equipment.viewmodel.DeviceInfoPageViewModel mViewModel;

  /**
   * The parameter order must match the implementation's call exactly. Most arguments share the
   * View or TextView type, so a swap still compiles and silently mixes up dividers or labels.
   */
  public EquipmentDeviceInfoPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomDivider,
      android.view.View bottomDivider1,
      com.allen.library.SuperTextView checkReference,
      android.view.View divider,
      android.view.View divider1,
      android.view.View divider2,
      android.view.View divider3,
      android.view.View divider4,
      android.view.View divider5,
      android.view.View divider6,
      android.view.View divider7,
      android.widget.ImageView deviceImage,
      android.widget.TextView equipmentTextview10,
      android.widget.TextView equipmentTextview11,
      android.widget.TextView deviceReferView,
      android.widget.TextView equipmentTextview16,
      android.widget.TextView equipmentTextview4,
      android.widget.TextView equipmentTextview6,
      android.widget.TextView equipmentTextview7,
      android.widget.TextView equipmentTextview8,
      android.widget.TextView locationText,
      android.widget.TextView locationView,
      com.allen.library.SuperTextView maintainReference,
      android.widget.TextView maintainView,
      android.widget.TextView unitTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.bottomDivider1 = bottomDivider1;
    this.checkReference = checkReference;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.deviceImage = deviceImage;
    this.equipmentTextview10 = equipmentTextview10;
    this.equipmentTextview11 = equipmentTextview11;
    this.deviceReferView = deviceReferView;
    this.equipmentTextview16 = equipmentTextview16;
    this.equipmentTextview4 = equipmentTextview4;
    this.equipmentTextview6 = equipmentTextview6;
    this.equipmentTextview7 = equipmentTextview7;
    this.equipmentTextview8 = equipmentTextview8;
    this.locationText = locationText;
    this.locationView = locationView;
    this.maintainReference = maintainReference;
    this.maintainView = maintainView;
    this.unitTypeText = unitTypeText;
  }
}
