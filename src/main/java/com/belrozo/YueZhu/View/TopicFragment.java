/*
 * Shows a paged list of advisory items filtered by one of four category tabs, with pull-to-refresh
 * and load-more. Every request goes through the presenter with the current pageNum, the tab's
 * code, a city code read from the "position" preferences and keyWord. The answer comes back
 * through onAdvisoriesSuccess, which appends to the adapter and toggles the empty-state view. Tab
 * clicks and refreshes reset to page 1 and clear the adapter first, while load-more advances the
 * page and onAdvisoriesFailure steps it back. initView must run before any listener fires, since
 * sp and topicAdapter are created there.
 */
package com.belrozo.YueZhu.View;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class TopicFragment extends BaseFragment<TPresenter> implements TContract.IView {

    /**
     * Preferences named "position"; only its cityCode entry is read, and it is read fresh on every
     * request, so a changed city applies to the next load.
     */
    private SharedPreferences sp;

    /**
     * Each tab has two layouts, toggled so that the tab matching code shows its alternate layout;
     * only buy_house_n, sell_house, tenancy and trim take clicks.
     */
    @BindView(R.id.buy_house)
    RelativeLayout buyHouse;
    @BindView(R.id.buy_house_n)
    RelativeLayout buyHouseN;
    @BindView(R.id.sell_house)
    RelativeLayout sellHouse;
    @BindView(R.id.sell_house_y)
    RelativeLayout sellHouseY;
    @BindView(R.id.tenancy)
    RelativeLayout tenancy;
    @BindView(R.id.tenancy_y)
    RelativeLayout tenancyY;
    @BindView(R.id.trim)
    RelativeLayout trim;
    @BindView(R.id.trim_y)
    RelativeLayout trimY;

    @BindView(R.id.recy_topic)
    RecyclerView recyTopic;
    @BindView(R.id.no_data)
    RelativeLayout no_data;

    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;

    private static final String TAG = "TopicFragment";
    /**
     * Page of the next or last request, starting at 1; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int pageNum = 1;
    /**
     * Search term sent with every request; setKeyWord changes it, and the change applies on the
     * next refresh, tab click or load-more.
     */
    private String keyWord = "";


    @Override
    protected TPresenter providePresenter() {
        return new TPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        sp = getActivity().getSharedPreferences("position", Context.MODE_PRIVATE);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyTopic.setLayoutManager(manager);

        // Created here rather than in initData because the refresh listeners, the click handler
        // and onAdvisoriesSuccess all use it.
        topicAdapter = new TopicAdapter(getContext());
        recyTopic.setAdapter(topicAdapter);

    }



    @Override
    protected void initData() {
        super.initData();
        smartlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from the first page and drops earlier items before asking
                // again, so the new page replaces the list instead of extending it.
                pageNum = 1;
                topicAdapter.clearDatas();
                String cityCode = sp.getString("cityCode", "101010100");
                mPresenter.AdvisoriesPresenter(pageNum, 10, 4, code, cityCode, keyWord);
                // Closes the refresh header after a fixed 1000 ms delay, not when the response
                // arrives.
                smartlayout.finishRefresh(1000);
            }
        });
        smartlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so a failure has to undo it in
                // onAdvisoriesFailure. Example: page 2 is loaded, load-more asks for page 3, and
                // on failure pageNum returns to 2, so the next attempt retries page 3.
                pageNum += 1;
                String cityCode = sp.getString("cityCode", "101010100");
                mPresenter.AdvisoriesPresenter(pageNum, 10, 4, code, cityCode, keyWord);
                smartlayout.finishLoadMore(1000);
            }
        });
    }


    @Override
    public void onAdvisoriesSuccess(AdvisoriesBean advisoriesBean) {
        // Only a result of 1 adds items; any other result leaves the adapter as it was but still
        // updates the empty-state view below.
        if (advisoriesBean.getResult() == 1) {
            list = advisoriesBean.getObject().getList();
            Log.d(TAG, "onAdvisoriesSuccess: " + list.toString());
            if (list.size() > 0) {
                topicAdapter.addDatas(list);
            }
        }
        // Decided from everything in the adapter, not just this page, so an empty later page keeps
        // the existing items visible and no_data hidden.
        if (topicAdapter.getDatas().size() == 0) {
            no_data.setVisibility(View.VISIBLE);
        } else {
            no_data.setVisibility(View.GONE);
        }
        topicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAdvisoriesFailure(Throwable throwable) {
        Log.d(TAG, "onAdvisoriesFailure: " + throwable.getMessage());
        // pageNum never drops below 1, so a failed first-page request leaves it at 1.
        if (pageNum > 1) {
            pageNum -= 1;
        }
    }

    /**
     * Holds all loaded pages; it is cleared on refresh and tab change and appended to on each
     * successful response.
     */
    TopicAdapter topicAdapter;
    /**
     * Most recent page received, kept only between parsing and appending.
     */
    private List<AdvisoriesBean.ObjectBean.ListBean> list;

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_topic;
    }


    @Override
    public void onAdvisories2Success(AdvisoriesBean advisoriesBean) {

    }

    @Override
    public void onAdvisories2Failure(Throwable throwable) {

    }

    /**
     * Category sent with each request, 1 to 4 by tab; it starts at 1, the same value the
     * buy_house_n click sets.
     */
    int code = 1;


    /**
     * Each case sets code, shows the alternate layout for the chosen tab and the normal layout for
     * the other three, then reloads page 1 from an empty adapter. The buy pair works the other way
     * round: choosing it shows buyHouse and hides buyHouseN, and choosing any other tab does the
     * opposite.
     */
    @OnClick({R.id.tenancy, R.id.buy_house_n, R.id.trim, R.id.sell_house})
    public void onViewClicked(View view) {
        String cityCode = sp.getString("cityCode", "101010100");
        switch (view.getId()) {
            case R.id.buy_house_n:
                code = 1;
                buyHouse.setVisibility(View.VISIBLE);
                buyHouseN.setVisibility(View.GONE);

                sellHouse.setVisibility(View.VISIBLE);
                sellHouseY.setVisibility(View.GONE);
                tenancy.setVisibility(View.VISIBLE);
                tenancyY.setVisibility(View.GONE);
                trim.setVisibility(View.VISIBLE);
                trimY.setVisibility(View.GONE);
                pageNum = 1;
                topicAdapter.clearDatas();
                mPresenter.AdvisoriesPresenter(pageNum, 10, 4, code, cityCode, keyWord);

                break;
            case R.id.sell_house:
                code = 2;

                buyHouse.setVisibility(View.GONE);
                buyHouseN.setVisibility(View.VISIBLE);

                sellHouse.setVisibility(View.GONE);
                sellHouseY.setVisibility(View.VISIBLE);
                tenancy.setVisibility(View.VISIBLE);
                tenancyY.setVisibility(View.GONE);
                trim.setVisibility(View.VISIBLE);
                trimY.setVisibility(View.GONE);
                pageNum = 1;
                topicAdapter.clearDatas();
                mPresenter.AdvisoriesPresenter(pageNum, 10, 4, code, cityCode, keyWord);
                break;
            case R.id.tenancy:
                code = 3;
                buyHouse.setVisibility(View.GONE);
                buyHouseN.setVisibility(View.VISIBLE);

                sellHouse.setVisibility(View.VISIBLE);
                sellHouseY.setVisibility(View.GONE);
                tenancy.setVisibility(View.GONE);
                tenancyY.setVisibility(View.VISIBLE);
                trim.setVisibility(View.VISIBLE);
                trimY.setVisibility(View.GONE);
                pageNum = 1;
                topicAdapter.clearDatas();
                mPresenter.AdvisoriesPresenter(pageNum, 10, 4, code, cityCode, keyWord);

                break;
            case R.id.trim:
                code = 4;

                buyHouse.setVisibility(View.GONE);
                buyHouseN.setVisibility(View.VISIBLE);
                sellHouse.setVisibility(View.VISIBLE);
                sellHouseY.setVisibility(View.GONE);
                tenancy.setVisibility(View.VISIBLE);
                tenancyY.setVisibility(View.GONE);
                trim.setVisibility(View.GONE);
                trimY.setVisibility(View.VISIBLE);
                pageNum = 1;
                topicAdapter.clearDatas();
                mPresenter.AdvisoriesPresenter(pageNum, 10, 4, code, cityCode, keyWord);
                break;
        }
    }

    /**
     * Stored only; it takes effect when refresh, a tab click or a load-more next sends a request.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Triggers the same onRefresh listener as a pull gesture, so pageNum resets and the adapter
     * clears; smartlayout must already be bound.
     */
    public void refresh() {
        smartlayout.autoRefresh();
    }



    @Override
    public void onyzZhiboSuccess(LivingBean livingBean) {

    }

    @Override
    public void onyzZhiboFailure(Throwable throwable) {

    }

    @Override
    public void onHotTopicsSuccess(HotTopicsBean hotTopicsBean) {

    }

    @Override
    public void onHotTopicsFailure(Throwable throwable) {

    }
}
