/*
 * Models a search result that can nest: each entry carries a community id, a region id and a name,
 * and regionList may hold child entries of the same type, so a tree of regions is built from plain
 * lists.
 */
package top.torrovio.dalrodor.entity;

import java.util.List;

import top.torrovio.base.adapter.InspectionRoomAdapter;

public class SearchEntity implements InspectionRoomAdapter.RoomItem {

  public int communityId;

  public String regionName;
  public int regionId;
  public List<SearchEntity> regionList;

  public int getCommunityId() {
    return communityId;
  }

  public void setCommunityId(int communityId) {
    this.communityId = communityId;
  }

  public String getRegionName() {
    return regionName;
  }

  public void setRegionName(String regionName) {
    this.regionName = regionName;
  }

  public int getRegionId() {
    return regionId;
  }

  public void setRegionId(int regionId) {
    this.regionId = regionId;
  }

  public List<SearchEntity> getRegionList() {
    return regionList;
  }

  public void setRegionList(List<SearchEntity> regionList) {
    this.regionList = regionList;
  }

  @Override
  public String getTitle() {
    return regionName;
  }

  /**
   * Every entry reports status 2 whatever its data, unlike InspectionEntity, which returns a
   * stored value.
   */
  @Override
  public int getStatus() {
    return 2;
  }
}
