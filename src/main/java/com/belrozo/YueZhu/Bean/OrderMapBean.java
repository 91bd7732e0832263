/*
 * Response envelope with a list of ObjectBean entries, each a flat set of twelve String fields.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

public class OrderMapBean {

    public int result;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean {

        /**
         * Times and status are Strings; nothing here parses or checks them.
         */
        public String visitingTime;
        public String serviceType;
        public String phone;
        public String endPlace;
        public String address;
        public String orderCode;
        public String startPlace;
        public String name;
        public String moveTime;
        public String createTime;
        public String orderStatus;
        public String goodsName;
    }
}
