/*
 * Response envelope whose single ObjectBean holds two string values.
 */
package com.belrozo.YueZhu.Bean;

public class HouseDDModel {

    public int result;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {

        public String houseNum;
        public String month;
    }
}
