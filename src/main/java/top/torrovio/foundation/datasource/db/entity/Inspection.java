/*
 * Holds one inspection item for a device type, with its item id, name, a boolean status and that
 * status's label, stored as a row of the inspection table.
 */
package top.torrovio.foundation.datasource.db.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Non-unique index, so items can be fetched quickly by deviceTypeId and several items may share
 * one type.
 */
@Entity(tableName = "inspection", indices = {@Index(value = {"deviceTypeId"})})
public class Inspection {
    // Assigned by the database on insert. The constructor leaves it at 0, which Room treats as not
    // yet assigned.
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * 设备类型id
     */
    public int deviceTypeId;
    /**
     * 巡检项id
     */
    public int itemId;
    /**
     * 巡检项名称
     */
    public String itemName;
    /**
     * 巡检项状态
     */
    public boolean itemStatus;
    /**
     * 巡检项状态名称
     */
    public String itemStatusName;

    // The only constructor, since there is no no-argument one. Room must build loaded rows through
    // it, matching parameters to columns by name, and then set id separately.
    public Inspection(int deviceTypeId, int itemId, String itemName, boolean itemStatus, String itemStatusName) {
        this.deviceTypeId = deviceTypeId;
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemStatus = itemStatus;
        this.itemStatusName = itemStatusName;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public int getId() {
        return id;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemStatusName() {
        return itemStatusName;
    }

    public boolean isItemStatus() {
        return itemStatus;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemStatus(boolean itemStatus) {
        this.itemStatus = itemStatus;
    }

    public void setItemStatusName(String itemStatusName) {
        this.itemStatusName = itemStatusName;
    }
}
