/*
 * Starts an Alipay app payment with a fixed order string when the pay button is tapped, then shows
 * the SDK's memo text. The blocking payV2 call runs on a new thread, and its result map is posted
 * to mHandler, which shows it in a toast on the main thread. No presenter is created for this
 * screen.
 */
package com.belrozo.YueZhu.View;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.R;

import java.util.Map;

public class PayActivity extends BaseActivity {

  @BindView(R.id.pay)
  Button pay;
  private int SDK_PAY_FLAG = 0;

  @Override
  protected void initData() {
    super.initData();
    // Selects the SDK's sandbox environment in initData, before any tap can start a payment.
    EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);//测试环境还是正式环境

  }

  @Override
  protected int provideLayoutId() {
    return R.layout.activity_pay;
  }

  @Override
  protected BasePresenter providePresenter() {
    return null;
  }

  @OnClick(R.id.pay)
  public void onViewClicked() {
    // The order string is already URL-encoded and carries its sign value; pay forwards it
    // unchanged to the SDK.
    String alay = "alipay_sdk=alipay-sdk-java-dynamicVersionNo&app_id=YOUR_APP_ID&biz_content" +
            "=%7B%22body%22%3A%22%E5%A5%97%E9%A4%90%E6%8F%8F%E8%BF%B0%22%2C%22out_trade_no%22" +
            "%3A" +
            "%2212345335%22%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%2C%22subject%22%3A" +
            "%22%E4%BC%98%E6%83%A0%E5%A5%97%E9%A4%901%22%2C%22timeout_express%22%3A%2215m%22" +
            "%2C" +
            "%22total_amount%22%3A%221%22%7D&charset=UTF-8&format=json&method=alipay.trade.app" +
            ".pay&notify_url" +
            "=http%3A%2F%2Fnotify.example%2Fyuezhupay%2Fali%2FgetNotifyUrlInfo&sign=irNLo3aQ0J5eMMuIOBnPpAbOXEh4Me%2F2BRvGHLD%2Ft60TWmc94uiMtL7QIQ2FsEBVwO2zR9pBTTKLBh%2FPpPFlKuLKYVvVZLrP6pIZk1FcFjlpjuuufZ5Kdf3h4BLxGBhpdfkfAdOngBwX09f10rIgi31mdgYRTgnKdyqSg2JvesQ1bpvn7YoWZr95HWWuMnQjDcvOnzJgl9OmSYORWR6KhqpckElnHMU75QBqMZsqED9SOjF4iW9cENPoU5BuIR5eguw3skKmNPNWdHcqaZHfRCpG7wMropXuiUmKpsaSOIJp9gnJlRg5ru%2FbtuQ0AKhlUcssa6lrFd%2FEddwTjyNRAQ%3D%3D&sign_type=RSA2&timestamp=2020-04-20+20%3A05%3A30&version=1.0";
    pay(alay);

  }


  /**
   * 支付宝支付业务
   *
   * @param orderInfo
   */
  private void pay(final String orderInfo) {
    Runnable payRunnable = new Runnable() {
      @Override
      public void run() {
        PayTask alipay = new PayTask(PayActivity.this);
        // Passing true asks the SDK to show its loading view; the call returns when the payment
        // flow ends, with a map of result fields.
        Map<String, String> result = alipay.payV2(orderInfo, true);

        Message msg = new Message();
        // handleMessage does not check what, so any message that reaches mHandler is treated as a
        // result map.
        msg.what = 1000;
        msg.obj = result;
        mHandler.sendMessage(msg);
      }
    };
    // 必须异步调用
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      Map<String, String> payResult = (Map<String, String>) msg.obj;
      /**
       *对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
       */
      String result =payResult.get("memo");
      // If the map has no memo entry, the toast reads "null", because string concatenation turns a
      // null into that text.
      Toast.makeText(PayActivity.this,""+result,Toast.LENGTH_SHORT).show();
    }
  };
}
