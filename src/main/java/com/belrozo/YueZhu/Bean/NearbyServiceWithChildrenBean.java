/*
 * Response envelope holding a two-level tree: each ObjectBean has a children list of ObjectModel
 * entries. ObjectModel repeats the ObjectBean fields minus children, so the tree stops at the
 * second level.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

public class NearbyServiceWithChildrenBean {

    public int result;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean {

        public String id;
        public String parentId;
        public String name;
        public String icon;
        public String sort;
        public String navStatus;
        public String level;
        public List<ObjectModel> children;
    }

    /**
     * Same seven String fields as ObjectBean but with no children list.
     */
    public static class ObjectModel {
        public String id;
        public String parentId;
        public String name;
        public String icon;
        public String sort;
        public String navStatus;
        public String level;
    }

}
