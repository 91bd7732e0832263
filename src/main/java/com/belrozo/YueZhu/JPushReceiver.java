package com.belrozo.YueZhu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrozo.YueZhu.Api.Constant;

import cn.jpush.android.api.JPushInterface;

/**
 * Receives JPush custom messages. Their extras carry "type": "1" is a system message, "2" an
 * appointment. Each one adds to its unread count in the "user" preferences and tells the message
 * list to reload that type.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        JSONObject extras = JSON.parseObject(intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
        String type = extras == null ? null : extras.getString("type");
        String key = "1".equals(type) ? Constant.MSG_SYS_NUM : "2".equals(type) ? Constant.MSG_YUYUE_NUM : null;
        if (key == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        sp.edit().putInt(key, sp.getInt(key, 0) + 1).apply();
        Intent msg = new Intent("com.belrozo.YueZhu.View.MsGBroadcastReceiver");
        msg.putExtra("extra", type);
        context.sendBroadcast(msg);
    }
}
