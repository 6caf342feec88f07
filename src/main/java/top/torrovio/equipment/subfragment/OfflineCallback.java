/*
 * Receives the result of DeviceOffline's cached "updateTables" query. Its subscription is tied to
 * the fragment's disposables. A non-empty result is filtered to the current user and shown, and an
 * empty result or an error falls back to DeviceOffline.fetchUpdateTables.
 */
package top.torrovio.equipment.subfragment;

import io.reactivex.disposables.Disposable;

import java.util.List;

import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.UpdateTable;

public class OfflineCallback implements DataRepository.Callback {

    public final DeviceOffline deviceOffline;

    public OfflineCallback(DeviceOffline offline) {
        this.deviceOffline = offline;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Adding the subscription to the fragment's container lets it be disposed with the
        // fragment.
        deviceOffline.compositeDisposable.add(d);
    }

    @Override
    public void onError(Throwable e) {
        // A failed cache read is not shown to the user. The list is requested from the server
        // instead.
        DeviceOffline.fetchUpdateTables(deviceOffline);
    }

    @Override
    public void onNext(Object o) {
        List<UpdateTable> updateTables = (List<UpdateTable>) o;
        // A null or empty cache triggers the server fetch rather than an empty list.
        if (updateTables == null || updateTables.size() <= 0) {
            DeviceOffline.fetchUpdateTables(deviceOffline);
        } else {
            deviceOffline.adapter.setNewData(deviceOffline.filterByUser(updateTables));
        }
    }
}
