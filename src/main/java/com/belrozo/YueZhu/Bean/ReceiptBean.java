/*
 * Response envelope whose single ObjectBean holds paging values plus a list of ObjectBeanListItem
 * records. No class here computes anything, so all paging values are taken as given and never
 * checked against each other or against the list size.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

public class ReceiptBean {

    public int result;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {

        /**
         * Every paging value, including counts and the page flags, is a String, so arithmetic or
         * boolean tests need parsing first.
         */
        public String total;
        public String hasPreviousPage;
        public String pages;
        public String startRow;
        public String pageSize;
        public String prePage;
        public String lastPage;
        public String pageNum;
        public String isFirstPage;
        public String isLastPage;
        public String firstPage;
        public String nextPage;
        public String endRow;
        public String hasNextPage;
        public String navigateFirstPage;
        public String size;
        public String navigateLastPage;
        public String navigatePages;
        /**
         * Null unless assigned; the number of items is not tied to size or pageSize by anything
         * here.
         */
        public List<ObjectBeanListItem> list;
        /**
         * The only typed numeric field in this payload, held as boxed Integers that may themselves
         * be null.
         */
        public List<Integer> navigatepageNums;
    }

    /**
     * Flat record of more than fifty String fields; none are typed as numbers, dates or booleans.
     */
    public static class ObjectBeanListItem {
        public String sendOrRod;
        public String rejectRemarks;
        public String needBizType;
        public String sendOrderDtos;
        public String dealPrice;
        public String needsSource;
        /**
         * updteUser and updateUser are two separate fields, so a value may arrive in either one.
         */
        public String updteUser;
        public String ageJobNumber;
        public String imgs;
        public String ageCity;
        public String houseType;
        public String grade;
        public String auditDate;
        public String countyCode;
        public String userName;
        public String areaCode;
        public String areaName;
        public String userId;
        public String gaeJobNumber;
        public String provinceCode;
        public String notarizeJobNumber;
        public String ageName;
        public String delFlag;
        public String updateUser;
        public String auditPhone;
        public String orderDate;
        public String agentName;
        public String notarizePhone;
        public String auditId;
        public String allotDate;
        public String auditJobNumber;
        public String date;
        public String type;
        public String comment;
        public String phone;
        public String status;
        public String needs;
        public String provinceName;
        public String id;
        public String nextStatus;
        public String countyName;
        public String random;
        public String notarizeDate;
        public String auditName;
        public String agePhone;
        public String newOldFlag;
        public String clientCity;
        public String cityCode;
        public String orderBy;
        public String dealDate;
        public String notarizeId;
        public String clientCityName;
        public String clientPhone;
        public String updateDate;
        public String notarizeName;
        public String cityName;
        public String clientName;

    }
}
