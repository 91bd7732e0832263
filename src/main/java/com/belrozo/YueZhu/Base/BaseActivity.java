package com.belrozo.YueZhu.Base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrozo.YueZhu.R;

/**
 * Base class that sets the layout, binds its views, creates and attaches the presenter, then runs
 * initView and initData, in that order.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {

    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideLayoutId());
        // A title-bar back view closes the screen. It is set before binding, so a subclass that
        // binds R.id.back to its own handler replaces this listener.
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        unbinder = ButterKnife.bind(this);
        // The presenter is attached before initView and initData, so both can use it. It may be
        // null.
        mPresenter = providePresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract P providePresenter();

    protected abstract int provideLayoutId();

    protected void initView(){}

    protected void initData(){}

    @Override
    public Context context() {
        return this;
    }

    public void settitle(String s){
        // Only layouts with R.id.tit have a title. A null title leaves the text unchanged.
        TextView view = (TextView)findViewById(R.id.tit);
        if(view!=null&&s!=null){
            view.setText(s);
        }
    }

    /**
     * Shows the search box of the title bar (R.id.edit), for layouts that have one.
     */
    public void setSearchVisible() {
        View view = findViewById(R.id.edit);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
