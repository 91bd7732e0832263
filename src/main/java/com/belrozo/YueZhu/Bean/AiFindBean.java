/*
 * Holds one page of search results. ObjectBean carries the page metadata, and content holds
 * ObjectModel entries with address, room counts, coordinates, price and contact fields. Every
 * paging number, such as size, number or totalPages, is a String, so callers parse it before doing
 * arithmetic.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

public class AiFindBean {

    public String message;
    public ObjectBean object;
    public int result;

    public static class ObjectBean {

        public String aggregations;
        public boolean empty;
        public boolean first;
        public boolean last;
        public String maxScore;
        public String number;
        public String numberOfElements;
        public String scrollId;
        public String size;
        public String totalElements;
        public String totalPages;
        /**
         * Typed list of result entries, while pageable and sort below are raw Lists whose element
         * type is not fixed here.
         */
        public List<ObjectModel> content;
        public List pageable;
        public List sort;
    }

    public static class ObjectModel {

        public String address;
        public String bathroomNum;
        public String bedroomNum;
        public String businessType;
        public String cityCode;
        public String decoration;
        public String detailType;
        public String details;
        public String firstImg;
        public String houseId;
        public String id;
        /**
         * Coordinates are Strings here, unlike the doubles in Addbean.
         */
        public String latitude;
        public String livingroomNum;
        public String longitude;
        public String price;
        public String releaseType;
        public String status;
        public String title;
        public String unit;
        public String userPhone;
    }
}
