/*
 * A flat record with a code, creation and finish dates as text, customer name and phone, an intent
 * id, a type name, and a status given both as a number and as display text.
 */
package top.torrovio.rentalandsalescenter.entity;

public class MHouseEntity {

    public String code;
    /**
     * Dates are held as strings and never parsed here, so their format is whatever the setter
     * received.
     */
    public String ctDate;
    public String customName;
    public String customPhone;
    public String finishTime;
    /**
     * intentId defaults to 0 before it is set, so 0 cannot tell a missing id from a real one.
     */
    public int intentId;
    /**
     * status and statusName are set separately, and nothing keeps the number and the text in step.
     */
    public int status;
    public String statusName;
    public String typeName;

    public String getCode() {
        return code;
    }

    public String getCtDate() {
        return ctDate;
    }

    public String getCustomName() {
        return customName;
    }

    public String getCustomPhone() {
        return customPhone;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public int getIntentId() {
        return intentId;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCtDate(String ctDate) {
        this.ctDate = ctDate;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setCustomPhone(String customPhone) {
        this.customPhone = customPhone;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setIntentId(int intentId) {
        this.intentId = intentId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
