/*
 * Holds observable state for a plan subfragment: an integer that starts at 1, and plan and device
 * ids that stay unset until a caller sets them.
 */
package top.torrovio.equipment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class CMPlanSubfragmentViewModel extends BaseViewModel {

  public MutableLiveData<Integer> liveData = new MutableLiveData<>();

  public MutableLiveData<Long> planId = new MutableLiveData<>();

  public MutableLiveData<Long> deviceId = new MutableLiveData<>();

  public CMPlanSubfragmentViewModel() {
    liveData.setValue(1);
  }

}
