package cn.zensaro.biz.model;

import com.google.gson.annotations.Expose;

/** An announcement the client published or heard of, with the group it belongs to. */
public class InternalGroupAnnouncement extends GroupAnnouncement {
    /**
     * Marked for Gson's Expose filter, so the group id is written when announcements are
     * serialized with it.
     */
    @Expose
    protected long groupId;

    /**
     * Fills the base class's protected fields directly.
     */
    public InternalGroupAnnouncement(long groupId, int announceId, String text, long publisherUid, long ctime) {
        this.groupId = groupId;
        this.id = announceId;
        this.text = text;
        this.publisherUid = publisherUid;
        this.ctime = ctime;
    }

    public long getGroupID() {
        return groupId;
    }

    public long getCtime() {
        return ctime;
    }
}
