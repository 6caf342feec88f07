/*
 * Holds one problem's summary: community, line, linkman and phone, content, creation date,
 * standard and process task names, and picture and video URLs. Each is a public field with a plain
 * getter and setter. Its field names repeat those of ProblemDetailEntity, yet the classes are
 * unrelated types, so renaming a field in one leaves the other untouched.
 */
package top.torrovio.dravelor.entity;

import java.util.List;

public class ProblemItemEntity {

    public String communityName;
    public String content;
    public String ctDate;
    /**
     * id is the only int field; everything else, including ctDate, is a string or a list of
     * strings.
     */
    public int id;
    public String lineName;
    public String linkman;
    public String phone;
    /**
     * picUrls is null until set, and the list passed in is kept rather than copied.
     */
    public List<String> picUrls;
    public String procTaskName;
    public String standardName;
    /**
     * videoUrl holds a single URL string, unlike the picture list, and may be null.
     */
    public String videoUrl;

    public String getCommunityName() {
        return communityName;
    }

    public String getContent() {
        return content;
    }

    public String getCtDate() {
        return ctDate;
    }

    public int getId() {
        return id;
    }

    public String getLineName() {
        return lineName;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public String getProcTaskName() {
        return procTaskName;
    }

    public String getStandardName() {
        return standardName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCtDate(String ctDate) {
        this.ctDate = ctDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    public void setProcTaskName(String procTaskName) {
        this.procTaskName = procTaskName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
