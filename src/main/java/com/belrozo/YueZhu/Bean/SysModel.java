/*
 * Response envelope whose ObjectBean only wraps a list of ObjectModel records, each ten String
 * fields.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

public class SysModel {

    public int result;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
        /**
         * Null unless assigned, so reaching the records needs checks on both object and list.
         */
        public List<ObjectModel> list;
    }

    public static class ObjectModel {

        public String id;
        public String userId;
        public String title;
        /**
         * This message field belongs to each record and is separate from the envelope message
         * above.
         */
        public String message;
        public String param;
        public String type;
        public String clientType;
        public String pushModel;
        public String skipUrl;
        public String createTime;
    }
}
