/*
 * Creates and removes id-keyed LiveData entries in the map shared through LiveDataHub.
 */
package app.session.impl;

import androidx.lifecycle.MutableLiveData;

import app.session.api.LiveDataHub;

public class LiveDataRegistry implements LiveDataHub {

    public <T> MutableLiveData<T> getOrCreateLiveData(String id, Class<T> type) {

        if (!liveDataMap.containsKey(id)) {
            MutableLiveData<Object> liveData = new MutableLiveData<>();
            liveDataMap.put(id, liveData);
        }

        // The cast is unchecked and the type argument is not stored, so one id asked for with two
        // types returns the same object.
        return (MutableLiveData<T>) liveDataMap.get(id);
    }

    public void removeLiveData(String id) {
        liveDataMap.remove(id);
    }

}
