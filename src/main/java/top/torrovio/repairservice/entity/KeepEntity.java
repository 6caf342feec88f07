/*
 * Pairs a ctDate string with a LinkedList of DateEntity records; accessors pass values straight
 * through, so typeList is null until assigned.
 */
package top.torrovio.repairservice.entity;

import java.util.LinkedList;

public class KeepEntity {

    public String ctDate;
    public LinkedList<DateEntity> typeList;

    public String getCtDate() {
        return ctDate;
    }

    public LinkedList<DateEntity> getTypeList() {
        return typeList;
    }

    public void setCtDate(String ctDate) {
        this.ctDate = ctDate;
    }

    public void setTypeList(LinkedList<DateEntity> typeList) {
        this.typeList = typeList;
    }


}
