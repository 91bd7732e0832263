/*
 * Holds one order status record whose every field, including advancePrice and couponPrice, is an
 * unparsed String.
 */
package com.belrozo.YueZhu.Bean;

public class BaojieOrderStatus {

    public String message;
    public ObjectBean object;
    public int result;

    public static class ObjectBean {

        public String address;
        public String advancePrice;
        public String categoryName;
        public String couponPrice;
        public String createTime;
        public String imageUrl;
        public String orderCode;
        public String orderStatus;
        public String phone;
        public String projectName;
        public String remark;
        public String visitingTime;
    }
}
