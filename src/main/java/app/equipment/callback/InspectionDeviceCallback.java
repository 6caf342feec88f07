/*
 * Receives the device for an inspection detail page, stores it on the page, and shows its name
 * code and parameters. It then chains a second repository request for the item list of the
 * device's type. page.type picks the list: 1 requests checkItemList, handled by CheckItemCallback;
 * any other value requests maintainItemList, handled by MaintainItemCallback. A null device or an
 * error ends the chain and shows the no-device hint with code 1.
 */
package app.equipment.callback;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import app.common.util.AppUtils;

import top.torrovio.equipment.R;
import top.torrovio.equipment.databinding.EquipmentInspectionDetailPageBinding;
import top.torrovio.equipment.subfragment.InspectionDetailPage;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.DeviceInfo;
import top.torrovio.weblib.TBSWebView;

public class InspectionDeviceCallback implements DataRepository.Callback {

  public final InspectionDetailPage page;

  public InspectionDeviceCallback(InspectionDetailPage page) {
    this.page = page;
  }

  @Override
  public void onError(Throwable e) {
    page.showHint(AppUtils.getStringById(R.string.equipment_no_device), 1);
  }

  @Override
  public void onNext(Object o) {
    DeviceInfo deviceInfo = (DeviceInfo) o;
    // The early return leaves deviceId, deviceInfo and the item list unloaded.
    if (deviceInfo == null) {
      page.showHint(AppUtils.getStringById(R.string.equipment_no_device), 1);
      return;
    }

    page.deviceId = deviceInfo.getDeviceId();
    page.deviceInfo = deviceInfo;

    ((EquipmentInspectionDetailPageBinding) page.binding).equipmentName.r(deviceInfo.getDeviceNameCode());
    String params = deviceInfo.getDeviceParams();
    TBSWebView webView = ((EquipmentInspectionDetailPageBinding) page.binding).referIndex;
    // prepare() runs on each delivery, before content is loaded into the web view.
    webView.prepare();
    // A null or empty params string is replaced by the "params none" text, so the web view gets
    // readable content either way.
    webView.loadContent(TextUtils.isEmpty(params) ? AppUtils.getStringById(R.string.equipment_params_none) : params);

    // The item list is looked up by device type id, not by device id, so devices of the same type
    // share their items.
    int deviceTypeId = deviceInfo.getDeviceTypeId();
    if (1 == page.type) {
      DataRepository.getInstance().getObservable("checkItemList", deviceTypeId, new CheckItemCallback(page));
    } else {
      DataRepository.getInstance().getObservable("maintainItemList", deviceTypeId, new MaintainItemCallback(page));
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
    page.compositeDisposable.add(d);
  }
}
