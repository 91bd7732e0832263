package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu Search SDK's PoiDetailResult (the app asks for none). */
public class PoiDetailResult extends SearchResult {
}
