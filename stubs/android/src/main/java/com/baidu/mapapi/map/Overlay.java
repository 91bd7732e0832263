package com.baidu.mapapi.map;

import android.os.Bundle;

/** Stand-in for the Baidu Map SDK's Overlay: something added to a BaiduMap, with its extra info. */
public abstract class Overlay {
    Bundle extraInfo;
    int zIndex;

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
