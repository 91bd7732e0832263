/*
 * Response envelope with a list of ObjectBean entries, each a name and url pair of Strings.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

public class RouteUrlConfigBean {

    public int result;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean {

        public String name;
        public String url;
    }
}
