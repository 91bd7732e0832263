/*
 * Holds a parsed response made of an int result, a message and a list of package entries, each
 * described only by string fields.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

/*
* 发现的套餐
* */
public class findPackageBean {

    public int result;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean {
        public String packageId;
        public String packageName;
        public String packageIcon;
        public String packageDes;
        public String packageValue;
        public String valueFlushFrequency;
        public String packageValidity;
        public String packageUnit;
        /**
         * Both prices arrive as strings, so any arithmetic or comparison on nowPrice or
         * sourcePrice needs parsing first.
         */
        public String nowPrice;
        public String sourcePrice;
        public String addTime;
    }
}
