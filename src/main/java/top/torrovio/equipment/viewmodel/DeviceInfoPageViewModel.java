/*
 * Tracks which page of a device info screen is shown through the observable position. Each of the
 * three click handlers routes through switchPage to a fixed page index: 0, 1 or 2.
 */
package top.torrovio.equipment.viewmodel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.db.entity.DeviceInfo;

public class DeviceInfoPageViewModel extends BaseViewModel {
  public MutableLiveData<Integer> position = new MutableLiveData<>();
  public MutableLiveData<DeviceInfo> deviceInfo = new MutableLiveData<>();

  /**
   * LiveData.setValue must run on the main thread, which holds for the click handlers below.
   */
  public void setPosition(int pos) {
    position.setValue(pos);
  }

  /**
   * Page 0 is the check history, 1 the maintenance history, any other the repairs of the device.
   */
  public void switchPage(int page) {
    setPosition(page);
  }

  /**
   * The View argument only fits the click-handler signature and is ignored; the page index is
   * fixed per handler.
   */
  public void clickDeviceRefund(View view) {
    switchPage(0);
  }

  public void clickLocation(View view) {
    switchPage(1);
  }

  public void clickMaintain(View view) {
    switchPage(2);
  }
}
