/*
 * Holds the option lists that a sale listing form picks from, each as an observable list of
 * ConditionItem. The constructor builds the same room, hall, bathroom and yes/no lists as the
 * rental view model. The price, area, orientation, floor, decoration, year, building type,
 * parking, storage and tax lists stay without a value until code outside this class sets them.
 */
package top.torrovio.rentalandsalescenter.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;

public class SalesViewModel extends BaseViewModel {

    // 价格
    public MutableLiveData<List<ConditionItem>> priceList = new MutableLiveData<>();
    // 面积
    public MutableLiveData<List<ConditionItem>> areaList = new MutableLiveData<>();
    // 朝向
    public MutableLiveData<List<ConditionItem>> orientationList = new MutableLiveData<>();
    // 楼层
    public MutableLiveData<List<ConditionItem>> floorList = new MutableLiveData<>();
    // 装修
    public MutableLiveData<List<ConditionItem>> decorationList = new MutableLiveData<>();
    // 室、厅、卫的选项 (0-9)
    public MutableLiveData<List<ConditionItem>> roomList = new MutableLiveData<>();
    public MutableLiveData<List<ConditionItem>> hallList = new MutableLiveData<>();
    public MutableLiveData<List<ConditionItem>> bathroomList = new MutableLiveData<>();
    // 年代
    public MutableLiveData<List<ConditionItem>> yearList = new MutableLiveData<>();
    /**
     * Building type options are filled by no code here; observers see nothing until a caller sets
     * them.
     */
    public MutableLiveData<List<ConditionItem>> buildingTypeList = new MutableLiveData<>();
    // 否 / 是
    public MutableLiveData<List<ConditionItem>> yesNoList = new MutableLiveData<>();
    // 车位、储藏室、税费 (from the sale detail)
    public MutableLiveData<List<ConditionItem>> parkingTypeList = new MutableLiveData<>();
    public MutableLiveData<List<ConditionItem>> storageTypeList = new MutableLiveData<>();
    public MutableLiveData<List<ConditionItem>> taxTypeList = new MutableLiveData<>();

    /**
     * Each list is built locally and published with one setValue, which must run on the main
     * thread, so construction must happen there too.
     */
    public SalesViewModel() {
        List<ConditionItem> roomList = new LinkedList<>();
        List<ConditionItem> hallList = new LinkedList<>();
        List<ConditionItem> bathroomList = new LinkedList<>();

        // Inclusive bound: ten items per list, ids 0 to 9, and each label is the number plus a
        // fixed suffix, for example id 5 with a label starting with "5".
        for (int i = 0; i <= 9; i++) {
            roomList.add(new ConditionItem(i, i + "\u5ba4"));
            hallList.add(new ConditionItem(i, i + "\u5385"));
            bathroomList.add(new ConditionItem(i, i + "\u536b"));
        }

        // Values are set synchronously, so a view that observes right after construction gets
        // these lists immediately.
        this.roomList.setValue(roomList);
        this.hallList.setValue(hallList);
        this.bathroomList.setValue(bathroomList);

        // Item order matters for lookups by position: index 0 has id 0 and index 1 has id 1.
        List<ConditionItem> yesNoList = new LinkedList<>();
        yesNoList.add(new ConditionItem(0, "\u5426"));
        yesNoList.add(new ConditionItem(1, "\u662f"));
        this.yesNoList.setValue(yesNoList);
    }
}
