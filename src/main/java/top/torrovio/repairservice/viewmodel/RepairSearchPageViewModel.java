/*
 * Holds the repair search filters as observable values, along with the loaded init data. These
 * filters are a time range, kind, area, house, keyword and sort type.
 */
package top.torrovio.repairservice.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.repairservice.entity.InitEntity;

public class RepairSearchPageViewModel extends BaseViewModel {

  public MutableLiveData<Long> startTime = new MutableLiveData<>();
  public MutableLiveData<Long> endTime = new MutableLiveData<>();
  public MutableLiveData<Integer> kindId = new MutableLiveData<>();
  public MutableLiveData<Integer> areaId = new MutableLiveData<>();
  public MutableLiveData<Integer> houseId = new MutableLiveData<>();
  public MutableLiveData<String> keyword = new MutableLiveData<>();
  public MutableLiveData<Integer> sortType = new MutableLiveData<>();
  public MutableLiveData<InitEntity> initData = new MutableLiveData<>();

  public RepairSearchPageViewModel() {
    // Setting null on purpose gives these three filters a value. Observers therefore get an
    // initial callback with null, which does not happen for fields that were never set.
    kindId.setValue(null);
    areaId.setValue(null);
    houseId.setValue(null);
  }
}
