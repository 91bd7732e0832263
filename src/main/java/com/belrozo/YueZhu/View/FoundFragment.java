/*
 * Hosts four FindV6Fragment pages in a ViewPager linked to a TabLayout. It also has a search field
 * that opens SearchActivity and a location icon that opens MapFindActivity. initView builds the
 * pages and tabs and registers a receiver on the host activity, which lets any sender of its
 * action switch the current page by index; onDestroy unregisters that receiver. Each time the
 * fragment becomes visible to the user, it calls refresh on every page. Every IContract view
 * callback has an empty body.
 */
package com.belrozo.YueZhu.View;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.belrozo.YueZhu.Adapter.MyFragmentAdapter;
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
import com.belrozo.YueZhu.Utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class FoundFragment extends BaseFragment<HomePresenter> implements IContract.IView {
    @BindView(R.id.search_found)
    EditText searchFound;
    @BindView(R.id.position_found)
    ImageView positionFound;
    @BindView(R.id.img_top)
    RelativeLayout imgTop;
    @BindView(R.id.tab_found)
    TabLayout tabFound;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private ArrayList<String> tablist;
    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_found;
    }

    @Override
    protected HomePresenter providePresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // TYPE_NULL stops the keyboard and typing, so the field acts only as a button that opens
        // the search screen.
        searchFound.setInputType(InputType.TYPE_NULL);
        searchFound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), SearchActivity.class);
                startActivityForResult(intent,3);
            }
        });
        initviewpager();


        IntentFilter intentfilter=new IntentFilter();
        intentfilter.addAction("com.belrozo.YueZhu.View.FoundFragment.BroadcastReceiver");
        // The receiver is registered on the activity, not on the fragment, so onDestroy must
        // unregister it from that same activity.
        getActivity().registerReceiver(receiver,intentfilter);
    }
    private BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "index" extra falls back to 0, the first tab. ViewPager clamps an index
            // outside 0 to 3 to the nearest page.
            int index=intent.getIntExtra("index",0);
            mViewPager.setCurrentItem(index);
        }
    };
    /**
     * Only position_found is routed to this handler.
     */
    @OnClick({R.id.position_found})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.position_found:
              Intent intent=new Intent(getActivity(), MapFindActivity.class);
              startActivity(intent);
                break;
        }
    }
    private void initviewpager() {
        mViewPager.setVisibility(View.VISIBLE);
        // Titles and pages are matched by position. For example, index 2 in tablist pairs with the
        // page built with 2 as its third argument.
        tablist = new ArrayList<>();
        tablist.add("新房");
        tablist.add("二手房");
        tablist.add("租房");
        tablist.add("商务办公");
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new FindV6Fragment(getActivity(),0,0,0));
        fragments.add(new FindV6Fragment(getActivity(),0,1,0));
        fragments.add(new FindV6Fragment(getActivity(),0,2,0));
        fragments.add(new FindV6Fragment(getActivity(),0,3,0));
        for (int i = 0;i<tablist.size();i++){
            tabFound.addTab(tabFound.newTab());
            tabFound.getTabAt(i).setText(tablist.get(i));
        }
        // The first tab is styled by hand because the selection listener is added afterwards and
        // does not fire for a tab selected before it was attached.
        tabFound.getTabAt(0).select();
        //初始化第一个Tab
        if (tabFound.getTabAt(0).isSelected()) {
         tabFound.getTabAt(0).setCustomView(R.layout.custom_tab_layout_text);
            TextView textView = (TextView) tabFound.getTabAt(0).getCustomView().findViewById(android.R.id.text1);
            textView.setTextColor(tabFound.getTabTextColors());
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextSize(16);
        }
        //添加事件监听
        tabFound.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中后设置加粗
                if(tab.getCustomView() == null){
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                // A selected tab uses the tab text color states, bold, 16. An unselected tab drops
                // to normal weight at 14 and keeps its colour.
                textView.setTextColor(tabFound.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextSize(16);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //改变加粗属性
                if(tab.getCustomView() == null){
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTypeface(Typeface.DEFAULT);
                textView.setTextSize(14);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A limit equal to the page count, 4, keeps every page alive while the user swipes between
        // them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        MyFragmentAdapter adapter = new MyFragmentAdapter(getChildFragmentManager(), fragments, tablist);
        mViewPager.setAdapter(adapter);
        tabFound.setupWithViewPager(mViewPager);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.e("--FoundFragment---isVisibleToUser:"+isVisibleToUser);

        // Every page, not only the one shown, is cast to FindV6Fragment and refreshed, so the
        // adapter must hold only that type.
        if (isVisibleToUser){
            MyFragmentAdapter adapter = (MyFragmentAdapter) mViewPager.getAdapter();

            for (int i = 0;i<adapter.getAllFragments().size();i++){
                FindV6Fragment fragment=(FindV6Fragment)adapter.getAllFragments().get(i);
                fragment.refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the same activity used for registration in initView, before the base
        // class teardown runs.
        getActivity().unregisterReceiver(receiver);
        super.onDestroy();
    }
    @Override
    public void onYueSuccess(YueBean data) {

    }

    @Override
    public void onYueFailure(Throwable error) {

    }

    @Override
    public void onLiveingSuccess(Nowing data) {

    }

    @Override
    public void onLiveingFailure(Throwable error) {

    }

    @Override
    public void onCityCodeSuccess(CityCodeBean data) {

    }

    @Override
    public void onCityCodeFailure(Throwable error) {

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

    @Override
    public void onBannerSuccess(BannerBean data) {

    }

    @Override
    public void onBannerFailure(Throwable error) {

    }

    @Override
    public void onAIRadarHouseSuccess(AIBean data) {

    }

    @Override
    public void onAIRadarHouseFailure(Throwable error) {

    }
}
