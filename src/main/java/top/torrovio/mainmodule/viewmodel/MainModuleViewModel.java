package top.torrovio.mainmodule.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Holds the unread message count as LiveData so observers refresh when it is posted.
 */
public class MainModuleViewModel extends BaseViewModel {

  public MutableLiveData<Integer> messageCount = new MutableLiveData<>();

  /**
   * Selected bottom tab: 0 home, 1 neighbours, 2 mine. The tab views' click listener sets it.
   */
  public MutableLiveData<Integer> currentIndex = new MutableLiveData<>();
}
