/*
 * Holds the observable selected ledger tab, which stays unset until a caller sets a value.
 */
package top.torrovio.equipment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class LedgerSecondPageViewModel extends BaseViewModel {
  public MutableLiveData<Integer> ledgerTab = new MutableLiveData<>();
}
