/*
 * A three-level area tree: each ObjectBean lists ChildrenBean nodes, and each of those lists
 * StreetBean leaves.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

public class AreaBean {

    public String message;
    public int result;
    public List<ObjectBean> object;

    public static class ObjectBean {
        public String pinyin;
        public List<ChildrenBean> children;
        public String id;
        public String text;
    }

    public static class ChildrenBean {
        /**
         * Selection flags exist only on the lower two levels and start false.
         */
        public boolean isselect = false;
        public String id;
        public String text;
        public List<StreetBean> children;
    }

    public static class StreetBean {
        public boolean isselect = false;
        public String code;
        public String id;
        public String text;
    }
}
