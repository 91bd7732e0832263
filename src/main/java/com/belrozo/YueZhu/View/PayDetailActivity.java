/*
 * Shows a package's details and prices from the launching Intent and takes the user through
 * payment by Alipay or WeChat. The pay button sends createOrder to the presenter. Its reply in
 * onSuccessV3 leads to a second presenter call (WX_app or ali) for payment parameters, picked by
 * pay_type, which the two method rows set. WeChat parameters go to the WeChat SDK through
 * startWechatPay, while Alipay's order string goes to PayTask on a worker thread whose result
 * returns through mHandler. Both paths end in an order query keyed by outTradeNo, which the
 * createOrder reply stores; a successful query closes the screen.
 */
package com.belrozo.YueZhu.View;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.OrderBean;
import com.belrozo.YueZhu.Bean.WxPayBean;
import com.belrozo.YueZhu.Bean.WxPayModel;
import com.belrozo.YueZhu.Bean.WxQueryModel;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.ToastUtils;

import java.util.Map;

public class PayDetailActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView{


    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.packet)
    TextView packet;
    @BindView(R.id.packet_name)
    TextView packet_name;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.now_price)
    TextView now_price;
    @BindView(R.id.before_price)
    TextView before_price;
    @BindView(R.id.now_prices)
    TextView now_prices;
    @BindView(R.id.pay_layout)
    RelativeLayout pay_layout;
    @BindView(R.id.btbt)
    TextView btbt;
    @BindView(R.id.closes)
    ImageView closes;
    @BindView(R.id.ali_check)
    ImageView ali_check;
    @BindView(R.id.wx_pay_check)
    ImageView wx_pay_check;
    /**
     * Set from the createOrder reply and read by both order queries, so a query made before any
     * order sends it empty.
     */
    private String outTradeNo = "";
    String nowPrice = "";
    String packageName ="";
    /**
     * Sent unchanged in every createOrder request together with addType; nothing here changes
     * either value.
     */
    String orderStatus = "0";
    String addType = "2";
    String packageId = "";
    /**
     * Starts as "ali" and is changed only by the two payment-method rows; it decides the branch
     * both when ordering and when the order reply arrives.
     */
    private String pay_type = "ali";
    private SharedPreferences usersp;
    private String token;
    /**
     * Stored in the Alipay result message's what field.
     */
    private int SDK_PAY_FLAG = 8833;
    /**
     * Registered by initboard during initView and unregistered in onDestroy.
     */
    private PersonPickerRecevier recevier;

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onSuccessV2(String result) {

    }

    /**
     * Dispatches on the request type; every reply is parsed first, and a result other than 1 shows
     * the server's message and ends that step.
     */
    @Override
    public void onSuccessV3(String type, String result) {
        if("createOrder".equals(type)){
            OrderBean orderBean = JSON.parseObject(result, OrderBean.class);
            if(orderBean.result !=1){
                ToastUtils.show(orderBean.message);
            }else{
                String names = "";
                try{
                    // Caps the body at 126 characters; a name shorter than that makes substring
                    // throw, so the catch keeps the whole name (a 10-character name is sent as is,
                    // a 200-character one is cut to 126).
                    names =packageName.substring(0,126);
                }catch (Exception e){
                    names = packageName;
                    e.printStackTrace();
                }


                JSONObject ps = new JSONObject();
                ps.put("body",names);
                // The price sent for payment is the server's orderMoney, not the nowPrice extra
                // the screen shows.
                ps.put("price",orderBean.object.orderMoney);
                // Must be stored before the payment call, because the later order queries read it
                // from this field.
                outTradeNo = orderBean.object.number;
                ps.put("outTradeNo",orderBean.object.number);
                if("weixin".equals(pay_type)){
                    mPresenter.WX_app(ps.toJSONString(),token);
                }else if("ali".equals(pay_type)){
                    mPresenter.ali(ps.toJSONString(),token);
                }
            }
        }else if("WX_app".equals(type)){
            WxPayModel model = JSON.parseObject(result, WxPayModel.class);
            if(model.result !=1){
                ToastUtils.show(model.message);
            }else{
                // The payload arrives as a JSON string and is parsed a second time; the "package"
                // key goes to package_temp because package is a reserved word in Java.
                JSONObject object = JSON.parseObject(model.object);
                WxPayBean bean = new WxPayBean();
                bean.timestamp = object.getString("timestamp");
                bean.package_temp = object.getString("package");
                bean.appid =object.getString("appid");
                bean.sign = object.getString("sign");
                bean.partnerid = object.getString("partnerid");
                bean.prepayid = object.getString("prepayid");
                bean.noncestr = object.getString("noncestr");
                startWechatPay(bean);
            }
        }else if("ali".equals(type)){
            WxPayModel model = JSON.parseObject(result, WxPayModel.class);
            if(model.result !=1){
                ToastUtils.show(model.message);
            }else{
                alipay(model.object);
            }
        }else if("weixin_queryOrder".equals(type)){
            WxQueryModel model = JSON.parseObject(result, WxQueryModel.class);
            if(model.result !=1){
                ToastUtils.show(model.message);
            }else{
                // A successful WeChat query shows the trade state description and closes the
                // screen; the Alipay branch below does the same with subCode.
                ToastUtils.show(model.object.trade_state_desc);
                finish();
            }
        }else if("ali_queryOrder".equals(type)){
            WxQueryModel model = JSON.parseObject(result, WxQueryModel.class);
            if(model.result !=1){
                ToastUtils.show(model.message);
            }else{
                ToastUtils.show(model.object.subCode);
                finish();
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onFailureV2(Throwable throwable) {

    }

    @Override
    public void onFailureV3(String type, Throwable throwable) {
        // Every failed request, whatever its type, shows the same network-error toast; nothing is
        // retried.
        ToastUtils.show("网络异常，请稍后重试");

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.pay_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        settitle("支付订单");
        // The nowPrice extra feeds three views and the order money, while sourcePrice is shown
        // struck through as the old price.
        packageName = getIntent().getStringExtra("packageName");
        packet_name.setText(packageName);
        String stringExtra = getIntent().getStringExtra("packageDes");
        detail.setText(stringExtra);
        now_price.setText(getIntent().getStringExtra("nowPrice"));
        packageId = getIntent().getStringExtra("packageId");
        before_price.setText("¥"+getIntent().getStringExtra("sourcePrice"));
        before_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        nowPrice = getIntent().getStringExtra("nowPrice");
        now_prices.setText(nowPrice);
        btbt.setText("立即支付¥"+getIntent().getStringExtra("nowPrice"));
        usersp = getSharedPreferences("user", Context.MODE_PRIVATE);
        // When the "user" preferences lack them, token falls back to an empty string and userid to
        // 0, and both are still sent with requests.
        token = usersp.getString("token","");
        userid = usersp.getInt("id",0);
        initboard();
    }

    private void initboard() {
        recevier = new PersonPickerRecevier();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.guestcount.choice.action");
        registerReceiver(recevier,intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initboard; without it the registration would outlive the
        // activity.
        unregisterReceiver(recevier);
    }

    /**
     * Read in initView and sent as userId in both order queries.
     */
    int userid ;
    /**
     * bt opens the payment panel and closes hides it; the two method rows swap the check icons and
     * set pay_type; btbt starts ordering.
     */
    @OnClick({R.id.ali_pay_layout, R.id.btbt,R.id.closes,R.id.wx_pay_layout,R.id.bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt:
                pay_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.btbt:
                // Both branches send the same createOrder body; the chosen method matters only
                // when the reply arrives.
                if("weixin".equals(pay_type)){
                    JSONObject ps = new JSONObject();
                    ps.put("packageName",packageName);
                    ps.put("orderMoney",nowPrice);
                    ps.put("orderStatus",orderStatus);
                    ps.put("addType",addType);
                    ps.put("name",packageName+"订单");
                    ps.put("professionId",packageId);
                    mPresenter.createOrder(ps.toJSONString(),token);
                }else if("ali".equals(pay_type)){
                    JSONObject ps = new JSONObject();
                    ps.put("packageName",packageName);
                    ps.put("orderMoney",nowPrice);
                    ps.put("orderStatus",orderStatus);
                    ps.put("addType",addType);
                    ps.put("name",packageName+"订单");
                    ps.put("professionId",packageId);
                    mPresenter.createOrder(ps.toJSONString(),token);
                }
                break;
            case R.id.closes:
                pay_layout.setVisibility(View.GONE);
                break;
            case R.id.ali_pay_layout:
                ali_check.setImageDrawable(getResources().getDrawable(R.drawable.pay_check));
                wx_pay_check.setImageDrawable(getResources().getDrawable(R.drawable.pay_uncheck));
                pay_type = "ali";
                break;
            case R.id.wx_pay_layout:
                ali_check.setImageDrawable(getResources().getDrawable(R.drawable.pay_uncheck));
                wx_pay_check.setImageDrawable(getResources().getDrawable(R.drawable.pay_check));
                pay_type = "weixin";
                break;
            default:
                break;
        }
    }
    /**
     * Registers the app id from resources with the WeChat SDK, then copies each server-signed
     * field unchanged into the PayReq it sends.
     */
    private void startWechatPay(WxPayBean bean){
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.wx_appid));
        wxapi.registerApp(getResources().getString(R.string.wx_appid));
        PayReq request = new PayReq();
        request.appId = bean.appid;
        request.partnerId = bean.partnerid;
        request.prepayId= bean.prepayid;
        request.packageValue = bean.package_temp;
        request.nonceStr= bean.noncestr;
        request.timeStamp= bean.timestamp;
        request.sign= bean.sign;
        wxapi.sendReq(request);
    }
    private void alipay(final String orderInfo){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread; true asks
                // the SDK to show its loading indicator, and the result map goes back through
                // mHandler.
                Map<String,String> map = new PayTask(PayDetailActivity.this).payV2(orderInfo,true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = map;
                mHandler.sendMessage(msg);
            }
        };
        Thread thread = new Thread(payRunnable);
        thread.start();
    }

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and can
     * show toasts and call the presenter.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            Result result = new Result((Map<String,String>)msg.obj);
            String resultInfo = result.getResult();
            String resultStatus = result.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.show(resultInfo);
            } else {
                // Uses the SDK's memo as the failure text when present, otherwise a generic
                // failure message.
                ToastUtils.show(TextUtils.isEmpty(result.getMemo()) ? "支付失败" : result.getMemo());
            }

            // The server query is sent whatever status Alipay returned, so the server has the
            // final word on the order.
            JSONObject query = new JSONObject();
            query.put("outTradeNo",outTradeNo);
            query.put("packageId",packageId);
            query.put("userId",userid);
            query.put("type","2");
            mPresenter.ali_queryOrder(query.toJSONString(),token);
        }
    };

    /**
     * Pulls resultStatus, result and memo out of the Alipay result map; a null map leaves all
     * three null, and any other keys are ignored.
     */
    private class Result {

        private String memo;
        private String resultStatus;
        private String result;

        public Result(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }
            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo
                    + "};result={" + result + "}";
        }
        public String getResultStatus(){
            return resultStatus;
        }
        public String getMemo(){
            return memo;
        }
        public String getResult(){
            return result;
        }
    };



    /**
     * Any broadcast with the registered action triggers a WeChat order query, with the same body
     * as the Alipay query but a different presenter call.
     */
    private class PersonPickerRecevier extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            JSONObject query = new JSONObject();
            query.put("outTradeNo",outTradeNo);
            query.put("packageId",packageId);
            query.put("userId",userid);
            query.put("type","2");
            mPresenter.weixin_queryOrder(query.toJSONString(),token);
        }
    }
}
