/*
 * Describes one device as a row of the device_info table, keyed by its QR code string rather than
 * by its numeric deviceId. Every field is public and also has a getter and setter that only read
 * or write it, so callers and Room can use either. Implementing Serializable lets a whole record
 * go through Java serialization.
 */
package top.torrovio.foundation.datasource.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * The index on deviceId speeds lookups by that column. It is not unique, so several rows may carry
 * the same deviceId.
 */
@Entity(tableName = "device_info", indices = {@Index(value = {"deviceId"})})
public class DeviceInfo implements Serializable {
    // Not the key; an int left unset stays 0.
    public int deviceId;
    /***
     * 二维码
     */
    @PrimaryKey
    @NonNull
    public String qrCode = "";
    // Starts non-null, unlike the other String fields, which stay null until set.
    public String code = "";
    /**
     * 设备名称
     */
    public String name;
    /***
     * 设备类型id
     */
    public int deviceTypeId;
    /**
     * 安装日期
     */
    public String installDate;
    /**
     * 位置
     */
    public String location;
    /**
     * 参数
     */
    public String deviceParams;
    /**
     * 维护说明
     */
    public String maintainGuide;
    /**
     * 巡检说明
     */
    public String inspectionGuide;
    /**
     * 设备图片
     */
    public String image;
    /**
     * 设备类型名称+参数
     */
    public String deviceNameCode;
    /**
     * 小区id
     */
    public int communityId;
    /**
     * 生产厂家
     */
    public String manufacturer;
    /**
     * 设备单位（例如：台、米等）
     */
    public String unitType;

    public String getCode() {
        return code;
    }

    public int getCommunityId() {
        return communityId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceNameCode() {
        return deviceNameCode;
    }

    public String getDeviceParams() {
        return deviceParams;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public String getImage() {
        return image;
    }

    public String getInspectionGuide() {
        return inspectionGuide;
    }

    public String getInstallDate() {
        return installDate;
    }

    public String getLocation() {
        return location;
    }

    public String getMaintainGuide() {
        return maintainGuide;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getName() {
        return name;
    }

    // The key is initialised non-null, so a new object meets the column's NOT NULL rule before a
    // code is set. Objects left at that default all share one key value, so saving several of them
    // collides.
    @NonNull
    public String getQrCode() {
        return qrCode;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceParams(String deviceParams) {
        this.deviceParams = deviceParams;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInspectionGuide(String inspectionGuide) {
        this.inspectionGuide = inspectionGuide;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMaintainGuide(String maintainGuide) {
        this.maintainGuide = maintainGuide;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setName(String name) {
        this.name = name;
    }

    // @NonNull is only an annotation checked by tooling. A null passed at runtime is stored and
    // then breaks the key column's NOT NULL rule when written.
    public void setQrCode(@NonNull String qrCode) {
        this.qrCode = qrCode;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setDeviceNameCode(String deviceNameCode) {
        this.deviceNameCode = deviceNameCode;
    }
}
