/*
 * A search hit with name, detail and coordinates, all stored as Strings.
 */
package com.belrozo.YueZhu.Bean;

public class BaiduSearchModel {

    public String name;
    public String detail;
    public String latitude;
    public String longitude;
}
