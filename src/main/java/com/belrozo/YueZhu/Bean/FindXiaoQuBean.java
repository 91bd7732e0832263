/*
 * Response envelope with an int result code, a message and a list of ObjectBean entries. All
 * fields are public, with no accessors and no logic.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

public class FindXiaoQuBean {

    public int result;
    public String message;
    /**
     * Null until assigned; an empty response and a missing list look different to callers.
     */
    public List<ObjectBean> object;

    public static class ObjectBean {

        /**
         * Every entry field is a String, coordinates, areas and prices included, so any numeric
         * use needs parsing first, and an absent value stays null.
         */
        public String longitude;
        public String countyCode;
        public String cityCode;
        public String communityName;
        public String minStructureAcreage;
        public String businessDistrict;
        public String latitude;
        public String premisesTotal;
        public String id;
        public String communityLable;
        public String propertyCatagory;
        public String structureArea;
        public String cityName;
        public String floorCondition;
        public String areaName;
        public String premisesAvgPrice;
        public String countyName;
        public String recommendMoney;
        public String firstImg;
        public String areaCode;
        public String status;
        public String maxStructureAcreage;
        public String communityAddress;
    }
}
