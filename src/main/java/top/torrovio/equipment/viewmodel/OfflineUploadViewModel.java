/*
 * Holds state for the offline upload screen. uploadStatus starts at 0 and totalCount is unset.
 * pendingTables is set to null explicitly, so readers must handle a null list.
 */
package top.torrovio.equipment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.db.entity.OfflineTable;

public class OfflineUploadViewModel extends BaseViewModel {

  public MutableLiveData<Integer> uploadStatus = new MutableLiveData<>();
  public MutableLiveData<Integer> totalCount = new MutableLiveData<>();
  public MutableLiveData<List<OfflineTable>> pendingTables = new MutableLiveData<>();

  public OfflineUploadViewModel() {
    uploadStatus.setValue(0);
    pendingTables.setValue(null);
  }

  /**
   * Returns the list held by the LiveData itself, which is null until a caller sets one.
   */
  public List<OfflineTable> getPendingTables() {
    return pendingTables.getValue();
  }
}
