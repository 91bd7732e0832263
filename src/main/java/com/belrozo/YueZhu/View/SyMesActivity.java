/*
 * Pages through server messages in a SmartRefreshLayout list: pull-to-refresh resets pageNum to 1,
 * load-more increments it, and both call CommonPresenter.getUserMessage with the page, page size,
 * token and type. The reply arrives in onSuccessV3, keyed by method name, and is parsed with
 * fastjson into SysModel and fed to SysMessageAdapter; onFailureV3 rolls the page counter back.
 * pageNum is shared between the listeners and the callbacks, and the success callback reads it to
 * decide between replacing and appending rows.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrozo.YueZhu.Adapter.SysMessageAdapter;
import com.belrozo.YueZhu.Api.Constant;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.SysModel;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;

/**
 * Lists the server messages of one kind, 10 per page: "type" "1" system messages, "2"
 * appointment messages. Opening the screen clears that kind's unread count.
 */
public class SyMesActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {

    RecyclerView re;
    RelativeLayout nodata;
    SmartRefreshLayout smartlayout;
    SysMessageAdapter adapter;
    String type;
    String token;
    /**
     * Page numbers start at 1; a refresh resets to 1, and a failed load-more steps back one, so
     * the next load-more asks for the same page again.
     */
    int pageNum = 1;
    int pageSize = 10;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_sy_mes;
    }

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // If the caller sends no "type" extra this is null; "2".equals(null) is false, so the
        // title becomes 系统消息 and the system count is the one cleared.
        type = getIntent().getStringExtra("type");
        settitle("2".equals(type) ? "预约消息" : "系统消息");
        // The counts MessageAdapter shows as badges, one key per type.
        getSharedPreferences("user", MODE_PRIVATE).edit()
                .putInt("2".equals(type) ? Constant.MSG_YUYUE_NUM : Constant.MSG_SYS_NUM, 0).apply();
        // With no stored token the empty default is passed to every request.
        token = getSharedPreferences("user", MODE_PRIVATE).getString("token", "");
        re = findViewById(R.id.re);
        nodata = findViewById(R.id.nodata);
        smartlayout = findViewById(R.id.smartlayout);
        re.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SysMessageAdapter(this);
        re.setAdapter(adapter);
        smartlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                mPresenter.getUserMessage(pageNum + "", pageSize + "", token, type);
            }
        });
        smartlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                mPresenter.getUserMessage(pageNum + "", pageSize + "", token, type);
            }
        });
        // autoRefresh fires the refresh listener above, so page 1 loads as soon as the screen
        // opens.
        smartlayout.autoRefresh();
    }

    @Override
    public void onSuccessV3(String method, String json) {
        // Only replies to getUserMessage are handled here; other method names are ignored.
        if (method.equals("getUserMessage")) {
            try {
                SysModel sysModel = JSON.parseObject(json, SysModel.class);
                // Page 1 replaces the rows; later pages are appended.
                if (pageNum == 1) {
                    adapter.clearDatas();
                }
                // A result other than 1 shows the server's message and adds nothing; e.g. a failed
                // page-1 reply comes after clearDatas, so the list is empty and nodata shows.
                if (sysModel.result == 1) {
                    if (sysModel.object != null && sysModel.object.list != null) {
                        for (SysModel.ObjectModel model : sysModel.object.list) {
                            adapter.addDatas(model);
                        }
                    }
                } else {
                    ToastUtils.show(sysModel.message);
                }
            } catch (Exception e) {
                // A parse failure is only logged; the lines below still run, so the spinners stop
                // and the empty view is updated.
                Logger.e(e.getMessage());
            }
            // Checked after the rows change, so an empty first page shows the nodata view and any
            // rows hide it.
            nodata.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
            // Both finish calls run whichever gesture started the request, since only one of them
            // is active at a time.
            smartlayout.finishRefresh();
            smartlayout.finishLoadMore();
        }
    }

    @Override
    public void onFailureV3(String method, Throwable e) {
        Logger.e(e.getMessage());
        // Rolling back only above page 1 keeps pageNum at least 1; e.g. a load-more from 2 to 3
        // that fails puts it back to 2.
        if ("getUserMessage".equals(method) && pageNum > 1) {
            pageNum--;
        }
        smartlayout.finishRefresh();
        smartlayout.finishLoadMore();
    }

    /**
     * The other IView callbacks are not used by this screen.
     */
    @Override
    public void onSuccess(String json) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onSuccessV2(String json) {

    }

    @Override
    public void onFailureV2(Throwable e) {

    }
}
