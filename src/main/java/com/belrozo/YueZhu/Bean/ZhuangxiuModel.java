/*
 * Response envelope whose object list holds ObjectBean entries. Each entry carries eleven String
 * fields and a renovationProfessionParamsList of ObjectModel records that pair a position with
 * profile fields.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

public class ZhuangxiuModel {

    public String message;
    public List<ObjectBean> object;
    public int result;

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
         * Null unless assigned, so an entry with no records may hold null rather than an empty
         * list.
         */
        public List<ObjectModel> renovationProfessionParamsList;
    }

    public static class ObjectModel {
        /**
         * lat and lon are doubles and read as 0.0 when absent, which matches a real zero
         * coordinate.
         */
        public double lat;
        public double lon;
        public String gender;
        public String professionType;
        public String realName;
        public String headPicture;
        public String userPhone;
    }
}
