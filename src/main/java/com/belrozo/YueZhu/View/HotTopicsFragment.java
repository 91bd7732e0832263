/*
 * Shows a paged list of hot topics with pull-to-refresh and load-more. A pull resets to page 1,
 * clears the adapter, and asks the presenter for 10 items using the stored city code and the
 * current keyword. A load-more asks for the next page. Replies are appended to the adapter, and
 * the no_data view follows whether the adapter holds anything. Of the shared view contract, only
 * the hot-topic callbacks do any work here.
 */
package com.belrozo.YueZhu.View;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrozo.YueZhu.Adapter.HotTopicsAdapter;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.AdvisoriesBean;
import com.belrozo.YueZhu.Bean.HotTopicsBean;
import com.belrozo.YueZhu.Bean.LivingBean;
import com.belrozo.YueZhu.Contract.TContract;
import com.belrozo.YueZhu.Presenter.TPresenter;
import com.belrozo.YueZhu.R;

import java.util.List;

public class HotTopicsFragment extends BaseFragment<TPresenter> implements TContract.IView{
    private static final String TAG = "HotTopicsFragment";
    @BindView(R.id.recy_hottopics)
    RecyclerView recyHottopics;
    private HotTopicsAdapter hotTopicsAdapter;

    @BindView(R.id.refresh)
    ClassicsHeader refresh;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;

    /**
     * Holds the last page requested; a failed reply rolls it back.
     */
    private int page = 1;

    @BindView(R.id.no_data)
    RelativeLayout no_data;
    private SharedPreferences sp;

    private String keyWord = "";

    /**
     * Takes effect on the next request only; refresh() reloads with the new term.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected TPresenter providePresenter() {
        return new TPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_hot_topics;
    }



    @Override
    protected void initView() {
        super.initView();
        // The city code is read again on every request, so a change in these preferences applies
        // to the next page.
        sp = getActivity().getSharedPreferences("position", Context.MODE_PRIVATE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyHottopics.setLayoutManager(layoutManager);

        hotTopicsAdapter = new HotTopicsAdapter(getContext());

        recyHottopics.setHasFixedSize(true);
        recyHottopics.setNestedScrollingEnabled(false);

        recyHottopics.setAdapter(hotTopicsAdapter);


    }

    @Override
    protected void initData() {
        super.initData();
        smartlayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting and clearing first makes the page-1 reply replace the list instead of
                // joining old items.
                page = 1;
                hotTopicsAdapter.clearDatas();
                // The fixed default is used when no city code was stored.
                final String cityCode = sp.getString("cityCode", "101010100");
                mPresenter.	HotTopicsPresenter(page,10, cityCode, keyWord);
                // The spinner closes after one second whatever the reply, without waiting for the
                // network.
                smartlayout.finishRefresh(1000);
            }
        });
        smartlayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // The page is raised before the request, and onHotTopicsFailure undoes it. So if
                // page 3 fails, the next load-more asks for page 3 again.
                page++;
                final String cityCode = sp.getString("cityCode", "101010100");
                mPresenter.HotTopicsPresenter(page,10,cityCode, keyWord);
                smartlayout.finishLoadMore(1000);
            }
        });

    }


    @Override
    public void onHotTopicsSuccess(HotTopicsBean result) {
        HotTopicsBean hotTopicsBean = result;
        // A missing object counts as an empty list, so nothing is added.
        final List<HotTopicsBean.ObjectBean.ListBean> list = hotTopicsBean.getObject() != null ? hotTopicsBean.getObject().getList() : null;
        //判空处理
        if (list == null || list.size() == 0){

        }else {
            hotTopicsAdapter.addDatas(list);
        }
        // The check uses the adapter's total, not this reply. An empty later page therefore keeps
        // earlier items on screen and no_data hidden.
        if (hotTopicsAdapter.getDatas().size()==0){
            no_data.setVisibility(View.VISIBLE);
        }else{
            no_data.setVisibility(View.GONE);
        }
        hotTopicsAdapter.notifyDataSetChanged();

    }

    @Override
    public void onHotTopicsFailure(Throwable t) {

        // Failures are logged. The empty view is shown if the adapter holds no items.
        Log.d(TAG, "onHotTopicsFailure: "+t.getMessage());
        // Page 1 is never lowered, so page stays at least 1.
        if (page > 1) {
            page--;
        }
        if (hotTopicsAdapter.getDatas().size()==0){
            no_data.setVisibility(View.VISIBLE);
        }
        hotTopicsAdapter.notifyDataSetChanged();

    }

    @Override
    public void onyzZhiboSuccess(LivingBean livingBean) {

    }

    @Override
    public void onyzZhiboFailure(Throwable t) {

    }

    @Override
    public void onAdvisoriesSuccess(AdvisoriesBean advisoriesBean) {

    }

    @Override
    public void onAdvisoriesFailure(Throwable t) {

    }

    @Override
    public void onAdvisories2Success(AdvisoriesBean advisoriesBean) {

    }

    @Override
    public void onAdvisories2Failure(Throwable t) {

    }
    /**
     * Starts the same path as a pull, running onRefresh with the current keyword.
     */
    public void refresh() {
        smartlayout.autoRefresh();
    }

}
