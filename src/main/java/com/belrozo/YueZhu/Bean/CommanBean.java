/*
 * Envelope with an Object payload, shaped the same as BaseModel.
 */
package com.belrozo.YueZhu.Bean;

//共有bean
public class CommanBean {

    public String message;
    public Object object;
    public int result;
}
