package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu Search SDK's PoiSearch (no registry here serves the SDK, nor its server).
 * A city search answers from the place table (see PoiInfo.places()) with the first 10 places of
 * the city whose name or address contains the keyword; the result reaches the listener on the
 * main thread.
 */
public class PoiSearch {
    private static final int PAGE_CAPACITY = 10;
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option.city == null || option.keyword == null || option.keyword.trim().isEmpty()) {
            return false;
        }
        String keyword = option.keyword.trim().toLowerCase(Locale.ROOT);
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo place : PoiInfo.places()) {
            if (found.size() < PAGE_CAPACITY && !place.name.equals(place.city) && PoiInfo.inCity(place, option.city)
                    && (place.name.toLowerCase(Locale.ROOT).contains(keyword)
                    || place.address.toLowerCase(Locale.ROOT).contains(keyword))) {
                found.add(place);
            }
        }
        final PoiResult result = new PoiResult();
        result.pois = found.isEmpty() ? null : found;
        result.error = found.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    /** No result reaches the listener after this. */
    public void destroy() {
        listener = null;
    }
}
