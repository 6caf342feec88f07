/*
 * Holds the text shown on a house detail screen as observable string fields; nothing here assigns
 * them, so each stays without a value until a caller sets it.
 */
package top.torrovio.rentalandsalescenter.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class HouseDetailsViewModel extends BaseViewModel {

    /**
     * Observers receive nothing until the first setValue or postValue on a field.
     */
    public MutableLiveData<String> houseTitle = new MutableLiveData<>();
    public MutableLiveData<String> address = new MutableLiveData<>();
    // 价格
    public MutableLiveData<String> price = new MutableLiveData<>();
    // 面积
    public MutableLiveData<String> area = new MutableLiveData<>();
    public MutableLiveData<String> floor = new MutableLiveData<>();
    // 朝向
    public MutableLiveData<String> orientation = new MutableLiveData<>();
    // 简介
    public MutableLiveData<String> describe = new MutableLiveData<>();

}
