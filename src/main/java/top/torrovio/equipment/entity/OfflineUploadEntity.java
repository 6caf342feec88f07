package top.torrovio.equipment.entity;

import java.io.Serializable;

/**
 * A record made offline: waiting for upload on the device, or uploaded as the server lists it.
 */
public class OfflineUploadEntity implements Serializable {
    public int id;
    /**
     * Its bean getter and setter are isIsNeedDeal and setIsNeedDeal. Renaming the field changes
     * both.
     */
    public boolean isNeedDeal;
    public int repairId;
    public int planDetailId;
    public String submitTime;
    public String typeName;
    public String dealTime;
    /**
     * type is the number to test. typeName is its text for display.
     */
    public int type;
    public String deviceNameCode;
    public String location;
    public String code;
    public int uploadStatus;

    public OfflineUploadEntity() {
    }

    /**
     * The arguments go in field order. repairId and planDetailId are both ints, and submitTime,
     * typeName and dealTime are all Strings, so a swap among them still compiles and stores the
     * wrong values.
     */
    public OfflineUploadEntity(int id, boolean isNeedDeal, int repairId, int planDetailId, String submitTime, String typeName, String dealTime, int type, String deviceNameCode, String location, String code, int uploadStatus) {
        this.id = id;
        this.isNeedDeal = isNeedDeal;
        this.repairId = repairId;
        this.planDetailId = planDetailId;
        this.submitTime = submitTime;
        this.typeName = typeName;
        this.dealTime = dealTime;
        this.type = type;
        this.deviceNameCode = deviceNameCode;
        this.location = location;
        this.code = code;
        this.uploadStatus = uploadStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIsNeedDeal() {
        return isNeedDeal;
    }

    public void setIsNeedDeal(boolean isNeedDeal) {
        this.isNeedDeal = isNeedDeal;
    }

    public int getRepairId() {
        return repairId;
    }

    public void setRepairId(int repairId) {
        this.repairId = repairId;
    }

    public int getPlanDetailId() {
        return planDetailId;
    }

    public void setPlanDetailId(int planDetailId) {
        this.planDetailId = planDetailId;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeviceNameCode() {
        return deviceNameCode;
    }

    public void setDeviceNameCode(String deviceNameCode) {
        this.deviceNameCode = deviceNameCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
