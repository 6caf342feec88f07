package top.torrovio.mainmodule.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Holds the unread message count as LiveData so observers refresh when it is posted.
 */
public class MainModuleViewModel extends BaseViewModel {

  public MutableLiveData<Integer> messageCount = new MutableLiveData<>();
}
