/*
 * Generic envelope whose payload is typed Object, so callers cast or inspect it.
 */
package com.belrozo.YueZhu.Bean;

public class BaseModel {

    public String message;
    public Object object;
    public int result;
}
