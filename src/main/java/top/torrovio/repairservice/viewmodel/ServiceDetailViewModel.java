/*
 * Holds a detail entity, a remark and a loading flag. The detail starts as an empty entity and
 * loading starts as false, so bindings read non-null values before any data arrives.
 */
package top.torrovio.repairservice.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.base.viewmodel.BaseViewModel;

public class ServiceDetailViewModel extends BaseViewModel {

  public MutableLiveData<ProcessDetailEntity> detail = new MutableLiveData<>();
  public MutableLiveData<String> remark = new MutableLiveData<>();
  public MutableLiveData<Boolean> loading = new MutableLiveData<>();

  public ServiceDetailViewModel() {
    detail.setValue(new ProcessDetailEntity());
    loading.setValue(false);
  }
}
