/*
 * Base for fragments driven by a presenter. onCreateView inflates the subclass layout, binds its
 * views with ButterKnife and swaps in a no-network layout when offline. onActivityCreated then
 * builds the presenter, attaches this view, and calls initView and then initData. onDestroy
 * detaches the presenter.
 */
package com.belrozo.YueZhu.Base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrozo.YueZhu.Api.App;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.NetUtil;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {

    protected P mPresenter;
    private Unbinder bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.e("BaseFragment---onCreateView");
        View view;
        // Subclasses that return true from getStatus inflate without a parent, so the root's own
        // layout params are not resolved against the container.
        if(!getStatus()) {
            view = inflater.inflate(provideLayoutId(), container, false);
        }else{
            view = inflater.inflate(provideLayoutId(),null);
        }
        bind = ButterKnife.bind(this, view);
        if(!hasNetwork()){
            view = inflater.inflate(R.layout.nonet, container, false);
        }

        return view;
    }

    protected boolean getStatus() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.e("BaseFragment---onActivityCreated");
        mPresenter = providePresenter();
        // providePresenter may return null. In that case nothing is attached, and mPresenter stays
        // null for initView and initData.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        Logger.e("BaseFragment---onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Logger.e("BaseFragment---onDestroy");
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract P providePresenter();

    protected abstract int provideLayoutId();

    protected void initView(){}

    protected void initData(){}

    public boolean hasNetwork() {
        return NetUtil.hasNet(context());
    }

    public void showNoNetTip(){}

    @Override
    public Context context() {
        return getContext() == null ? App.getAppContext() : getContext();
    }

    public void settitle(String s){
        // Requires the inflated layout to contain R.id.tit and the view to exist already. A null
        // title leaves the current text unchanged.
        TextView view = (TextView)getView().findViewById(R.id.tit);
        if(s!=null){
            view.setText(s);
        }
    }

    public void setBackVisible(int visible) {
        // Any exception, such as a missing back view or no root view yet, is swallowed, and the
        // call does nothing.
        try {
            getView().findViewById(R.id.back).setVisibility(visible);
        }catch (Exception e){

        }
    }
}
