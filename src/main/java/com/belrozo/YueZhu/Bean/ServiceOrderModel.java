/*
 * Response envelope whose object payload is a single String rather than a nested type.
 */
package com.belrozo.YueZhu.Bean;

public class ServiceOrderModel {

    public int result;
    public String message;
    public String object;
}
