/*
 * Small holder pairing display text and a url with an int icon.
 */
package com.belrozo.YueZhu.Bean;

public class RoleBean {

    public String text;
    /**
     * An int that defaults to 0 when never set.
     */
    public int icon;
    public String url;
}
