/*
 * Response envelope whose object list holds named groups, and each group holds a list of
 * ObjectModel entries; all fields are public with no logic.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

public class GexinghuaModel {

    public int result;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean {

        public String id;
        public List<ObjectModel> list;
        public String name;
    }

    public static class ObjectModel {

        public String createTime;
        public String dictCateId;
        public String dictId;
        public String dictValue;
        public String showSort;
        public String dictCode;
        public String dictName;
        public String remarks;
        public String dictDesc;
        /**
         * Here list is a single String, unlike the List field on ObjectBean.
         */
        public String list;
        /**
         * Starts false on every new instance; nothing in this class changes it.
         */
        public boolean mark=false;
    }
}
