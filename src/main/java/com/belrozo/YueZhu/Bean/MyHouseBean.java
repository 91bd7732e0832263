/*
 * Holds the reply listing the user's own houses as a direct list under object, with no page
 * wrapper. Each row gives an int id, a status code, the community and house-type names, the area
 * as a double and a picture address. Getters return the stored references, not copies.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

/**
 * The user's own houses.
 */
public class MyHouseBean {

    private int result;
    private String message;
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

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * One house. status is 0 for own use, 1 for sale and 2 for rent; backup1 is the picture URL.
     */
    public static class ObjectBean {

        /**
         * An int, so it reads 0 when the reply omits it, which cannot be told apart from a real 0.
         */
        private int id;
        /**
         * Also reads 0 when omitted, which looks the same as own use.
         */
        private int status;
        private String communityName;
        private String houseTypeName;
        /**
         * A double that reads 0.0 when omitted; any rounding for display is left to the caller.
         */
        private double houseAcreage;
        private String backup1;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getHouseTypeName() {
            return houseTypeName;
        }

        public void setHouseTypeName(String houseTypeName) {
            this.houseTypeName = houseTypeName;
        }

        public double getHouseAcreage() {
            return houseAcreage;
        }

        public void setHouseAcreage(double houseAcreage) {
            this.houseAcreage = houseAcreage;
        }

        public String getBackup1() {
            return backup1;
        }

        public void setBackup1(String backup1) {
            this.backup1 = backup1;
        }
    }
}
