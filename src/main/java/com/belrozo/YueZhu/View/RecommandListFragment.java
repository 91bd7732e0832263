/*
 * Fragment that shows one paged list of recommended houses, chosen by index. getDatas reads the
 * stored city code and asks HomePresenter for page pageNum of size 10. onRCHouseSuccess appends
 * the rows to the adapter and shows the nodate view when the adapter holds no rows. loadMore and
 * Reload change pageNum before requesting, and a failure steps the number back. Only the onRCHouse
 * callbacks do any work; the others are empty.
 */
package com.belrozo.YueZhu.View;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrozo.YueZhu.Adapter.RecommendAdapter;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.AIBean;
import com.belrozo.YueZhu.Bean.BannerBean;
import com.belrozo.YueZhu.Bean.CityCodeBean;
import com.belrozo.YueZhu.Bean.ExcellentHouseBean;
import com.belrozo.YueZhu.Bean.Nowing;
import com.belrozo.YueZhu.Bean.RCBean;
import com.belrozo.YueZhu.Bean.YueBean;
import com.belrozo.YueZhu.Contract.IContract;
import com.belrozo.YueZhu.Presenter.HomePresenter;
import com.belrozo.YueZhu.R;

import java.util.List;

public class RecommandListFragment extends BaseFragment<HomePresenter> implements IContract.IView {

    @BindView(R.id.recy_recommend_house)
    RecyclerView recyRecommendHouse;
    @BindView(R.id.nodate)
    RelativeLayout nodate;
    RecommendAdapter recommendAdapter;
    private int index;
    /**
     * Page numbers start at 1; loadMore, Reload and the failure callback all change this shared
     * counter.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String cityCode;
    private SharedPreferences sp;

    @Override
    protected HomePresenter providePresenter() {
        return new HomePresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.recommandlistfragment_layout;
    }

    /**
     * index selects which list is requested. It is kept in the arguments, so a fragment the system
     * recreates requests the same list.
     */
    public RecommandListFragment(int index) {
        this.index = index;
        Bundle args = new Bundle();
        args.putInt("index", index);
        setArguments(args);
    }
    /**
     * The system needs this constructor to recreate the fragment; index is then read back from the
     * arguments in initView.
     */
    public RecommandListFragment() {}

    /**
     * Raises the page before requesting; if the request fails it is lowered again, e.g. 3 becomes
     * 4, fails, and returns to 3, so the next call asks for page 4 again.
     */
    public void loadMore() {
        pageNum++;
        getDatas();
    }

    /**
     * Must not run before initView, which creates recommendAdapter; it empties the rows before
     * asking again for page 1.
     */
    public void Reload() {
        pageNum = 1;
        recommendAdapter.clearDatas();
        getDatas();
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle args = getArguments();
        if (args != null) {
            // The stored argument wins, and the current field value is used only if the key is
            // absent.
            index = args.getInt("index", index);
        }
        recyRecommendHouse.setHasFixedSize(true);
        recyRecommendHouse.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyRecommendHouse.setLayoutManager(manager);
        recommendAdapter = new RecommendAdapter(getActivity());
        recyRecommendHouse.setAdapter(recommendAdapter);

        sp = getActivity().getSharedPreferences("position", Context.MODE_PRIVATE);

        getDatas();
    }

    private void getDatas() {
        // The city code is read on every request, so a newly stored city applies to the next page
        // or reload.
        cityCode = sp.getString("cityCode", "110100");
        mPresenter.RCHousePresenter1(cityCode, index, 0, cityCode, pageNum, pageSize);
    }

    @Override
    public void onAIRadarHouseSuccess(AIBean bean) {}

    @Override
    public void onAIRadarHouseFailure(Throwable e) {}

    @Override
    public void onRCHouseSuccess(RCBean bean) {
        // The list is null when the response has no object.
        List<RCBean.ObjectBean.ListBean> list = bean.getObject() != null ? bean.getObject().getList() : null;
        // Rows are appended only when the result code is 1 and the page is non-empty, so a failed
        // or empty page leaves the rows already loaded.
        if (bean.getResult() == 1 && list.size() > 0) {
            recommendAdapter.addDatas(list);
            recommendAdapter.notifyDataSetChanged();
        }

        // Checks the total loaded so far, not the latest page: an empty page 2 after 10 rows keeps
        // the list visible.
        if(recommendAdapter.getDatas().size()==0){
            nodate.setVisibility(View.VISIBLE);
        }else{
            nodate.setVisibility(View.GONE);
        }



    }

    @Override
    public void onRCHouseFailure(Throwable e) {
        // Undoes the increment from loadMore but never goes below 1, so a failed first page stays
        // at 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onCityCodeSuccess(CityCodeBean bean) {}

    @Override
    public void onCityCodeFailure(Throwable e) {}

    @Override
    public void onBannerSuccess(BannerBean bean) {}

    @Override
    public void onBannerFailure(Throwable e) {}

    @Override
    public void onExcellentHouseSuccess(ExcellentHouseBean bean) {}

    @Override
    public void onExcellentHouseFailure(Throwable e) {}

    @Override
    public void onYueSuccess(YueBean bean) {}

    @Override
    public void onYueFailure(Throwable e) {}

    @Override
    public void onLiveingSuccess(Nowing s) {}

    @Override
    public void onLiveingFailure(Throwable e) {}

    @Override
    public void onRouteUrlConfigSuccess(String s) {}

    @Override
    public void onRouteUrlConfigFailure(Throwable e) {}

    @Override
    public void onfindHotInformationSuccess(String s) {}

    @Override
    public void onfindHotInformationFailure(Throwable e) {}
}
