/*
 * Response envelope with a list of NearByHeadBean entries describing people together with a
 * position.
 */
package com.belrozo.YueZhu.Bean;

import java.util.List;

public class NearByHeadModel {

    public int result;
    public String message;
    public List<NearByHeadBean> object;

    public static class NearByHeadBean {

        /**
         * lon and lat are doubles, defaulting to 0.0 when absent.
         */
        public double lon;
        public String gender;
        public String realName;
        public double lat;
        public String headPicture;
        public String userPhone;
    }
}
