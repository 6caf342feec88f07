/*
 * Holds a fixed list of two guide entries, with type 1 first and type 2 second, both created when
 * the view model is built.
 */
package top.torrovio.repairservice.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.repairservice.entity.GuideItem;

public class GuidePageViewModel extends BaseViewModel {

  public MutableLiveData<List<GuideItem>> guideItems = new MutableLiveData<>();

  public GuidePageViewModel() {
    guideItems.setValue(new ArrayList<GuideItem>());

    GuideItem repairList = new GuideItem();
    repairList.setTitle("报修列表");
    repairList.setType(1);
    // The list that was just set is changed in place. No observer exists yet, so anyone who
    // observes later receives both items.
    guideItems.getValue().add(repairList);

    GuideItem newRepair = new GuideItem();
    newRepair.setTitle("新增报修");
    newRepair.setType(2);
    guideItems.getValue().add(newRepair);
  }
}
