/*
 * Holds the featured-house reply: result and message wrap a page object, which wraps a list of
 * featured rows. Each row gives a title, a picture and the id of the house it points to. Getters
 * hand back the stored references, and unset fields read null.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

/**
 * Featured houses.
 */
public class ExcellentHouseBean {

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
         * Null until set, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One featured house; houseUrl is its picture.
         */
        public static class ListBean {

            private String excellentTitle;
            private String houseUrl;
            /**
             * Kept as a String; a caller that needs it as a number must parse it, and a null or
             * non-numeric id fails at that step.
             */
            private String houseId;

            public String getExcellentTitle() {
                return excellentTitle;
            }

            public void setExcellentTitle(String excellentTitle) {
                this.excellentTitle = excellentTitle;
            }

            public String getHouseUrl() {
                return houseUrl;
            }

            public void setHouseUrl(String houseUrl) {
                this.houseUrl = houseUrl;
            }

            public String getHouseId() {
                return houseId;
            }

            public void setHouseId(String houseId) {
                this.houseId = houseId;
            }
        }
    }
}
