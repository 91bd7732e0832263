/*
 * Holds app-wide string constants: base addresses for backend services on separate ports,
 * broadcast action names tied to screens, and two message-count keys.
 */
package com.belrozo.YueZhu.Api;

/**
 * Interface fields are implicitly public static final compile-time constants, so callers inline
 * them and must be recompiled after a change.
 */
public interface Constant {
    /**
     * 自定义请求地址
     */
    String BASE_URL = "https://api-host.example:8091";
    String BASE_URL_Third = "https://api-host.example:8091";//第三方
    String BASE_URL_AI = "https://api-host.example:8088";
    String Login_URL = "https://api-host.example:8093";
    String WEB_URL ="https://api-host.example/hukaApp2/";
    String PAY_URL ="https://api-host.example:8086";

    String PAGE3_CHANGE = "com.belrozo.YueZhu.View.RecommendFragment.BroadcastReceiver";
    String PAGE4_CHANGE = "com.belrozo.YueZhu.View.FoundFragment.BroadcastReceiver";
    String PAGE5_CHANGE = "com.belrozo.YueZhu.View.MainActivity.BroadcastReceiver";
    String PAGE6_CHANGE = "com.belrozo.YueZhu.View.TagFindQuickActivity.BroadcastReceiver";
    String MSG_SYS_NUM="MSG_SYS_NUM";
    String MSG_YUYUE_NUM="MSG_YUYUE_NUM";

}
