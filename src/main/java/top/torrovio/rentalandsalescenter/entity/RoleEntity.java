/*
 * Holds two independent role flags, manager and realtor, both false until set.
 */
package top.torrovio.rentalandsalescenter.entity;

public class RoleEntity {
    /**
     * isManager : true
     * isRealtor : true
     */

    public boolean isManager;
    public boolean isRealtor;

    /**
     * Bean-style getter for the isManager field, read as a property named isManager.
     */
    public boolean isIsManager() {
        return isManager;
    }

    public boolean isIsRealtor() {
        return isRealtor;
    }

    public void setIsManager(boolean manager) {
        isManager = manager;
    }

    public void setIsRealtor(boolean realtor) {
        isRealtor = realtor;
    }
}
