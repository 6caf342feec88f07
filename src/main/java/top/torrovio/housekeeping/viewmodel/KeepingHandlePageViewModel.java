/*
 * Holds one process record in LiveData, seeded with an empty ProcessEntity so that getProcess
 * returns a non-null object until a real record is set.
 */
package top.torrovio.housekeeping.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.viewmodel.BaseViewModel;

public class KeepingHandlePageViewModel extends BaseViewModel {
  public MutableLiveData<ProcessEntity> processLiveData = new MutableLiveData<>();

  public KeepingHandlePageViewModel() {
    processLiveData.setValue(new ProcessEntity());
  }

  public ProcessEntity getProcess() {
    return processLiveData.getValue();
  }
}
