/*
 * Holds the filter options for a listing search: fixed lists for area, chamber number and price,
 * plus any number of named custom groups. Each custom group remembers which of its own parameters
 * is selected. All fields are public, so the getters and setters are not the only way in, and
 * every list stays null until something sets it.
 */
package top.torrovio.rentalandsalescenter.entity;

import java.util.LinkedList;

public class ConditionAll {

    /**
     * 区域集合
     */
    public LinkedList<ConditionItem> areaList;
    /**
     * 户型
     */
    public LinkedList<ConditionItem> chamberNumList;
    /**
     * 默认 价格列表
     */
    public LinkedList<ConditionItem> priceList;
    /**
     * 定制化数据
     */
    public LinkedList<CustomizeList> customizeList;

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public LinkedList<ConditionItem> getAreaList() {
        return areaList;
    }

    public LinkedList<ConditionItem> getChamberNumList() {
        return chamberNumList;
    }

    public LinkedList<CustomizeList> getCustomizeList() {
        return customizeList;
    }

    public LinkedList<ConditionItem> getPriceList() {
        return priceList;
    }

    public void setAreaList(LinkedList<ConditionItem> areaList) {
        this.areaList = areaList;
    }

    public void setChamberNumList(LinkedList<ConditionItem> chamberNumList) {
        this.chamberNumList = chamberNumList;
    }

    public void setCustomizeList(LinkedList<CustomizeList> customizeList) {
        this.customizeList = customizeList;
    }

    public void setPriceList(LinkedList<ConditionItem> priceList) {
        this.priceList = priceList;
    }


    /**
     * A named, coded group of options whose selectPosition indexes into paramList.
     */
    public static class CustomizeList {
        /**
         * 详情参数
         */
        public LinkedList<ConditionItem> paramList;
        /**
         * 名称
         */
        public String name;
        /**
         * 代码
         */
        public String code;
        /**
         * 选中参数的位置
         */
        public int selectPosition = 0;


        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public LinkedList<ConditionItem> getParamList() {
            return paramList;
        }

        public int getSelectPosition() {
            return selectPosition;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParamList(LinkedList<ConditionItem> paramList) {
            this.paramList = paramList;
        }

        /**
         * Nothing checks the value against the size of paramList: with three parameters only 0 to
         * 2 are valid, yet 5 is stored as given.
         */
        public void setSelectPosition(int selectPosition) {
            this.selectPosition = selectPosition;
        }
    }
}
