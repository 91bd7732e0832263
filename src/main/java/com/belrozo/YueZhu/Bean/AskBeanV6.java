/*
 * Same envelope as AskBean, but value is a list of link entries instead of one String.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

public class AskBeanV6 {

    public String message;
    public int result;
    public ObjectBean object;

    public static class ObjectBean {

        public String type;
        public List<ObjectLinkBean> value;
    }

    /**
     * Each link entry keeps price, commision and daikeFlag as Strings, leaving any parsing to
     * callers.
     */
    public static class ObjectLinkBean{
        public String name;
        public String price;
        public String url;
        public String imgUrl;
        public String specialRecord;
        public String id;
        public String labels;
        public String commision;
        public String houseClassify;
        public String daikeFlag;
    }
}
