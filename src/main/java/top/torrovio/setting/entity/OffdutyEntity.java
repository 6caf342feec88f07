package top.torrovio.setting.entity;

/**
 * One row of the off-duty list: a staff member, the state message and its type (0, 2 or other),
 * with the phone the row's call button dials.
 */
public class OffdutyEntity {
    public int userId;
    public String userName;
    public String phone;
    public String message;
    /**
     * This is an int, so a missing type reads as 0, which is one of the values rows are told apart
     * by.
     */
    public int type;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }
}
