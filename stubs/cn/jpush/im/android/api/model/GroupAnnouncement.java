// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.model;

import com.google.gson.annotations.Expose;

/** One announcement of a group: its id, text, who published it, when, and whether it is on top. */
public class GroupAnnouncement {
    @Expose
    protected int id;
    @Expose
    protected String text;
    @Expose
    protected long publisherUid;
    @Expose
    protected long ctime;
    @Expose
    protected boolean isTop;
    @Expose
    protected long topTime;

    public int getAnnounceID() {
        return id;
    }

    public String getText() {
        return text;
    }

    public long getPublisherUid() {
        return publisherUid;
    }

    public long getPublishTime() {
        return ctime;
    }

    public boolean isTop() {
        return isTop;
    }

    public long getTopTime() {
        return topTime;
    }
}
