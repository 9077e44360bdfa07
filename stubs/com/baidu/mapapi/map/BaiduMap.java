/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap: the map shown by a MapView.
 * It keeps its overlays, its status (target, zoom; the target shows at the middle of the view),
 * its type and settings, and its listeners. The map counts as loaded once its view runs: the
 * loaded callback is posted to the view, not called inline.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapRenderCallback {
        void onMapRenderFinished();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent motionEvent);
    }

    private static final float MAX_ZOOM_LEVEL = 21;

    private final MapView mapView;
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LatLng target = new LatLng(39.915, 116.404);
    private float zoom = 12;
    private int mapType = 1;
    private boolean buildingsEnabled;
    private boolean myLocationEnabled;
    private OnMapRenderCallback onMapRenderCallback;
    private OnMapTouchListener onMapTouchListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        mapView.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    public void setOnMapRenderCallbadk(OnMapRenderCallback callback) {
        onMapRenderCallback = callback;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM_LEVEL;
    }

    public synchronized Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.getOverlay();
        overlays.add(overlay);
        mapView.postInvalidate();
        return overlay;
    }

    /** removes every overlay */
    public synchronized void clear() {
        overlays.clear();
        mapView.postInvalidate();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        animateMapStatus(update, 300);
    }

    /** the stand-in moves at once; there is no animation to wait for */
    public synchronized void animateMapStatus(MapStatusUpdate update, int durationMs) {
        target = update.target;
        zoom = Math.min(update.zoom, MAX_ZOOM_LEVEL);
        mapView.postInvalidate();
    }

    public synchronized MapStatus getMapStatus() {
        return new MapStatus(zoom, target, new Point(mapView.getWidth() / 2, mapView.getHeight() / 2));
    }

    public Projection getProjection() {
        return new Projection(getMapStatus());
    }

    void touched(MotionEvent event) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
    }

    void rendered() {
        if (onMapRenderCallback != null) {
            onMapRenderCallback.onMapRenderFinished();
        }
    }
}
