package top.torrovio.dravelor.entity;

/**
 * One task status offered as a search filter.
 */
public class AssignmentStatusItemEntity {

    /**
     * Reads 0 when no value is set, like any int field.
     */
    public int status;
    public String statusName;

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }
}
