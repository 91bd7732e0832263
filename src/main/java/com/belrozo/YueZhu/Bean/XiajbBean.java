/*
 * A plain pair of a String key and a String value.
 */
package com.belrozo.YueZhu.Bean;

public class XiajbBean {

    public String key;
    public String value;
}
