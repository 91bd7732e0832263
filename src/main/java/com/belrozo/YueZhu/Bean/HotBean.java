/*
 * Holds the top-search-word reply: result and message wrap a page object, which wraps rows that
 * each carry a single word. Getters return the stored references, and any level left unset reads
 * null.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

/**
 * Top search words.
 */
public class HotBean {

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
         * Null when the reply has no list, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row of the list.
         */
        public static class ListBean {

            /**
             * The only field of a row, so a row without it carries no data; it reads null then.
             */
            private String hotWord;

            public String getHotWord() {
                return hotWord;
            }

            public void setHotWord(String hotWord) {
                this.hotWord = hotWord;
            }
        }
    }
}
