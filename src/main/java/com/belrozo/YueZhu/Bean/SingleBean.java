/*
 * Holds the upload reply. Unlike the other reply beans, object is typed String, so the parser
 * stores the returned text directly and getObject hands it back unchanged.
 */
package com.belrozo.YueZhu.Bean;

/**
 * Upload reply: object is the URL of the uploaded file.
 */
public class SingleBean {

    private int result;
    private String message;
    private String object;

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

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
