/*
 * Holds one order status record inside a result/message envelope. Every field, including prices,
 * floors, star rating and times, is a String, so callers parse values before comparing or
 * computing with them.
 */
package com.belrozo.YueZhu.Bean;

public class BanjiaOrderStatus {

    public String message;
    public ObjectBean object;
    public int result;

    public static class ObjectBean {

        public String cashPay;
        public String categoryName;
        public String couponPrice;
        public String createTime;
        public String endFloor;
        public String endPlace;
        public String moveTime;
        public String orderCode;
        public String orderStatus;
        public String remark;
        public String serviceHeaderPic;
        public String servicePhone;
        public String serviceStar;
        public String serviceUserId;
        public String serviceUsername;
        public String startFloor;
        public String startPlace;
    }
}
