/*
 * Lets the user change the nickname: the save button trims the text, rejects an empty result, and
 * sends it with the stored token through UpdatePresenter. The reply comes back to
 * onUpdateNickSuccess, which on result 1 saves the name and closes with it; newNick carries the
 * value between the click and the callback.
 */
package com.belrozo.YueZhu.View.UpdateActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.UpdateNickBean;
import com.belrozo.YueZhu.Contract.UpdateContract;
import com.belrozo.YueZhu.Presenter.UpdatePresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;

/**
 * Edits the nickname, prefilled from the "nickname" extra. Once the server accepts the new one it
 * is stored in the "user" preferences and returned with result 2 under "usernick".
 */
public class NickActivity extends BaseActivity<UpdatePresenter> implements UpdateContract.IView {

    EditText nick;
    /**
     * Set on each save click and read in the reply callback; a second click before the reply
     * arrives overwrites it.
     */
    private String newNick;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_nick;
    }

    @Override
    protected UpdatePresenter providePresenter() {
        return new UpdatePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        settitle("修改昵称");
        nick = findViewById(R.id.nick);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("nickname"))) {
            nick.setText(getIntent().getStringExtra("nickname"));
        }
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty.
                newNick = nick.getText().toString().trim();
                if (TextUtils.isEmpty(newNick)) {
                    ToastUtils.show("请填写昵称");
                    return;
                }
                // The first argument is the ACCESS_TOKEN header.
                String token = getSharedPreferences("user", MODE_PRIVATE).getString("token", "");
                mPresenter.UpdateNickPresenter(token, newNick);
            }
        });
    }

    @Override
    public void onUpdateNickSuccess(UpdateNickBean bean) {
        if (bean.getResult() == 1) {
            getSharedPreferences("user", MODE_PRIVATE).edit().putString("nickname", newNick).apply();
            Intent intent = new Intent();
            intent.putExtra("usernick", newNick);
            setResult(2, intent);
            finish();
        } else {
            ToastUtils.show(bean.getMessage());
        }
    }

    @Override
    public void onUpdateNickFailure(Throwable e) {
        // A network failure is only logged; the screen stays open and no toast is shown.
        Logger.e(e.getMessage());
    }
}
