package top.torrovio.setting.entity;

/**
 * One area or building of a community, as the building picker lists it.
 */
public class BuildingEntity {
    /**
     * This is an int, so a missing id reads as 0.
     */
    public int id;
    public String areaName;

    public int getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }
}
