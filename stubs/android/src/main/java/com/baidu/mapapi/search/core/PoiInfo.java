package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu Search SDK's PoiInfo: one place. The stand-in searches answer from the
 * place table baidu_places.tsv on the classpath, read by {@link #places()}.
 */
public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;

    private static List<PoiInfo> places;

    /** The place table (stand-in): each city's centre (named as the city) and its places. */
    public static synchronized List<PoiInfo> places() {
        if (places == null) {
            List<PoiInfo> list = new ArrayList<>();
            try (InputStream in = PoiInfo.class.getClassLoader().getResourceAsStream("baidu_places.tsv")) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                for (String line; (line = reader.readLine()) != null; ) {
                    String[] cols = line.split("\t");
                    if (line.startsWith("#") || cols.length < 5) {
                        continue;
                    }
                    PoiInfo info = new PoiInfo();
                    info.city = cols[0];
                    info.name = cols[1];
                    info.address = cols[2];
                    info.location = new LatLng(Double.parseDouble(cols[3]), Double.parseDouble(cols[4]));
                    list.add(info);
                }
            } catch (IOException e) {
                throw new IllegalStateException("baidu_places.tsv unreadable", e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** Whether this place is in the named city; "北京" and "北京市" name the same city. */
    public static boolean inCity(PoiInfo place, String city) {
        return city != null && strip(place.city).equals(strip(city.trim()));
    }

    private static String strip(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }
}
