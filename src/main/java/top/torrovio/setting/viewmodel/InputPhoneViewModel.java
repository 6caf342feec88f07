package top.torrovio.setting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the phone input page: the number being edited, bound two-way to its input.
 */
public class InputPhoneViewModel extends BaseViewModel {
    /**
     * Starts with no value, so getValue() returns null until something sets it.
     */
    public MutableLiveData<String> phone = new MutableLiveData<>();
}
