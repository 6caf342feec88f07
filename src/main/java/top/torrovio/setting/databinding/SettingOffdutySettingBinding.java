package top.torrovio.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import com.allen.library.SuperButton;
import top.torrovio.base.widget.picker.TimeRangeVerticalPicker;

/**
 * The off-duty form: type, time range and the submit button.
 */
public abstract class SettingOffdutySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView typeEdit;

  @NonNull
  public final TimeRangeVerticalPicker timeRangePicker;

  @NonNull
  public final SuperButton submitButton;

  /**
   * Subclasses hand in the three views found by id. The fields are final, so these views stay the
   * same for the binding's whole life.
   */
  public SettingOffdutySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView typeEdit, TimeRangeVerticalPicker timeRangePicker, SuperButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeEdit = typeEdit;
    this.timeRangePicker = timeRangePicker;
    this.submitButton = submitButton;
  }
}
