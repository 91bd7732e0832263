/*
 * Models the article-list reply as result, message and an ObjectBean page holding ListBean rows.
 * Each row keeps only a title and an id, both strings, and callers reach the rows through
 * getObject().getList().
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

/**
 * Advisory articles, as listed on the home page.
 */
public class YueBean {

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
         * Null when the reply lacks the list key, so callers must check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One article.
         */
        public static class ListBean {

            private String title;
            /**
             * Kept as text, exactly as the server sent it.
             */
            private String id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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
