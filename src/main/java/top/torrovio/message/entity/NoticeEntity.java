package top.torrovio.message.entity;

/**
 * One notice of the notice list. status: 0 new, 1 published, 2 revoked; push tells whether it was
 * pushed when published.
 */
public class NoticeEntity {
    public int id;
    public String title;
    public String summary;
    public String thumbnail;
    /**
     * Indexes NoticeAdapter's status names; other values show no text.
     */
    public int status;
    public boolean push;
    public int viewNum;
    public int commentNum;
    /**
     * One string shown as is, not a list.
     */
    public String communityNames;
    /**
     * Already formatted; shown as is.
     */
    public String ctDateStr;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getStatus() {
        return status;
    }

    public boolean isPush() {
        return push;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getCommunityNames() {
        return communityNames;
    }

    public String getCtDateStr() {
        return ctDateStr;
    }
}
