/*
 * Exposes a single LiveData for a ProcessEntity, which stays unset until something assigns it.
 */
package top.torrovio.complaintservice.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.viewmodel.BaseViewModel;

public class ComplaintHandlePageViewModel extends BaseViewModel {
  public MutableLiveData<ProcessEntity> processEntity = new MutableLiveData<>();
}
