package top.torrovio.groupinspection.entity;

import java.util.List;

/**
 * A building of the to-do search with the houses still waiting in it.
 */
public class SearchEntity {

    public String areaName;
    public List<InspectionEntity> houseList;

    public String getAreaName() {
        return areaName;
    }

    public List<InspectionEntity> getHouseList() {
        return houseList;
    }
}
