/*
 * Holds the reply that maps a city name to its code: result and message, then an object holding
 * only the code. fastjson fills the private fields through the public setters, and the nested
 * class must stay static so it can be built without an outer instance.
 */
package com.belrozo.YueZhu.Bean;

/**
 * City code of a city name. Parsed with fastjson.
 */
public class CityCodeBean {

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
     * code is the city code.
     */
    public static class ObjectBean {

        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
