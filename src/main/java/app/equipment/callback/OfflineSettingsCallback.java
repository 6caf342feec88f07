/*
 * Dialog callback for DeviceOffline with two exits. Confirming finishes the host activity.
 * Cancelling opens the system application-details settings screen for this app.
 */
package app.equipment.callback;

import android.content.Intent;
import android.net.Uri;

import app.dialog.MessageDialog;

import top.torrovio.equipment.subfragment.DeviceOffline;

public class OfflineSettingsCallback implements MessageDialog.Callback {

  public final DeviceOffline offline;

  public OfflineSettingsCallback(DeviceOffline offline) {
    this.offline = offline;
  }

  @Override
  public void onConfirm() {
    DeviceOffline.getActivityForDialog(offline).finish();
  }

  @Override
  public void onCancel() {
    Intent intent = new Intent();
    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
    // A "package" URI carrying this app's package name points the settings action at this app's
    // own details page.
    Uri uri = Uri.fromParts("package", DeviceOffline.getActivityForRetry(offline).getPackageName(), null);
    intent.setData(uri);
    offline.startActivity(intent);
  }
}
