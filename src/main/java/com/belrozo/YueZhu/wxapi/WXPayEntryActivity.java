package com.belrozo.YueZhu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belrozo.YueZhu.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with the result of a payment. The result code goes to the paying
 * screens as "sstt" of "android.guestcount.choice.action"; they then ask the server for the order.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.wx_appid));
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent("android.guestcount.choice.action");
        intent.putExtra("sstt", String.valueOf(resp.errCode));
        sendBroadcast(intent);
        finish();
    }
}
