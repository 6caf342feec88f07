/*
 * Receives the check-item list that DataRepository delivers for an InspectionDetailPage and puts
 * it into the page's inspection adapter. A non-empty list makes the check group visible. A null or
 * empty list hides the check group and shows the check-item hint with code 0. An error shows the
 * same hint but leaves the group's visibility as it is. Each subscription is added to a disposable
 * container taken from the page.
 */
package app.equipment.callback;

import android.view.View;

import io.reactivex.disposables.Disposable;

import java.util.List;

import top.torrovio.equipment.R;
import top.torrovio.equipment.databinding.EquipmentInspectionDetailPageBinding;
import top.torrovio.equipment.subfragment.InspectionDetailPage;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.Inspection;

public class CheckItemCallback implements DataRepository.Callback {

  public final InspectionDetailPage page;

  public CheckItemCallback(InspectionDetailPage page) {
    this.page = page;
  }

  @Override
  public void onError(Throwable e) {
    page.showHint(page.getString(R.string.equipment_inspection_check_item), 0);
  }

  @Override
  public void onNext(Object o) {
    // Unchecked cast: InspectionDeviceCallback registers this callback for "checkItemList", so the
    // payload is taken to be a list of Inspection.
    List<Inspection> items = (List<Inspection>) o;
    if (items != null && items.size() > 0) {
      page.inspectionAdapter.setNewData(items);
      ((EquipmentInspectionDetailPageBinding) page.binding).checkGroup.setVisibility(View.VISIBLE);
    } else {
      ((EquipmentInspectionDetailPageBinding) InspectionDetailPage.getBindingForDelete(page)).checkGroup.setVisibility(View.GONE);
      page.showHint(page.getString(R.string.equipment_inspection_check_item), 0);
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
    InspectionDetailPage.getDisposablesForSave(page).add(d);
  }
}
