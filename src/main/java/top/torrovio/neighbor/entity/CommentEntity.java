/*
 * Holds one comment as plain data: ids, text, author details, counters and flags, plus fields
 * describing a comment it quotes. Every field is public and also has a getter and setter that read
 * or write it unchanged, so callers may use either path. Three helpers turn int codes into
 * booleans: isManager, hasMyPraise and isReferenceComment each compare one field against a fixed
 * value.
 */
package top.torrovio.neighbor.entity;

public class CommentEntity {
    public int commentId;
    public int postId;
    public String commentContent;
    public int level;
    public int replyCommentId;
    public String referenceUserNickname;
    /**
     * Read by isManager, which is true only for 2; a new entity holds 0 here, so it reads as false
     * until a value is set.
     */
    public int source;
    public String ctDate;
    public int myComment;
    public int praiseNum;
    public int userId;
    public int replyNum;
    /**
     * Read by hasMyPraise, which treats only 1 as true; the default 0 and any other value, such as
     * 2, give false.
     */
    public int haveMyPraise;
    public String avatar;
    public String content;
    public String ctDateStr;
    public String nickname;
    /**
     * The field is named isDeleted, but its accessors are isDeleted() and setDeleted(). Bean-style
     * tools therefore see a property called deleted, while field-based tools see isDeleted.
     */
    public boolean isDeleted;
    public int sex;

    /**
     * The quoted comment's text, its deleted flag and an int code that records whether a quote
     * exists.
     */
    public String referenceContent;
    public boolean referenceDeleted;
    public int referenceComment;

    public int getCommentId() {
        return commentId;
    }

    public int getPostId() {
        return postId;
    }

    public String getCommentContent() {
        return commentContent;
    }


    public int getLevel() {
        return level;
    }

    public int getReplyCommentId() {
        return replyCommentId;
    }

    public String getReferenceUserNickname() {
        return referenceUserNickname;
    }

    public int getSource() {
        return source;
    }

    public String getCtDate() {
        return ctDate;
    }

    public int getMyComment() {
        return myComment;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getUserId() {
        return userId;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getHaveMyPraise() {
        return haveMyPraise;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCtDateStr() {
        return ctDateStr;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Uses source, not level: source 2 gives true; 0, 1 or any other value gives false.
     */
    public boolean isManager() {
        return source == 2;
    }

    public boolean hasMyPraise() {
        return haveMyPraise == 1;
    }

    public int getSex() {
        return sex;
    }

    public String getReferenceContent() {
        return referenceContent;
    }

    /**
     * Returns the raw code, which can differ from isReferenceComment. For example, a code of 2 is
     * returned here as 2, yet isReferenceComment reports false.
     */
    public int getReferenceComment() {
        return referenceComment;
    }

    public boolean isReferenceDeleted() {
        return referenceDeleted;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setReplyCommentId(int replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public void setReferenceUserNickname(String referenceUserNickname) {
        this.referenceUserNickname = referenceUserNickname;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setCtDate(String ctDate) {
        this.ctDate = ctDate;
    }

    public void setMyComment(int myComment) {
        this.myComment = myComment;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setHaveMyPraise(int haveMyPraise) {
        this.haveMyPraise = haveMyPraise;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCtDateStr(String ctDateStr) {
        this.ctDateStr = ctDateStr;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setReferenceContent(String referenceContent) {
        this.referenceContent = referenceContent;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setReferenceComment(int referenceComment) {
        this.referenceComment = referenceComment;
    }

    public void setReferenceDeleted(boolean referenceDeleted) {
        this.referenceDeleted = referenceDeleted;
    }

    /**
     * True only when referenceComment equals 1; the default 0 means no quoted comment.
     */
    public boolean isReferenceComment() {
        return referenceComment == 1;
    }

}
