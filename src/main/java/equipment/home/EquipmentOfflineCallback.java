/*
 * Merges the server's UpdateTable list into the local offline table. With no local ids, every
 * returned row gets the current user id and is inserted. Otherwise each local row's status is
 * copied onto the server row with the same community id, communities unknown locally are inserted,
 * and all returned rows get their status updated. Database work runs on the repository's networkIO
 * executor. If a community needs an update or a new one arrived, a dialog offers to open
 * DeviceOffline.
 */
package equipment.home;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.common.util.AppUtils;
import app.session.DataProviders;
import app.dialog.MessageDialog;
import app.network.request.RequestHelper;

import top.torrovio.equipment.EquipmentHome;
import top.torrovio.equipment.R;
import top.torrovio.equipment.subfragment.DeviceOffline;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.UpdateTable;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class EquipmentOfflineCallback implements RequestHelper.FailureCallback<List<UpdateTable>> {
    private final EquipmentHome home;
    private final List tables;
    private final String ids;

    public EquipmentOfflineCallback(EquipmentHome home, String ids, List tables) {
        this.home = home;
        this.ids = ids;
        this.tables = tables;
    }

    @Override
    public void onSuccess(ResponseBean<List<UpdateTable>> responseBean) {
        //更新数据库数据
        List<UpdateTable> data = responseBean.getData();
        // A null or empty response changes nothing and shows no dialog.
        if (data != null && data.size() > 0) {
            int userId = DataProviders.Holder.INSTANCE.getUserStore().getUserId();
            // Empty ids means no local rows were listed, so every returned row is treated as new.
            if (TextUtils.isEmpty(ids)) {
                for (UpdateTable table : data) {
                    table.setUserId(userId);
                }
                DataRepository.getInstance().getExecutors().networkIO().execute(() -> DataRepository.getInstance().insertList("updateTables", data));
            } else {
                List<Integer> communityIds = new ArrayList<>();
                for (UpdateTable query : (List<UpdateTable>) tables) {
                    communityIds.add(query.getCommunityId());
                    for (UpdateTable response : data) {
                        // The inner loop breaks at the first match, so each local community
                        // updates at most one server row.
                        if (query.getCommunityId() == response.getCommunityId()) {
                            //更新状态
                            response.setStatus(query.getStatus());
                            // Example: a local status of 1 becomes 2 on a server row that needs an
                            // update; other statuses stay as copied, and hasLoadedTables is set
                            // either way.
                            if (response.isIsNeedUpdate()) {
                                //离线数据需更新
                                if (query.getStatus() == 1) {
                                    response.setStatus(2);
                                }
                                home.hasLoadedTables = true;
                            }
                            break;
                        }
                    }
                }

                //新的项目社区数据
                List<UpdateTable> newTables = new ArrayList<>();
                for (UpdateTable response : data) {
                    response.setUserId(userId);
                    // Every returned row gets the user id, but only rows whose community is absent
                    // locally are inserted.
                    if (!communityIds.contains(response.getCommunityId())) {
                        newTables.add(response);
                    }
                }
                if (newTables.size() > 0) {
                    DataRepository.getInstance().getExecutors().networkIO().execute(() -> DataRepository.getInstance().insertList("updateTables", newTables));
                    home.hasLoadedHomes = true;
                }
                // The status update covers every returned row, including ones just queued for
                // insertion.
                DataRepository.getInstance().getExecutors().networkIO().execute(() -> DataRepository.getInstance().updateTableListStatus(data));
            }

            //有数据更新或新属于该用户的项目社区，需弹框提示
            if (home.hasLoadedTables || home.hasLoadedHomes) {
                // This class only sets these flags to true and never clears them, so a flag left
                // from an earlier reply still brings up the dialog. Confirm opens DeviceOffline
                // and cancel does nothing.
                AppUtils.showSingleButtonDialog(home.context, AppUtils.getStringById(R.string.equipment_have_update_and_new), null, AppUtils.getStringById(top.torrovio.foundation.R.string.foundation_determine), false, new MessageDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        home.start(DeviceOffline.newInstance());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, ResponseBean<List<UpdateTable>> listResponseBean) {
    }
}
