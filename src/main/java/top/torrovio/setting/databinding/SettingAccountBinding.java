/*
 * Abstract base binding for the account layout, exposing the change-phone and password rows as
 * SuperTextViews that the subclass finds and passes to the constructor.
 */
package top.torrovio.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

public abstract class SettingAccountBinding extends ViewDataBinding {
  // UI Component
  @NonNull
  public final SuperTextView changePhoneView;

  @NonNull
  public final SuperTextView passwordView;

  public SettingAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView changePhoneView, SuperTextView passwordView) {
    super(_bindingComponent, _root, _localFieldCount);

    this.changePhoneView = changePhoneView;

    this.passwordView = passwordView;
  }
}
