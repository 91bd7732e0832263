/*
 * Shows a TabLayout over a NoScrollViewPager of NearByMapFragment pages and picks how to build
 * those pages from the title it is given. Two titles get one untitled map page right away. A third
 * starts a single Baidu location fix whose coordinates go to the presenter, and a fourth asks the
 * presenter for a list directly. Presenter replies arrive in onSuccessV3, keyed by request type;
 * each adds one page and one tab title per returned item to the shared mFragments and titles
 * lists, then wires up the adapter, the tabs and the custom tab views. The title and child_postio
 * must be in the arguments before initView runs.
 */
package com.belrozo.YueZhu.View;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.android.material.tabs.TabLayout;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.NearbyServiceWithChildrenBean;
import com.belrozo.YueZhu.Bean.ZhuangxiuModel;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NearByFragment extends BaseFragment<CommonPresenter> implements CommonContract.IView {

    /**
     * initviewpager compares this against exact literal titles, so any other value builds no
     * pages.
     */
    private String title = "";
    @BindView(R.id.tab_show)
    TabLayout tab_show;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    /**
     * The page list and the tab-title list are filled in lockstep, so index i of one matches index
     * i of the other; the adapter reads both lists directly.
     */
    List<BaseFragment> mFragments = new ArrayList<>();//fragment集合
    List<String> titles = new ArrayList<>();
    /**
     * Tab index to select once pages are built from the withChildren reply; only initTabAndPagerV6
     * reads it.
     */
    int child_postio;
    @Override
    protected int provideLayoutId() {
        return R.layout.nearby_item;
    }

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    public NearByFragment(String title, int child_postio) {
        this.title = title;
        this.child_postio = child_postio;
        // The values are also written to the arguments Bundle, so a fragment recreated through the
        // no-argument constructor gets them back in initView.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("child_postio", child_postio);
        setArguments(args);
    }
    public NearByFragment() {}

    @Override
    public void onSuccessV3(String type, String res) {
        // A reply with result 1 and a non-empty object list adds pages; any other result shows the
        // server message. For example, three returned items give three map pages titled with each
        // item's name, followed by tab setup that selects child_postio.
        if ("withChildren".equals(type)) {
            NearbyServiceWithChildrenBean nearbyServiceWithChildrenBean = JSON.parseObject(res, NearbyServiceWithChildrenBean.class);
            if (nearbyServiceWithChildrenBean.result == 1) {
                if (nearbyServiceWithChildrenBean.object != null) {
                    if (nearbyServiceWithChildrenBean.object.size() != 0) {
                        for (int i = 0; i < nearbyServiceWithChildrenBean.object.size(); i++) {
                            NearByMapFragment fragment = new NearByMapFragment(title);
                            fragment.setDatas(nearbyServiceWithChildrenBean.object.get(i));
                            mFragments.add(fragment);
                            titles.add(nearbyServiceWithChildrenBean.object.get(i).name);
                        }
                        if (mFragments.size() != 0) {
                            initTabAndPagerV6();
                        }
                    }
                }

            } else {
                ToastUtils.show(nearbyServiceWithChildrenBean.message);
            }
        } else if (type.equals("getProfessionList")) {
            ZhuangxiuModel zhuangxiuModel = JSON.parseObject(res, ZhuangxiuModel.class);
            if (zhuangxiuModel.result == 1) {
                if (zhuangxiuModel.object != null) {
                    if (zhuangxiuModel.object.size() != 0) {
                        for (int i = 0; i < zhuangxiuModel.object.size(); i++) {
                            NearByMapFragment fragment = new NearByMapFragment(title);
                            fragment.setDatas(zhuangxiuModel.object.get(i));
                            mFragments.add(fragment);
                            titles.add(zhuangxiuModel.object.get(i).label);
                        }
                    }
                }

            } else {
                ToastUtils.show(zhuangxiuModel.message);
            }
            // Here the page check sits outside the result test, so setup runs whenever the list
            // holds pages after this reply.
            if (mFragments.size() != 0) {
                initTabAndPager();
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle args = getArguments();
        if (args != null) {
            // The arguments override the fields; the fallbacks keep any values already set by the
            // two-argument constructor.
            title = args.getString("title", title);
            child_postio = args.getInt("child_postio", child_postio);
        }
        initviewpager();
    }

    private void initviewpager() {
        if ("买卖房".equals(title)) {
            mFragments.add(new NearByMapFragment(title));
            titles.add("");
            initTabAndPager();
        } else if ("租房".equals(title)) {
            mFragments.add(new NearByMapFragment(title));
            titles.add("");
            initTabAndPager();
        } else if ("装修".equals(title)) {
            // This mode builds no pages here; they come later from the getProfessionList reply
            // that MyLocationListener triggers. The client is kept in a field so onDestroy can
            // stop it.
            mLocationClient = new LocationClient(getActivity());
            //声明LocationClientOption对象
            LocationClientOption option = new LocationClientOption();
            //注册监听函数
            mLocationClient.registerLocationListener(new MyLocationListener());
            //设置发起定位请求的间隔，0代表单次定位，即仅定位一次
            option.setScanSpan(0);
            //设置定位模式为高精度
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //设置需要最新版本的地址信息
            option.setNeedNewVersionRgc(true);
            option.setIsNeedAddress(true);
            mLocationClient.setLocOption(option);
            mLocationClient.start();
            mLocationClient.requestLocation();
            // The tab strip is shown explicitly only in the two multi-page modes; the single-page
            // modes leave it as the layout sets it.
            tab_show.setVisibility(View.VISIBLE);
        } else if ("服务".equals(title)) {
            tab_show.setVisibility(View.VISIBLE);
            // The reply arrives in onSuccessV3 with type withChildren.
            mPresenter.withChildren();

        }
    }

    private void initTabAndPager() {
        // Selection moves the highlight background between tabs' custom views; the null check
        // covers tabs that have no custom view yet.
        tab_show.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //tab选中时，打印TabLayout.Tab标签所对应的值
                Logger.e("======我选中了====");
                View view = tab.getCustomView();
                if (view != null) {
                    LinearLayout layoutt = view.findViewById(R.id.layoutt);
                    layoutt.setBackground(getResources().getDrawable(R.drawable.nearby_bg));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Logger.e("======我未被选中====");
                View view = tab.getCustomView();
                if (view != null) {
                    LinearLayout layoutt = view.findViewById(R.id.layoutt);
                    layoutt.setBackground(null);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Logger.e("再次选");
            }
        });

        //5，给ViewPager设置适配器
        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getChildFragmentManager(),mFragments,titles);
        // The adapter holds the same list objects as this fragment, so its page count follows
        // them.
        mViewPager.setAdapter(myFragmentAdapter);
        //6，将TabLayout和ViewPager关联起来。
        tab_show.setupWithViewPager(mViewPager);
        // The limit equals the page count, so every map page stays alive once created; with a
        // single page the limit is 1.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        //动态设置下标的titile
        for (int i = 0; i < titles.size(); i++) {
            //页卡的获取
            TabLayout.Tab tab = tab_show.getTabAt(i);
            if (tab != null) {
                //下tab控件的标题
                View inflate = getLayoutInflater().inflate(R.layout.nearby_tab_custom_item, null);
                TextView tv= (TextView) inflate.findViewById(R.id.name);
                tv.setText(titles.get(i));
                tab.setCustomView(inflate);//设置tab样式
            }
        }
        //默认选中第一个
        View view = tab_show.getTabAt(0).getCustomView();
        LinearLayout layoutt = view.findViewById(R.id.layoutt);
        layoutt.setBackground(getResources().getDrawable(R.drawable.nearby_bg));

    }

    private void initTabAndPagerV6() {
        tab_show.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //tab选中时，打印TabLayout.Tab标签所对应的值
                Logger.e("======我选中了====");
                View view = tab.getCustomView();
                if (view != null) {
                    LinearLayout layoutt = view.findViewById(R.id.layoutt);
                    layoutt.setBackground(getResources().getDrawable(R.drawable.nearby_bg));
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Logger.e("======我未被选中====");
                View view = tab.getCustomView();
                if (view != null) {
                    LinearLayout layoutt = view.findViewById(R.id.layoutt);
                    layoutt.setBackground(null);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Logger.e("再次选");
            }
        });

        //5，给ViewPager设置适配器
        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getChildFragmentManager(),mFragments,titles);
        mViewPager.setAdapter(myFragmentAdapter);
        //6，将TabLayout和ViewPager关联起来。
        tab_show.setupWithViewPager(mViewPager);
        mViewPager.setOffscreenPageLimit(mFragments.size());
        //动态设置下标的titile
        for (int i = 0; i < titles.size(); i++) {
            //页卡的获取
            TabLayout.Tab tab = tab_show.getTabAt(i);
            if (tab != null) {
                //下tab控件的标题
                View inflate = getLayoutInflater().inflate(R.layout.nearby_tab_custom_item, null);
                TextView tv= (TextView) inflate.findViewById(R.id.name);
                tv.setText(titles.get(i));
                tab.setCustomView(inflate);//设置tab样式
            }
        }
        //默认选中第一个
        View view = tab_show.getTabAt(0).getCustomView();
        LinearLayout layoutt = view.findViewById(R.id.layoutt);
        layoutt.setBackground(getResources().getDrawable(R.drawable.nearby_bg));
        // Changing the page fires onTabUnselected for tab 0 and onTabSelected for the target tab,
        // which moves the highlight; a child_postio of 0 changes nothing.
        mViewPager.setCurrentItem(child_postio);
    }

    /**
     * The other contract callbacks are empty, so a failure of either request shows nothing and
     * leaves the pager as it was.
     */
    @Override
    public void onSuccessV2(String res) {

    }

    @Override
    public void onSuccess(String res) {

    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onFailureV2(Throwable t) {

    }

    @Override
    public void onFailureV3(String type, Throwable t) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only in the mode that requested a location.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    LocationClient mLocationClient;

    /**
     * 实现实位回调监听
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location is ignored. The coordinates go to the presenter as decimal strings,
            // longitude first, and the client is then stopped because one fix is enough.
            if (location != null) {

                Logger.e(location.getAddrStr());

                mPresenter.getProfessionList("profession",location.getLongitude()+"",location.getLatitude()+"");
                mLocationClient.stop();

            }
        }
    }
    //自定义Adapter适配器
    public class MyFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Pages come from the fragment list by position and getCount bounds the positions, so
         * titles must be at least as long as the page list.
         */
        private List<BaseFragment> mFragments;
        private List<String> mTitles;

        public MyFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
            super(fm);
            this.mFragments = fragments;
            this.mTitles=titles;
        }

        @Override
        public BaseFragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
