package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's BaiduMap (no registry here serves the SDK, and nothing here can
 * render it). It keeps the overlays, the status, the UI settings and the listeners, and calls the
 * listeners as the map would: a status update is applied on the main thread after the call that
 * asked for it, followed by the start, change and finish callbacks, as is a user's drag on the
 * MapView. {@link #clickMarker} is a user's tap on a marker, for tests.
 */
public class BaiduMap {
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** The reasons passed to onMapStatusChangeStart: a user's gesture, a change the app asked for. */
    private static final int REASON_GESTURE = 1;
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    // The SDK opens on 北京 at zoom 12.
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    private float minZoom = 4;
    private float maxZoom = 21;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerListener;
    boolean destroyed;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void animateMapStatus(final MapStatusUpdate update) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    moveTo(update.applyTo(status, minZoom, maxZoom), REASON_DEVELOPER_ANIMATION);
                }
            }
        });
    }

    /** A user's finished drag by (dx, dy) pixels: the point under the finger stays under it. */
    void drag(float dx, float dy) {
        Projection projection = getProjection();
        Point centre = new Point(Math.round(projection.width / 2f - dx), Math.round(projection.height / 2f - dy));
        moveTo(new MapStatus(projection.fromScreenLocation(centre), status.zoom), REASON_GESTURE);
    }

    private void moveTo(MapStatus next, int reason) {
        MapStatus old = status;
        status = next;
        OnMapStatusChangeListener listener = statusListener;
        if (listener != null) {
            listener.onMapStatusChangeStart(old);
            listener.onMapStatusChangeStart(old, reason);
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        }
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        status = new MapStatus(status.target, Math.max(min, Math.min(max, status.zoom)));
    }

    public Projection getProjection() {
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        return new Projection(status, width, height);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** Shown only while the location layer is enabled. */
    public void setMyLocationData(MyLocationData data) {
        if (myLocationEnabled) {
            locationData = data;
        }
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    /** The overlays on the map, in the order they were added (stand-in, for tests). */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void clear() {
        overlays.clear();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    /**
     * A user's tap on a marker (stand-in, for tests): the click listener gets it if the marker is
     * on the map. Returns whether the listener consumed the tap.
     */
    public boolean clickMarker(Marker marker) {
        OnMarkerClickListener listener = markerListener;
        return !destroyed && listener != null && overlays.contains(marker) && listener.onMarkerClick(marker);
    }
}
