/*
 * Handles the maintenance-item list for an InspectionDetailPage, which uses the same adapter and
 * check group as check items. Each Maintain is copied into an Inspection so that one adapter can
 * show both kinds of list. A null or empty list hides the check group and shows the check-item
 * hint with code 0. Errors only show the hint.
 */
package app.equipment.callback;

import android.view.View;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.equipment.R;
import top.torrovio.equipment.databinding.EquipmentInspectionDetailPageBinding;
import top.torrovio.equipment.subfragment.InspectionDetailPage;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.Inspection;
import top.torrovio.foundation.datasource.db.entity.Maintain;

public class MaintainItemCallback implements DataRepository.Callback {

  public final InspectionDetailPage page;

  public MaintainItemCallback(InspectionDetailPage page) {
    this.page = page;
  }

  @Override
  public void onError(Throwable e) {
    page.showHint(page.getString(R.string.equipment_inspection_check_item), 0);
  }

  @Override
  public void onNext(Object o) {
    List<Maintain> items = (List<Maintain>) o;
    if (items != null && items.size() > 0) {
      // maintain items are shown as inspection items
      ArrayList<Inspection> inspections = new ArrayList<>();
      // Fields map in order: device type id, item id, name, status flag, status name. For example,
      // three Maintain records become three Inspection rows in the same order.
      for (Maintain maintain : items) {
        inspections.add(new Inspection(maintain.getDeviceTypeId(),
            maintain.getItemId(),
            maintain.getItemName(),
            maintain.isItemStatus(),
            maintain.getItemStatusName()));
      }
      page.inspectionAdapter.setNewData(inspections);
      ((EquipmentInspectionDetailPageBinding) page.binding).checkGroup.setVisibility(View.VISIBLE);
    } else {
      ((EquipmentInspectionDetailPageBinding) InspectionDetailPage.getBindingForPhoto(page)).checkGroup.setVisibility(View.GONE);
      page.showHint(page.getString(R.string.equipment_inspection_check_item), 0);
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
    // The subscription is registered with the container returned by getDisposablesForDelete.
    InspectionDetailPage.getDisposablesForDelete(page).add(d);
  }
}
