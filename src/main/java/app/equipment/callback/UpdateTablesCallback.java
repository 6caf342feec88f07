/*
 * Fetches the update tables for DeviceOffline. On success, each table is stamped with the current
 * user id from the view model, and the list is saved through DataRepository under "updateTables".
 * The adapter then gets only the entries that filterByUser returns. On failure, any server message
 * is shown as a toast and the status layout switches to its error state.
 */
package app.equipment.callback;

import java.util.List;

import app.common.util.AppUtils;
import app.network.request.RequestHelper;
import app.util.ToastUtils;

import top.torrovio.equipment.subfragment.DeviceOffline;
import top.torrovio.equipment.viewmodel.DeviceOfflineViewModel;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.UpdateTable;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class UpdateTablesCallback implements RequestHelper.FailureCallback<List<UpdateTable>> {

  public final DeviceOffline offline;

  public UpdateTablesCallback(DeviceOffline offline) {
    this.offline = offline;
  }

  @Override
  public void onFailure(Throwable throwable, ResponseBean<List<UpdateTable>> tResponseBean) {
    if (tResponseBean != null) {
      ToastUtils.showToast(tResponseBean.getMsg());
    }
    offline.statusLayout.showError();
  }

  @Override
  public void onSuccess(ResponseBean<List<UpdateTable>> listResponseBean) {
    // When AppUtils.hasData rejects the response, nothing is stored, and neither the adapter nor
    // the status layout changes.
    if (!AppUtils.hasData(listResponseBean)) {
      return;
    }
    List<UpdateTable> responseBean = listResponseBean.getData();
    for (UpdateTable table : responseBean) {
      // The user id is set before insertList so that the saved rows carry it.
      table.setUserId(((DeviceOfflineViewModel) DeviceOffline.getOfflineViewModel(offline)).userId.getValue().intValue());
    }
    DataRepository.getInstance().insertList("updateTables", responseBean);
    offline.adapter.setNewData(offline.filterByUser(responseBean));
  }
}
