/*
 * Holds a cost breakdown with per-room prices, area and totalPrice, all as Strings; nothing here
 * adds up the parts, so totalPrice is whatever was assigned.
 */
package com.belrozo.YueZhu.Bean;

public class CalZhuxiuBean {

    public String message;
    public ObjectBean object;
    public int result;

    public static class ObjectBean {

        public String area;
        public String balconyPrice;
        public String bedroomPrice;
        public String guige;
        public String hallPrice;
        public String kitchenPrice;
        public String makingsPrice;
        public String otherPrice;
        public String toiletPrice;
        public String totalPrice;
        public String typeId;
        public String workerPrice;
        public String zhuangxiutyepe;
    }
}
