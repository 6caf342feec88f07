/*
 * Represents one assignment item with public fields and plain accessors. It pairs an int status,
 * which can be compared with the STATUS_ constants, with a separate statusName string, and pairs
 * type with typeName.
 */
package top.torrovio.dravelor.entity;

public class AssignmentItemEntity {

    public static final int STATUS_NOT_STARTED = 1; // 未开始
    public static final int STATUS_DOING = 2; // 进行中
    public static final int STATUS_COMPLETED = 3; // 已完成

    /**
     * compRate and problemNum are strings, so any numeric use needs parsing by the caller.
     */
    public String compRate;
    public String date;
    public int id;
    public String problemNum;
    /**
     * setStatus accepts any int, so values outside 1 to 3 are stored as given, and statusName is
     * not derived from status.
     */
    public int status;
    public String statusName;
    public String taskName;
    /**
     * type and typeName are also set separately, with no mapping between them.
     */
    public int type;
    public String typeName;
    /**
     * canEdit is independent of status, so an item with status 3 can still carry true.
     */
    public boolean canEdit;

    public String getCompRate() {
        return compRate;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getProblemNum() {
        return problemNum;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setCompRate(String compRate) {
        this.compRate = compRate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProblemNum(String problemNum) {
        this.problemNum = problemNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
