package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for the Baidu Map SDK's Marker: an icon at a point. */
public final class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
