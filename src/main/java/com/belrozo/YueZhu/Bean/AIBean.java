/*
 * Holds one radar-search reply in three levels: a result code and message, a page object, and a
 * list of house rows. Each level is a plain holder whose getters return the stored reference, so a
 * caller that edits the returned list edits the bean. Fields left unset keep Java defaults: result
 * reads 0 and every reference reads null.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

/**
 * Houses found by the radar search.
 */
public class AIBean {

    private int result;
    private String message;
    /**
     * Null until set, so callers must check it before reaching the list.
     */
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
         * Null when the reply carries no list, which is not the same as an empty one; check before
         * iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One house. latitude and longitude are decimal strings; detailType picks the detail page.
         */
        public static class ListBean {

            /**
             * price, unit and acreage are kept as text, so any arithmetic on them needs parsing
             * first.
             */
            private String name;
            private String address;
            private String price;
            private String unit;
            private String acreage;
            private String firstImg;
            private String sourceId;
            /**
             * These six fields are public and have no accessors, so code reads and writes them
             * directly. latitude and longitude must be parsed to numbers before use, and a null or
             * malformed string fails at that step.
             */
            public String latitude;
            public String longitude;
            public String detailType;
            public String businessType;
            public String releaseType;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getAcreage() {
                return acreage;
            }

            public void setAcreage(String acreage) {
                this.acreage = acreage;
            }

            public String getFirstImg() {
                return firstImg;
            }

            public void setFirstImg(String firstImg) {
                this.firstImg = firstImg;
            }

            public String getSourceId() {
                return sourceId;
            }

            public void setSourceId(String sourceId) {
                this.sourceId = sourceId;
            }
        }
    }
}
