/*
 * Response envelope holding a tree three levels deep: ObjectBean, ObjectModel and ObjectModell
 * each carry the same eleven String fields, and each level links down through its children list.
 * The levels are separate classes only so that each children list has its own element type.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

public class NearByHouseBean {

    public int result;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean {

        public String id;
        public String parentId;
        public String parentIds;
        public String type;
        public String status;
        public String label;
        public String sort;
        public String description;
        public String value;
        public String remarks;
        public String delFlag;
        /**
         * Null unless assigned; an entry with no children may hold null here rather than an empty
         * list.
         */
        public List<ObjectModel> children;
    }

    public static class ObjectModel {

        public String id;
        public String parentId;
        public String parentIds;
        public String type;
        public String status;
        public String label;
        public String sort;
        public String description;
        public String value;
        public String remarks;
        public String delFlag;
        /**
         * Points at the third level, ObjectModell, whose own children list ends the typed chain.
         */
        public List<ObjectModell> children;
    }

    public static class ObjectModell {
        public String id;
        public String parentId;
        public String parentIds;
        public String type;
        public String status;
        public String label;
        public String sort;
        public String description;
        public String value;
        public String remarks;
        public String delFlag;
        /**
         * A raw List with no element type, so anything taken out of it needs a cast and is not
         * checked until then.
         */
        public List children;
    }
}
