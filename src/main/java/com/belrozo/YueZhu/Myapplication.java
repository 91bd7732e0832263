/*
 * Sets up the app's third-party services once, when the process starts: WeChat registration, Baidu
 * maps with BD09LL coordinates, toasts, Fresco, emoji, JMessage chat, UMeng analytics and sharing,
 * JPush push and Bugly crash reporting.
 */
package com.belrozo.YueZhu;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.green.hand.library.EmojiManager;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.belrozo.YueZhu.Utils.ToastUtils;

public class Myapplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The API is created with no app id, and the id comes from the wx_appid string resource at
        // registration.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
// 将该app注册到微信
        msgApi.registerApp(getResources().getString(R.string.wx_appid));
        SDKInitializer.initialize(this);
// 设置经纬度类型
        SDKInitializer.setCoordType(CoordType.BD09LL);

        ToastUtils.init(this);
        // SimpleDraweeView needs Fresco before any layout that holds one is inflated.
        Fresco.initialize(this);
        //表情库
        EmojiManager.init(this);
        //调试模式，生产环境改为false
        JMessageClient.setDebugMode(true);
        //初始化极光im sdk
        JMessageClient.init(this, true);
        // UMeng is initialized, with logging turned on, before its share platforms are configured.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APPID", "YOUR_WEIXIN_APPSECRET");
        PlatformConfig.setQQZone("你在QQ的appid", "你在QQ的app_key");

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // Bugly gets the application context and false for its debug flag, unlike the JMessage and
        // JPush debug settings above.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APPID", false);


    }


}
