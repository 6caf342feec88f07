/*
 * Holds the statistics search page's state: the filter options that page loads, and the chosen
 * begin and end dates as yyyy-MM-dd strings. The options start as an empty SearchEntity and the
 * dates start as null.
 */
package top.torrovio.housekeeping.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.housekeeping.entity.SearchEntity;

public class StatisticsSearchPageViewModel extends BaseViewModel {
  public MutableLiveData<SearchEntity> searchEntityLiveData = new MutableLiveData<>();
  public MutableLiveData<String> beginDateLiveData = new MutableLiveData<>();
  public MutableLiveData<String> endDateLiveData = new MutableLiveData<>();

  public StatisticsSearchPageViewModel() {
    searchEntityLiveData.setValue(new SearchEntity());
  }
}
