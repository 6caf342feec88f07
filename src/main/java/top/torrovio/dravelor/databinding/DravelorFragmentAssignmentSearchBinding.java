/*
 * Holds typed references to the assignment search form: the title bar, the name, state and type
 * text fields, a date-range picker and the commit button. The constructor stores these six and
 * accepts two divider views without keeping them.
 */
package top.torrovio.dravelor.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.base.widget.picker.TimeRangeVerticalPicker;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;

public abstract class DravelorFragmentAssignmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton commitBtn;
  @NonNull
  public final TimeRangeVerticalPicker datePicker;
  @NonNull
  public final EditText nameEdit;
  @NonNull
  public final EditText stateEdit;
  @NonNull
  public final NavigatorTitleBar titleBar;
  @NonNull
  public final EditText typeEdit;

  /**
   * Views are matched by position, and the three EditText parameters sit apart, so their order
   * decides which field gets which text box.
   */
  public DravelorFragmentAssignmentSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperButton commitBtn, TimeRangeVerticalPicker datePicker,
      View divider, View divider2, EditText nameEdit, EditText stateEdit,
      NavigatorTitleBar titleBar, EditText typeEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBtn = commitBtn;
    this.datePicker = datePicker;
    this.nameEdit = nameEdit;
    this.stateEdit = stateEdit;
    this.titleBar = titleBar;
    this.typeEdit = typeEdit;
  }
}
