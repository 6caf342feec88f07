/*
 * Holds the observable list type for a device list page; it has no value until a caller sets one.
 */
package top.torrovio.equipment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class DeviceListPageViewModel extends BaseViewModel {

  public MutableLiveData<Integer> listType = new MutableLiveData<>();

}
