package top.torrovio.equipment.entity;

import java.io.Serializable;

/**
 * A person who can take a device repair, with the number of repairs waiting for them.
 */
public class RepairPeopleEntity implements Serializable {
    public int userId;
    public String userName;
    /**
     * A count of repairs waiting. userId, not userName, identifies the person.
     */
    public int needDealNum;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getNeedDealNum() {
        return needDealNum;
    }

    public void setNeedDealNum(int needDealNum) {
        this.needDealNum = needDealNum;
    }
}
