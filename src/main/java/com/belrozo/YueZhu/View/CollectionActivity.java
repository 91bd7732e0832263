/*
 * Shows the user's collected listings in a paged, pull-to-refresh list and returns the ticked ones
 * to the caller. initView reads the stored token and starts a refresh, which loads page 1;
 * load-more asks for the next page. Replies come back through onSuccessV3 and onFailureV3, keyed
 * by method name. pageNum is shared between the listeners and the reply handlers: it decides
 * whether rows are replaced or appended, and it is stepped back after a failed load-more.
 */
package com.belrozo.YueZhu.View;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrozo.YueZhu.Adapter.CollectionAdapter;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.CollectModel;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;

import java.util.ArrayList;

/**
 * Lists the user's collected listings, 10 per page. The ticked ones go back to the chat under
 * "dat" when sure_send is tapped.
 */
public class CollectionActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {

    @BindView(R.id.re)
    RecyclerView re;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;
    CollectionAdapter adapter;
    String token;
    int pageNum = 1;
    /**
     * Page size sent with every list request; pageNum is 1-based.
     */
    int pageSize = 10;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        settitle("我的收藏");
        // The token goes to the ACCESS_TOKEN header; "" when none is stored.
        token = getSharedPreferences("user", MODE_PRIVATE).getString("token", "");
        re.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectionAdapter(this);
        re.setAdapter(adapter);
        smartlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull resets to page 1, which tells onSuccessV3 to replace the rows rather than
                // append.
                pageNum = 1;
                mPresenter.getCollectionList(pageNum, pageSize, token);
            }
        });
        smartlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; onFailureV3 lowers it again so the next pull retries
                // the same page.
                pageNum++;
                mPresenter.getCollectionList(pageNum, pageSize, token);
            }
        });
        // Starts the refresh animation, which runs the refresh listener above and so loads page 1.
        smartlayout.autoRefresh();
    }

    @OnClick(R.id.sure_send)
    public void onViewClicked(View view) {
        ArrayList<CollectModel.ObjectModel> selected = new ArrayList<>();
        // Selection is read from each row model's isselect flag, so the adapter's data list is the
        // only record of what is ticked.
        for (CollectModel.ObjectModel model : adapter.getDatas()) {
            if (model.isselect) {
                selected.add(model);
            }
        }
        // The chat sends whatever comes back, so nothing is returned until a listing is ticked.
        if (selected.size() == 0) {
            ToastUtils.show("请选择要发送的房源");
            return;
        }
        Intent intent = new Intent();
        // The ticked models travel as a Parcelable list, so CollectModel.ObjectModel must be
        // Parcelable.
        intent.putParcelableArrayListExtra("dat", selected);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSuccessV3(String method, String json) {
        if (method.equals("getCollectionList")) {
            try {
                CollectModel model = JSON.parseObject(json, CollectModel.class);
                // Page 1 replaces the rows; later pages are appended.
                if (pageNum == 1) {
                    // Clearing happens before the result check, so a page 1 reply with a result
                    // other than 1 also leaves the list empty.
                    adapter.getDatas().clear();
                }
                if (model.result == 1) {
                    if (model.object != null && model.object.list != null) {
                        adapter.addDatas(model.object.list);
                    }
                } else {
                    ToastUtils.show(model.message);
                }
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
            // The empty view and the adapter refresh run whether or not parsing succeeded.
            nodata.setVisibility(adapter.getDatas().size() == 0 ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
            // Both finish calls are made, because the reply may answer either a refresh or a
            // load-more.
            smartlayout.finishRefresh();
            smartlayout.finishLoadMore();
        }
    }

    @Override
    public void onFailureV3(String method, Throwable e) {
        Logger.e(e.getMessage());
        // Only a failed list request lowers the page, and never below 1, so a failed first load
        // stays on page 1.
        if ("getCollectionList".equals(method) && pageNum > 1) {
            pageNum--;
        }
        // Stops both indicators so a failed request does not leave a spinner running.
        smartlayout.finishRefresh();
        smartlayout.finishLoadMore();
    }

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
