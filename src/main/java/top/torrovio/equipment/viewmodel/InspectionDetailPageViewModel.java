/*
 * Holds an inspection detail, unset until a caller provides one, and the selected tab, which
 * starts at 1.
 */
package top.torrovio.equipment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.entity.InspectionEntity;

public class InspectionDetailPageViewModel extends BaseViewModel {
  public MutableLiveData<InspectionEntity> inspectionDetail = new MutableLiveData<>();
  public MutableLiveData<Integer> selectedTab;

  public InspectionDetailPageViewModel() {
    selectedTab = new MutableLiveData<>();
    selectedTab.setValue(1);
  }
}
