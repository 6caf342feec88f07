/*
 * Holds five public MutableLiveData<String> fields that a screen can observe or write; each starts
 * without a value, so observers receive nothing until some caller sets one.
 */
package top.torrovio.feature.community.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * @Package: top.torrovio.feature.community.viewmodel
 * @ClassName: TroubleShootDetailsViewModel
 */

public class TroubleShootDetailsViewModel extends BaseViewModel {

  public MutableLiveData<String> title = new MutableLiveData<>();
  public MutableLiveData<String> description = new MutableLiveData<>();
  public MutableLiveData<String> contactName = new MutableLiveData<>();
  public MutableLiveData<String> contactPhone = new MutableLiveData<>();
  public MutableLiveData<String> address = new MutableLiveData<>();

  public TroubleShootDetailsViewModel() {
    new MutableLiveData<>();
    new MutableLiveData<>();
  }

}
