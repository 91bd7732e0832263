package com.baidu.mapapi.map;

/** Stand-in for the Baidu Map SDK's MapStatusUpdate: the parts of a status to change. */
public final class MapStatusUpdate {
    private final MapStatus change;

    MapStatusUpdate(MapStatus change) {
        this.change = change;
    }

    /** The status after this update, clamped to the zoom range. */
    MapStatus applyTo(MapStatus current, float minZoom, float maxZoom) {
        float zoom = Float.isNaN(change.zoom) ? current.zoom : change.zoom;
        return new MapStatus(change.target != null ? change.target : current.target,
                Math.max(minZoom, Math.min(maxZoom, zoom)));
    }
}
