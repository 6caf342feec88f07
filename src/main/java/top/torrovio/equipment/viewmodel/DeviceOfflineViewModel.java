/*
 * Holds offline query parameters and the current user's id. The parameters start as an empty
 * HashMap so callers can add entries to it directly. The id is read once from the session user
 * store when the view model is built.
 */
package top.torrovio.equipment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

import app.session.DataProviders;

import top.torrovio.base.viewmodel.BaseViewModel;

public class DeviceOfflineViewModel extends BaseViewModel {

  public MutableLiveData<Map<String, String>> offlineParams = new MutableLiveData<>();

  public MutableLiveData<Integer> userId = new MutableLiveData<>();

  public DeviceOfflineViewModel() {
    offlineParams.setValue(new HashMap<>());
    int id = DataProviders.Holder.INSTANCE.getUserStore().getUserId();
    userId.setValue(id);
  }
}
