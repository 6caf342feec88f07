/*
 * Carries the summary values for one service record: codes, contact, place, area, dates, type and
 * status, read and written through accessors that do no checks. Most of its fields share names and
 * types with those in KeepingDetailEntity, but the two classes have no link, and nothing here
 * copies values between them.
 */
package top.torrovio.housekeeping.entity;

public class KeepingListItem {

  public String applyTimeStr;
  public String code;
  public String communityName;
  public String contactName;
  public String contactPhone;
  public String ctDateStr;
  /**
   * houseArea is held as text, not as a number, so any arithmetic on it needs parsing first.
   */
  public String houseArea;
  public String houseName;
  public int id;
  public String serviceTypeName;
  /**
   * status defaults to 0 when never set. statusName is stored separately and is never derived from
   * status.
   */
  public int status;
  public String statusName;

  public String getApplyTimeStr() {
    return applyTimeStr;
  }

  public String getCode() {
    return code;
  }

  public String getCommunityName() {
    return communityName;
  }

  public String getContactName() {
    return contactName;
  }

  public String getContactPhone() {
    return contactPhone;
  }

  public String getCtDateStr() {
    return ctDateStr;
  }

  public String getHouseArea() {
    return houseArea;
  }

  public String getHouseName() {
    return houseName;
  }

  public int getId() {
    return id;
  }

  public String getServiceTypeName() {
    return serviceTypeName;
  }

  public int getStatus() {
    return status;
  }

  public String getStatusName() {
    return statusName;
  }

  public void setApplyTimeStr(String applyTimeStr) {
    this.applyTimeStr = applyTimeStr;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setCommunityName(String communityName) {
    this.communityName = communityName;
  }

  public void setContactName(String contactName) {
    this.contactName = contactName;
  }

  public void setContactPhone(String contactPhone) {
    this.contactPhone = contactPhone;
  }

  public void setCtDateStr(String ctDateStr) {
    this.ctDateStr = ctDateStr;
  }

  public void setHouseArea(String houseArea) {
    this.houseArea = houseArea;
  }

  public void setHouseName(String houseName) {
    this.houseName = houseName;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setServiceTypeName(String serviceTypeName) {
    this.serviceTypeName = serviceTypeName;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setStatusName(String statusName) {
    this.statusName = statusName;
  }
}
