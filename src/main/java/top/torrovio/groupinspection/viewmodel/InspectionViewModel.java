/*
 * Exposes one observable loading flag, set to false in the constructor so observers never start
 * from a null value.
 */
package top.torrovio.groupinspection.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class InspectionViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public InspectionViewModel() {
        super();
        loading.setValue(false);
    }
}
