/*
 * Each row of offline_table records one filled-in form: the device it concerns, measured readings
 * kept as text, fault handling details, inspection items and image strings, plus two int status
 * fields. Every field is public with a getter and setter that only read or write it. The two List
 * fields cannot be stored as columns on their own, so the DateConverter named on the class
 * supplies their conversion, and only for this entity's fields.
 */
package top.torrovio.foundation.datasource.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.List;

import top.torrovio.foundation.datasource.db.converter.DateConverter;

/**
 * 离线保存的表单
 */
@Entity(tableName = "offline_table")
@TypeConverters(DateConverter.class)
public class OfflineTable {
    /**
     * Assigned by the database on insert when left at 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * Plain int with no range kept here; its values come from callers.
     */
    public int type;
    //参数 : 电压
    public String voltage;
    //参数 : 温度
    public String temperature;
    //巡检项集合
    public List<Inspection> infoItemList;

    //参数 : 电流
    public String electricity;
    //参数 : 水压
    public String waterPressure;

    // 故障处理情况
    public int dealType;
    public String dealResult;
    // 故障处理时间
    public String dealTime;

    public String deviceNameCode;
    /**
     * Numeric fields are 0 and String fields null until set, so a partly filled form can still be
     * saved.
     */
    public int deviceId;
    public String code;
    public String location;
    // 异常情况描述
    public String exceptionDescription;
    // 维修员id
    public int repairUserId;
    //图片列表
    public List<String> imgList;
    /**
     * Two int flags with no range enforced here; what each value means is decided by callers.
     */
    public int isOffLine;
    public int uploadStatus;

    public String getCode() {
        return code;
    }

    public String getDealResult() {
        return dealResult;
    }

    public String getDealTime() {
        return dealTime;
    }

    public int getDealType() {
        return dealType;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceNameCode() {
        return deviceNameCode;
    }

    public String getElectricity() {
        return electricity;
    }

    public String getExceptionDescription() {
        return exceptionDescription;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changing the returned list changes this entity before it
     * is saved again.
     */
    public List<String> getImgList() {
        return imgList;
    }

    /**
     * Stored through the converter as a single column of this row, apart from the inspection
     * table. Like imgList, it is returned without a copy.
     */
    public List<Inspection> getInfoItemList() {
        return infoItemList;
    }

    public int getIsOffLine() {
        return isOffLine;
    }

    public String getLocation() {
        return location;
    }

    public int getRepairUserId() {
        return repairUserId;
    }

    public String getTemperature() {
        return temperature;
    }

    public int getType() {
        return type;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public String getVoltage() {
        return voltage;
    }

    public String getWaterPressure() {
        return waterPressure;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDealResult(String dealResult) {
        this.dealResult = dealResult;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public void setDealType(int dealType) {
        this.dealType = dealType;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceNameCode(String deviceNameCode) {
        this.deviceNameCode = deviceNameCode;
    }

    public void setElectricity(String electricity) {
        this.electricity = electricity;
    }

    public void setExceptionDescription(String exceptionDescription) {
        this.exceptionDescription = exceptionDescription;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setInfoItemList(List<Inspection> infoItemList) {
        this.infoItemList = infoItemList;
    }

    public void setIsOffLine(int isOffLine) {
        this.isOffLine = isOffLine;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRepairUserId(int repairUserId) {
        this.repairUserId = repairUserId;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public void setWaterPressure(String waterPressure) {
        this.waterPressure = waterPressure;
    }
}
