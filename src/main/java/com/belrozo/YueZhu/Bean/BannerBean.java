/*
 * Holds the banner reply, whose payload is a list placed straight under object, not wrapped in a
 * page object as in AdvisoriesBean.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

/**
 * Home-page banners.
 */
public class BannerBean {

    private int result;
    private String message;
    private List<ObjectBean> object;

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

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * One banner picture.
     */
    public static class ObjectBean {

        /**
         * The only field of a banner; it reads null if the reply omits it, so a picture loader
         * must handle a missing address.
         */
        private String imagePath4All;

        public String getImagePath4All() {
            return imagePath4All;
        }

        public void setImagePath4All(String imagePath4All) {
            this.imagePath4All = imagePath4All;
        }
    }
}
