// Stand-in for the JPush client API (cn.jpush.android): no push server here; see JPushInterface.
package cn.jpush.android.api;

import java.io.Serializable;

/** A custom (silent) message: its id, title, text and extras (JSON). */
public class CustomMessage implements Serializable {
    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message + "', extra='" + extra + "'}";
    }
}
