/*
 * Lists goods entries, each carrying a serviceProject list of ObjectModel line items with a float
 * price; only the two nested classes are Serializable.
 */
package com.belrozo.YueZhu.Bean;

import java.io.Serializable;
import java.util.List;

public class BaojieBean {

    public int result;
    public String message;
    public List<ObjectBean> object;

    /**
     * Both nested classes implement Serializable without a serialVersionUID, so Java derives one
     * from the class shape, and adding or removing fields stops older serialized copies from being
     * read.
     */
    public static class ObjectBean implements Serializable {

        public String id;
        public String categoryId;
        public String goodsName;
        public String description;
        public String sort;
        public String imageUrl;
        public String detail;
        public String createUser;
        public String createTime;
        public String updateUser;
        public String name;
        public String updateTime;
        public String deleteStatus;
        public List<ObjectModel> serviceProject;
    }

    public static class ObjectModel implements Serializable  {

        public String id;
        public String goodsId;
        public String projectName;
        public String num;
        /**
         * The only numeric field here, which defaults to 0.0 when unset.
         */
        public float price;
        public String deleteStatus;
    }
}
