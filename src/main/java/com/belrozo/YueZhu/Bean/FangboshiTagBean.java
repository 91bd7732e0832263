/*
 * Lists text and condition pairs inside a result/message envelope.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

public class FangboshiTagBean {

    public int result;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean {

        public String text;
        public String condition;
    }
}
