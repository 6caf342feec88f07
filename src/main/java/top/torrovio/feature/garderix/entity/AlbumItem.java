/*
 * Groups the album images that share one date string, with show and selected flags beside the
 * list. compareTo orders the groups newest first by that date. DeletePhotoHelper reads the date
 * and the attachment list to split out the selected images.
 */
package top.torrovio.feature.garderix.entity;

import java.util.List;

import app.util.DateUtils;

public class AlbumItem implements Comparable<AlbumItem> {

    /**
     * 日期
     */
    public String ctDateStr;
    /**
     * 是否显示
     */
    public boolean show;
    /**
     * 是否被选中
     */
    public boolean selected;
    /**
     * 图片集合
     */
    public List<AlbumImageItem> attachmentList;

    public String getCtDateStr() {
        return ctDateStr;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isSelected() {
        return selected;
    }

    public List<AlbumImageItem> getAttachmentList() {
        return attachmentList;
    }

    public void setCtDateStr(String ctDateStr) {
        this.ctDateStr = ctDateStr;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setAttachmentList(List<AlbumImageItem> attachmentList) {
        this.attachmentList = attachmentList;
    }

    /**
     * The arguments are passed as (o, this) instead of (this, o), which reverses natural order. A
     * later yyyy-MM-dd date therefore compares as smaller and sorts ahead of an earlier one.
     */
    @Override
    public int compareTo(AlbumItem o) {
        // 按日期倒序
        return Long.compare(DateUtils.parseTime(o.ctDateStr, "yyyy-MM-dd"), DateUtils.parseTime(this.ctDateStr, "yyyy-MM-dd"));
    }
}
