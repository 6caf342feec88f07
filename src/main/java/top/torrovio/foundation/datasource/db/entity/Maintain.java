package top.torrovio.foundation.datasource.db.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Room entity for maintenance items of a device type.
 */
@Entity(tableName = "maintain", indices = {@Index(value = {"deviceTypeId"})})
public class Maintain {
    // An id of 0 on insert lets Room generate the next value. itemId is a separate column and may
    // repeat across rows. The deviceTypeId index serves lookups by device type.
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * 设备类型id
     */
    public int deviceTypeId;
    /**
     * 保养项id
     */
    public int itemId;
    /**
     * 保养项名称
     */
    public String itemName;
    /**
     * 保养项状态
     */
    public boolean itemStatus;
    /**
     * 保养项状态名称
     */
    public String itemStatusName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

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
