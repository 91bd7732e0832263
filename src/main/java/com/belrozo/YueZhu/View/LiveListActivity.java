/*
 * Shows a paged, vertical list of live items for the city saved in the "position" preferences.
 * Pull-to-refresh asks the presenter for page 1, load-more for the next page, always 10 items per
 * page. The presenter answers through onLiveingSuccess or onLiveingFailure. On success, a refresh
 * response replaces the list, a load-more response is added to it, and the no_data view shows
 * whenever the list is empty. On failure, the page counter is moved back.
 */
package com.belrozo.YueZhu.View;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrozo.YueZhu.Adapter.LovingAdapterV6;
import com.belrozo.YueZhu.Base.BaseActivity;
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
import com.belrozo.YueZhu.Utils.Logger;

import java.util.List;

public class LiveListActivity extends BaseActivity<HomePresenter> implements IContract.IView{

	@BindView(R.id.rec)
	RecyclerView rec;
	@BindView(R.id.smartlayout)
	SmartRefreshLayout smartlayout;
	private SharedPreferences sp;
	/**
	 * Read once in initView with the default "110100"; changes to the preference made later are
	 * not seen by this screen instance.
	 */
	private String cityCode;
	LovingAdapterV6 lovingAdapter;
	/**
	 * pageNum is the page last requested and starts at 1; pageSize stays at 10 for every request.
	 */
	int pageNum=1;
	int pageSize=10;
	@BindView(R.id.no_data)
	RelativeLayout no_data;

	@Override
	protected int provideLayoutId() {
		return R.layout.livelist_layout;
	}

	@Override
	protected HomePresenter providePresenter() {
		return new HomePresenter();
	}

	@Override
	protected void initView() {
		super.initView();
		settitle("视频列表");
		sp = this.getSharedPreferences("position", Context.MODE_PRIVATE);
		cityCode = sp.getString("cityCode", "110100");
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LiveListActivity.this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rec.setLayoutManager(linearLayoutManager);
		lovingAdapter = new LovingAdapterV6(this);
		rec.setAdapter(lovingAdapter);
		smartlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				pageNum++;
				// The counter is raised before the request; onLiveingFailure lowers it again if
				// the page fails.
				mPresenter.LiveingPresenter(cityCode,pageNum,pageSize);
			}
		});
		smartlayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Refresh only resets the counter; the old items stay until the response arrives
				// and onLiveingSuccess clears them.
				pageNum=1;
				mPresenter.LiveingPresenter(cityCode,pageNum,pageSize);

			}
		});
		// autoRefresh() shows the header and fires the refresh listener above, which loads page 1,
		// so no separate first request is needed.
		smartlayout.autoRefresh();

	}



	@Override
	public void onCityCodeSuccess(CityCodeBean cityCodeSuccess) {

	}

	@Override
	public void onCityCodeFailure(Throwable error) {

	}

	@Override
	public void onBannerSuccess(BannerBean bannerBean) {

	}

	@Override
	public void onBannerFailure(Throwable error) {

	}

	@Override
	public void onLiveingSuccess(Nowing nowing) {
		// Only a response that arrives while the layout is refreshing replaces the list; a
		// load-more response finds the layout in its loading state and is added instead.
		if (smartlayout.getState() == RefreshState.Refreshing){
			lovingAdapter.clearDatas();
		}
		// The null check here serves the log line only. The result == 1 branch reads
		// getObject().getList() again with no check, so a success response must carry both.
		List<Nowing.ObjectBean.ListBean> list = nowing.getObject() != null ? nowing.getObject().getList() : null;
		Logger.e("onLiveingSuccess: "+list);
		if (nowing.getResult()==1) {
			if (nowing.getObject().getList().size() > 0){
				lovingAdapter.addDatas(list);
			}
		}
		// The placeholder depends on the adapter's total, not on this page. For example, if page 2
		// returns 0 items, the adapter keeps its 10 and no_data stays hidden.
		if (lovingAdapter.getDatas().size() == 0) {
			no_data.setVisibility(View.VISIBLE);
		} else {
			no_data.setVisibility(View.GONE);
		}
		lovingAdapter.notifyDataSetChanged();
		// Both indicators are ended, because this one callback answers both refresh and load-more.
		smartlayout.finishLoadMore();
		smartlayout.finishRefresh();
	}

	@Override
	public void onLiveingFailure(Throwable error) {
		// Undoes the increment from onLoadMore, so the next swipe asks for the same page again.
		// For example, if page 3 fails, pageNum goes back to 2 and the next load-more requests 3.
		// A failed refresh leaves it at 1.
		if (pageNum > 1) {
			pageNum--;
		}
		smartlayout.finishLoadMore();
		smartlayout.finishRefresh();
	}

	/**
	 * This and the other remaining IContract.IView callbacks have empty bodies on this screen.
	 */
	@Override
	public void onYueSuccess(YueBean yueBean) {

	}

	@Override
	public void onYueFailure(Throwable error) {

	}

	@Override
	public void onAIRadarHouseSuccess(AIBean aiBean) {

	}

	@Override
	public void onAIRadarHouseFailure(Throwable error) {

	}

	@Override
	public void onfindHotInformationSuccess(String data) {

	}

	@Override
	public void onfindHotInformationFailure(Throwable error) {

	}

	@Override
	public void onExcellentHouseSuccess(ExcellentHouseBean excellentHouseBean) {

	}

	@Override
	public void onExcellentHouseFailure(Throwable error) {

	}

	@Override
	public void onRCHouseSuccess(RCBean rcBean) {

	}

	@Override
	public void onRCHouseFailure(Throwable error) {

	}

	@Override
	public void onRouteUrlConfigSuccess(String data) {

	}

	@Override
	public void onRouteUrlConfigFailure(Throwable error) {

	}
}
