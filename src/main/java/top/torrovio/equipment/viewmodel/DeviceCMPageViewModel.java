/*
 * Holds the selected tab index for a two-tab device page, starting at 0, and builds that page's
 * tab titles from string resources.
 */
package top.torrovio.equipment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.common.util.AppUtils;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;

public class DeviceCMPageViewModel extends BaseViewModel {

  public MutableLiveData<Integer> tabIndex;

  public DeviceCMPageViewModel() {
    new MutableLiveData<>();
    tabIndex = new MutableLiveData<>();
    tabIndex.setValue(0);
  }

  /**
   * Mode 1 yields the check plan and check history titles; every other mode, including 0 and
   * negatives, yields the maintenance plan and maintenance history titles, both in
   * plan-then-history order.
   */
  public String[] getTitles(int mode) {
    if (mode == 1) {
      return new String[]{AppUtils.getStringById(R.string.equipment_check_name_plan), AppUtils.getStringById(R.string.equipment_check_name_history)};
    }
    return new String[]{AppUtils.getStringById(R.string.equipment_maintain_name_plan), AppUtils.getStringById(R.string.equipment_maintain_name_history)};
  }

}
