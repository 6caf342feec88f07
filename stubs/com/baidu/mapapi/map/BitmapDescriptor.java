// Stand-in for the Baidu map SDK's BitmapDescriptor: the drawable resource of a marker icon.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
