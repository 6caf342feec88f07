package top.torrovio.groupinspection.entity;

import top.torrovio.base.adapter.InspectionRoomAdapter;

/**
 * One area or house of a group inspection; the room adapter shows areaName as the title and the
 * raw int status.
 */
public class InspectionEntity implements InspectionRoomAdapter.RoomItem {

    public int id;
    public String areaName;
    /**
     * Kept as a raw int, not a boolean; no values are interpreted here.
     */
    public int isHardbound;
    public boolean isPublicArea;
    public boolean showAdoptBtn;
    /**
     * Passed unchanged to the room adapter through getStatus; this class maps no values.
     */
    public int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getIsHardbound() {
        return isHardbound;
    }

    public boolean isPublicArea() {
        return isPublicArea;
    }

    public boolean isShowAdoptBtn() {
        return showAdoptBtn;
    }

    @Override
    public String getTitle() {
        return areaName;
    }

    @Override
    public int getStatus() {
        return status;
    }
}
