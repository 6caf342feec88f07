package top.torrovio.equipment.entity;

import java.io.Serializable;
import java.util.List;

import top.torrovio.base.entity.ProcessDetailEntity;

/**
 * One device repair in the repair list.
 */
public class DeviceRepairEntity implements Serializable {
    public int id;
    public String code;
    public String location;
    public String procTaskName;
    /**
     * The date arrives already as text and is shown as is, with no parsing here.
     */
    public String ctDateStr;
    public String exceptionDescription;
    /**
     * Serializing the entity needs this list and its attachments to be Serializable, as when the
     * repair is passed to its details page.
     */
    public List<ProcessDetailEntity.DeviceRepairRecordVOBean.AttachListBean> attachList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getProcTaskName() {
        return procTaskName;
    }

    public void setProcTaskName(String procTaskName) {
        this.procTaskName = procTaskName;
    }

    public String getCtDateStr() {
        return ctDateStr;
    }

    public void setCtDateStr(String ctDateStr) {
        this.ctDateStr = ctDateStr;
    }

    public String getExceptionDescription() {
        return exceptionDescription;
    }

    public void setExceptionDescription(String exceptionDescription) {
        this.exceptionDescription = exceptionDescription;
    }

    public List<ProcessDetailEntity.DeviceRepairRecordVOBean.AttachListBean> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<ProcessDetailEntity.DeviceRepairRecordVOBean.AttachListBean> attachList) {
        this.attachList = attachList;
    }
}
