/*
 * Holds a status id and a process entity for a handling page as observable values. Both have no
 * value until a caller provides them.
 */
package top.torrovio.repairservice.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.viewmodel.BaseViewModel;

public class StaffHandlePageViewModel extends BaseViewModel {

	public MutableLiveData<Integer> statusId = new MutableLiveData<>();
	public MutableLiveData<ProcessEntity> process = new MutableLiveData<>();
}
