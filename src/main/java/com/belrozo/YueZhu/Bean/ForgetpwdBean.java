/*
 * Holds the password-reset reply. result and message are typed fields, and the payload stays an
 * untyped Object. As the outcome is read from the message, a null message must be handled before
 * it is compared.
 */
package com.belrozo.YueZhu.Bean;

/**
 * Password-reset reply. Success is told by the message text.
 */
public class ForgetpwdBean {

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
