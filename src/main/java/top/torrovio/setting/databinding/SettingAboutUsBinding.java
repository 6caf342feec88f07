/*
 * Abstract base binding for the about-us layout that exposes its version row as a SuperTextView;
 * the subclass finds the views and passes them in with its count of observed fields.
 */
package top.torrovio.setting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

public abstract class SettingAboutUsBinding extends ViewDataBinding {
  // UI Component
  @NonNull
  public final SuperTextView versionView;

  public SettingAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView settingImageview, SuperTextView versionView) {
    super(_bindingComponent, _root, _localFieldCount);

    this.versionView = versionView;
  }
}
