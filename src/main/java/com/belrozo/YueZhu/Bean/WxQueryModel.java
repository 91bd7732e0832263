/*
 * Response envelope whose single WxQueryBean payload holds thirteen String fields.
 */
package com.belrozo.YueZhu.Bean;

public class WxQueryModel {

    public int result;
    public String message;
    public WxQueryBean object;

    public static class WxQueryBean {

        /**
         * Field names keep their underscores, unlike subCode below, so names are not in one
         * consistent style.
         */
        public String appid;
        public String mch_id;
        public String nonce_str;
        public String out_trade_no;
        public String result_code;
        public String return_code;
        public String return_msg;
        public String sign;
        public String subCode;
        /**
         * total_fee is a String, so any amount check needs parsing first.
         */
        public String total_fee;
        public String trade_state;
        public String trade_state_desc;
        public String device_info;
    }
}
