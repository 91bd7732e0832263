/*
 * Response envelope with one ObjectBean payload of fifteen String fields and no logic.
 */
package com.belrozo.YueZhu.Bean;

public class OrderBean {

    public int result;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {

        public String id;
        public String name;
        public String professionCode;
        public String addType;
        public String updateTime;
        /**
         * Money is kept as a String, so summing or comparing amounts needs parsing first.
         */
        public String orderMoney;
        public String remark;
        public String addTime;
        public String orderStatus;
        public String professionId;
        public String addManId;
        public String addManName;
        public String updateManId;
        public String updateManName;
        public String number;
    }
}
