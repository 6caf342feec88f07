package top.torrovio.repairservice.entity;

import java.io.Serializable;

/**
 * A house found under a community area, or a resident of a house (name and phone).
 */
public class RepairHouseEntity implements Serializable {

    /**
     * Read-only from code. Unset fields read as 0 or null.
     */
    private int id;
    private String name;
    private String phone;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
