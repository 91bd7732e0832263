package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu Map SDK's SDKInitializer (no registry here serves the SDK). The stand-in
 * map has no native engine to start, and its coordinates are taken as BD-09 throughout.
 */
public class SDKInitializer {
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
