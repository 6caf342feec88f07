package cn.zensaro.biz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A group announcement as a group event carries it (JSON) and the client keeps it. */
public class AnnouncementEntity {
    @Expose
    @SerializedName("id")
    private int announceID;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("ctime")
    private long createTime;
    @Expose
    @SerializedName("is_top")
    private boolean top;
    @Expose
    @SerializedName("top_time")
    private long topTime;

    /**
     * Not exposed, so not filled from the JSON: they stay 0 until the client sets them.
     */
    private long groupId;
    private long senderId;

    public int getAnnounceID() {
        return announceID;
    }

    public String getText() {
        return text;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getSenderId() {
        return senderId;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public long getTopTime() {
        return topTime;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }
}
