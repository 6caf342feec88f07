package top.torrovio.rentalandsalescenter.entity;

/**
 * One past intent of a customer in the history list; typeName is "出租" or "出售".
 */
public class IntentEntity {

    public int id;
    /**
     * Shown in the number column of the intent row.
     */
    public String code;
    public String typeName;
    public String statusName;
    public String title;
    /**
     * Shown in the date column exactly as sent.
     */
    public String ctDate;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTitle() {
        return title;
    }

    public String getCtDate() {
        return ctDate;
    }
}
