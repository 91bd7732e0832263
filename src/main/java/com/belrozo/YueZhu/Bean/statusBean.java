/*
 * Holds a parsed response whose payload is a single object with a status and a price, both kept as
 * strings.
 */
package com.belrozo.YueZhu.Bean;

public class statusBean {

    public int result;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
        public String status;
        public String price;
    }
}
