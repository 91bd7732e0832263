/*
 * Holds the profile reply as a result code, a message and an ObjectBean of profile fields. A JSON
 * parser fills it through the setters and the public fields, and callers read it back through the
 * getters. ObjectBean in turn holds a list of MenuPermissionsBean entries, each carrying only a
 * name.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

/**
 * User profile. Parsed with fastjson, so every member has a setter or is a public field.
 */
public class PersionalBean {

    /**
     * Reply code. Like every int field here, it stays 0 when the JSON leaves it out, because the
     * setter is then never called.
     */
    private int result;
    private String message;
    /**
     * Null when the reply carries no object, so callers must check it before reading any profile
     * field.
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

    /**
     * Profile fields. The status fields are codes sent as strings.
     */
    public static class ObjectBean {

        private String headPicture;
        private String nickName;
        private String yuezhuNum;
        /**
         * Gender is an int, unlike the string status codes below, and reads as 0 when the JSON has
         * no value for it.
         */
        private int gender;
        private String birthday;
        private String cityDistrict;
        private String selfSignature;
        private String idCardStatus;
        private String agentStatus;
        /**
         * address, businessServiceStatus and menuPermissions have no getters or setters; code
         * reads and writes them directly.
         */
        public String address;
        public String businessServiceStatus;
        /**
         * Null when the JSON has no menuPermissions key, so loops over the roles need a null check
         * first.
         */
        public List<MenuPermissionsBean> menuPermissions;

        public String getHeadPicture() {
            return headPicture;
        }

        public void setHeadPicture(String headPicture) {
            this.headPicture = headPicture;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getYuezhuNum() {
            return yuezhuNum;
        }

        public void setYuezhuNum(String yuezhuNum) {
            this.yuezhuNum = yuezhuNum;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCityDistrict() {
            return cityDistrict;
        }

        public void setCityDistrict(String cityDistrict) {
            this.cityDistrict = cityDistrict;
        }

        public String getSelfSignature() {
            return selfSignature;
        }

        public void setSelfSignature(String selfSignature) {
            this.selfSignature = selfSignature;
        }

        public String getIdCardStatus() {
            return idCardStatus;
        }

        public void setIdCardStatus(String idCardStatus) {
            this.idCardStatus = idCardStatus;
        }

        public String getAgentStatus() {
            return agentStatus;
        }

        public void setAgentStatus(String agentStatus) {
            this.agentStatus = agentStatus;
        }

        /**
         * A role granted to the user.
         */
        public static class MenuPermissionsBean {

            /**
             * The name is the only data kept for each role.
             */
            public String name;
        }
    }
}
