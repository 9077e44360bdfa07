/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MarkerOptions: an icon at a point; the
 * anchor is the spot of the icon (fractions of its width and height) that sits on the point.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    BitmapDescriptor icon;
    LatLng position;
    boolean draggable;
    boolean visible = true;
    float anchorX = 0.5f;
    float anchorY = 1.0f;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions anchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        return this;
    }

    @Override
    Overlay getOverlay() {
        return new Marker(this);
    }
}
