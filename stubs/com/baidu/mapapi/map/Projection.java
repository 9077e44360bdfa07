/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Projection: maps a point on the earth to
 * a point on the screen for the map's status, by the Mercator projection; at zoom level 18 one
 * screen pixel is one Mercator metre, each level less halves the scale.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private static final double EARTH_RADIUS = 6378137;

    private final MapStatus status;

    Projection(MapStatus status) {
        this.status = status;
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = Math.pow(2, status.zoom - 18);
        double dx = (mercatorX(latLng) - mercatorX(status.target)) * scale;
        double dy = (mercatorY(latLng) - mercatorY(status.target)) * scale;
        return new Point((int) Math.round(status.targetScreen.x + dx), (int) Math.round(status.targetScreen.y - dy));
    }

    private static double mercatorX(LatLng latLng) {
        return EARTH_RADIUS * Math.toRadians(latLng.longitude);
    }

    private static double mercatorY(LatLng latLng) {
        return EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latLng.latitude) / 2));
    }
}
