package com.umeng.socialize;

/** Stand-in for Umeng share's PlatformConfig: the platforms' app keys. */
public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
