/*
 * Mutable record holding a message, record and user ids, a numeric type with its display name, and
 * a flag for showing a cancel button. Every field is public and also has a getter and setter.
 */
package top.torrovio.setting.entity;

public class OffdutyHistoryEntity {
    public String message;
    public int recordId;
    public int userId;
    /**
     * type and typeName are set separately, and nothing here keeps them in step with each other.
     */
    public int type;
    public String typeName;
    /**
     * Defaults to false until setShowCancelBtn is called. No setter validates its input.
     */
    public boolean showCancelBtn;

    public String getMessage() {
        return message;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isShowCancelBtn() {
        return showCancelBtn;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setShowCancelBtn(boolean showCancelBtn) {
        this.showCancelBtn = showCancelBtn;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
