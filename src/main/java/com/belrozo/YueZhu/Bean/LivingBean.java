/*
 * Holds the live-broadcast reply: result and message wrap a page object, which wraps one row per
 * broadcast. A row carries the cover and title, the host's name and avatar, the audience count,
 * the video address and an id. Getters return the stored references, and any field the reply
 * leaves out reads null.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

/**
 * Live broadcasts.
 */
public class LivingBean {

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
         * One broadcast.
         */
        public static class ListBean {

            private String coverUrl;
            private String title;
            private String userAvatarUrl;
            private String userName;
            /**
             * A String, not a number, so it can be shown as received but needs parsing before any
             * comparison or sum. A null or non-numeric value fails at that step.
             */
            private String audienceCount;
            /**
             * Null when the reply omits it, so callers must check it before use.
             */
            private String videoUrl;
            /**
             * Kept as text like the ids of the other rows here, so compare it with equals.
             */
            private String id;

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUserAvatarUrl() {
                return userAvatarUrl;
            }

            public void setUserAvatarUrl(String userAvatarUrl) {
                this.userAvatarUrl = userAvatarUrl;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getAudienceCount() {
                return audienceCount;
            }

            public void setAudienceCount(String audienceCount) {
                this.audienceCount = audienceCount;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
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
