/*
 * Shows a paged list from the Advisories2 request with pull-to-refresh and load-more. A pull
 * resets to page 1, clears the adapter, and requests 10 items with the stored city code and
 * keyword. A load-more requests the next page. Successful replies are appended to the adapter, and
 * no_data follows whether it holds anything. Only the Advisories2 callbacks of the shared contract
 * do any work.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrozo.YueZhu.Adapter.TopicAdapter;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.AdvisoriesBean;
import com.belrozo.YueZhu.Bean.HotTopicsBean;
import com.belrozo.YueZhu.Bean.LivingBean;
import com.belrozo.YueZhu.Contract.TContract;
import com.belrozo.YueZhu.Presenter.TPresenter;
import com.belrozo.YueZhu.R;

import java.util.List;

public class InformationFragment extends BaseFragment<TPresenter> implements TContract.IView{
    @BindView(R.id.recy_topic)
    RecyclerView recyTopic;
    private TopicAdapter topicAdapter;
    private static final String TAG = "InformationFragment";
    /**
     * Holds the item list of the most recent reply, used for logging and the append; it is null
     * when the reply had no object.
     */
    private List<AdvisoriesBean.ObjectBean.ListBean> list;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;

    /**
     * Holds the last page requested; onAdvisories2Failure rolls it back.
     */
    private int pageNum = 1;

    @BindView(R.id.no_data)
    RelativeLayout no_data;
    private SharedPreferences sp;

    /**
     * The search term is sent with every request and is empty by default; setKeyWord alone does
     * not reload.
     */
    private String keyWord = "";

    @Override
    protected TPresenter providePresenter() {
        return new TPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    protected void initView() {
        super.initView();
        // The city code is read from these preferences on each request, so a change applies to the
        // next page.
        sp = getActivity().getSharedPreferences("position", Context.MODE_PRIVATE);

        recyTopic.setHasFixedSize(true);
        recyTopic.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyTopic.setLayoutManager(linearLayoutManager);

        topicAdapter = new TopicAdapter(getContext());
        recyTopic.setAdapter(topicAdapter);



    }

    @Override
    protected void initData() {
        super.initData();

        smartlayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting and clearing first makes the page-1 reply replace the list.
                pageNum = 1;
                topicAdapter.clearDatas();

                final String cityCode = sp.getString("cityCode", "101010100");
                // The arguments are page number, page size 10, the constant 5 passed as is, the
                // city code and the keyword.
                mPresenter.Advisories2Presenter(pageNum,10,5,cityCode, keyWord);
                // Closes the spinner after one second without waiting for the reply.
                smartlayout.finishRefresh(1000);
            }
        });
        smartlayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // The page is raised before the request. If page 3 fails, pageNum returns to 2 and
                // the next load-more asks for 3 again.
                pageNum++;
                final String cityCode = sp.getString("cityCode", "101010100");
                mPresenter.Advisories2Presenter(pageNum,10,5,cityCode, keyWord);
                smartlayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    public void onAdvisories2Success(AdvisoriesBean result) {

        AdvisoriesBean advisoriesBean = result;
        list = advisoriesBean.getObject() != null ? advisoriesBean.getObject().getList() : null;
        Log.d(TAG, "onAdvisories2Success: "+list);
        // Items are added only when result is 1 and the list is non-empty; any other reply leaves
        // the adapter unchanged.
        if(result.getResult() == 1 && list != null && list.size()>0){
            topicAdapter.addDatas(list);
        }
        // The check uses all items held, so an empty last page does not bring no_data back.
        if (topicAdapter.getDatas().size()==0){
            no_data.setVisibility(View.VISIBLE);
        }else{
            no_data.setVisibility(View.GONE);
        }
        topicAdapter.notifyDataSetChanged();


    }

    @Override
    public void onAdvisories2Failure(Throwable t) {
        Log.d(TAG, "onAdvisories2Failure: "+t.getMessage());
        // The empty view is not touched here, so it keeps whatever state it had before the
        // failure.
        if (pageNum > 1) {
            pageNum -= 1;
        }
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
    /**
     * Runs the refresh listener as a pull would, with the current keyword.
     */
    public void refresh() {
        smartlayout.autoRefresh();
    }
    @Override
    public void onAdvisoriesSuccess(AdvisoriesBean advisoriesBean) {

    }

    @Override
    public void onAdvisoriesFailure(Throwable t) {

    }

    @Override
    public void onHotTopicsSuccess(HotTopicsBean hotTopicsBean) {

    }

    @Override
    public void onyzZhiboSuccess(LivingBean livingBean) {

    }

    @Override
    public void onHotTopicsFailure(Throwable t) {

    }

    @Override
    public void onyzZhiboFailure(Throwable t) {

    }

}
