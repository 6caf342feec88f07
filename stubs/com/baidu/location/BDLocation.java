// Stand-in for the Baidu location SDK's BDLocation: one fix, as LocationClient makes it from the
// "baidu.location" setting.
package com.baidu.location;

public class BDLocation {

    /** A fix made from the device or the setting. */
    public static final int TypeGpsLocation = 61;
    /** No fix could be had (here: no setting names a place). */
    public static final int TypeServerError = 167;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String city;

    BDLocation(int locType, double latitude, double longitude, String city) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }
}
