package top.torrovio.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.foundation.widget.WordLimitEditText;

/**
 * The remark page: its input and the save button.
 */
public abstract class SettingRemarkBinding extends ViewDataBinding {
  @NonNull
  public final WordLimitEditText content;

  @NonNull
  public final SuperButton saveButton;

  /**
   * The input and save button are fixed at creation. The subclass passes them from slots 1 and 2.
   */
  public SettingRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WordLimitEditText content, SuperButton saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.saveButton = saveButton;
  }
}
