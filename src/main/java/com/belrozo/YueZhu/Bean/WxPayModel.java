/*
 * Response envelope whose object payload is a single String.
 */
package com.belrozo.YueZhu.Bean;

public class WxPayModel {

    public int result;
    public String message;
    public String object;
}
