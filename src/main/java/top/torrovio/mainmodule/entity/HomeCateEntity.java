/*
 * Carries the home screen payload as public fields, each with a plain getter and setter, so
 * callers can use either style. Module entries use the nested HomeModuleListBean, which describes
 * how to open one module. Backlog entries use BacklogListBean, which carries counts for pending
 * items. Count cards use HomeListVOEntity. Nothing here initialises a list, so any list that is
 * never set stays null, and isFirst starts as false. There is no validation or derived state: each
 * accessor only reads or writes its own field.
 */
package top.torrovio.mainmodule.entity;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * Only the nested module bean implements Serializable, not this class, so a whole HomeCateEntity
 * cannot go into a Bundle through putSerializable the way a module list can.
 */
public class HomeCateEntity {

    /**
     * 全部模块列表
     */
    public LinkedList<HomeModuleListBean> allModuleList;
    /**
     * 待办事项
     */
    public LinkedList<BacklogListBean> backlogList;

    /**
     * Each element is one statistics card with its own detail rows.
     */
    public LinkedList<HomeListVOEntity> countList;

    /**
     * 首页数据
     */
    public LinkedList<HomeListEntity> homeList;

    /**
     * 模块列表
     */
    public LinkedList<HomeCateEntity.HomeModuleListBean> homeModuleList;

    /**
     * 是否是初次进入的状态
     */
    public boolean isFirst;

    public LinkedList<HomeCateEntity.HomeModuleListBean> getAllModuleList() {
        return allModuleList;
    }

    public LinkedList<BacklogListBean> getBacklogList() {
        return backlogList;
    }

    public LinkedList<HomeListVOEntity> getCountList() {
        return countList;
    }

    public LinkedList<HomeListEntity> getHomeList() {
        return homeList;
    }

    public LinkedList<HomeCateEntity.HomeModuleListBean> getHomeModuleList() {
        return homeModuleList;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setAllModuleList(LinkedList<HomeModuleListBean> allModuleList) {
        this.allModuleList = allModuleList;
    }

    public void setBacklogList(LinkedList<BacklogListBean> backlogList) {
        this.backlogList = backlogList;
    }

    public void setCountList(LinkedList<HomeListVOEntity> countList) {
        this.countList = countList;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setHomeList(LinkedList<HomeListEntity> homeList) {
        this.homeList = homeList;
    }

    public void setHomeModuleList(LinkedList<HomeCateEntity.HomeModuleListBean> homeModuleList) {
        this.homeModuleList = homeModuleList;
    }

    /**
     * Implementing Serializable lets AllCateFragment.newInstance store a LinkedList of these with
     * Bundle.putSerializable. Any field added here must also be serializable, or that write fails
     * at runtime.
     */
    public static class HomeModuleListBean implements Serializable {

        public String androidPath;
        /**
         * AllCateFragment branches on this value. A value of 1 opens url as a web page, and 2
         * launches a mini program from wxAppid and wxUrl. Any other value, including the default 0
         * when the field is unset, routes to androidPath.
         */
        public int drillType;
        public String icon;
        public int id;
        public String iosPath;
        /**
         * Two accessor pairs, isH5/setH5 and isIsH5/setIsH5, both read and write this one field.
         * Either naming a mapper expects therefore lands on the same value.
         */
        public boolean isH5;
        public String moduleCode;
        public String name;
        public String url;
        public String wxAppid;
        public String wxUrl;


        public String getAndroidPath() {
            return androidPath;
        }

        public int getDrillType() {
            return drillType;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getIosPath() {
            return iosPath;
        }

        public String getModuleCode() {
            return moduleCode;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getWxAppid() {
            return wxAppid;
        }

        public String getWxUrl() {
            return wxUrl;
        }

        public boolean isH5() {
            return isH5;
        }

        public boolean isIsH5() {
            return isH5;
        }

        public void setAndroidPath(String androidPath) {
            this.androidPath = androidPath;
        }

        public void setDrillType(int drillType) {
            this.drillType = drillType;
        }

        public void setH5(boolean h5) {
            isH5 = h5;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIosPath(String iosPath) {
            this.iosPath = iosPath;
        }

        public void setIsH5(boolean isH5) {
            this.isH5 = isH5;
        }

        public void setModuleCode(String moduleCode) {
            this.moduleCode = moduleCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWxAppid(String wxAppid) {
            this.wxAppid = wxAppid;
        }

        public void setWxUrl(String wxUrl) {
            this.wxUrl = wxUrl;
        }

    }

    /**
     * Unlike HomeModuleListBean, this class is not Serializable. qty and overdueQty stay 0 until
     * they are set, and the string fields stay null.
     */
    public static class BacklogListBean {

        public String androidPath;
        public String iosPath;
        public String label;
        public String overdueLabel;
        public int overdueQty;
        public String overdueType;
        public int qty;
        public String type;

        public String getAndroidPath() {
            return androidPath;
        }

        public String getIosPath() {
            return iosPath;
        }

        public String getLabel() {
            return label;
        }

        public String getOverdueLabel() {
            return overdueLabel;
        }

        public int getOverdueQty() {
            return overdueQty;
        }

        public String getOverdueType() {
            return overdueType;
        }

        public int getQty() {
            return qty;
        }

        public String getType() {
            return type;
        }

        public void setAndroidPath(String androidPath) {
            this.androidPath = androidPath;
        }

        public void setIosPath(String iosPath) {
            this.iosPath = iosPath;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setOverdueLabel(String overdueLabel) {
            this.overdueLabel = overdueLabel;
        }

        public void setOverdueQty(int overdueQty) {
            this.overdueQty = overdueQty;
        }

        public void setOverdueType(String overdueType) {
            this.overdueType = overdueType;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setType(String type) {
            this.type = type;
        }

    }
}
