/*
 * Holds the sale-detail payload that the rental-and-sales screens get from the sale-detail API. It
 * has one nested house-sale record, a realtor, eight lists of ConditionItem choices and two flags.
 * Every field is public and each has a plain getter and setter, so values can be read either way,
 * with no checks or copies and no defaults beyond Java's own. DealFragment reads only the nested
 * record's deposit, customer name, customer phone and code, plus the realtor's real name, and uses
 * empty strings when the record or the realtor is null. The nested record reuses ImageVOListBean
 * from HouseDetailsEntity for its pictures.
 */
package top.torrovio.rentalandsalescenter.entity;

import java.util.List;

import top.torrovio.rentalandsalescenter.entity.HouseDetailsEntity.ImageVOListBean;

public class SalesBean {

    /**
     * Can be null in a response; DealFragment then fills its deal form with empty strings instead
     * of reading the fields of the nested record.
     */
    public HouseMineSaleDetailVOBean houseSaleDetailVO;
    /**
     * DealFragment reads only getRealName from this object, and treats a null realtor like a blank
     * name.
     */
    public RealtorBean realtor;
    /**
     * This and the seven lists below (year, orientation, building, decoration, parking, storage,
     * status) all hold ConditionItem entries. They stay null when unset, so code that loops over
     * them must check for null first.
     */
    public List<ConditionItem> taxTypeList;
    public List<ConditionItem> yearTypeList;
    public List<ConditionItem> orientationList;
    public List<ConditionItem> buildingType;
    public List<ConditionItem> decorateTypeList;
    public List<ConditionItem> parkingTypeList;
    public List<ConditionItem> storageTypeList;
    public List<ConditionItem> statusList;
    /**
     * Plain flag that defaults to false; the shown code only stores and returns it.
     */
    public boolean isChangeRealtor;
    /**
     * Read and written through two accessor pairs, isEdit/setEdit and isIsEdit/setIsEdit. Both
     * pairs touch this same field, so a change made through one pair shows through the other.
     */
    public boolean isEdit;

    /**
     * Returns the same field as isIsEdit below.
     */
    public boolean isEdit() { return isEdit; }

    public void setEdit(boolean edit) { isEdit = edit; }

    public HouseMineSaleDetailVOBean getHouseSaleDetailVO() {
        return houseSaleDetailVO;
    }

    public void setHouseSaleDetailVO(HouseMineSaleDetailVOBean houseSaleDetailVO) {
        this.houseSaleDetailVO = houseSaleDetailVO;
    }

    public RealtorBean getRealtor() {
        return realtor;
    }

    public void setRealtor(RealtorBean realtor) {
        this.realtor = realtor;
    }

    public List<ConditionItem> getTaxTypeList() {
        return taxTypeList;
    }

    public void setTaxTypeList(List<ConditionItem> taxTypeList) {
        this.taxTypeList = taxTypeList;
    }

    public List<ConditionItem> getYearTypeList() {
        return yearTypeList;
    }

    public void setYearTypeList(List<ConditionItem> yearTypeList) {
        this.yearTypeList = yearTypeList;
    }

    public List<ConditionItem> getOrientationList() {
        return orientationList;
    }

    public void setOrientationList(List<ConditionItem> orientationList) {
        this.orientationList = orientationList;
    }

    public List<ConditionItem> getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(List<ConditionItem> buildingType) {
        this.buildingType = buildingType;
    }

    public List<ConditionItem> getDecorateTypeList() {
        return decorateTypeList;
    }

    public void setDecorateTypeList(List<ConditionItem> decorateTypeList) {
        this.decorateTypeList = decorateTypeList;
    }

    public List<ConditionItem> getParkingTypeList() {
        return parkingTypeList;
    }

    public void setParkingTypeList(List<ConditionItem> parkingTypeList) {
        this.parkingTypeList = parkingTypeList;
    }

    public List<ConditionItem> getStorageTypeList() {
        return storageTypeList;
    }

    public void setStorageTypeList(List<ConditionItem> storageTypeList) {
        this.storageTypeList = storageTypeList;
    }

    public List<ConditionItem> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<ConditionItem> statusList) {
        this.statusList = statusList;
    }

    public boolean isChangeRealtor() {
        return isChangeRealtor;
    }

    public void setChangeRealtor(boolean changeRealtor) {
        isChangeRealtor = changeRealtor;
    }

    /**
     * Second getter for isEdit; it returns exactly what isEdit() returns.
     */
    public boolean isIsEdit() {
        return isEdit;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * Flat record for one house on sale. Number fields default to 0 and object fields to null when
     * unset, so a 0 here cannot be told apart from a value that never arrived.
     */
    public static class HouseMineSaleDetailVOBean {

        /**
         * Record id, separate from intentId below; DealFragment uses its own intentId argument
         * rather than either of these.
         */
        public int id;
        /**
         * DealFragment shows this as the number in the deal header.
         */
        public String code;
        public int areaId;
        public String areaName;
        public int houseType;
        public String communityName;
        public String thumbnail;
        public String title;
        public String building;
        public String room;
        public String houseArea;
        public int yearType;
        public int buildingYear;
        public int decorateType;
        public String floor;
        public String floorTotal;
        public String unit;
        /**
         * Held as text while totalPrice is an int, so any arithmetic or comparison between the two
         * needs an explicit conversion first.
         */
        public String unitPrice;
        public int totalPrice;
        public int parkingType;
        /**
         * Room counts are kept as three separate ints (chamberNum, hallNum, bathroomNum); any
         * combined room-layout text has to be built from them by the caller.
         */
        public int chamberNum;
        public int hallNum;
        public int bathroomNum;
        public int orientation;
        public String description;
        /**
         * Stored as an int rather than a boolean, so the sender decides its allowed values; the
         * shown code never checks them.
         */
        public int hasStorage;
        /**
         * Text, like depositAmount. DealFragment submits the agent amount typed into its own form,
         * not this value.
         */
        public String agentAmount;
        /**
         * Numeric status, with statusName holding its label. The two are set separately and
         * nothing here keeps them in step.
         */
        public int status;
        public String statusName;
        public String failReason;
        public String customName;
        /**
         * DealFragment passes this, together with customName, to its header through setNameAndTel.
         */
        public String customPhone;
        public int intentId;
        /**
         * Coordinates are doubles, so a missing pair reads as 0.0, 0.0 rather than null.
         */
        public double lon;
        public double lat;
        /**
         * Exposed through isTop/setTop rather than getIsTop.
         */
        public boolean isTop;
        public int outTax;
        /**
         * Text that DealFragment copies into its price field, where the user may change it before
         * submitting.
         */
        public String depositAmount;
        public String finishTime;
        public String ctDate;
        /**
         * Elements are ImageVOListBean from HouseDetailsEntity, so a change to that class also
         * changes this list's element type. The list is null when no images were set.
         */
        public List<ImageVOListBean> imageList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getHouseType() {
            return houseType;
        }

        public void setHouseType(int houseType) {
            this.houseType = houseType;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getHouseArea() {
            return houseArea;
        }

        public void setHouseArea(String houseArea) {
            this.houseArea = houseArea;
        }

        public int getYearType() {
            return yearType;
        }

        public void setYearType(int yearType) {
            this.yearType = yearType;
        }

        public int getBuildingYear() {
            return buildingYear;
        }

        public void setBuildingYear(int buildingYear) {
            this.buildingYear = buildingYear;
        }

        public int getDecorateType() {
            return decorateType;
        }

        public void setDecorateType(int decorateType) {
            this.decorateType = decorateType;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getFloorTotal() {
            return floorTotal;
        }

        public void setFloorTotal(String floorTotal) {
            this.floorTotal = floorTotal;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getParkingType() {
            return parkingType;
        }

        public void setParkingType(int parkingType) {
            this.parkingType = parkingType;
        }

        public int getChamberNum() {
            return chamberNum;
        }

        public void setChamberNum(int chamberNum) {
            this.chamberNum = chamberNum;
        }

        public int getHallNum() {
            return hallNum;
        }

        public void setHallNum(int hallNum) {
            this.hallNum = hallNum;
        }

        public int getBathroomNum() {
            return bathroomNum;
        }

        public void setBathroomNum(int bathroomNum) {
            this.bathroomNum = bathroomNum;
        }

        public int getOrientation() {
            return orientation;
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getHasStorage() {
            return hasStorage;
        }

        public void setHasStorage(int hasStorage) {
            this.hasStorage = hasStorage;
        }

        public String getAgentAmount() {
            return agentAmount;
        }

        public void setAgentAmount(String agentAmount) {
            this.agentAmount = agentAmount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getFailReason() {
            return failReason;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }

        public String getCustomName() {
            return customName;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }

        public String getCustomPhone() {
            return customPhone;
        }

        public void setCustomPhone(String customPhone) {
            this.customPhone = customPhone;
        }

        public int getIntentId() {
            return intentId;
        }

        public void setIntentId(int intentId) {
            this.intentId = intentId;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public boolean isTop() {
            return isTop;
        }

        public void setTop(boolean top) {
            isTop = top;
        }

        public int getOutTax() {
            return outTax;
        }

        public void setOutTax(int outTax) {
            this.outTax = outTax;
        }

        public String getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(String depositAmount) {
            this.depositAmount = depositAmount;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public String getCtDate() {
            return ctDate;
        }

        public void setCtDate(String ctDate) {
            this.ctDate = ctDate;
        }

        public List<ImageVOListBean> getImageList() {
            return imageList;
        }

        public void setImageList(List<ImageVOListBean> imageList) {
            this.imageList = imageList;
        }

    }
}
