/*
 * Holds one comment-like message record as public fields with plain accessors, and serves as an
 * item for PriseFlowLayout through getId and getPriseUrl. Several flags are stored as ints and
 * read as booleans by comparing with one value, so any other value, including 0, reads as false.
 * ReplyDetailsEntity builds on this class and reuses these fields.
 */
package top.torrovio.message.entity;

import top.torrovio.foundation.widget.PriseFlowLayout;

/**
 * As a PriseItem, an entry is identified by the user who wrote it and shown by that user's avatar,
 * not by the comment itself.
 */
public class SystemMessageDetailsEntity implements PriseFlowLayout.PriseItem {

  /**
   * 是否可以评论
   */

  public boolean allowComment;
  public String avatar;
  public String commentContent;
  public int commentId;
  public String ctDate;
  public String ctDateStr;
  /**
   * haveMyPraise, myComment and referenceComment are ints that read as true only when equal to 1,
   * so a value of 2 reads as false.
   */
  public int haveMyPraise;
  public boolean hide;
  /**
   * isDeleted and isTop carry the is prefix in the field name, so their setters are setDeleted and
   * setTop, while the getters reuse the field names.
   */
  public boolean isDeleted;
  public boolean isTop;
  public int level;
  public int myComment;
  public String nickname;
  public int noticeId;
  public int praiseNum;
  public int referenceComment;
  public String referenceContent;
  public boolean referenceDeleted;
  public String referenceUserNickname;
  public int replyCommentId;
  public int replyNum;
  public int replySource;
  public int sex;
  /**
   * source is also read by isManager, which is true only for the value 2.
   */
  public int source;
  public int speakStatus;
  public String summary;
  public int userId;

  public boolean isAllowComment() {
    return allowComment;
  }

  public String getAvatar() {
    return avatar;
  }

  public String getCommentContent() {
    return commentContent;
  }

  public int getCommentId() {
    return commentId;
  }

  public String getCtDate() {
    return ctDate;
  }

  public String getCtDateStr() {
    return ctDateStr;
  }

  public int getHaveMyPraise() {
    return haveMyPraise;
  }

  @Override
  public int getId() {
    // Returns userId, so two entries from the same user share an id even when their commentId
    // values differ.
    return this.userId;
  }

  public int getLevel() {
    return level;
  }

  public int getMyComment() {
    return myComment;
  }

  public String getNickname() {
    return nickname;
  }

  public int getNoticeId() {
    return noticeId;
  }

  public int getPraiseNum() {
    return praiseNum;
  }

  public int getReferenceComment() {
    return referenceComment;
  }

  public String getReferenceContent() {
    return referenceContent;
  }

  public String getReferenceUserNickname() {
    return referenceUserNickname;
  }

  public int getReplyCommentId() {
    return replyCommentId;
  }

  public int getReplyNum() {
    return replyNum;
  }

  public int getReplySource() {
    return replySource;
  }

  public int getSex() {
    return sex;
  }

  public int getSource() {
    return source;
  }

  public int getSpeakStatus() {
    return speakStatus;
  }

  public String getSummary() {
    return summary;
  }

  public int getUserId() {
    return userId;
  }

  public boolean isDeleted() {
    return isDeleted;
  }

  public boolean isHide() {
    return hide;
  }

  public boolean isManager() {
    // A source of 0 or 1 gives false; only 2 gives true.
    return source == 2;
  }

  public boolean isMyComment() {
    return myComment == 1;
  }

  public boolean isReferenceComment() {
    return referenceComment == 1;
  }

  public boolean isReferenceDeleted() {
    return referenceDeleted;
  }

  public boolean isTop() {
    return isTop;
  }

  public void setAllowComment(boolean allowComment) {
    this.allowComment = allowComment;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setCommentContent(String commentContent) {
    this.commentContent = commentContent;
  }

  public void setCommentId(int commentId) {
    this.commentId = commentId;
  }

  public void setCtDate(String ctDate) {
    this.ctDate = ctDate;
  }

  public void setCtDateStr(String ctDateStr) {
    this.ctDateStr = ctDateStr;
  }

  public void setDeleted(boolean deleted) {
    isDeleted = deleted;
  }

  public void setHaveMyPraise(int haveMyPraise) {
    this.haveMyPraise = haveMyPraise;
  }

  public void setHide(boolean hide) {
    this.hide = hide;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setMyComment(int myComment) {
    this.myComment = myComment;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setNoticeId(int noticeId) {
    this.noticeId = noticeId;
  }

  public void setPraiseNum(int praiseNum) {
    this.praiseNum = praiseNum;
  }

  public void setReferenceComment(int referenceComment) {
    this.referenceComment = referenceComment;
  }

  public void setReferenceContent(String referenceContent) {
    this.referenceContent = referenceContent;
  }

  public void setReferenceDeleted(boolean referenceDeleted) {
    this.referenceDeleted = referenceDeleted;
  }

  public void setReferenceUserNickname(String referenceUserNickname) {
    this.referenceUserNickname = referenceUserNickname;
  }

  public void setReplyCommentId(int replyCommentId) {
    this.replyCommentId = replyCommentId;
  }

  public void setReplyNum(int replyNum) {
    this.replyNum = replyNum;
  }

  public void setReplySource(int replySource) {
    this.replySource = replySource;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }

  public void setSource(int source) {
    this.source = source;
  }

  public void setSpeakStatus(int speakStatus) {
    this.speakStatus = speakStatus;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public void setTop(boolean top) {
    isTop = top;
  }

  public void setUserId(int userId) {
    this.userId = userId;
  }

  @Override
  public String getPriseUrl() {
    // Returns the avatar string as stored, so an entry whose avatar was never set gives
    // PriseFlowLayout a null url.
    return this.avatar;
  }

  /**
   * True only when haveMyPraise is exactly 1, the same check that getHaveMyPraise leaves to the
   * caller.
   */
  public boolean hasMyPraise() {
    return haveMyPraise == 1;
  }
}
