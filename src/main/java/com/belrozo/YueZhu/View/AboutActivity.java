/*
 * Shows a fixed about screen whose only action is closing itself when the back icon is tapped.
 */
package com.belrozo.YueZhu.View;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.R;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected BasePresenter providePresenter() {
        // No presenter is created, so nothing in this screen may use one.
        return null;
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
