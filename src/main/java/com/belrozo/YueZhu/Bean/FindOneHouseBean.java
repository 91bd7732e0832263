/*
 * Holds one house record inside a result code and message envelope: the outer class carries the
 * status pair and a single ObjectBean, and ObjectBean carries the house fields. Every field is
 * private and is read or written only through its own getter and setter, none of which checks,
 * trims or converts the value. Instances share no state and need no call order. A fresh instance
 * has object null, every int at 0, houseAcreage at 0.0 and every String null until a setter runs.
 */
package com.belrozo.YueZhu.Bean;

public class FindOneHouseBean {

    private int result;
    private String message;
    /**
     * Stays null until setObject runs, so any caller of getObject has to handle a missing payload.
     */
    private ObjectBean object;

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

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Reads as 0 when never set, so an unset id cannot be told apart from a real id of 0.
         */
        private int id;

        /**
         * This id is an int while updateManId below is a String, so copying or comparing the two
         * needs a conversion step.
         */
        private int addManId;

        private String updateManId;
        private String updateManName;
        private String updateTime;
        /**
         * Both times are kept as raw strings; nothing in this class parses or validates their
         * format, so ordering them by string comparison only works if the source format sorts that
         * way.
         */
        private String addTime;

        /**
         * Plain int with no range check; 0 is both the default and a possible real value.
         */
        private int status;

        private String addManName;

        private String communityName;

        private String communityId;

        private String districtCode;

        /**
         * These three backup slots and using are free strings with no logic tied to them here.
         */
        private String backup1;
        private String backup2;
        private String using;
        private String backup3;

        private String houseTypeName;
        private String decorateCondition;

        private String detailAddress;

        /**
         * Kept as a double, so an unset area reads as 0.0 rather than null.
         */
        private double houseAcreage;

        public String getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public String getDecorateCondition() {
            return decorateCondition;
        }

        public void setDecorateCondition(String decorateCondition) {
            this.decorateCondition = decorateCondition;
        }

        public String getBackup1() {
            return backup1;
        }

        public void setBackup1(String backup1) {
            this.backup1 = backup1;
        }

        public String getUsing() {
            return using;
        }

        public void setUsing(String using) {
            this.using = using;
        }

        public int getAddManId() {
            return addManId;
        }

        public void setAddManId(int addManId) {
            this.addManId = addManId;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getUpdateManId() {
            return updateManId;
        }

        public void setUpdateManId(String updateManId) {
            this.updateManId = updateManId;
        }

        public String getHouseTypeName() {
            return houseTypeName;
        }

        public void setHouseTypeName(String houseTypeName) {
            this.houseTypeName = houseTypeName;
        }

        public String getUpdateManName() {
            return updateManName;
        }

        public void setUpdateManName(String updateManName) {
            this.updateManName = updateManName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getAddManName() {
            return addManName;
        }

        public void setAddManName(String addManName) {
            this.addManName = addManName;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public double getHouseAcreage() {
            return houseAcreage;
        }

        public void setHouseAcreage(double houseAcreage) {
            this.houseAcreage = houseAcreage;
        }

        public String getBackup2() {
            return backup2;
        }

        public void setBackup2(String backup2) {
            this.backup2 = backup2;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBackup3() {
            return backup3;
        }

        public void setBackup3(String backup3) {
            this.backup3 = backup3;
        }
    }
}
