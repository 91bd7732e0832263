package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Stand-in for the Baidu Search SDK's SuggestionResult. The app never starts a suggestion search,
 * so nothing here makes one; the type exists for the app's listener.
 */
public class SuggestionResult extends SearchResult {
    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
        public String address;
        public LatLng pt;

        public LatLng getPt() {
            return pt;
        }
    }

    List<SuggestionInfo> suggestions;

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }
}
