/*
 * Holds the reply of broadcasts that are live now: result and message wrap a page object, which
 * wraps rows with a background picture, a name and a live address. Its rows differ from LivingBean
 * rows in field names and count, so the two types are not interchangeable. Getters return the
 * stored references, not copies.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

/**
 * Broadcasts that are live now.
 */
public class Nowing {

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
         * One broadcast.
         */
        public static class ListBean {

            private String backgroundUrl;
            private String name;
            /**
             * Null when the reply omits it, so callers must check it before use.
             */
            private String livingUrl;

            public String getBackgroundUrl() {
                return backgroundUrl;
            }

            public void setBackgroundUrl(String backgroundUrl) {
                this.backgroundUrl = backgroundUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLivingUrl() {
                return livingUrl;
            }

            public void setLivingUrl(String livingUrl) {
                this.livingUrl = livingUrl;
            }
        }
    }
}
