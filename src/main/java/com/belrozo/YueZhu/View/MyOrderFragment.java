/*
 * Shows the user's orders for one status group, chosen by the index from the constructor, loaded
 * ten rows at a time. Pull-to-refresh resets to page 1 and loads, and load-more moves to the next
 * page. onSuccess appends each page and clears the old rows first only while a refresh is in
 * progress. A broadcast from the hosting activity carries search text that is kept for later loads
 * and starts a refresh on the matching page. Every resume also starts a refresh, so the list
 * reloads whenever the page comes back into view.
 */
package com.belrozo.YueZhu.View;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrozo.YueZhu.Adapter.MyOrderReceivingAdapter;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.ReceiptBean;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;

public class MyOrderFragment extends BaseFragment<CommonPresenter> implements CommonContract.IView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recy_recommend_house)
    RecyclerView recy_recommend_house;
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    private MyOrderReceivingAdapter orderAdapter;

    /**
     * Number of the page last requested, starting at 1; load-more raises it before the request and
     * refresh resets it.
     */
    private int pageNum = 1;
    private final int pageSize = 10;
    private SharedPreferences usersp;
    /**
     * User id from the stored preferences, 0 when none is saved; it is sent as text with each
     * request.
     */
    int userid;
    /**
     * Search text sent with every request; it stays empty until the activity's broadcast sets it.
     */
    private String nameOrPhone="";

    private int index;

    /**
     * Storing the index in the arguments lets a fragment rebuilt through the empty constructor
     * recover it in initView.
     */
    public MyOrderFragment(int index) {
        this.index = index;
        Bundle args = new Bundle();
        args.putInt("index", index);
        setArguments(args);
    }
    public MyOrderFragment() {}

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    public void onSuccessV3(String tag, String result) {

    }

    @Override
    public void onSuccessV2(String tag) {

    }

    @Override
    protected void initView() {
        super.initView();
        Bundle args = getArguments();
        if (args != null) {
            index = args.getInt("index", index);
        }
        usersp = getActivity().getSharedPreferences("user", getActivity().MODE_PRIVATE);
        userid = usersp.getInt("id", 0);
        Logger.e("index:" + index);
        initrecyle();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum = pageNum + 1;
                loaddatas();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                // Refresh turns load-more back on, since an earlier empty page may have turned it
                // off.
                refreshLayout.setEnableLoadMore(true);
                loaddatas();
            }
        });
        // The receiver is registered against the activity here and unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ll");
        getActivity().registerReceiver(receiver, intentFilter);
    }
    // Search text from MyOrderActivity; only the page shown at that moment reloads
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The text is kept even when the index does not match, so the other pages use it on
            // their next load.
            nameOrPhone=intent.getStringExtra("nameOrPhone");
            if (intent.getIntExtra("index",0)==index){
                refreshLayout.autoRefresh();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    private void loaddatas() {
        Logger.e("第" + pageNum + "页");


        // Each index selects one status code for the request, and the page size is always sent as
        // "10". For example, index 3 with user 42 on page 2 calls findSendByAssignee("42", text,
        // "", "shz", "2", "10"). Any other index sends nothing.
        if (index == 1) {
            mPresenter.findSendByAssignee(userid+"",nameOrPhone,"","sy",pageNum+"",10+"");
        } else if (index == 2) {
            mPresenter.findSendByAssignee(userid+"",nameOrPhone,"","wwc",pageNum+"",10+"");
        } else if (index == 3) {
            mPresenter.findSendByAssignee(userid+"",nameOrPhone,"","shz",pageNum+"",10+"");
        } else if (index == 4) {
            mPresenter.findSendByAssignee(userid+"",nameOrPhone,"","ybh",pageNum+"",10+"");
        } else if (index == 5) {
            mPresenter.findSendByAssignee(userid+"",nameOrPhone,"","ywc",pageNum+"",10+"");
        }
    }



    @Override
    public void onSuccess(String result) {
        // The no-data view is hidden before parsing and is shown again only if the adapter ends up
        // empty.
        no_data.setVisibility(View.GONE);
        try {
            ReceiptBean receiptBean = JSON.parseObject(result, ReceiptBean.class);
            if (receiptBean.result == 1) {
                // Only a refresh clears the old rows; a load-more reply is appended below the rows
                // already there.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    orderAdapter.clearDatas();
                }
                if (receiptBean.object.list.size() != 0) {
                    orderAdapter.add(receiptBean.object.list);

                }
                // An empty page means there is nothing further to fetch, so load-more stays off
                // until the next refresh.
                if (receiptBean.object.list.size() == 0) {
                    refreshLayout.setEnableLoadMore(false);
                }
                if (orderAdapter.getDatas().size() == 0) {
                    no_data.setVisibility(View.VISIBLE);
                }

                orderAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(receiptBean.result);
            }
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
        }
        // These calls sit outside the try, so both indicators stop after a success, a server error
        // or a parse failure alike.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onFailure(Throwable e) {
        // A failure stops the indicators and steps pageNum back, so the failed page is asked for
        // again. Rows stay as they are.
        if (pageNum > 1) {
            pageNum--;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onFailureV2(Throwable e) {

    }

    @Override
    public void onFailureV3(String tag, Throwable ex) {

    }

    private void initrecyle() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recy_recommend_house.setNestedScrollingEnabled(false);
        recy_recommend_house.setLayoutManager(manager);
        orderAdapter = new MyOrderReceivingAdapter(getActivity(), index);
        orderAdapter.setOnClickListener(new MyOrderReceivingAdapter.OnClickListener() {
            @Override
            public void click(int type, String invoiceNo, String phone,String address,String id) {
                // Type 1 opens the submit screen for the order id, type 2 opens its detail screen,
                // and type 3 opens the submit screen with is_reset set; other types do nothing.
                if (type == 1) {
                    Intent intent = new Intent(getActivity(), CommitInfoActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (type == 2) {
                    Intent intent = new Intent(getActivity(), CommitInfoDetailActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (type == 3) {
                    Intent intent = new Intent(getActivity(), CommitInfoActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("is_reset", true);
                    startActivity(intent);
                }
            }
        });

        recy_recommend_house.setAdapter(orderAdapter);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.my_order_viewpage_item;
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh runs the refresh listener, so each resume reloads page 1 with the current
        // search text.
        refreshLayout.autoRefresh();
    }
}
