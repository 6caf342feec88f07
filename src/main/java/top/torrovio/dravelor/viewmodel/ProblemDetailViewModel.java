/*
 * Holds one observable ProblemDetailEntity in a public MutableLiveData whose value stays null
 * until a caller sets it.
 */
package top.torrovio.dravelor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.dravelor.entity.ProblemDetailEntity;

public class ProblemDetailViewModel extends BaseViewModel {

    public MutableLiveData<ProblemDetailEntity> detail = new MutableLiveData<>();
}
