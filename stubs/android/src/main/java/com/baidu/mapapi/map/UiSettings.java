package com.baidu.mapapi.map;

/** Stand-in for the Baidu Map SDK's UiSettings: which gestures the map accepts. */
public final class UiSettings {
    /**
     * These flags are never read, so unlike the SDK these setters switch no gesture.
     */
    private boolean zoomGesturesEnabled = true;
    private boolean overlookingGesturesEnabled = true;
    boolean scrollGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
        overlookingGesturesEnabled = enabled;
        scrollGesturesEnabled = enabled;
        rotateGesturesEnabled = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGesturesEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }
}
