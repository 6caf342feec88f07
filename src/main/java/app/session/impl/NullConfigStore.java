/*
 * Fallback ConfigStore that keeps nothing: the string getter returns null, the cache mode is -1,
 * int writes are discarded, and each LiveData getter returns a new instance, so values posted to
 * one are not seen through another call.
 */
package app.session.impl;

import androidx.lifecycle.MutableLiveData;

import app.session.api.ConfigStore;

public class NullConfigStore implements ConfigStore {


    @Override
    public String getStringValue() {
        return null;
    }

    @Override
    public void setIntValue(String key, int value) {

    }

    @Override
    public MutableLiveData<String> getNameLiveData() {
        return new MutableLiveData<>();
    }

    @Override
    public int getCacheMode() {
        return -1;
    }

    @Override
    public MutableLiveData<Integer> getCountLiveData() {
        return new MutableLiveData<>();
    }

}
