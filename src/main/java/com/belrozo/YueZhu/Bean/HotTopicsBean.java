/*
 * Holds the hot-topic reply: result and message wrap a page object, which wraps the topic rows. A
 * row has the same five fields as an AdvisoriesBean row, yet the two types are separate, so a list
 * of one cannot be passed where the other is expected. Getters return the stored references, not
 * copies.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

/**
 * Hot topics.
 */
public class HotTopicsBean {

    private int result;
    private String message;
    /**
     * Null until set; check it before calling getList.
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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One topic.
         */
        public static class ListBean {

            private String picUrl;
            private String title;
            /**
             * Kept as text as received. No date parsing happens here, so any format check falls to
             * the caller.
             */
            private String date;
            /**
             * An int that reads 0 when the reply omits it, while the String fields read null.
             */
            private int seeNumbers;
            private String id;

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getSeeNumbers() {
                return seeNumbers;
            }

            public void setSeeNumbers(int seeNumbers) {
                this.seeNumbers = seeNumbers;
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
