package top.torrovio.brirorex.entity;

/**
 * One building (at the area level) or one unit-room (at the house level) of the building chooser.
 * isHardbound tells whether the house is handed over fitted out (1) or bare (0).
 */
public class BuildingEntity {
    /**
     * This id names a building or a unit-room, depending on the chooser's level.
     */
    public int id;
    public String areaName;
    public int isHardbound;

    public int getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getIsHardbound() {
        return isHardbound;
    }
}
