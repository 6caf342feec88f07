/*
 * Holds LiveData for screens to share: a status value and a community id, seeded at construction
 * from the app's config store; getCid reads that id back.
 */
package top.torrovio.base.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.session.DataProviders;

public class BaseViewModel extends ViewModel {

    public MutableLiveData<Integer> status = new MutableLiveData<>();
    /**
     * 小区id
     */
    public MutableLiveData<Integer> communityId = new MutableLiveData<>();

    public BaseViewModel() {
        communityId.setValue(DataProviders.Holder.INSTANCE.getConfigStore().getCacheMode());
    }

    public int getCid() {
        // Falls back to 0 while no value is set.
        return this.communityId.getValue() == null ? 0 : communityId.getValue();
    }

}
