// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.enums;

public enum MessageStatus {
    created,
    send_going,
    send_success,
    send_fail,
    send_cancelled,
    receive_going,
    receive_success,
    receive_fail
}
