package top.torrovio.equipment.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One device's inspection or maintenance plan: how many of its runs are done, and the runs.
 */
public class CMPlanEntity implements Serializable {
    public int id;
    public String deviceName;
    public String deviceCode;
    public String planDate;
    /**
     * Counts as the server sends them; nothing here ties them to the size of list. For example, 3
     * and 5 read as three of five runs done.
     */
    public int completedNum;
    public int totalNum;
    /**
     * Whether the row shows its runs; kept on the entity so it survives a rebind.
     */
    public boolean expand;
    /**
     * Serializing the entity needs the runtime list to be Serializable as well as each run.
     */
    public List<ListBean> list;

    public int getId() {
        return id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getPlanDate() {
        return planDate;
    }

    public int getCompletedNum() {
        return completedNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * expand is the only field with a setter, so it is the only one the app changes.
     */
    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One run of the plan: its date range, who did it and its state (1 done).
     */
    public static class ListBean implements Serializable {
        public String rangeDate;
        public String userName;
        public String statusName;
        public int status;

        public String getRangeDate() {
            return rangeDate;
        }

        public String getUserName() {
            return userName;
        }

        public String getStatusName() {
            return statusName;
        }

        public int getStatus() {
            return status;
        }
    }
}
