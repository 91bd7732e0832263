/*
 * Response envelope whose single ObjectBean wraps a content list of ObjectModelContent records, so
 * reaching a record goes through object, then content, both of which may be null.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

public class TagFindBean {

    public int result;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
        public List<ObjectModelContent> content;
    }

    /**
     * Every field is a String, coordinates, prices, counts and flags included, so each numeric or
     * boolean use needs parsing first.
     */
    public static class ObjectModelContent {

        public String countyCode;
        public String cityCode;
        public String houseId;
        public String countyName;
        public String premisesName;
        public String isAuth;
        public String businessType;
        public String title;
        public String averagePrice;
        /**
         * latitude and longitude are Strings here, unlike the double coordinates in other holders
         * of this package.
         */
        public String latitude;
        public String decoration;
        public String updateTime;
        public String houseType;
        public String totalPrice;
        public String totalUnit;
        public String longitude;
        public String rentalHouseStatus;
        public String addType;
        public String areaCode;
        public String recommendMoney;
        public String type;
        public String areaName;
        public String id;
        public String address;
        public String firstImg;
        public String cityName;
        public String releaseType;
        public String buildAge;
        public String communityId;
        public String couponPrice;
        public String daikeFlag;
        public String haveElevator;
        public String labels;
        public String openCeremonyFlag;
        public String openingCeremonyTime;
        public String payType;
        public String tableNum;

        /**
         * These six fields follow a blank line but belong to the same record as the ones above.
         */
        public String structureAcreage;
        public String bedroomNum;
        public String livingroomNum;
        public String bathroomNum;
        public String oriented;
        public String floorType;
    }
}
