/*
 * Response envelope with a list of ObjectBean entries that each pair a coordinate with name and
 * summary text.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

public class MapSearchModel {

    public int result;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean {

        /**
         * Coordinates are doubles, defaulting to 0.0, while count and avg stay Strings.
         */
        public double latitude;
        public double longitude;
        public String avg;
        public String countyName;
        public String name;
        public String code;
        public String count;
        public String searchType;
    }
}
