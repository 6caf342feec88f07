/*
 * Abstract binding base for a layout with a SuperButton and an EditText, plus the bindable
 * ChangePwdViewModel. The generated subclass supplies the views and adds the layout's other two
 * EditTexts.
 */
package top.torrovio.feature.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.feature.login.viewmodel.ChangePwdViewModel;

public abstract class FeatureChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton commitButton ;

  @NonNull
  public final EditText pwdEdit1 ;

  @Bindable
  public ChangePwdViewModel mViewModel;

  public FeatureChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SuperButton commitButton, EditText pwdEdit1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitButton = commitButton;
    this.pwdEdit1 = pwdEdit1;
  }
}
