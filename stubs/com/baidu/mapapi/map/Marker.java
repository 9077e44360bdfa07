/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Marker: an icon on the map that can be
 * moved.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private LatLng position;

    Marker(MarkerOptions options) {
        super(options);
        position = options.position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
