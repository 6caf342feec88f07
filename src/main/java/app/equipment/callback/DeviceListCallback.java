/*
 * Handles the device lookup for one position of DeviceListPage. When a DeviceInfo arrives, it
 * opens DeviceInfoPage for that same position. A null result or an error shows the offline dialog
 * with the no-device message instead.
 */
package app.equipment.callback;

import io.reactivex.disposables.Disposable;

import app.common.util.AppUtils;

import top.torrovio.equipment.R;
import top.torrovio.equipment.subfragment.DeviceInfoPage;
import top.torrovio.equipment.subfragment.DeviceListPage;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.DeviceInfo;

public class DeviceListCallback implements DataRepository.Callback {

  public final DeviceListPage page;
  /**
   * Given by the caller and passed unchanged to DeviceInfoPage.newInstance.
   */
  public final int position;

  public DeviceListCallback(DeviceListPage page, int position) {
    this.page = page;
    this.position = position;
  }

  @Override
  public void onError(Throwable e) {
    DeviceListPage.showOfflineDialog(page, AppUtils.getStringById(R.string.equipment_no_device));
  }

  @Override
  public void onNext(Object o) {
    DeviceInfo info = (DeviceInfo) o;
    if (info != null) {
      page.start(DeviceInfoPage.newInstance(position));
    } else {
      DeviceListPage.showOfflineDialog(page, AppUtils.getStringById(R.string.equipment_no_device));
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
    page.compositeDisposable.add(d);
  }
}
