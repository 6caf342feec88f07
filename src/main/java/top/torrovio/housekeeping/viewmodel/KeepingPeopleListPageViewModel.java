/*
 * Holds a list of people labels in LiveData, set in the constructor to four fixed entries.
 * Arrays.asList gives a fixed-size list, so adding or removing entries throws
 * UnsupportedOperationException.
 */
package top.torrovio.housekeeping.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;

public class KeepingPeopleListPageViewModel extends BaseViewModel {
  public MutableLiveData<List<String>> peopleLiveData = new MutableLiveData<>();

  public KeepingPeopleListPageViewModel() {
    peopleLiveData.setValue(Arrays.asList("物业维修工—张三", "物业维修工—李四", "物业项目维修工—王五", "物业木匠艺术家—赵六"));
  }
}
