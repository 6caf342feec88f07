/*
 * Holds two flags that tell whether unread user messages and unread user system messages exist;
 * each has a plain getter and setter, and both are false until set.
 */
package top.torrovio.message.entity;

public class CheckCountEntity {

  public boolean existUnreadUserMsg;
  public boolean existUnreadUserSysMsg;

  public boolean isExistUnreadUserMsg() {
    return existUnreadUserMsg;
  }

  public boolean isExistUnreadUserSysMsg() {
    return existUnreadUserSysMsg;
  }

  public void setExistUnreadUserMsg(boolean existUnreadUserMsg) {
    this.existUnreadUserMsg = existUnreadUserMsg;
  }

  public void setExistUnreadUserSysMsg(boolean existUnreadUserSysMsg) {
    this.existUnreadUserSysMsg = existUnreadUserSysMsg;
  }
}
