/*
 * Holds the text being written for a new moment in a single observable string.
 */
package top.torrovio.neighbor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class PublishMomentViewModel extends BaseViewModel {
    public MutableLiveData<String> content = new MutableLiveData<>();
}
