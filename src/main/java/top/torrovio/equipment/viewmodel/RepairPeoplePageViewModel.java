/*
 * Builds the list of people a repair can be assigned to, which here holds only the signed-in user.
 */
package top.torrovio.equipment.viewmodel;

import java.util.Collections;
import java.util.List;

import app.session.DataProviders;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.entity.RepairPeopleEntity;

public class RepairPeoplePageViewModel extends BaseViewModel {

  /**
   * Reads the user id and name from the session user store on each call. Returns an immutable
   * one-element list with a pending count of 0, so callers cannot add to it.
   */
  public List<RepairPeopleEntity> getRepairPeople() {
    RepairPeopleEntity entity = new RepairPeopleEntity();
    entity.setNeedDealNum(0);
    entity.setUserId(DataProviders.Holder.INSTANCE.getUserStore().getUserId());
    entity.setUserName(DataProviders.Holder.INSTANCE.getUserStore().getUserInfo().getName());
    return Collections.singletonList(entity);
  }

}
