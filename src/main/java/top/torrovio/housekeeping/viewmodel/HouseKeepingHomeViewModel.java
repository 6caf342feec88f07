/*
 * Holds the home screen's item list in LiveData, seeded with an empty ArrayList so that getValue
 * returns a non-null, growable list until it is replaced.
 */
package top.torrovio.housekeeping.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.housekeeping.entity.HomeItem;

public class HouseKeepingHomeViewModel extends BaseViewModel {
  public MutableLiveData<List<HomeItem>> itemsLiveData = new MutableLiveData<>();

  public HouseKeepingHomeViewModel() {
    itemsLiveData.setValue(new ArrayList<>());
  }
}
