/*
 * Holds one region row for the inspection room list and exposes it through the RoomItem contract.
 * The list reads getTitle, which returns the region name, and getStatus, which returns the stored
 * status unchanged. Every other member is a public field with a matching accessor, so callers may
 * set values either way.
 */
package top.torrovio.dalrodor.entity;

import top.torrovio.base.adapter.InspectionRoomAdapter;

public class InspectionEntity implements InspectionRoomAdapter.RoomItem {

  public int regionId;
  public String regionName;
  public int isHardbound;
  public boolean isLeaf;
  public boolean isPublicArea;
  public boolean showAdoptBtn;
  public int status;

  public boolean isLeaf() {
    return isLeaf;
  }

  public void setLeaf(boolean leaf) {
    isLeaf = leaf;
  }

  public int getIsHardbound() {
    return isHardbound;
  }

  public void setIsHardbound(int hardbound) {
    isHardbound = hardbound;
  }

  public boolean isPublicArea() {
    return isPublicArea;
  }

  public void setPublicArea(boolean publicArea) {
    isPublicArea = publicArea;
  }

  public boolean isShowAdoptBtn() {
    return showAdoptBtn;
  }

  public void setShowAdoptBtn(boolean showAdoptBtn) {
    this.showAdoptBtn = showAdoptBtn;
  }

  public int getRegionId() {
    return regionId;
  }

  public void setRegionId(int regionId) {
    this.regionId = regionId;
  }

  public String getRegionName() {
    return regionName;
  }

  public void setRegionName(String regionName) {
    this.regionName = regionName;
  }

  /**
   * getTitle and getRegionName read the same field, so changing the region name also changes the
   * list title.
   */
  @Override
  public String getTitle() {
    return regionName;
  }

  @Override
  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
