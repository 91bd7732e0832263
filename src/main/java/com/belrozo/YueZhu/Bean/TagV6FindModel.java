/*
 * Response envelope holding four nested levels that alternate between groups and entries:
 * ObjectBean, ObjectBeanModel, ObjectBeanModelModel and ObjectBeanModelModelModel, each linked to
 * the next through a field named list. Each level is its own class, so every list has its own
 * element type.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

public class TagV6FindModel {

    public String message;
    public List<ObjectBean> object;
    public int result;

    public static class ObjectBean {

        public String id;

        public String name;
        public List<ObjectBeanModel> list;
    }

    public static class ObjectBeanModel {

        public String dictCateId;
        public String dictCode;
        public String dictId;
        public String dictValue;
        public String dictDesc;
        public String createTime;
        public String dictName;

        public List<ObjectBeanModelModel> list;

    }

    public static class ObjectBeanModelModel {

        public String id;
        public String name;
        public List<ObjectBeanModelModelModel> list;
    }

    /**
     * Deepest level, with no further list.
     */
    public static class ObjectBeanModelModelModel {

        public String createTime;
        public String dictId;
        public String dictCode;
        public String dictValue;
        public String dictName;
        public String showSort;
        /**
         * Starts false on each new instance.
         */
        public boolean isselect=false;
        /**
         * Starts as an empty string rather than null, unlike the other String fields here.
         */
        public String remarks="";

    }
}
