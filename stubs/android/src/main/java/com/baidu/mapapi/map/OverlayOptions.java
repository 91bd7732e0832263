package com.baidu.mapapi.map;

/** Stand-in for the Baidu Map SDK's OverlayOptions: describes an overlay to add. */
public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
