/*
 * Holds a single type and value pair of Strings inside a result/message envelope.
 */
package com.belrozo.YueZhu.Bean;

public class AskBean {

    public String message;
    public ObjectBean object;
    public int result;

    public static class ObjectBean {

        public String type;
        public String value;
    }
}
