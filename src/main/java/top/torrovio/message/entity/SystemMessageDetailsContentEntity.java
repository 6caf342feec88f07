package top.torrovio.message.entity;

/** The notice shown on the detail screen: texts, the HTML body, share link, counts and whether comments are allowed. */
public class SystemMessageDetailsContentEntity {
    public int id;
    public String title;
    public String summary;
    /**
     * The HTML body, while summary is the short text.
     */
    public String content;
    public String thumbnail;
    /**
     * The link used when the notice is shared.
     */
    public String shareLink;
    /**
     * Tells whether the screen offers comments on this notice.
     */
    public boolean allowComment;
    public int commentNum;
    public int viewNum;
    public int status;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getShareLink() {
        return shareLink;
    }

    public boolean isAllowComment() {
        return allowComment;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getStatus() {
        return status;
    }
}
