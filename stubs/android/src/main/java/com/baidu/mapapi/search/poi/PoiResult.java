package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/** Stand-in for the Baidu Search SDK's PoiResult: the places found, null when none. */
public class PoiResult extends SearchResult {
    List<PoiInfo> pois;

    public List<PoiInfo> getAllPoi() {
        return pois;
    }

    /** Address-type answers; the place table holds none, so always null. */
    public List<PoiInfo> getAllAddr() {
        return null;
    }
}
