/*
 * Carries one system notice as public fields with plain getters and setters; unset strings stay
 * null, ints stay 0 and isRead stays false. Two setters, setIsRead and setRead, both assign the
 * same isRead field, so either name changes what isRead returns.
 */
package top.torrovio.message.entity;

public class SystemNoticeEntity {

  public int businessId;
  public String content;
  public String ctDate;
  public String ctDateStr;
  /**
   * extras and url are kept as raw strings; nothing here parses or checks them.
   */
  public String extras;
  public int id;
  public boolean isRead;
  public int msgType;
  public String msgTypeName;
  public String title;
  public String url;

  public int getBusinessId() {
    return businessId;
  }

  public String getContent() {
    return content;
  }

  public String getCtDate() {
    return ctDate;
  }

  public String getCtDateStr() {
    return ctDateStr;
  }

  public String getExtras() {
    return extras;
  }

  public int getId() {
    return id;
  }

  public int getMsgType() {
    return msgType;
  }

  public String getMsgTypeName() {
    return msgTypeName;
  }

  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }

  /**
   * The getter reuses the field name isRead, so it has no get-prefixed form.
   */
  public boolean isRead() {
    return isRead;
  }


  public void setBusinessId(int businessId) {
    this.businessId = businessId;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setCtDate(String ctDate) {
    this.ctDate = ctDate;
  }

  public void setCtDateStr(String ctDateStr) {
    this.ctDateStr = ctDateStr;
  }

  public void setExtras(String extras) {
    this.extras = extras;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setIsRead(boolean isRead) {
    this.isRead = isRead;
  }

  public void setMsgType(int msgType) {
    this.msgType = msgType;
  }

  public void setMsgTypeName(String msgTypeName) {
    this.msgTypeName = msgTypeName;
  }

  public void setRead(boolean read) {
    isRead = read;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
