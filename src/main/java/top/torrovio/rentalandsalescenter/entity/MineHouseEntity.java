package top.torrovio.rentalandsalescenter.entity;

/**
 * One of the user's own listings; type 2 is a rental, any other a sale.
 */
public class MineHouseEntity {

    public int id;
    public int type;
    /**
     * MineAdapter shows this in the number column of the shared row.
     */
    public String title;
    public String typeName;
    public String statusName;
    public String ctDate;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getCtDate() {
        return ctDate;
    }
}
