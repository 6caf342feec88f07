package top.torrovio.rentalandsalescenter.entity;

import java.io.Serializable;

/**
 * A realtor (responsible person); passed back from the person picker as a Serializable.
 */
public class RealtorBean implements Serializable {

    public int id;
    public String realName;
    public String avatar;
    public String mobile;
    /**
     * Client-side picker state for the tick. It is not sent by the server and is kept when the
     * bean is serialized.
     */
    public boolean select;

    public int getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
