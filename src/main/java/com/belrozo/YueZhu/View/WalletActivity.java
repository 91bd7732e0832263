/*
 * Wallet screen that sends two requests with the stored login token on every resume: one for
 * deposit status and one for recent records. onstatusSuccess parses the status JSON and sets the
 * deposit line's text and its web-view link. onFourRecentlySuccess formats the balance, stores it
 * in money and hands the records to the list adapter, and money then gates the withdrawal button.
 * The token is read once in initData, and onResume relies on that having happened.
 */
package com.belrozo.YueZhu.View;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belrozo.YueZhu.Adapter.FourRecentlyAdapter;
import com.belrozo.YueZhu.Api.URLS;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.AllOrderBean;
import com.belrozo.YueZhu.Bean.FourlistBean;
import com.belrozo.YueZhu.Bean.statusBean;
import com.belrozo.YueZhu.Contract.WalletContract;
import com.belrozo.YueZhu.Presenter.WalletPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.ToastUtils;

import java.text.DecimalFormat;

public class WalletActivity extends BaseActivity<WalletPresenter> implements WalletContract.IView {

    private static final String TAG = "WalletActivity";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.recy_history)
    RecyclerView recyHistory;
    @BindView(R.id.bankcard)
    ImageView bankcard;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.cash)
    ImageView cash;
    @BindView(R.id.baozhengjin)
    TextView baozhengjin;
    @BindView(R.id.re)
    RelativeLayout re;
    @BindView(R.id.rela)
    RelativeLayout rela;
    @BindView(R.id.rela2)
    RelativeLayout rela2;
    @BindView(R.id.re01)
    RelativeLayout re01;
    @BindView(R.id.re02)
    RelativeLayout re02;

    /**
     * User preferences; only the token entry is read, and it defaults to an empty string when
     * absent.
     */
    private SharedPreferences usersp;
    private String token;

    @Override
    protected WalletPresenter providePresenter() {
        return new WalletPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        //数据获取
        usersp = getSharedPreferences("user", Context.MODE_PRIVATE);
        token = usersp.getString("token", "");
    }

    /**
     * Created in initView; onFourRecentlySuccess passes it the records from each successful
     * response.
     */
    private FourRecentlyAdapter adapter;

    @Override
    public void onFourRecentlySuccess(FourlistBean fourlistBean) {
        if (fourlistBean != null) {
            Log.d(TAG, "onMoneySuccess: " + fourlistBean.toString());
            // A result of -1 shows the server message, 1 updates balance and list, and any other
            // result changes nothing.
            if (fourlistBean.getResult() == -1) {
                Toast.makeText(this, fourlistBean.getMessage(), Toast.LENGTH_SHORT).show();
            } else if (fourlistBean.getResult() == 1) {
                money = fourlistBean.getObject().getMoney();
                // Always two decimals and no grouping: 1234.5 shows as 1234.50, and 3 shows as
                // 3.00.
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                String str = df.format(money);
                balance.setText(str);

                adapter.add(fourlistBean.getObject().getList());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFourRecentlyFailure(Throwable throwable) {

    }

    /**
     * Balance from the last successful response; it stays 0 until one arrives, so withdrawal is
     * refused before the data loads.
     */
    double money;

    @Override
    public void onAllOrderSuccess(AllOrderBean allOrderBean) {

    }

    @Override
    public void onAllOrderFailure(Throwable throwable) {

    }

    @Override
    public void onstatusSuccess(String s) {
        // Status JSON is parsed here with fastjson; result 1 with a non-null object updates the
        // deposit line, and any other result shows the server message.
        statusBean statusBean = JSON.parseObject(s, statusBean.class);
        if (statusBean.result == 1) {
            if (statusBean.object != null) {
                // Status "1" shows the deposit amount as frozen and "0" offers to pay it. Each
                // case sets its own listener, so the link follows the latest status, and any other
                // value leaves the line unchanged.
                if ("1".equals(statusBean.object.status)) {
                    baozhengjin.setText("保证金金额 ¥" + statusBean.object.price + "(冻结)");
                    baozhengjin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(WalletActivity.this, CommonWebviewActivity.class);
                            startActivity(intent);
                        }
                    });
                } else if ("0".equals(statusBean.object.status)) {
                    baozhengjin.setText("交纳保证金 >>");
                    baozhengjin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(WalletActivity.this, CommonWebviewActivity.class);
                            intent.putExtra("url", "");
                            startActivity(intent);
                        }
                    });
                }
            }
        } else {
            ToastUtils.show(statusBean.message);
        }
    }

    @Override
    public void onstatusFailure(Throwable throwable) {

    }

    @OnClick({R.id.back, R.id.more, R.id.tixian, R.id.re01, R.id.re02})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more:
                startActivity(new Intent(WalletActivity.this, OrderActivity.class));
                break;
            case R.id.tixian:
                // Only a positive balance is passed on, as a double extra; a zero or negative
                // balance shows a toast instead.
                if (money > 0) {
                    Intent intent = new Intent(WalletActivity.this, tixianactivity.class);
                    intent.putExtra("money", money);
                    startActivity(intent);
                } else {
                    ToastUtils.show("可提现金额小于0");
                }
                break;
            case R.id.re01:
                ToastUtils.show("敬请期待");
                break;
            case R.id.re02:
                Intent intent = new Intent(WalletActivity.this, CommonWebviewActivity.class);
                // The web view gets its address from the url extra, here the constant from URLS.
                intent.putExtra("url", URLS.HONGBAOYOUHUIQUAN);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Turns off the list's own nested scrolling so its enclosing layout handles scroll
        // gestures.
        recyHistory.setNestedScrollingEnabled(false);
        recyHistory.setLayoutManager(manager);
        adapter = new FourRecentlyAdapter(this);
        recyHistory.setAdapter(adapter);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run again each time the screen comes back to the front, so status and
        // balance are reloaded rather than kept from the last visit.
        mPresenter.StatusPresenter(token);
        mPresenter.FourRecentlyPresenter(token);
    }


}
