package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Search SDK's GeoCoder (no registry here serves the SDK, nor its server).
 * It answers from the place table (see PoiInfo.places()): an address naming the city itself gives
 * the city's centre, any other the first of the city's places whose name or address contains the
 * address, or whose name the address contains. The result reaches the listener on the main thread.
 */
public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (option.address == null || option.address.trim().isEmpty()) {
            return false;
        }
        final GeoCodeResult result = new GeoCodeResult();
        String address = option.address.trim();
        for (PoiInfo place : PoiInfo.places()) {
            boolean inCity = option.city == null || PoiInfo.inCity(place, option.city);
            boolean matches = place.name.equals(place.city) ? PoiInfo.inCity(place, address)
                    : place.name.contains(address) || place.address.contains(address) || address.contains(place.name);
            if (inCity && matches) {
                result.location = place.location;
                break;
            }
        }
        result.error = result.location != null ? SearchResult.ERRORNO.NO_ERROR : SearchResult.ERRORNO.RESULT_NOT_FOUND;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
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
