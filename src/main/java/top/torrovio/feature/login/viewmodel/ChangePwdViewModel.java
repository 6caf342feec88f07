package top.torrovio.feature.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * The three password fields of the change-password page, bound two-way to its edit texts.
 */
public class ChangePwdViewModel extends BaseViewModel
{
    /**
     * Each field starts null until the user types, so readers must handle null as well as "".
     */
    public MutableLiveData<String> oldPwd = new MutableLiveData<>();

    public MutableLiveData<String> newPwd = new MutableLiveData<>();

    public MutableLiveData<String> confirmPwd = new MutableLiveData<>();
}
