package top.torrovio.equipment.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A scanned device as the server answers it: name, parameters, its check or maintenance items and
 * the last and next plan runs.
 */
public class InspectionEntity implements Serializable {
    public int deviceId;
    public String deviceNameCode;
    public String deviceParams;
    public String location;
    public String code;
    /**
     * Its getter is isIsHaveLastPlan, following the bean rule for a boolean field.
     */
    public boolean isHaveLastPlan;
    public boolean haveNextPlan;
    public List<DeviceCheckItemListBean> deviceCheckItemList;
    /**
     * The last and next runs share one type. The last run fills dealTime, statusName and userName,
     * and the next fills planTimeAndSpeed and userName.
     */
    public LastPlanInfoBean lastPlanInfo;
    /**
     * Nothing here keeps either flag in step with its info object, so an info object may be null
     * whatever its flag says.
     */
    public LastPlanInfoBean nextPlanInfo;

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceNameCode() {
        return deviceNameCode;
    }

    public String getDeviceParams() {
        return deviceParams;
    }

    public String getLocation() {
        return location;
    }

    public String getCode() {
        return code;
    }

    public boolean isIsHaveLastPlan() {
        return isHaveLastPlan;
    }

    public boolean isHaveNextPlan() {
        return haveNextPlan;
    }

    public List<DeviceCheckItemListBean> getDeviceCheckItemList() {
        return deviceCheckItemList;
    }

    public LastPlanInfoBean getLastPlanInfo() {
        return lastPlanInfo;
    }

    public LastPlanInfoBean getNextPlanInfo() {
        return nextPlanInfo;
    }

    /**
     * A plan run: for the last one, when, by whom and with what result; for the next one, its
     * time and progress and who is to do it.
     */
    public static class LastPlanInfoBean implements Serializable {
        public String dealTime;
        public String statusName;
        public String userName;
        public String planTimeAndSpeed;

        public String getPlanTimeAndSpeed() {
            return planTimeAndSpeed;
        }

        public String getDealTime() {
            return dealTime;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
