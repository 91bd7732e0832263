/*
 * Holds a list of community records inside a result/message envelope, using private fields with
 * getters and setters instead of public fields. Each getter returns the stored reference as it is,
 * and each setter replaces it with no checks or copies, so a list passed to setObject stays shared
 * with the caller. ObjectBean keeps id and status as ints and every other attribute, including
 * prices, areas and totals, as Strings.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

public class FindCommunityBean {

    /**
     * An int, so it reads 0 until set.
     */
    private int result;
    private String message;
    /**
     * Null until setObject is called or the field is filled some other way.
     */
    private List<ObjectBean> object;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the live list, so edits made by the caller change this bean's contents.
     */
    public List<ObjectBean> getObject() {
        return object;
    }

    /**
     * Stores the given list reference as it is; null is accepted and later returned by getObject.
     */
    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * One community record; all access goes through its getters and setters.
     */
    public static class ObjectBean {

        /**
         * id and status are ints that default to 0 when never set, while the String fields default
         * to null, so a caller seeing 0 cannot tell an unset value from a real zero.
         */
        private int id;
        private String firstImg;
        private String communityName;
        private String propertyCatagory;
        private String structureArea;
        private String businessDistrict;
        private String premisesAvgPrice;
        private String communityLable;
        private int status;
        /**
         * Money, acreage and total fields are Strings, so callers parse them before doing
         * arithmetic.
         */
        private String recommendMoney;
        private String maxStructureAcreage;
        private String minStructureAcreage;
        private String premisesTotal;
        private String floorCondition;
        /**
         * The accessors keep the communityAddrdss spelling, so renaming this field also means
         * renaming getCommunityAddrdss and setCommunityAddrdss.
         */
        private String communityAddrdss;
        private String cityName;
        private String countyName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFirstImg() {
            return firstImg;
        }

        public void setFirstImg(String firstImg) {
            this.firstImg = firstImg;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getPropertyCatagory() {
            return propertyCatagory;
        }

        public void setPropertyCatagory(String propertyCatagory) {
            this.propertyCatagory = propertyCatagory;
        }

        public String getStructureArea() {
            return structureArea;
        }

        public void setStructureArea(String structureArea) {
            this.structureArea = structureArea;
        }

        public String getBusinessDistrict() {
            return businessDistrict;
        }

        public void setBusinessDistrict(String businessDistrict) {
            this.businessDistrict = businessDistrict;
        }

        public String getPremisesAvgPrice() {
            return premisesAvgPrice;
        }

        public void setPremisesAvgPrice(String premisesAvgPrice) {
            this.premisesAvgPrice = premisesAvgPrice;
        }

        public String getCommunityLable() {
            return communityLable;
        }

        public void setCommunityLable(String communityLable) {
            this.communityLable = communityLable;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRecommendMoney() {
            return recommendMoney;
        }

        public void setRecommendMoney(String recommendMoney) {
            this.recommendMoney = recommendMoney;
        }

        public String getMaxStructureAcreage() {
            return maxStructureAcreage;
        }

        public void setMaxStructureAcreage(String maxStructureAcreage) {
            this.maxStructureAcreage = maxStructureAcreage;
        }

        public String getMinStructureAcreage() {
            return minStructureAcreage;
        }

        public void setMinStructureAcreage(String minStructureAcreage) {
            this.minStructureAcreage = minStructureAcreage;
        }

        public String getPremisesTotal() {
            return premisesTotal;
        }

        public void setPremisesTotal(String premisesTotal) {
            this.premisesTotal = premisesTotal;
        }

        public String getFloorCondition() {
            return floorCondition;
        }

        public void setFloorCondition(String floorCondition) {
            this.floorCondition = floorCondition;
        }

        public String getCommunityAddrdss() {
            return communityAddrdss;
        }

        public void setCommunityAddrdss(String communityAddrdss) {
            this.communityAddrdss = communityAddrdss;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }
    }
}
