/*
 * Exposes a list of four fixed strings through MutableLiveData, set once in the constructor;
 * Arrays.asList makes that list fixed-size, so adding or removing entries throws.
 */
package top.torrovio.dravelor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;

public class ServicePeopleViewModel extends BaseViewModel {

    public MutableLiveData<List<String>> servicePeople = new MutableLiveData<>();

    public ServicePeopleViewModel() {
        servicePeople.setValue(Arrays.asList("物业维修工—张三", "物业维修工—李四", "物业项目维修工—王五", "物业木匠艺术家—赵六"));
    }
}
