/*
 * Abstract base binding for the change-nickname layout, holding the delete icon, the nickname
 * EditText and the save button. Its mViewModel field is meant to be set through the subclass's
 * setVariable, which also marks the binding dirty; writing the field directly does not schedule a
 * rebind.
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

import top.torrovio.setting.viewmodel.ChangeNicknameViewModel;

public abstract class SettingChangeNicknameBinding extends ViewDataBinding {
  // variable
  @Bindable
  public ChangeNicknameViewModel mViewModel;

  // UI Component
  @NonNull
  public final ImageView delView;

  @NonNull
  public final EditText nicknameInput;

  @NonNull
  public final SuperButton saveButton;

  public SettingChangeNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delView, EditText nicknameInput, SuperButton saveButton,
      TextView settingTextview) {
    super(_bindingComponent, _root, _localFieldCount);

    this.delView = delView;

    this.nicknameInput = nicknameInput;

    this.saveButton = saveButton;
  }
}
