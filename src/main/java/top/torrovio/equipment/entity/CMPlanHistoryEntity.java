package top.torrovio.equipment.entity;

import java.io.Serializable;

/**
 * One done inspection or maintenance record in the plan history tab; status 1 is normal.
 */
public class CMPlanHistoryEntity implements Serializable {
    /**
     * Unset ints stay 0 and unset strings stay null.
     */
    public int id;
    public String deviceName;
    public String location;
    public String dealTime;
    /**
     * The number is what code tests. The 1 means normal.
     */
    public int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
