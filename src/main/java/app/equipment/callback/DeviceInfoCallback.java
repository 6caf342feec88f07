/*
 * Loads one DeviceInfo into a DeviceInfoPage. On success the record goes into the page's view
 * model, and its image source is loaded into the device image view with the default diagram
 * drawable as placeholder. On error the placeholder is loaded with an empty image source, and the
 * view model gets a new, blank DeviceInfo so the page still has a record to bind.
 */
package app.equipment.callback;

import io.reactivex.disposables.Disposable;

import o.a.a.image.GlideImageLoader;

import top.torrovio.equipment.R;
import top.torrovio.equipment.databinding.EquipmentDeviceInfoPageBinding;
import top.torrovio.equipment.subfragment.DeviceInfoPage;
import top.torrovio.equipment.viewmodel.DeviceInfoPageViewModel;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.DeviceInfo;

public class DeviceInfoCallback implements DataRepository.Callback {

  public final DeviceInfoPage page;

  public DeviceInfoCallback(DeviceInfoPage page) {
    this.page = page;
  }

  @Override
  public void onError(Throwable e) {
    GlideImageLoader.loadBitmapWithPlaceholder(DeviceInfoPage.getAppContext(page),
        R.drawable.equipment_device_default_diagram,
        "",
        ((EquipmentDeviceInfoPageBinding) page.binding).deviceImage);
    ((DeviceInfoPageViewModel) page.viewModel).deviceInfo.setValue(new DeviceInfo());
  }

  @Override
  public void onNext(Object o) {
    DeviceInfo deviceInfo = (DeviceInfo) o;
    // A null record changes neither the view model nor the image, so whatever was shown before
    // stays on screen.
    if (deviceInfo != null) {
      ((DeviceInfoPageViewModel) DeviceInfoPage.getViewModelForCheck(page)).deviceInfo.setValue(deviceInfo);
      GlideImageLoader.loadBitmapWithPlaceholder(page.context,
          R.drawable.equipment_device_default_diagram,
          deviceInfo.getImage(),
          ((EquipmentDeviceInfoPageBinding) page.binding).deviceImage);
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
    // The subscription goes into the page's holder so it can be disposed along with the page's
    // other work.
    DeviceInfoPage.getDisposableHolder(page).add(d);
  }
}
