/*
 * Holds the option lists that a rental listing form picks from, each as an observable list of
 * ConditionItem. The constructor fills only the room, hall, bathroom and yes/no lists. Every other
 * list, including the lease-detail ones, stays without a value until code outside this class sets
 * it.
 */
package top.torrovio.rentalandsalescenter.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;

public class RentalViewModel extends BaseViewModel {

    /**
     * Price through year options are never filled here, so observers see nothing until a caller
     * supplies them.
     */
    public MutableLiveData<List<ConditionItem>> priceList = new MutableLiveData<>();
    public MutableLiveData<List<ConditionItem>> areaList = new MutableLiveData<>();
    public MutableLiveData<List<ConditionItem>> orientationList = new MutableLiveData<>();
    public MutableLiveData<List<ConditionItem>> floorList = new MutableLiveData<>();
    public MutableLiveData<List<ConditionItem>> decorationList = new MutableLiveData<>();
    public MutableLiveData<List<ConditionItem>> yearList = new MutableLiveData<>();
    // 室、厅、卫的选项 (0-9)
    public MutableLiveData<List<ConditionItem>> roomList = new MutableLiveData<>();
    public MutableLiveData<List<ConditionItem>> hallList = new MutableLiveData<>();
    public MutableLiveData<List<ConditionItem>> bathroomList = new MutableLiveData<>();
    // 否 / 是
    public MutableLiveData<List<ConditionItem>> yesNoList = new MutableLiveData<>();
    // 出租方式、付款方式、性别限制、配套设施 (from the lease detail)
    public MutableLiveData<List<ConditionItem>> leaseType = new MutableLiveData<>();
    public MutableLiveData<List<ConditionItem>> payType = new MutableLiveData<>();
    public MutableLiveData<List<ConditionItem>> sexLimit = new MutableLiveData<>();
    public MutableLiveData<List<ConditionItem>> support = new MutableLiveData<>();

    /**
     * Builds each list locally and publishes it with one setValue, so observers get a complete
     * list rather than one item at a time.
     */
    public RentalViewModel() {
        List<ConditionItem> roomList = new LinkedList<>();
        List<ConditionItem> hallList = new LinkedList<>();
        List<ConditionItem> bathroomList = new LinkedList<>();

        // The bound is inclusive, so each list gets ten items with ids 0 to 9; the label is the
        // number followed by a fixed suffix, so i = 3 gives id 3 and a label starting with "3".
        for (int i = 0; i <= 9; i++) {
            roomList.add(new ConditionItem(i, i + "\u5ba4"));
            hallList.add(new ConditionItem(i, i + "\u5385"));
            bathroomList.add(new ConditionItem(i, i + "\u536b"));
        }

        // setValue must run on the main thread, so this view model has to be created there; it
        // also makes the values readable as soon as the constructor returns.
        this.roomList.setValue(roomList);
        this.hallList.setValue(hallList);
        this.bathroomList.setValue(bathroomList);

        // The first item has id 0 and the second id 1, so the id can be read as a 0/1 flag.
        List<ConditionItem> yesNoList = new LinkedList<>();
        yesNoList.add(new ConditionItem(0, "\u5426"));
        yesNoList.add(new ConditionItem(1, "\u662f"));
        this.yesNoList.setValue(yesNoList);
    }
}
