/*
 * Withdrawal form that takes the available amount from the "money" double extra. The user enters
 * an amount, an account and a name, picks one of two payout channels and submits. A TextWatcher
 * compares each edit with the available amount and switches the hint text, its color and the
 * submit view's clickability. onViewClicked handles the channel choice, a fill-all shortcut and
 * submission, which requires all three fields to be non-empty before calling alipay2User or
 * weixin2User with the stored token. onSuccessV3 finishes on result 1 and otherwise shows the
 * server message.
 */
package com.belrozo.YueZhu.View;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.BaseModel;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.ToastUtils;

public class tixianactivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {

    @BindView(R.id.akkk)
    ImageView akkk;
    @BindView(R.id.a1kkk)
    ImageView a1kkk;
    @BindView(R.id.mony_tx)
    EditText mony_tx;
    @BindView(R.id.hinit)
    TextView hinit;
    @BindView(R.id.bt)
    TextView bt;
    @BindView(R.id.psdd)
    EditText psdd;
    @BindView(R.id.xingming)
    EditText xingming;
    /**
     * On submit, 0 leads to alipay2User and 1 to weixin2User. It starts at 0.
     */
    int index = 0;
    /**
     * Opened in initView. Submission reads its "token" entry and sends an empty string if none is
     * stored.
     */
    private SharedPreferences usersp;

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onFailure(Throwable ex) {

    }

    @Override
    public void onSuccessV2(String result) {

    }

    @Override
    public void onFailureV2(Throwable ex) {

    }

    @Override
    public void onSuccessV3(String type, String result) {
        // Both payout channels share one reply handler, because their replies have the same shape.
        if (type.equals("alipay2User") || type.equals("weixin2User")) {
            BaseModel baseModel = JSON.parseObject(result, BaseModel.class);
            if (baseModel.result == 1) {
                ToastUtils.show("提现成功");
                finish();
            } else {
                ToastUtils.show(baseModel.message);
            }
        }
    }

    @Override
    public void onFailureV3(String type, Throwable ex) {

    }

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.tixian;
    }

    @Override
    protected void initView() {
        super.initView();
        settitle("提现");
        usersp = getSharedPreferences("user", MODE_PRIVATE);
        // A missing extra shows 0, and the double uses Java's default formatting, so 100 is shown
        // as 100.0.
        hinit.setText("可提现金额" + getIntent().getDoubleExtra("money", 0) + "元");
        mony_tx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mony = s.toString();
                // Text that fails to parse leaves vlu at 0, which never exceeds the available
                // amount. That includes empty input or a lone ".".
                double vlu = 0;
                try {
                    vlu = Double.parseDouble(mony);
                } catch (Exception e) {

                }

                // The comparison is strict, so exactly the available amount is accepted. For
                // example, with 50.0 available, "60" disables submit and "50" enables it again.
                if (vlu > getIntent().getDoubleExtra("money", 0)) {
                    hinit.setText("金额已超过可提现余额");
                    hinit.setTextColor(Color.parseColor("#E15E32"));
                    // Turning off clickability is what blocks submission, because the submit
                    // branch checks only that the amount text is not empty.
                    bt.setClickable(false);
                } else {
                    hinit.setText("可提现金额" + getIntent().getDoubleExtra("money", 0) + "元");
                    hinit.setTextColor(Color.parseColor("#666666"));
                    bt.setClickable(true);
                }
            }
        });
    }

    @OnClick({R.id.alibaba, R.id.juju, R.id.wxbaba, R.id.bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alibaba: {
                index = 0;
                akkk.setImageDrawable(getResources().getDrawable(R.drawable.pay_check));
                a1kkk.setImageDrawable(getResources().getDrawable(R.drawable.pay_uncheck));
                break;
            }
            case R.id.juju:
                // Filling in the full available amount fires the watcher, which restores the
                // normal hint and makes submit clickable.
                mony_tx.setText(getIntent().getDoubleExtra("money", 0) + "");
                break;
            case R.id.wxbaba:
                index = 1;
                a1kkk.setImageDrawable(getResources().getDrawable(R.drawable.pay_check));
                akkk.setImageDrawable(getResources().getDrawable(R.drawable.pay_uncheck));
                break;
            case R.id.bt:
                // The two branches differ only in the presenter call. Each sends the amount as the
                // raw text typed, not the parsed number.
                if (index == 0) {
                    String mony = mony_tx.getText().toString();
                    if (TextUtils.isEmpty(mony)) {
                        ToastUtils.show("请输入提现金额");
                        return;
                    }
                    if (TextUtils.isEmpty(psdd.getText().toString())) {
                        ToastUtils.show("请输入提现账号");
                        return;
                    }
                    if (TextUtils.isEmpty(xingming.getText().toString())) {
                        ToastUtils.show("请输入姓名");
                        return;
                    }
                    // The token comes from the "user" preferences and is empty when none is
                    // stored.
                    mPresenter.alipay2User(mony, psdd.getText().toString(), xingming.getText().toString(), usersp.getString("token", ""));
                } else if (index == 1) {
                    String mony = mony_tx.getText().toString();
                    if (TextUtils.isEmpty(mony)) {
                        ToastUtils.show("请输入提现金额");
                        return;
                    }
                    if (TextUtils.isEmpty(psdd.getText().toString())) {
                        ToastUtils.show("请输入提现账号");
                        return;
                    }
                    if (TextUtils.isEmpty(xingming.getText().toString())) {
                        ToastUtils.show("请输入姓名");
                        return;
                    }
                    mPresenter.weixin2User(mony, psdd.getText().toString(), xingming.getText().toString(), usersp.getString("token", ""));
                }
                break;
        }
    }
}
