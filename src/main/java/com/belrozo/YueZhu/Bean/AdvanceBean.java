/*
 * Holds an advance price and an exceed value, both Strings, inside a result/message envelope.
 */
package com.belrozo.YueZhu.Bean;

public class AdvanceBean {

    public String message;
    public ObjectBean object;
    public int result;

    public static class ObjectBean {

        public String advancePrice;
        public String exceed;
    }
}
