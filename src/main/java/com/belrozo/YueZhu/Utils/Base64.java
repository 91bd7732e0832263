package com.belrozo.YueZhu.Utils;

/**
 * Standard Base64 on one line. Unlike android.util.Base64.DEFAULT, encode() adds no line breaks,
 * so its result can be sent as a header value.
 */
public class Base64 {

    public static String encode(byte[] bytes) {
        return java.util.Base64.getEncoder().encodeToString(bytes);
    }

    public static byte[] decode(String s) {
        return java.util.Base64.getDecoder().decode(s);
    }
}
