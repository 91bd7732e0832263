/*
 * Response envelope with a list of ObjectBean entries, each a flat set of seven String fields.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

public class PackageBean {

    public int result;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean {

        public String packageId;
        /**
         * Both prices are Strings, so comparing them needs parsing first.
         */
        public String nowPrice;
        public String sourcePrice;
        public String packageIcon;
        public String packageName;
        public String packageDes;
        public String pckUserId;
    }
}
