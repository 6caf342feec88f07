// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text,
    image,
    voice,
    location,
    file,
    video,
    eventNotification,
    custom,
    prompt,
    unknown
}
