/*
 * Shows the user's orders as two tabs, each a MyMapOrderFragment built with a different int
 * argument, in a ViewPager linked to a TabLayout. The CommonContract callbacks have empty bodies,
 * so presenter replies change nothing on this screen.
 */
package com.belrozo.YueZhu.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.belrozo.YueZhu.Adapter.MyFragmentAdapter;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;

import java.util.ArrayList;
import java.util.List;

public class MyMapOrderActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {

    @BindView(R.id.tab_show)
    TabLayout tab_show;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    protected int provideLayoutId() {
        return R.layout.my_map_order_list;
    }

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        settitle("我的订单");
        // Runs after super.initView, which sets up this activity before the pager is built.
        initViewPager();
    }

    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        titles.add("生活服务");
        titles.add("房产买卖");

        List<BaseFragment> fragments = new ArrayList<>();
        // The tab titles and fragments share positions: the first title labels the fragment built
        // with 1, the second the one built with 3.
        fragments.add(new MyMapOrderFragment(1));
        fragments.add(new MyMapOrderFragment(3));

        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        tab_show.setupWithViewPager(mViewPager);
        // The limit equals the page count, so both fragments stay created while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * The presenter callbacks below are required by CommonContract.IView but do nothing here.
     */
    @Override
    public void onSuccess(String bean) {

    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onSuccessV2(String bean) {

    }

    @Override
    public void onFailureV2(Throwable throwable) {

    }

    @Override
    public void onSuccessV3(String tag, String bean) {

    }

    @Override
    public void onFailureV3(String tag, Throwable throwable) {

    }
}
