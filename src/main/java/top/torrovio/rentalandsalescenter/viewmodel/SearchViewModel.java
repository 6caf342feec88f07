/*
 * Exposes one observable Boolean, searching, set to false in the constructor so its first observed
 * value is false and not null.
 */
package top.torrovio.rentalandsalescenter.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class SearchViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> searching;

    public SearchViewModel() {
        this.searching = new MutableLiveData<>();
        searching.setValue(false);
    }
}
