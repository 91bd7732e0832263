/*
 * Lists the user's orders. On creation it reads the stored token, asks the wallet presenter for
 * all orders, and sets up a vertical list whose adapter the success callback fills. A result code
 * of 1 counts as success and passes the returned orders to the adapter; any other code shows the
 * server's message as a toast, and a request failure is only logged.
 */
package com.belrozo.YueZhu.View;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrozo.YueZhu.Adapter.FourRecentlyAdapter;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.AllOrderBean;
import com.belrozo.YueZhu.Bean.FourlistBean;
import com.belrozo.YueZhu.Contract.WalletContract;
import com.belrozo.YueZhu.Presenter.WalletPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.ToastUtils;

public class OrderActivity extends BaseActivity<WalletPresenter> implements WalletContract.IView {

    private static final String TAG="OrderActivity";
    private SharedPreferences usersp;
    private FourRecentlyAdapter adapter;

    @Override
    protected WalletPresenter providePresenter() {
        return new WalletPresenter();
    }

    @Override
    public void onstatusSuccess(String msg) {

    }

    @Override
    public void onstatusFailure(Throwable e) {

    }

    @Override
    public void onAllOrderSuccess(AllOrderBean ordersBean) {
        Log.d(TAG, "onAllOrderSuccess: "+ordersBean.toString());
        // Only result code 1 touches the list: the returned object goes to the adapter and the
        // whole list is redrawn.
        if(ordersBean.getResult() == 1){
            adapter.add(ordersBean.getObject());
            adapter.notifyDataSetChanged();
        }else {
            ToastUtils.show(ordersBean.getMessage());
        }
    }

    @Override
    public void onAllOrderFailure(Throwable e) {
        Log.d(TAG, "onAllOrderFailure: "+e.getMessage());

    }

    @Override
    public void onFourRecentlySuccess(FourlistBean recently) {

    }

    @Override
    public void onFourRecentlyFailure(Throwable e) {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_order;
    }


    /**
     * These are filled by OrderActivity_ViewBinding, which writes them directly, so they must not
     * be private.
     */
    @BindView(R.id.back_setting)
    ImageView backSetting;
    @BindView(R.id.re)
    RelativeLayout re;
    @BindView(R.id.recy_order)
    RecyclerView recyOrder;

    @Override
    protected void initView() {
        super.initView();
        // A missing token reads as an empty string and is still sent to the presenter.
        usersp = getSharedPreferences("user", MODE_PRIVATE);
        String token=usersp.getString("token","");
        mPresenter.AllOrderPresenter(token);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // With nested scrolling off, the list does not hand its scroll on to an enclosing
        // scrolling parent.
        recyOrder.setNestedScrollingEnabled(false);
        recyOrder.setLayoutManager(manager);
        adapter = new FourRecentlyAdapter(this);
        recyOrder.setAdapter(adapter);
    }

    /**
     * The back icon closes this screen.
     */
    @OnClick(R.id.back_setting)
    public void onViewClicked() {
        finish();
    }




}
