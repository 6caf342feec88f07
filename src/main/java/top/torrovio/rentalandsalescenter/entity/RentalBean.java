/*
 * Bundles one lease detail record, a realtor, two flags and six option lists of ConditionItem. The
 * nested HouseMineLeaseDetailVOBean carries the stored values. Several of them are int codes
 * (decorateType, leaseType, orientation, payType, sexLimit) or text (support) whose names echo the
 * option lists, though nothing in this class links a code to its list. Money values are mostly
 * strings while totalPrice is an int, so no arithmetic happens here. Images reuse
 * HouseDetailsEntity.ImageVOListBean.
 */
package top.torrovio.rentalandsalescenter.entity;

import java.util.List;

import top.torrovio.rentalandsalescenter.entity.HouseDetailsEntity.ImageVOListBean;

public class RentalBean {
    public HouseMineLeaseDetailVOBean houseLeaseDetailVO;
    /**
     * RealtorBean is only stored and returned here; its contents are never read.
     */
    public RealtorBean realtor;
    /**
     * Both flags default to false, so an instance that never had them set reads as not editable
     * and as no realtor change.
     */
    public boolean isChangeRealtor;
    public boolean isEdit;
    /**
     * The six option lists are independent fields, and nothing checks that a code stored in
     * houseLeaseDetailVO appears in the matching list.
     */
    public List<ConditionItem> decorateTypeList;
    /**
     * This list, like the others, may be null or empty, so callers must check before indexing.
     */
    public List<ConditionItem> leaseTypeList;
    public List<ConditionItem> orientationList;
    public List<ConditionItem> payTypeList;
    public List<ConditionItem> sexLimitList;
    public List<ConditionItem> supportList;

    /**
     * Returns the stored list itself, so adding to it changes this bean.
     */
    public List<ConditionItem> getDecorateTypeList() {
        return decorateTypeList;
    }

    public HouseMineLeaseDetailVOBean getHouseLeaseDetailVO() {
        return houseLeaseDetailVO;
    }

    public List<ConditionItem> getLeaseTypeList() {
        return leaseTypeList;
    }

    public List<ConditionItem> getOrientationList() {
        return orientationList;
    }

    public List<ConditionItem> getPayTypeList() {
        return payTypeList;
    }

    public RealtorBean getRealtor() {
        return realtor;
    }

    public List<ConditionItem> getSexLimitList() {
        return sexLimitList;
    }

    public List<ConditionItem> getSupportList() {
        return supportList;
    }

    /**
     * Bean-style name for the isChangeRealtor field; setChangeRealtor writes the same field.
     */
    public boolean isChangeRealtor() {
        return isChangeRealtor;
    }

    /**
     * isEdit and isIsEdit read one field, and setEdit and setIsEdit write it, so either pair
     * works: setEdit(true) followed by isIsEdit() gives true.
     */
    public boolean isEdit() {
        return isEdit;
    }

    /**
     * A second getter for the same flag, so bean tools see both an edit and an isEdit property.
     */
    public boolean isIsEdit() {
        return isEdit;
    }

    public void setChangeRealtor(boolean changeRealtor) {
        isChangeRealtor = changeRealtor;
    }

    public void setDecorateTypeList(List<ConditionItem> decorateTypeList) {
        this.decorateTypeList = decorateTypeList;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setHouseLeaseDetailVO(HouseMineLeaseDetailVOBean houseLeaseDetailVO) {
        this.houseLeaseDetailVO = houseLeaseDetailVO;
    }

    public void setIsEdit(boolean edit) {
        isEdit = edit;
    }

    public void setLeaseTypeList(List<ConditionItem> leaseTypeList) {
        this.leaseTypeList = leaseTypeList;
    }

    public void setOrientationList(List<ConditionItem> orientationList) {
        this.orientationList = orientationList;
    }

    public void setPayTypeList(List<ConditionItem> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public void setRealtor(RealtorBean realtor) {
        this.realtor = realtor;
    }

    public void setSexLimitList(List<ConditionItem> sexLimitList) {
        this.sexLimitList = sexLimitList;
    }

    public void setSupportList(List<ConditionItem> supportList) {
        this.supportList = supportList;
    }

    /**
     * The record itself. Ints and doubles default to 0 and strings to null when a value is absent,
     * so 0 cannot tell an unset code from a real code 0.
     */
    public static class HouseMineLeaseDetailVOBean {
        /**
         * Money amounts are strings here while totalPrice is an int, so combining them needs
         * parsing first.
         */
        public String agentAmount;
        public int areaId;
        public String areaName;
        /**
         * bathroomNum, chamberNum and hallNum are separate ints, and nothing here builds a layout
         * text from them.
         */
        public int bathroomNum;
        public String building;
        public int buildingType;
        /**
         * buildingYear and yearType are ints that default to 0 when absent.
         */
        public int buildingYear;
        public int chamberNum;
        /**
         * code, communityName, building, room and unit are free text with no format checks here.
         */
        public String code;
        public String communityName;
        /**
         * ctDate and finishTime are kept as strings exactly as set and are never parsed in this
         * class.
         */
        public String ctDate;
        public String customName;
        /**
         * customPhone is text, so leading zeros and a plus sign are kept.
         */
        public String customPhone;
        public int decorateType;
        public String depositAmount;
        public String description;
        /**
         * failReason and statusName are plain text alongside the numeric status, and nothing keeps
         * them consistent.
         */
        public String failReason;
        public String finishTime;
        /**
         * floor and floorTotal are strings, so comparing them needs parsing; nothing checks that
         * floor is at most floorTotal.
         */
        public String floor;
        public String floorTotal;
        public int hallNum;
        public String houseArea;
        /**
         * id and intentId are separate ints, and both read 0 until set.
         */
        public int id;
        public int intentId;
        /**
         * Accessed through isTop() and setTop, so bean tools see a property named top.
         */
        public boolean isTop;
        /**
         * lat and lon default to 0.0, which is a real point, so an unset location is not marked as
         * missing.
         */
        public double lat;
        public int leaseType;
        public double lon;
        /**
         * orientation, parkingType and payType are stored as bare int codes, and this class gives
         * them no names.
         */
        public int orientation;
        public int parkingType;
        public int payType;
        public String rentAmount;
        public String room;
        public int sexLimit;
        public int status;
        public String statusName;
        /**
         * support is one string, while RentalBean keeps supportList as a list of ConditionItem;
         * how they map is not decided here.
         */
        public String support;
        /**
         * thumbnail is a single path separate from imageList, so one can be set without the other.
         */
        public String thumbnail;
        public String title;
        /**
         * An int, unlike unitPrice and the other amounts, so values past Integer.MAX_VALUE
         * (2147483647) cannot be held.
         */
        public int totalPrice;
        public String unit;
        public String unitPrice;
        public int yearType;
        /**
         * Uses the ImageVOListBean from HouseDetailsEntity, so changing that class changes the
         * elements of this list too.
         */
        public List<ImageVOListBean> imageList;


        public String getAgentAmount() {
            return agentAmount;
        }

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public int getBathroomNum() {
            return bathroomNum;
        }

        public String getBuilding() {
            return building;
        }

        public int getBuildingType() {
            return buildingType;
        }

        public int getBuildingYear() {
            return buildingYear;
        }

        public int getChamberNum() {
            return chamberNum;
        }

        public String getCode() {
            return code;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getCtDate() {
            return ctDate;
        }

        public String getCustomName() {
            return customName;
        }

        public String getCustomPhone() {
            return customPhone;
        }

        public int getDecorateType() {
            return decorateType;
        }

        public String getDepositAmount() {
            return depositAmount;
        }

        public String getDescription() {
            return description;
        }

        public String getFailReason() {
            return failReason;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getFloor() {
            return floor;
        }

        public String getFloorTotal() {
            return floorTotal;
        }

        public int getHallNum() {
            return hallNum;
        }

        public String getHouseArea() {
            return houseArea;
        }

        public int getId() {
            return id;
        }

        public int getIntentId() {
            return intentId;
        }

        public double getLat() {
            return lat;
        }

        public int getLeaseType() {
            return leaseType;
        }

        public double getLon() {
            return lon;
        }

        public int getOrientation() {
            return orientation;
        }

        public int getParkingType() {
            return parkingType;
        }

        public int getPayType() {
            return payType;
        }

        public String getRentAmount() {
            return rentAmount;
        }

        public String getRoom() {
            return room;
        }

        public int getSexLimit() {
            return sexLimit;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getSupport() {
            return support;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public String getUnit() {
            return unit;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public int getYearType() {
            return yearType;
        }

        public boolean isTop() {
            return isTop;
        }

        /**
         * Returns the live list, which is null until setImageList runs.
         */
        public List<ImageVOListBean> getImageList() {
            return imageList;
        }

        public void setAgentAmount(String agentAmount) {
            this.agentAmount = agentAmount;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setBathroomNum(int bathroomNum) {
            this.bathroomNum = bathroomNum;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public void setBuildingType(int buildingType) {
            this.buildingType = buildingType;
        }

        public void setBuildingYear(int buildingYear) {
            this.buildingYear = buildingYear;
        }

        public void setChamberNum(int chamberNum) {
            this.chamberNum = chamberNum;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public void setCtDate(String ctDate) {
            this.ctDate = ctDate;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }

        public void setCustomPhone(String customPhone) {
            this.customPhone = customPhone;
        }

        public void setDecorateType(int decorateType) {
            this.decorateType = decorateType;
        }

        public void setDepositAmount(String depositAmount) {
            this.depositAmount = depositAmount;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public void setFloorTotal(String floorTotal) {
            this.floorTotal = floorTotal;
        }

        public void setHallNum(int hallNum) {
            this.hallNum = hallNum;
        }

        public void setHouseArea(String houseArea) {
            this.houseArea = houseArea;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntentId(int intentId) {
            this.intentId = intentId;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLeaseType(int leaseType) {
            this.leaseType = leaseType;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
        }

        public void setParkingType(int parkingType) {
            this.parkingType = parkingType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setRentAmount(String rentAmount) {
            this.rentAmount = rentAmount;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public void setSexLimit(int sexLimit) {
            this.sexLimit = sexLimit;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setSupport(String support) {
            this.support = support;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Writes the isTop field, which isTop() reads back, so setTop(true) makes isTop() return
         * true.
         */
        public void setTop(boolean top) {
            isTop = top;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public void setYearType(int yearType) {
            this.yearType = yearType;
        }

        /**
         * Stores the given list by reference, so later changes to that list appear here.
         */
        public void setImageList(List<ImageVOListBean> imageList) {
            this.imageList = imageList;
        }

    }
}
