package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu Search SDK's ReverseGeoCodeResult (the app asks for none). */
public class ReverseGeoCodeResult extends SearchResult {
}
