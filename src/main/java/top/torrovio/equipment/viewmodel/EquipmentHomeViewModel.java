/*
 * Builds the equipment home menu and publishes it through homeItems. Nine icon ids and nine labels
 * are paired by position, and each pair becomes a HomeEntity built from its index, label and icon.
 * badgeCount is an observable left unset here.
 */
package top.torrovio.equipment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;
import top.torrovio.equipment.entity.HomeEntity;

public class EquipmentHomeViewModel extends BaseViewModel {

  public MutableLiveData<List<HomeEntity>> homeItems = new MutableLiveData<>();

  public MutableLiveData<Integer> badgeCount;

  public List<Integer> iconResIds;
  public List<String> itemNames;

  public EquipmentHomeViewModel() {
    new MutableLiveData<>();
    badgeCount = new MutableLiveData<>();
    // Icons and names are parallel lists: entry i of each describes the same menu item. Adding,
    // removing or reordering an entry in one list needs the same change in the other, or icons and
    // labels end up paired wrongly.
    iconResIds = Arrays.asList(R.drawable.equipment_inspection_scan,
        R.drawable.equipment_maintain_scan,
        R.drawable.equipment_inspection,
        R.drawable.equipment_maintenance,
        R.drawable.equipment_ledger,
        R.drawable.equipment_repair,
        R.drawable.equipment_offline,
        R.drawable.equipment_offline_upload,
        R.drawable.equipment_my_repair);


    itemNames = Arrays.asList(AppUtils.getStringById(R.string.equipment_inspection_scan),
        AppUtils.getStringById(R.string.equipment_maintain_scan),
        AppUtils.getStringById(R.string.equipment_inspection),
        AppUtils.getStringById(R.string.equipment_maintain),
        AppUtils.getStringById(R.string.equipment_ledger),
        AppUtils.getStringById(R.string.equipment_repair),
        AppUtils.getStringById(R.string.equipment_offline),
        AppUtils.getStringById(R.string.equipment_upload),
        AppUtils.getStringById(R.string.equipment_my_repair));
    homeItems.setValue(new ArrayList<>());
    // The loop bound comes from the icon list, and names are read at the same index, so itemNames
    // must hold at least as many entries as iconResIds.
    for (int i = 0; i < iconResIds.size(); i++) {
      HomeEntity entity = new HomeEntity(i, itemNames.get(i), iconResIds.get(i));
      // Items are added to the list already held by homeItems without another setValue. This is
      // enough here only because it runs in the constructor, before any observer is attached.
      homeItems.getValue().add(entity);
    }
  }
}
