// Stand-in for the Baidu map SDK's MapStatusUpdate: the status a map is asked to move to.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
