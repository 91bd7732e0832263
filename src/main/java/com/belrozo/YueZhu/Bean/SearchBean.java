/*
 * Models the search reply with the same three-level shape as the recommended-house reply: result
 * and message, an ObjectBean page, and ListBean rows. The parser sets the private fields through
 * setters and the rest directly. Callers reach the rows through getObject().getList(), checking
 * each level for null.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

/**
 * Search results.
 */
public class SearchBean {

    /**
     * Reply code, 0 when the JSON omits it.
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
         * Null when the reply has no list key. Otherwise the order follows the JSON array.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One house. labels is a comma-separated list; type and houseClassify pick the detail page.
         */
        public static class ListBean {

            private String imgUrl;
            private String name;
            private String specialRecord;
            private String labels;
            private String daikeFlag;
            /**
             * Here price is a String, unlike the double in RCBean, so it is kept as sent and must
             * be parsed before any arithmetic.
             */
            private String price;
            private String houseClassify;
            private String id;
            /**
             * couponPrice, unit and the other public fields below have no accessors and hold raw
             * strings as sent.
             */
            public String couponPrice;
            public String unit;
            public String isSublease;
            /**
             * type exists only in this row shape and not in RCBean rows, so code that handles both
             * kinds of row cannot rely on it.
             */
            public String type;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getHouseClassify() {
                return houseClassify;
            }

            public void setHouseClassify(String houseClassify) {
                this.houseClassify = houseClassify;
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
