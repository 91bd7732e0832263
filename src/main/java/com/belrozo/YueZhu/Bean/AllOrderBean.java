/*
 * Holds the order reply with its payload as a direct list of MedCountBean rows, the same row type
 * that FourlistBean nests beside its balance. The list is null until set, and the getter returns
 * the stored reference.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

/**
 * All orders of the user.
 */
public class AllOrderBean {

    private int result;
    private String message;
    private List<MedCountBean> object;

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

    public List<MedCountBean> getObject() {
        return object;
    }

    public void setObject(List<MedCountBean> object) {
        this.object = object;
    }
}
