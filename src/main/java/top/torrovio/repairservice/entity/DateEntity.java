/*
 * Holds one record made of an integer id, a name and a list of nested ItemListBean entries, each
 * of which carries three values kept as strings. Every field is public and each accessor only
 * reads or assigns it, so the list given to setItemList is stored by reference and later changes
 * through either path show in both.
 */
package top.torrovio.repairservice.entity;

import java.util.List;

public class DateEntity {

    public int id;
    public String name;
    /**
     * Starts null and stays null until setItemList or a direct assignment fills it; there is no
     * empty-list default.
     */
    public List<ItemListBean> itemList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * Static, so entries can be built without an outer DateEntity; keepYears and status stay as
     * text, with no parsing or range check here.
     */
    public static class ItemListBean {

        public String keepYears;
        public String name;
        public String status;

        public String getKeepYears() {
            return keepYears;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public void setKeepYears(String keepYears) {
            this.keepYears = keepYears;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
