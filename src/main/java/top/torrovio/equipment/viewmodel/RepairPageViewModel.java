/*
 * Holds the repair person chosen on a repair page, unset until a selection is set.
 */
package top.torrovio.equipment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.entity.RepairPeopleEntity;

public class RepairPageViewModel extends BaseViewModel {
  public MutableLiveData<RepairPeopleEntity> selectedPerson = new MutableLiveData<>();
}
