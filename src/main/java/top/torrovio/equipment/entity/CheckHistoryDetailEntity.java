package top.torrovio.equipment.entity;

import java.io.Serializable;
import java.util.List;

import top.torrovio.base.entity.ProcessDetailEntity;

import top.torrovio.foundation.datasource.db.entity.Inspection;

/**
 * One inspection or maintenance record: who did it and when, its readings, its items and photos.
 */
public class CheckHistoryDetailEntity implements Serializable {
    public int id;
    public String dealTime;
    public String userName;
    public String statusName;
    /**
     * status is the number to test. statusName is its text for display.
     */
    public int status;
    public String dealResult;
    public String exceptionDescription;
    /**
     * The readings stay as text, so they are shown as received and never parsed. Any of them may
     * be null.
     */
    public String temperature;
    public String voltage;
    public String electricity;
    public String waterPressure;
    /**
     * Serializing this record needs every Inspection and attachment in these lists to be
     * Serializable. Otherwise writeObject throws NotSerializableException.
     */
    public List<Inspection> list;
    /**
     * Uses the same attachment type as the repair detail, so photo code can serve both.
     */
    public List<ProcessDetailEntity.DeviceRepairRecordVOBean.AttachListBean> attachList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDealResult() {
        return dealResult;
    }

    public void setDealResult(String dealResult) {
        this.dealResult = dealResult;
    }

    public String getExceptionDescription() {
        return exceptionDescription;
    }

    public void setExceptionDescription(String exceptionDescription) {
        this.exceptionDescription = exceptionDescription;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getElectricity() {
        return electricity;
    }

    public void setElectricity(String electricity) {
        this.electricity = electricity;
    }

    public String getWaterPressure() {
        return waterPressure;
    }

    public void setWaterPressure(String waterPressure) {
        this.waterPressure = waterPressure;
    }

    public List<Inspection> getList() {
        return list;
    }

    public void setList(List<Inspection> list) {
        this.list = list;
    }

    public List<ProcessDetailEntity.DeviceRepairRecordVOBean.AttachListBean> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<ProcessDetailEntity.DeviceRepairRecordVOBean.AttachListBean> attachList) {
        this.attachList = attachList;
    }
}
