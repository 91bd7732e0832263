/*
 * Shows a two-column grid of live items that can be filtered by one of five options, a keyword and
 * the saved city. Each option has two views, a normal one and a selected one. Tapping a normal
 * view sets code to that option's number, swaps which view of each pair shows, empties the adapter
 * and requests page 1. Pull-to-refresh, onResume and refresh() also reload from page 1. Load-more
 * asks for the next page. onyzZhiboSuccess adds the response to the adapter and shows the nooooo
 * placeholder when the adapter is empty.
 */
package com.belrozo.YueZhu.View;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrozo.YueZhu.Adapter.ZhiboAdapter;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.AdvisoriesBean;
import com.belrozo.YueZhu.Bean.HotTopicsBean;
import com.belrozo.YueZhu.Bean.LivingBean;
import com.belrozo.YueZhu.Contract.TContract;
import com.belrozo.YueZhu.Presenter.TPresenter;
import com.belrozo.YueZhu.R;

import java.util.List;

public class LivingFragment extends BaseFragment<TPresenter> implements TContract.IView{
	private static final String TAG = "LivingFragment";
	/**
	 * Each option pairs a normal view with a selected view (buyHouseN with buyHouse, the others
	 * with their Y view), and the click handler sets which one of each pair is visible.
	 */
	@BindView(R.id.bigpp)
	RelativeLayout bigpp;
	@BindView(R.id.buy_house_n)
	RelativeLayout buyHouseN;
	@BindView(R.id.buy_house)
	RelativeLayout buyHouse;
	@BindView(R.id.livebuy_house)
	RelativeLayout livebuyHouse;
	@BindView(R.id.livebuy_house_y)
	RelativeLayout livebuyHouseY;
	@BindView(R.id.buymust_house)
	RelativeLayout buymustHouse;
	@BindView(R.id.buymust_house_y)
	RelativeLayout buymustHouseY;
	@BindView(R.id.trim_home)
	RelativeLayout trimHome;
	@BindView(R.id.trim_home_y)
	RelativeLayout trimHomeY;
	@BindView(R.id.recy_zhibo)
	RecyclerView recyZhibo;
	@BindView(R.id.smartlayout)
	SmartRefreshLayout smartlayout;
	@BindView(R.id.refresh)
	ClassicsHeader refresh;
	@BindView(R.id.re)
	RelativeLayout re;
	@BindView(R.id.bigpp_y)
	RelativeLayout bigppY;
	@BindView(R.id.nooooo)
	RelativeLayout nooooo;


	private ZhiboAdapter zhiboAdapter;
	/**
	 * The selected option, 0 to 4, sent with every request; it survives refresh, load-more and
	 * onResume, so each reload keeps the current filter.
	 */
	int code = 0;
	private int pageNum = 1;
	/**
	 * Starts empty and changes only through setKeyWord.
	 */
	private String keyWord=  "";

	private SharedPreferences sp;
	String cityCode;

	@Override
	protected int provideLayoutId() {
		return R.layout.fragment_living;
	}

	@Override
	protected TPresenter providePresenter() {
		return new TPresenter();
	}

	@Override
	protected void initView() {
		super.initView();
		sp = getActivity().getSharedPreferences("position", Context.MODE_PRIVATE);
		// Defaults to "101010100" when no city has been saved under "position".
		cityCode = sp.getString("cityCode", "101010100");

		smartlayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshlayout) {
				// The city is read again on every pull-to-refresh, so a newly saved city is picked
				// up here. Option taps, load-more and onResume use the last value read.
				cityCode = sp.getString("cityCode", "101010100");
				// The adapter is emptied before the request, so a refresh that fails leaves the
				// grid empty.
				zhiboAdapter.clearDatas();
				pageNum = 1;
				mPresenter.yzZhiboPresenter(code, pageNum, 10, keyWord,cityCode);

			}
		});
		smartlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				pageNum++;
				mPresenter.yzZhiboPresenter(code, pageNum, 10, keyWord,cityCode);
			}
		});

		// Two spans, with orientation 1, which is StaggeredGridLayoutManager.VERTICAL.
		StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, 1);
		recyZhibo.setLayoutManager(gridLayoutManager);
		zhiboAdapter = new ZhiboAdapter(getContext());
		recyZhibo.setAdapter(zhiboAdapter);
	}

	@Override
	protected void initData() {
		super.initData();

	}

	@Override
	public void onHotTopicsFailure(Throwable error) {

	}

	@Override
	public void onHotTopicsSuccess(HotTopicsBean hotTopicsBean) {

	}

	@Override
	public void onAdvisories2Success(AdvisoriesBean advisoriesBean) {
	}

	@Override
	public void onAdvisories2Failure(Throwable error) {

	}

	@Override
	public void onAdvisoriesSuccess(AdvisoriesBean advisoriesBean) {

	}

	@Override
	public void onAdvisoriesFailure(Throwable error) {

	}

	/**
	 * Holds the items from the most recent response; null when that response carried no object.
	 */
	private List<LivingBean.ObjectBean.ListBean> list;

	@Override
	public void onyzZhiboSuccess(LivingBean livingBean) {
		// Both indicators are ended first, since this callback answers refresh, load-more and the
		// direct requests alike.
		smartlayout.finishRefresh();
		smartlayout.finishLoadMore();
		list = livingBean.getObject() != null ? livingBean.getObject().getList() : null;
		if (livingBean.getResult() == 1) {
			// When result is 1, list must be non-null, because size() is called on it with no
			// check.
			if (list.size() > 0) {
				zhiboAdapter.addDatas(list);
			}
		}
		// notifyDataSetChanged runs only in the non-empty branch; with an empty adapter, the
		// placeholder shows instead.
		if (zhiboAdapter.getDatas().size() == 0) {
			nooooo.setVisibility(View.VISIBLE);
		} else {
			zhiboAdapter.notifyDataSetChanged();
			nooooo.setVisibility(View.GONE);
		}
	}

	@Override
	public void onyzZhiboFailure(Throwable error) {
		Log.d(TAG, "onyzZhiboFailure: "+error.getMessage());
		// Undoes onLoadMore's increment, so the next swipe requests the same page again; at page 1
		// there is nothing to undo.
		if (pageNum > 1) {
			pageNum--;
		}
		smartlayout.finishRefresh();
		smartlayout.finishLoadMore();
	}

		/**
		 * Ten ids are bound, but only the five normal views have cases. A tap on the option that
		 * is already selected matches no case and does nothing, so it does not reload.
		 */
		@OnClick({R.id.buy_house_n, R.id.livebuy_house, R.id.bigpp, R.id.buymust_house,R.id.trim_home,R.id.trim_home_y, R.id.bigpp_y, R.id.livebuy_house_y, R.id.buymust_house_y, R.id.buy_house})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// Tapping buy_house_n sets code 0, hides buyHouseN, shows buyHouse, returns all other
			// options to their normal views, empties the list and requests page 1.
			case R.id.buy_house_n:
				code = 0;
				buyHouseN.setVisibility(View.GONE);
				buyHouse.setVisibility(View.VISIBLE);
				livebuyHouse.setVisibility(View.VISIBLE);
				livebuyHouseY.setVisibility(View.GONE);
				buymustHouse.setVisibility(View.VISIBLE);
				buymustHouseY.setVisibility(View.GONE);
				bigpp.setVisibility(View.VISIBLE);
				bigppY.setVisibility(View.GONE);
				trimHome.setVisibility(View.VISIBLE);
				trimHomeY.setVisibility(View.GONE);
				// Emptying the adapter before the request stops items from the previous filter
				// mixing with the new page, and pageNum goes back to 1 so load-more continues from
				// the new filter's first page.
				zhiboAdapter.clearDatas();
				pageNum = 1;
				mPresenter.yzZhiboPresenter(code, pageNum, 10, keyWord,cityCode);
				break;
			case R.id.livebuy_house:
				code = 1;
				buyHouseN.setVisibility(View.VISIBLE);
				buyHouse.setVisibility(View.GONE);
				livebuyHouse.setVisibility(View.GONE);
				livebuyHouseY.setVisibility(View.VISIBLE);
				buymustHouse.setVisibility(View.VISIBLE);
				buymustHouseY.setVisibility(View.GONE);
				bigpp.setVisibility(View.VISIBLE);
				bigppY.setVisibility(View.GONE);
				trimHome.setVisibility(View.VISIBLE);
				trimHomeY.setVisibility(View.GONE);
				zhiboAdapter.clearDatas();
				pageNum = 1;
				mPresenter.yzZhiboPresenter(code, pageNum, 10, keyWord,cityCode);
				break;
			case R.id.buymust_house:
				code = 2;
				buyHouseN.setVisibility(View.VISIBLE);
				buyHouse.setVisibility(View.GONE);
				livebuyHouse.setVisibility(View.VISIBLE);
				livebuyHouseY.setVisibility(View.GONE);
				buymustHouse.setVisibility(View.GONE);
				buymustHouseY.setVisibility(View.VISIBLE);
				bigpp.setVisibility(View.VISIBLE);
				bigppY.setVisibility(View.GONE);
				trimHome.setVisibility(View.VISIBLE);
				trimHomeY.setVisibility(View.GONE);
				pageNum = 1;
				zhiboAdapter.clearDatas();
				mPresenter.yzZhiboPresenter(code, pageNum, 10, keyWord,cityCode);
				break;
			case R.id.bigpp:
				code = 3;
				buyHouseN.setVisibility(View.VISIBLE);
				buyHouse.setVisibility(View.GONE);
				livebuyHouse.setVisibility(View.VISIBLE);
				livebuyHouseY.setVisibility(View.GONE);
				buymustHouse.setVisibility(View.VISIBLE);
				buymustHouseY.setVisibility(View.GONE);
				bigpp.setVisibility(View.GONE);
				bigppY.setVisibility(View.VISIBLE);
				trimHome.setVisibility(View.VISIBLE);
				trimHomeY.setVisibility(View.GONE);
				zhiboAdapter.clearDatas();
				pageNum = 1;
				mPresenter.yzZhiboPresenter(code, pageNum, 10, keyWord,cityCode);
				break;
			case R.id.trim_home:
				code = 4;
				buyHouseN.setVisibility(View.VISIBLE);
				buyHouse.setVisibility(View.GONE);
				livebuyHouse.setVisibility(View.VISIBLE);
				livebuyHouseY.setVisibility(View.GONE);
				buymustHouse.setVisibility(View.VISIBLE);
				buymustHouseY.setVisibility(View.GONE);
				bigpp.setVisibility(View.VISIBLE);
				bigppY.setVisibility(View.GONE);
				trimHome.setVisibility(View.GONE);
				trimHomeY.setVisibility(View.VISIBLE);
				zhiboAdapter.clearDatas();
				pageNum = 1;
				mPresenter.yzZhiboPresenter(code, pageNum, 10, keyWord,cityCode);
				break;
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		zhiboAdapter.clearDatas();
		pageNum = 1;
		mPresenter.yzZhiboPresenter(code, pageNum, 10, keyWord,cityCode);
	}

	/**
	 * Only stores the term; it takes effect with the next request, for example through refresh()
	 * below.
	 */
	public void setKeyWord(String word) {
		keyWord=word;
	}

	/**
	 * autoRefresh() fires the refresh listener set in initView, which reads the city again,
	 * empties the list and loads page 1 with the current keyWord and code.
	 */
	public void refresh(){
		smartlayout.autoRefresh();
	}
}
