/*
 * Carries one notice message as public fields, with getters and setters that read or assign them
 * unchanged and check nothing. Unset strings stay null, ints stay 0 and readStatus stays false.
 * The sender and receiver are described by parallel fields, but receiveUserId is a String while
 * sendUserId is an int, so comparing the two needs a conversion.
 */
package top.torrovio.message.entity;

public class NoticeMessageEntity {

  public String avatar;
  /**
   * baseCommentId, businessId, commentId, id and msgId are separate int keys, and nothing here
   * links one to another or checks that they agree.
   */
  public int baseCommentId;
  public int businessId;
  public int businessType;
  public int commentId;
  public String ctDate;
  /**
   * ctDate and ctDateStr are both Strings kept side by side; nothing here derives one from the
   * other, so each must be set on its own.
   */
  public String ctDateStr;
  public int id;
  /**
   * jumpType, level, type, businessType and the user type fields hold raw int codes; nothing in
   * this class limits their range or names their values.
   */
  public int jumpType;
  public int level;
  public int msgId;
  public String nickname;
  public String orgContent;
  /**
   * The read flag has no get-prefixed getter; it is read through isReadStatus.
   */
  public boolean readStatus;
  public String receiveUserId;
  public String receiveUserNickname;
  public int receiveUserType;
  public String sendContent;
  public int sendUserId;
  public int sendUserType;
  public int sex;
  public int speakStatus;
  public int type;


  public String getAvatar() {
    return avatar;
  }

  public int getBaseCommentId() {
    return baseCommentId;
  }

  public int getBusinessId() {
    return businessId;
  }

  public int getBusinessType() {
    return businessType;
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

  public int getId() {
    return id;
  }

  public int getJumpType() {
    return jumpType;
  }

  public int getLevel() {
    return level;
  }

  public int getMsgId() {
    return msgId;
  }

  public String getNickname() {
    return nickname;
  }

  public String getOrgContent() {
    return orgContent;
  }

  public String getReceiveUserId() {
    return receiveUserId;
  }

  public String getReceiveUserNickname() {
    return receiveUserNickname;
  }

  public int getReceiveUserType() {
    return receiveUserType;
  }

  public String getSendContent() {
    return sendContent;
  }

  public int getSendUserId() {
    return sendUserId;
  }

  public int getSendUserType() {
    return sendUserType;
  }

  public int getSex() {
    return sex;
  }

  public int getSpeakStatus() {
    return speakStatus;
  }

  public int getType() {
    return type;
  }


  public boolean isReadStatus() {
    return readStatus;
  }


  /**
   * Each setter stores its argument directly, so a null passed to a String setter is kept as null
   * and a negative int is kept as is.
   */
  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setBaseCommentId(int baseCommentId) {
    this.baseCommentId = baseCommentId;
  }

  public void setBusinessId(int businessId) {
    this.businessId = businessId;
  }

  public void setBusinessType(int businessType) {
    this.businessType = businessType;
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

  public void setId(int id) {
    this.id = id;
  }

  public void setJumpType(int jumpType) {
    this.jumpType = jumpType;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setMsgId(int msgId) {
    this.msgId = msgId;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setOrgContent(String orgContent) {
    this.orgContent = orgContent;
  }

  public void setReadStatus(boolean readStatus) {
    this.readStatus = readStatus;
  }

  public void setReceiveUserId(String receiveUserId) {
    this.receiveUserId = receiveUserId;
  }

  public void setReceiveUserNickname(String receiveUserNickname) {
    this.receiveUserNickname = receiveUserNickname;
  }

  public void setReceiveUserType(int receiveUserType) {
    this.receiveUserType = receiveUserType;
  }

  public void setSendContent(String sendContent) {
    this.sendContent = sendContent;
  }

  public void setSendUserId(int sendUserId) {
    this.sendUserId = sendUserId;
  }

  public void setSendUserType(int sendUserType) {
    this.sendUserType = sendUserType;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }

  public void setSpeakStatus(int speakStatus) {
    this.speakStatus = speakStatus;
  }

  public void setType(int type) {
    this.type = type;
  }

}
