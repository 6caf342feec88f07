/*
 * Holds the complaint search filters that ComplaintSearchPage fills from its pickers and reads
 * when building the result Bundle. A null value means the filter is unset.
 */
package top.torrovio.complaintservice.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.viewmodel.BaseViewModel;

public class ComplaintSearchPageViewModel extends BaseViewModel {
  /**
   * Begin and end dates are epoch milliseconds taken from the date picker.
   */
  public MutableLiveData<Long> beginDate = new MutableLiveData<>();
  public MutableLiveData<Long> endDate = new MutableLiveData<>();
  public MutableLiveData<Integer> communityId = new MutableLiveData<>();
  public MutableLiveData<Integer> areaId = new MutableLiveData<>();
  public MutableLiveData<Integer> houseId = new MutableLiveData<>();
  /**
   * Path of the chosen area; it is passed to the house picker and cleared whenever the community
   * changes.
   */
  public MutableLiveData<String> idPath = new MutableLiveData<>();
  public MutableLiveData<Integer> complaintTypeId = new MutableLiveData<>();
  public MutableLiveData<List<ProcessEntity.RepairTypeTreeBean>> repairTypes = new MutableLiveData<>();

  public ComplaintSearchPageViewModel() {
    communityId.setValue(null);
    areaId.setValue(null);
    houseId.setValue(null);
  }
}
