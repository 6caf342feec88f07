/*
 * Holds the observable selected tab of an upcoming-items list, unset until a caller sets it.
 */
package top.torrovio.equipment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class UpcomingListViewModel extends BaseViewModel {

  public MutableLiveData<Integer> upcomingTab = new MutableLiveData<>();

}
