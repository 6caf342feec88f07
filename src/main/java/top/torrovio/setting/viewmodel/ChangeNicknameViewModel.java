package top.torrovio.setting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the nickname page: the name being edited, bound two-way to its input.
 */
public class ChangeNicknameViewModel extends BaseViewModel {
    /**
     * Starts with no value, so getValue() returns null until something sets it.
     */
    public MutableLiveData<String> nickname = new MutableLiveData<>();
}
