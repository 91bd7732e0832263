/*
 * Shows the my_message layout with its title set and attaches a MessageAdapter built on this
 * activity to its list. No presenter request is made, so the CommonContract callbacks stay empty.
 */
package com.belrozo.YueZhu.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrozo.YueZhu.Adapter.MessageAdapter;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;

public class MessageActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView{
    @BindView(R.id.recy_recommend_house)
    RecyclerView recy_recommend_house;
    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.my_message;
    }

    @Override
    protected void initView() {
        super.initView();
        settitle("消息");

        // The adapter keeps whatever its constructor gives it. Nothing here adds conversations or
        // summary text, unlike MessageFragment, which fills the same adapter type.
        MessageAdapter adpter = new MessageAdapter(this);
        recy_recommend_house.setAdapter(adpter);
    }


    @Override
    public void onSuccess(String json) {

    }

    @Override
    public void onSuccessV2(String json) {

    }

    @Override
    public void onSuccessV3(String method, String json) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onFailureV2(Throwable e) {

    }

    @Override
    public void onFailureV3(String method, Throwable e) {
    }
}
