package top.torrovio.repairservice.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Holds the community whose areas are listed when the page gets no arguments.
 */
public class SelectAreaPageViewModel extends BaseViewModel {

    /**
     * Starts with no value, so observers hear nothing until one is set.
     */
    public MutableLiveData<Integer> communityId = new MutableLiveData<>();
}
