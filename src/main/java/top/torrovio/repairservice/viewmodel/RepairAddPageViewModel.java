/*
 * Holds the fields of a new repair form as observable values. The remark starts as an empty string
 * and the priority starts at -1. Every other field starts with no value until the form sets it.
 */
package top.torrovio.repairservice.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.community.entity.PartEntity;

public class RepairAddPageViewModel extends BaseViewModel {

  public MutableLiveData<String> content = new MutableLiveData<>();
  public MutableLiveData<Integer> kindId = new MutableLiveData<>();
  public MutableLiveData<Integer> buildingId = new MutableLiveData<>();
  public MutableLiveData<Integer> ownerId = new MutableLiveData<>();
  public MutableLiveData<String> location = new MutableLiveData<>();
  public MutableLiveData<Integer> statusId = new MutableLiveData<>();
  public MutableLiveData<ArrayList<PartEntity>> partList = new MutableLiveData<>();
  public MutableLiveData<String> remark = new MutableLiveData<>("");
  /**
   * This starts at -1 rather than null, so readers can unbox it without a null check.
   */
  public MutableLiveData<Integer> priority = new MutableLiveData<>(-1);
}
