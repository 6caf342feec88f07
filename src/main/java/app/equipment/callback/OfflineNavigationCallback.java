/*
 * Dialog callback for DeviceListPage: confirming starts the DeviceOffline page from the list page,
 * and cancelling does nothing.
 */
package app.equipment.callback;

import app.dialog.MessageDialog;

import top.torrovio.equipment.subfragment.DeviceListPage;
import top.torrovio.equipment.subfragment.DeviceOffline;

public class OfflineNavigationCallback implements MessageDialog.Callback {

  public final DeviceListPage page;

  public OfflineNavigationCallback(DeviceListPage page) {
    this.page = page;
  }

  @Override
  public void onConfirm() {
    page.start(DeviceOffline.newInstance());
  }

  @Override
  public void onCancel() {

  }
}
