/*
 * Holds observable uploaded and total byte counts, both unset until a caller sets them.
 */
package top.torrovio.equipment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class OfflineUploadedViewModel extends BaseViewModel {

  public MutableLiveData<Long> uploadedBytes = new MutableLiveData<>();

  public MutableLiveData<Long> totalBytes = new MutableLiveData<>();

}
