/*
 * Lets the user edit a detailed address: the field is prefilled from the launching intent, save
 * sends it with the stored user id through the presenter, and the screen closes once that
 * request's reply reports success. Back closes without saving.
 */
package com.belrozo.YueZhu.View;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.BaseModel;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.ToastUtils;

public class DetailAddressActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView{
    /**
     * Address input, read on save.
     */
    @BindView(R.id.sign)
    EditText sign;
    @Override
    protected int provideLayoutId() {
        return R.layout.detailaddressactivity;
    }

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }
    @OnClick({R.id.back, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                // Blank input sends nothing and shows a prompt toast instead.
                if (!TextUtils.isEmpty(sign.getText().toString())) {
                    SharedPreferences sp = getSharedPreferences("user", 0);
                    // If no id was stored in the "user" preferences, 0 is sent as the id.
                    int id = sp.getInt("id", 0);
                    mPresenter.getUpdateAddress(id, sign.getText().toString());
                } else {
                    ToastUtils.show("请填写详细地址");
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onSuccessV2(String result) {

    }

    @Override
    public void onFailure(Throwable error) {

    }

    @Override
    public void onFailureV2(Throwable error) {

    }

    @Override
    public void onSuccessV3(String id, String result) {
            // Replies are matched by request id; only getUpdateAddress is handled here.
            if (id.equals("getUpdateAddress")) {
                BaseModel bean = JSON.parseObject(result, BaseModel.class);
                // Any result other than 1 keeps the screen open and shows the server's message.
                if (bean.result == 1) {
                    finish();
                } else {
                    ToastUtils.show(bean.message);
                }
            }
    }

    @Override
    public void onFailureV3(String id, Throwable error) {

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing or empty "datas" extra leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("datas"))) {
            sign.setText(getIntent().getStringExtra("datas"));
        }

    }

}
