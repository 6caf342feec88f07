/*
 * Holds the statistics search page's two EditTexts, its TimeRangeVerticalPicker and its
 * SuperButton as non-null final fields.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.base.widget.picker.TimeRangeVerticalPicker;

public abstract class HousekeepingStatisticsSearchPageBinding extends ViewDataBinding {
  @NonNull
  public final EditText community;

  @NonNull
  public final SuperButton searchButton;

  @NonNull
  public final EditText serviceType;

  @NonNull
  public final TimeRangeVerticalPicker timePicker;

  /**
   * Stores the four views as given. The subclass passes them in this parameter order, community,
   * searchButton, serviceType, timePicker, which differs from their layout indexes 1, 4, 3, 2.
   */
  public HousekeepingStatisticsSearchPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText community, SuperButton searchButton, EditText serviceType,
      TimeRangeVerticalPicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.community = community;
    this.searchButton = searchButton;
    this.serviceType = serviceType;
    this.timePicker = timePicker;
  }
}
