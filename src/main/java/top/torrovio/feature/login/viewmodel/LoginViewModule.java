package top.torrovio.feature.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * State of the login page: account and password (two-way bound), the agreement tick, and
 * passwordHidden, the "remember password" tick shown beside the remember label.
 */
public class LoginViewModule extends BaseViewModel
{
    public MutableLiveData<String> account = new MutableLiveData<>();

    public MutableLiveData<String> password = new MutableLiveData<>();

    /**
     * Both ticks start false. Login is refused until the agreement is ticked, and initView
     * overwrites passwordHidden from preferences.
     */
    public MutableLiveData<Boolean> agreementChecked = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> passwordHidden = new MutableLiveData<>(false);
}
