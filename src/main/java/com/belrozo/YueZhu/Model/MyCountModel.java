/*
 * Plain data holder for a count response: a message, an int result, and an ObjectBean holding four
 * counts as Strings.
 */
package com.belrozo.YueZhu.Model;

/**
 * Function:我的数量
 */

public class MyCountModel {

    public String message;
    public ObjectBean object;
    public int result;

  public static class ObjectBean {
        public String attentionCount;
        public String collectionCount;
        public String footprint;
        public String myFansCount;
    }
}
