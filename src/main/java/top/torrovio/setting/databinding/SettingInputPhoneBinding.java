/*
 * Abstract base binding for the phone input layout, holding the delete icon, the phone EditText
 * and the save button. The InputPhoneViewModel in mViewModel is meant to be set through the
 * subclass's setVariable, which flags a rebind; assigning the field directly leaves the input
 * unchanged.
 */
package top.torrovio.setting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.setting.viewmodel.InputPhoneViewModel;

public abstract class SettingInputPhoneBinding extends ViewDataBinding {
  // variable
  @Bindable
  public InputPhoneViewModel mViewModel;

  // UI Component
  @NonNull
  public final ImageView delView;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final SuperButton saveButton;

  public SettingInputPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delView, EditText phoneInput, SuperButton saveButton,
      TextView settingTextview) {
    super(_bindingComponent, _root, _localFieldCount);

    this.delView = delView;

    this.phoneInput = phoneInput;

    this.saveButton = saveButton;
  }
}
