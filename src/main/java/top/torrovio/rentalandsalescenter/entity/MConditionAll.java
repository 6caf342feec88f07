/*
 * Holds three option lists: one for type, one for whether a deal is closed, and one for sort
 * order. Each is null until set, and the getters hand back the stored list itself.
 */
package top.torrovio.rentalandsalescenter.entity;

import java.util.LinkedList;

public class MConditionAll {

    /**
     * 类型
     */
    public LinkedList<ConditionItem> typeList;
    /**
     * 是否成交
     */
    public LinkedList<ConditionItem> statusList;
    /**
     * 排序
     */
    public LinkedList<ConditionItem> sortList;

    /**
     * Unlike the custom groups in ConditionAll, no selected position is stored here.
     */
    public LinkedList<ConditionItem> getSortList() {
        return sortList;
    }

    public LinkedList<ConditionItem> getStatusList() {
        return statusList;
    }

    public LinkedList<ConditionItem> getTypeList() {
        return typeList;
    }

    public void setSortList(LinkedList<ConditionItem> sortList) {
        this.sortList = sortList;
    }

    public void setStatusList(LinkedList<ConditionItem> statusList) {
        this.statusList = statusList;
    }

    public void setTypeList(LinkedList<ConditionItem> typeList) {
        this.typeList = typeList;
    }
}
