/*
 * Same envelope as BaseModel, with the payload typed as a String.
 */
package com.belrozo.YueZhu.Bean;

public class BaseModelString {

    public String message;
    public String object;
    public int result;
}
