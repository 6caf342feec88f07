/*
 * Holds observable state for a check detail page; detail starts as an empty entity rather than
 * null and dealStatus starts at 1, so the first observer already sees values.
 */
package top.torrovio.equipment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.entity.CheckHistoryDetailEntity;

public class CheckDetailPageViewModel extends BaseViewModel {
  public MutableLiveData<CheckHistoryDetailEntity> detail = new MutableLiveData<>();
  public MutableLiveData<Integer> dealStatus = new MutableLiveData<>();

  public CheckDetailPageViewModel() {
    detail.setValue(new CheckHistoryDetailEntity());
    dealStatus.setValue(1);
  }
}
