// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.enums.PlatformType;

/** A device the user is logged in on. */
public class DeviceInfo {
    private final long deviceID;
    private final PlatformType platformType;
    private final String brand;
    private final String model;
    private final String osVersion;
    private final String deviceName;

    public DeviceInfo(long deviceID, PlatformType platformType, String brand, String model, String osVersion, String deviceName) {
        this.deviceID = deviceID;
        this.platformType = platformType;
        this.brand = brand;
        this.model = model;
        this.osVersion = osVersion;
        this.deviceName = deviceName;
    }

    public long getDeviceID() {
        return deviceID;
    }

    public PlatformType getPlatformType() {
        return platformType;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
