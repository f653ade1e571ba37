// Stand-in for the Baidu map SDK's BaiduMap: draws nothing, but keeps the overlays, map status, info window
// and listeners it is given, so what the screen put on the map can be read back.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private InfoWindow infoWindow;
    private OnMarkerClickListener markerClickListener;
    private int mapType = MAP_TYPE_NORMAL;
    private float maxZoom = 21, minZoom = 4;
    private boolean myLocationEnabled;

    public void setMapType(int type) {
        mapType = type;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
    }

    public void setMapStatus(MapStatusUpdate update) {
        float zoom = Math.max(minZoom, Math.min(maxZoom, update.status.zoom));
        mapStatus = new MapStatus(update.status.target, zoom);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlays.add(overlay);
        return overlay;
    }

    /** Stand-in read-back: the overlays drawn since the last clear(). */
    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    /**
     * Only stored in this stub and never called, whereas the Baidu map calls it when a marker is
     * tapped.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }
}
