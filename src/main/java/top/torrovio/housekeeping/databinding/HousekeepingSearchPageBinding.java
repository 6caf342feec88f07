/*
 * Holds the search page's input views, four EditTexts, a TimeRangeVerticalPicker and a
 * SuperButton, as non-null final references that code using this binding can reach directly.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.base.widget.picker.TimeRangeVerticalPicker;

public abstract class HousekeepingSearchPageBinding extends ViewDataBinding {
  @NonNull
  public final EditText community;

  @NonNull
  public final EditText orderCode;

  @NonNull
  public final EditText orderType;

  @NonNull
  public final SuperButton searchButton;

  @NonNull
  public final EditText serviceType;

  @NonNull
  public final TimeRangeVerticalPicker timePicker;

  /**
   * Assigns the six views as given. The subclass passes them in this parameter order, which is
   * alphabetical by field name rather than layout index order, so both sides must change together.
   */
  public HousekeepingSearchPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText community, EditText orderCode, EditText orderType,
      SuperButton searchButton, EditText serviceType, TimeRangeVerticalPicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.community = community;
    this.orderCode = orderCode;
    this.orderType = orderType;
    this.searchButton = searchButton;
    this.serviceType = serviceType;
    this.timePicker = timePicker;
  }
}
