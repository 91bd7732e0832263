/*
 * Holds the areas of a city as a direct list under object, each row a name and its code. The list
 * is null until set, and the getters return the stored references, not copies.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

/**
 * Areas of a city.
 */
public class FindAreaBean {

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
     * One area: its name and code.
     */
    public static class ObjectBean {

        private String name;
        /**
         * Kept as text, like the city code in CityCodeBean, so codes compare with equals.
         */
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
