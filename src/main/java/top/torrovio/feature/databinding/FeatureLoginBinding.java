/*
 * Declares the login screen's bindable viewModel and the views other code reaches by field, all
 * assigned once in the constructor from views a subclass found in the layout. The constructor
 * takes sixteen views in a fixed order that subclasses must follow and stores ten of them.
 */
package top.torrovio.feature.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.google.android.material.textfield.TextInputLayout;

import top.torrovio.feature.login.viewmodel.LoginViewModule;
import androidx.core.widget.NestedScrollView;

public abstract class FeatureLoginBinding extends ViewDataBinding {

    // variables
    @Bindable
    public LoginViewModule mViewModel;
    @NonNull
    public final ImageView timeLineIcon;
    @NonNull
    public final TextView changeCompanyText;
    @NonNull
    public final ImageView clearUsernameIcon;
    @NonNull
    public final SuperButton loginButton;
    @NonNull
    public final EditText usernameInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final LinearLayout rememberLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView protocolText;
    @NonNull
    public final TextView personalProtocolText;
    public FeatureLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView timeLineIcon
        , TextView changeCompanyText
        , ImageView clearUsernameIcon
        , SuperButton loginButton
        , EditText usernameInput
        , TextView protectTextView
        , EditText passwordInput
        , LinearLayout rememberLayout
        , TextInputLayout tilPassword
        , TextInputLayout tilUsername
        , TextView forgetPassword
        , View id2
        , View id3
        , NestedScrollView scrollView
        , TextView protocolText
        , TextView personalProtocolText
        ) {
        // _localFieldCount is how many observable slots the base class reserves for watched
        // LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.timeLineIcon = timeLineIcon;
        this.changeCompanyText = changeCompanyText;
        this.clearUsernameIcon = clearUsernameIcon;
        this.loginButton = loginButton;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.rememberLayout = rememberLayout;
        this.scrollView = scrollView;
        this.protocolText = protocolText;
        this.personalProtocolText = personalProtocolText;
    }
}
