package top.torrovio.setting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

/**
 * The person info page: avatar row, name, sex and phone rows, and the remark block.
 */
public abstract class SettingPersonInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final SuperTextView avatarName;

  @NonNull
  public final SuperTextView changeName;

  @NonNull
  public final SuperTextView sexChoose;

  @NonNull
  public final SuperTextView phoneText;

  @NonNull
  public final View remarkLayout;

  @NonNull
  public final TextView remarkContent;

  /**
   * This parameter order must match the slot order the subclass passes, 1 to 7. If only one side
   * changed, a view would land in the wrong field or fail its cast.
   */
  public SettingPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, SuperTextView avatarName, SuperTextView changeName,
      SuperTextView sexChoose, SuperTextView phoneText, View remarkLayout,
      TextView remarkContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarName = avatarName;
    this.changeName = changeName;
    this.sexChoose = sexChoose;
    this.phoneText = phoneText;
    this.remarkLayout = remarkLayout;
    this.remarkContent = remarkContent;
  }
}
