/*
 * Exposes a loading flag as LiveData, initialised to false so that its first value is not null.
 */
package top.torrovio.dalrodor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class InspectionViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> loading;

    public InspectionViewModel() {
        loading = new MutableLiveData<>();
        loading.setValue(false);
    }
}
