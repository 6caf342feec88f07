/*
 * Receives the stored UpdateTable rows from DataRepository, joins their ids with commas and passes
 * both to EquipmentHome.requestUpdateTables. The subscription joins the home's disposables; a read
 * error only shows a toast.
 */
package equipment.home;

import io.reactivex.disposables.Disposable;

import java.util.List;

import app.common.util.AppUtils;
import app.util.ToastUtils;

import top.torrovio.equipment.EquipmentHome;
import top.torrovio.equipment.R;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.UpdateTable;

public class EquipmentDbCallback implements DataRepository.Callback {
    private final EquipmentHome home;

    public EquipmentDbCallback(EquipmentHome home) {
        this.home = home;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showToast(AppUtils.getStringById(R.string.equipment_read_database_error));
    }

    @Override
    public void onNext(Object object) {
        // The unchecked cast relies on the repository emitting a List of UpdateTable.
        List<UpdateTable> list = (List<UpdateTable>) object;
        StringBuilder ids = new StringBuilder();

        for (UpdateTable item : list) {
            ids.append(item.getId()).append(",");
        }

        // Example: ids 3 and 7 give "3,7," and the trailing comma is cut to "3,7"; an empty list
        // yields "".
        if (ids.length() > 0 && ids.indexOf(",") > 0) {
            ids = new StringBuilder(ids.substring(0, ids.length() - 1));
        } else {
            ids = new StringBuilder();
        }
        EquipmentHome.requestUpdateTables(home, ids.toString(), list);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        EquipmentHome.getDisposables(home).add(disposable);
    }
}
