// Stand-in for the JPush client API (cn.jpush.android): no push server here; see JPushInterface.
package cn.jpush.android.api;

import java.io.Serializable;

/** A notification that arrived or was opened: its id, title, text and the extras (JSON) sent with it. */
public class NotificationMessage implements Serializable {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId + ", notificationTitle='"
                + notificationTitle + "', notificationContent='" + notificationContent + "', notificationExtras='"
                + notificationExtras + "'}";
    }
}
