package top.torrovio.equipment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.db.entity.DeviceInfo;

/**
 * Holds the shown device and its position; both stay unset until a caller fills them.
 */
public class DeviceInfoPageViewModel extends BaseViewModel {
  public MutableLiveData<Integer> position = new MutableLiveData<>();
  public MutableLiveData<DeviceInfo> deviceInfo = new MutableLiveData<>();

  public void setPosition(int pos) {
    position.setValue(pos);
  }
}
