/*
 * Models the recommended-house reply: a result code and message at the top, then an ObjectBean
 * wrapping a list of ListBean rows, one per house. A parser fills the tree through setters and
 * public fields. Callers walk getObject().getList() to reach the rows, and either level may be
 * null when the JSON omits it.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

/**
 * Recommended houses. Parsed with Gson and with fastjson, so every member has a setter or is a
 * public field.
 */
public class RCBean {

    /**
     * Reply code, 0 if the JSON leaves it out.
     */
    private int result;
    private String message;
    private ObjectBean object;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Page wrapper around the rows.
     */
    public static class ObjectBean {

        /**
         * Rows keep the order of the JSON array. The list is null when the key is missing.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One house. price is numeric; labels is a comma-separated list; houseClassify picks the detail page.
         */
        public static class ListBean {

            private String imgUrl;
            private String name;
            private String specialRecord;
            private String labels;
            private String daikeFlag;
            private String commision;
            /**
             * Kept as the raw string code; this class maps it to nothing.
             */
            private String houseClassify;
            /**
             * Here price is a double, while SearchBean keeps it as a String, so the same kind of
             * value is typed differently in the two beans. A missing price reads as 0.0.
             */
            private double price;
            /**
             * Kept as a String, so ids are passed on as text rather than numbers.
             */
            private String id;
            /**
             * The fields from isSublease down have no accessors and are reached directly. They all
             * stay raw strings, couponPrice included.
             */
            public String isSublease;
            public String unit;
            public String couponPrice;
            public String businessType;
            public String releaseType;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSpecialRecord() {
                return specialRecord;
            }

            public void setSpecialRecord(String specialRecord) {
                this.specialRecord = specialRecord;
            }

            public String getLabels() {
                return labels;
            }

            public void setLabels(String labels) {
                this.labels = labels;
            }

            public String getDaikeFlag() {
                return daikeFlag;
            }

            public void setDaikeFlag(String daikeFlag) {
                this.daikeFlag = daikeFlag;
            }

            public String getCommision() {
                return commision;
            }

            public void setCommision(String commision) {
                this.commision = commision;
            }

            public String getHouseClassify() {
                return houseClassify;
            }

            public void setHouseClassify(String houseClassify) {
                this.houseClassify = houseClassify;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
