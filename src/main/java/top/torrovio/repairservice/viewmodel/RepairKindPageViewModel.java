/*
 * Exposes a list of repair kinds as observable state. It has no value until a caller sets it.
 */
package top.torrovio.repairservice.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.repairservice.entity.InitEntity;

public class RepairKindPageViewModel extends BaseViewModel {

	public MutableLiveData<List<InitEntity.RepairKindListBean>> repairKinds = new MutableLiveData<>();
}
