/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatus: where the map looks (target,
 * zoom level) and the screen point where the target shows.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    public final float zoom;
    public final Point targetScreen;
    final LatLng target;

    MapStatus(float zoom, LatLng target, Point targetScreen) {
        this.zoom = zoom;
        this.target = target;
        this.targetScreen = targetScreen;
    }
}
