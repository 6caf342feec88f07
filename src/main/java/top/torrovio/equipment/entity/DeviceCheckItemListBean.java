package top.torrovio.equipment.entity;

import java.io.Serializable;

/**
 * One check or maintenance item of a scanned device.
 */
public class DeviceCheckItemListBean implements Serializable {
    public int itemId;
    public String itemName;
    /**
     * The boolean is what code tests. itemStatusName is its text for display.
     */
    public boolean itemStatus;
    public String itemStatusName;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * Named by the bean rule for boolean fields, so renaming the field renames this getter.
     */
    public boolean isItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(boolean itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getItemStatusName() {
        return itemStatusName;
    }

    public void setItemStatusName(String itemStatusName) {
        this.itemStatusName = itemStatusName;
    }
}
