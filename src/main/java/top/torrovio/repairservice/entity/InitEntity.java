package top.torrovio.repairservice.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import top.torrovio.feature.community.entity.PartEntity;

/**
 * Start data of the repair screens: the staff member's communities, the repair kinds and the tree
 * of repair parts.
 */
public class InitEntity implements Serializable {

    /**
     * There are no setters, so these lists are filled only from outside. Each reads null when the
     * source left it out.
     */
    private List<CommunityListBean> communityList;
    private List<RepairKindListBean> repairKindList;
    private ArrayList<PartEntity> repairTypeTree;

    /**
     * Returns the stored list itself, so changes made by callers change this entity.
     */
    public List<CommunityListBean> getCommunityList() {
        return communityList;
    }

    public List<RepairKindListBean> getRepairKindList() {
        return repairKindList;
    }

    public ArrayList<PartEntity> getRepairTypeTree() {
        return repairTypeTree;
    }

    /**
     * Nested beans must be Serializable too, or serializing the outer entity fails.
     */
    public static class CommunityListBean implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class RepairKindListBean implements Serializable {
        private int id;
        private String name;
        /**
         * The only mutable field. The selection rides on the kind itself and travels with it when
         * serialized.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
