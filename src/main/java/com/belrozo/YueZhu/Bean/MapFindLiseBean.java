/*
 * Response envelope nested three levels deep: object holds one ObjectBean, its list holds
 * ObjectModel entries, and each of those holds a content list of ObjectModelContent records.
 * Reaching a record means walking object, then list, then content, and any of these can be null
 * when unset, so each step needs a null check.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

public class MapFindLiseBean {

    public int result;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {

        public String countyName;
        public String averagePrice;
        public String name;
        /**
         * Each element only wraps a content list; it carries no fields of its own.
         */
        public List<ObjectModel> list;
    }

    public static class ObjectModel {

        public List<ObjectModelContent> content;
    }

    /**
     * Flat record whose fields are all Strings, including counts, prices and flags, so a caller
     * must parse them before arithmetic or boolean tests.
     */
    public static class ObjectModelContent {
        public String address;
        public String houseType;
        public String payType;
        public String recommendMoney;
        public String structureAcreage;
        public String areaName;
        public String averagePrice;
        public String averageUnit;
        public String releaseType;
        public String tableNum;
        public String premisesName;
        public String houseId;
        public String decoration;
        public String floorType;
        public String cityName;
        public String firstImg;
        public String haveElevator;
        public String countyCode;
        public String countyName;
        public String businessType;
        public String livingroomNum;
        public String openCeremonyFlag;
        public String buildAge;
        public String id;
        public String bedroomNum;
        public String cityCode;
        public String openingCeremonyTime;
        public String areaCode;
        public String detailUrl;
        public String type;
        public String title;
        public String bathroomNum;
        public String oriented;
        public String daikeFlag;
        public String addType;
        public String rentalHouseStatus;

        /**
         * These six fields follow a blank line but belong to the same record as the ones above.
         */
        public String couponPrice;
        public String propertyCatagory;
        public String totalUnit;
        public String labels;
        public String communityId;
        public String totalPrice;
    }
}
