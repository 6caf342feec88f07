/*
 * Holds two on/off switches, each read through an is-getter and written through a setter. Both are
 * plain public booleans that stay false until set.
 */
package top.torrovio.housekeeping.entity;

public class HomeEntity {

    public boolean showQueryAndStatistics;
    public boolean showWorkOrder;

    public boolean isShowQueryAndStatistics() {
       return showQueryAndStatistics;
    }

    public boolean isShowWorkOrder() {
       return showWorkOrder;
    }

    public void setShowQueryAndStatistics(boolean showQueryAndStatistics) {
        this.showQueryAndStatistics = showQueryAndStatistics;
    }

    public void setShowWorkOrder(boolean showWorkOrder) {
        this.showWorkOrder = showWorkOrder;
    }
}
