package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for the Baidu Map SDK's MarkerOptions. */
public final class MarkerOptions extends OverlayOptions {
    public enum MarkerAnimateType {
        none, grow
    }

    private LatLng position;
    private BitmapDescriptor icon;
    private Bundle extraInfo;
    private int zIndex;
    private boolean draggable;
    private MarkerAnimateType animateType = MarkerAnimateType.none;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType animateType) {
        this.animateType = animateType;
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (position == null || icon == null) {
            throw new IllegalStateException("when you add a marker, you must set the position and the icon");
        }
        // The draggable and animateType settings are not copied to the Marker, so markers here
        // can't be dragged or grow in, unlike the Baidu SDK, where both options take effect.
        Marker marker = new Marker();
        marker.position = position;
        marker.icon = icon;
        marker.extraInfo = extraInfo;
        marker.zIndex = zIndex;
        return marker;
    }
}
