/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.UiSettings: which gestures the map
 * takes.
 */
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean rotateGesturesEnabled = true;

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
