package com.belrozo.YueZhu.View.UpdateActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.ToastUtils;

/**
 * Edits the personal signature. The text goes back with result 8 under "sign"; the caller saves
 * it.
 */
public class SignActivity extends BaseActivity {

    EditText sign;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        settitle("个性签名");
        sign = findViewById(R.id.sign);
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is rejected with a toast and nothing is returned.
                if (TextUtils.isEmpty(sign.getText().toString())) {
                    ToastUtils.show("请填写个性签名");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("sign", sign.getText().toString());
                setResult(8, intent);
                finish();
            }
        });
    }
}
