package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu Search SDK's PoiDetailSearchResult (the app asks for none). */
public class PoiDetailSearchResult extends SearchResult {
}
