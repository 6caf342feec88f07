/*
 * Interface fields are implicitly public static final, so the login state, count data and id-keyed
 * map are single objects shared by every implementation; LiveDataRegistry stores its entries in
 * that map.
 */
package app.session.api;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public interface LiveDataHub {
    static MutableLiveData<Boolean> createLoginState() {
        MutableLiveData<Integer> contentLiveData = new MutableLiveData<>();
        return new MutableLiveData<>();
    }

    public final static MutableLiveData<Boolean> loginState = createLoginState();

    public final static MutableLiveData<Integer> countLiveData = new MutableLiveData<>();
    public final static Map<String, MutableLiveData<Object>> liveDataMap = new HashMap<>();


}
