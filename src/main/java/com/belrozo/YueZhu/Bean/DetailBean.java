/*
 * Holds one detail record inside a result/message envelope. The record has flat Strings for codes,
 * names, phones and dates, one float grade, and two lists: ImgBean photo entries and
 * sendOrderDtosBean entries. Every field is public and carries no logic, so any parsing of dates,
 * prices or codes happens in the code that reads it.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

public class DetailBean {

    public String message;
    public ObjectBean object;
    public int result;

    public static class ObjectBean {

        public String ageCity;
        public String ageJobNumber;
        public String ageName;
        public String agePhone;
        public String agentName;
        public String allotDate;
        public String areaCode;
        public String areaName;
        public String auditDate;
        public String auditId;
        public String auditJobNumber;
        public String auditName;
        public String auditPhone;
        public String cityCode;
        public String cityName;
        public String clientCity;
        public String clientCityName;
        public String clientName;
        public String clientPhone;
        public String comment;
        public String commentDate;
        public String countyCode;
        public String countyName;
        public String date;
        public String dealDate;
        public String dealPrice;
        public String delFlag;
        public String gaeJobNumber;
        /**
         * grade is the only numeric field in ObjectBean, so it reads 0.0 when never set, while
         * every other scalar is a String that stays null.
         */
        public float grade;
        public String houseType;
        public String id;
        public String needBizType;
        public String needs;
        public String needsSource;
        public String newOldFlag;
        public String notarizeDate;
        public String notarizeId;
        public String notarizeJobNumber;
        public String notarizeName;
        public String notarizePhone;
        public String orderDate;
        public String phone;
        public String provinceCode;
        public String provinceName;
        public String random;
        public String sendOrRod;
        public String status;
        public String type;
        public String userId;
        public String userName;
        public String rejectRemarks;
        public String updateDate;
        /**
         * updteUser and updateUser are separate fields, and each keeps its own value.
         */
        public String updteUser;
        public String updateUser;
        public String orderBy;
        public String nextStatus;
        /**
         * Both lists stay null until assigned, so callers check them before iterating.
         */
        public List<ImgBean> imgs;
        public List<sendOrderDtosBean> sendOrderDtos;
    }
 //发送单科
    public static class sendOrderDtosBean {

        public String agCity;
        public String agentName;
        public String jobNumber;
        public String phone;
    }

    //照片单科
    public static class ImgBean {

        public String id;
        public String imgUrl;
        /**
         * needs_id uses an underscore, unlike the camelCase names around it, so anything that
         * binds by name must match it exactly.
         */
        public String needs_id;
        public String sort;
        public String type;
    }
}
