/*
 * Dialog callback for InspectionDetailPage whose confirm action depends on type. Type 1 opens the
 * offline page; any other value calls pop() on the activity obtained from the page. Cancelling
 * does nothing.
 */
package app.equipment.callback;

import app.dialog.MessageDialog;

import top.torrovio.equipment.subfragment.DeviceOffline;
import top.torrovio.equipment.subfragment.InspectionDetailPage;

public class InspectionClickListener implements MessageDialog.Callback {

  public final InspectionDetailPage page;
  /**
   * Only the value 1 selects the offline navigation; every other value takes the pop branch.
   */
  public final int type;

  public InspectionClickListener(InspectionDetailPage page, int type) {
    this.page = page;
    this.type = type;
  }

  @Override
  public void onConfirm() {
    if (type == 1) {
      // open the offline page and pop back to and including this page
      page.startWithPopTo(DeviceOffline.newInstance(), InspectionDetailPage.class, true);
    } else {
      InspectionDetailPage.getActivityForPhoto(page).pop();
    }
  }

  @Override
  public void onCancel() {

  }
}
