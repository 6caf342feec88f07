/*
 * Holds one process detail in LiveData, seeded with an empty ProcessDetailEntity so that getDetail
 * returns a non-null object until a real detail is set.
 */
package top.torrovio.housekeeping.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.base.viewmodel.BaseViewModel;

public class KeepingDetailPageViewModel extends BaseViewModel {
  public MutableLiveData<ProcessDetailEntity> detailLiveData = new MutableLiveData<>();

  public KeepingDetailPageViewModel() {
    detailLiveData.setValue(new ProcessDetailEntity());
  }

  public ProcessDetailEntity getDetail() {
    return detailLiveData.getValue();
  }

}
