/*
 * Holds a search page's start date, end date and search result. Only the result is seeded, with an
 * empty SearchEntity, so both dates read null until something sets them.
 */
package top.torrovio.housekeeping.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.housekeeping.entity.SearchEntity;

public class KeepingSearchPageViewModel extends BaseViewModel {
  public MutableLiveData<String> startDateLiveData = new MutableLiveData<>();
  public MutableLiveData<String> endDateLiveData = new MutableLiveData<>();
  public MutableLiveData<SearchEntity> searchResultLiveData = new MutableLiveData<>();

  public KeepingSearchPageViewModel() {
    searchResultLiveData.setValue(new SearchEntity());
  }

}
