package com.belrozo.YueZhu.Bean;

/**
 * Reply to updating, deleting or changing the status of a house: result 1 on success.
 */
public class UpdateHStausBean {

    private int result;
    private String message;
    private Object object;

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

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
