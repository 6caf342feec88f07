/*
 * Holds state for a complaint detail screen: the detail entity, a status text and a loading flag.
 */
package top.torrovio.complaintservice.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.base.viewmodel.BaseViewModel;

public class ComplaintDetailViewModel extends BaseViewModel {
  public MutableLiveData<ProcessDetailEntity> detailEntity = new MutableLiveData<>();
  public MutableLiveData<String> statusText = new MutableLiveData<>();
  public MutableLiveData<Boolean> loading = new MutableLiveData<>();

  /**
   * Starts with an empty entity and loading set to false, so observers never see a null entity or
   * flag before data arrives.
   */
  public ComplaintDetailViewModel() {
    detailEntity.setValue(new ProcessDetailEntity());
    loading.setValue(false);
  }
}
