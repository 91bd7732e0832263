/*
 * Flat holder of seven String fields with no envelope and no logic.
 */
package com.belrozo.YueZhu.Bean;

public class WxPayBean {

    public String appid;
    public String partnerid;
    public String prepayid;
    public String package_temp;
    public String noncestr;
    public String timestamp;
    public String sign;
}
