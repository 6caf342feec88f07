/*
 * Holds the full detail of one problem. It covers creation date and user id, linkman and phone,
 * community, line and position, and content with picture and video URLs. It also has process ids
 * and task name, punishment fields, a score, and a process log list typed by
 * ProcessDetailEntity.ProcessLogListBean from the base package. Every field is public and has a
 * getter and setter that assign and return it directly, so callers may use either route. Many
 * names match ProblemItemEntity, but the two classes are unrelated types, so neither can be used
 * where the other is expected.
 */
package top.torrovio.dravelor.entity;

import java.util.List;

import top.torrovio.base.entity.ProcessDetailEntity;

public class ProblemDetailEntity {

    /**
     * The four boolean fields are independent, and no method derives one from another or from
     * procStatusId.
     */
    public boolean canCancel;
    public String communityName;
    public String content;
    public String ctDate;
    /**
     * ctUserId is an int id, while ctDate is kept as an unparsed string.
     */
    public int ctUserId;
    public int id;
    public String lineName;
    public String linkman;
    public boolean outSource;
    public String phone;
    /**
     * picUrls and processLogList are stored by reference and stay null until set, so a reader
     * should check for null before iterating.
     */
    public List<String> picUrls;
    public String position;
    /**
     * procId is a string while procStatusId is an int. They are set separately, and nothing ties
     * the status to procTaskName.
     */
    public String procId;
    public int procStatusId;
    public String procTaskName;
    /**
     * punishAmount is text, not a number, so sums or comparisons need parsing by the caller.
     */
    public String punishAmount;
    public String punisher;
    /**
     * score defaults to 0.0f when unset, and this class cannot tell that apart from a real zero;
     * showScore is held separately.
     */
    public float score;
    public boolean showHandleBtn;
    public boolean showScore;
    public String standardName;
    public String videoUrl;
    public List<ProcessDetailEntity.ProcessLogListBean> processLogList;

    public String getCommunityName() {
        return communityName;
    }

    public String getContent() {
        return content;
    }

    public String getCtDate() {
        return ctDate;
    }

    public int getCtUserId() {
        return ctUserId;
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

    public String getPosition() {
        return position;
    }

    public String getProcId() {
        return procId;
    }

    public int getProcStatusId() {
        return procStatusId;
    }

    public String getProcTaskName() {
        return procTaskName;
    }

    public String getPunishAmount() {
        return punishAmount;
    }

    public String getPunisher() {
        return punisher;
    }

    public float getScore() {
        return score;
    }

    public String getStandardName() {
        return standardName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public boolean isOutSource() {
        return outSource;
    }

    public boolean isShowHandleBtn() {
        return showHandleBtn;
    }

    public boolean isShowScore() {
        return showScore;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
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

    public void setCtUserId(int ctUserId) {
        this.ctUserId = ctUserId;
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

    public void setOutSource(boolean outSource) {
        this.outSource = outSource;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setProcId(String procId) {
        this.procId = procId;
    }

    public void setProcStatusId(int procStatusId) {
        this.procStatusId = procStatusId;
    }

    public void setProcTaskName(String procTaskName) {
        this.procTaskName = procTaskName;
    }

    public void setPunishAmount(String punishAmount) {
        this.punishAmount = punishAmount;
    }

    public void setPunisher(String punisher) {
        this.punisher = punisher;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setShowHandleBtn(boolean showHandleBtn) {
        this.showHandleBtn = showHandleBtn;
    }

    public void setShowScore(boolean showScore) {
        this.showScore = showScore;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * These accessors for the log list come after the others but work the same way, assigning and
     * returning the list reference.
     */
    public List<ProcessDetailEntity.ProcessLogListBean> getProcessLogList() {
        return processLogList;
    }

    public void setProcessLogList(List<ProcessDetailEntity.ProcessLogListBean> processLogList) {
        this.processLogList = processLogList;
    }
}
