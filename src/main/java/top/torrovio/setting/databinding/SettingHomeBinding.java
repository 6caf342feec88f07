/*
 * Abstract base binding for the settings home layout, exposing its rows as SuperTextViews along
 * with the push switch. The subclass finds each view in its slot array and passes all of them to
 * the constructor in one fixed order.
 */
package top.torrovio.setting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

public abstract class SettingHomeBinding extends ViewDataBinding {
  // UI Component
  @NonNull
  public final SuperTextView changeServerView;

  @NonNull
  public final SwitchCompat pushSwitch;

  @NonNull
  public final SuperTextView aboutView;

  @NonNull
  public final SuperTextView accountView;

  @NonNull
  public final SuperTextView logoutView;

  @NonNull
  public final SuperTextView personCacheView;

  @NonNull
  public final SuperTextView personInfoView;

  @NonNull
  public final SuperTextView privacyPolicyView;

  @NonNull
  public final SuperTextView userAgreementView;

  /**
   * The argument order here differs from the slot order in the subclass; for example,
   * changeServerView is slot 6 (R.id.change_server) and aboutView is slot 7, so reordering these
   * parameters means reordering the casts there too.
   */
  public SettingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView changeServerView, TextView needRemindView, SwitchCompat pushSwitch,
      SuperTextView aboutView, SuperTextView accountView, SuperTextView logoutView,
      SuperTextView personCacheView, SuperTextView personInfoView,
      SuperTextView privacyPolicyView, SuperTextView userAgreementView) {
    super(_bindingComponent, _root, _localFieldCount);

    this.changeServerView = changeServerView;

    this.pushSwitch = pushSwitch;

    this.aboutView = aboutView;

    this.accountView = accountView;

    this.logoutView = logoutView;

    this.personCacheView = personCacheView;

    this.personInfoView = personInfoView;

    this.privacyPolicyView = privacyPolicyView;

    this.userAgreementView = userAgreementView;
  }
}
