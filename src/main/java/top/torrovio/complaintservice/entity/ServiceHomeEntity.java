/*
 * Holds one service or complaint record: community, house, linkman, phone, type, description,
 * status, creation date, an important flag and two image lists. Every field is public and also has
 * a getter and setter that read or assign it with no checks or conversion. imageList holds
 * strings, and imageUIList holds NineGridView.ImageInfo entries for a grid view. Nothing in the
 * class builds one list from the other, so each must be set on its own.
 */
package top.torrovio.complaintservice.entity;

import java.util.List;

import top.torrovio.base.widget.NineGridView;

public class ServiceHomeEntity {
    /**
     * Defaults to 0 when never set, since int fields cannot be null.
     */
    public int id;
    public String communityName;

    public boolean important;
     // 是否是重要服务

    public List<String> imageList;

    /**
     * Only setImageUIList assigns this list, and it stores the list reference it receives.
     */
    public List<NineGridView.ImageInfo> imageUIList;
    /**
     * Kept as the raw string it was given; no date parsing or formatting happens here.
     */
    public String ctDate;

    public String getCtDate() {
        return ctDate;
    }

    public void setCtDate(String ctDate) {
        this.ctDate = ctDate;
    }

    public void setImageUIList(List<NineGridView.ImageInfo> imageUIList) {
        this.imageUIList = imageUIList;
    }

    /**
     * A free-form string with no fixed set of values enforced by this class.
     */
    public String status;
    public String complaintDesc;
    public String complaintType;
    public String linkman;
    public String phone;
    public String houseName;

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public boolean isImportant() {
        return important;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public List<NineGridView.ImageInfo> getImageUIList() {
        return imageUIList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getComplaintDesc() {
        return complaintDesc;
    }

    public void setComplaintDesc(String complaintDesc) {
        this.complaintDesc = complaintDesc;
    }

    public String getComplaintType() {
        return complaintType;
    }

    public void setComplaintType(String complaintType) {
        this.complaintType = complaintType;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
