// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.enums;

/** The platform a device logs in from, by the number the server gives it. */
public enum PlatformType {
    all(0),
    android(1),
    ios(2),
    windows(3),
    web(4),
    byPC(5);

    private final int value;

    PlatformType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static PlatformType getTypeFromValue(int value) {
        for (PlatformType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return all;
    }
}
