/*
 * Activity with three tabs, 派单, 抢单 and 单池, backed by a ViewPager holding MyRecepitFragment
 * instances 0, 1 and 2. The "page" intent extra picks the starting tab. initData reads page first,
 * builds the pager, then loads the stored city and user id from SharedPreferences. The selected
 * tab gets a custom text view in bold 18, and a tab that loses selection switches to regular 16.
 * The presenter callbacks are empty.
 */
package com.belrozo.YueZhu.View;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.OrdPolOperBean;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;

import java.util.ArrayList;
import java.util.List;

public class ReceiptActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {


    @BindView(R.id.tab_receipt)
    TabLayout tabReceipt;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private int pages = 1;
    private SharedPreferences sp;
    private int page;
    private String cityCode;
    private String city;
    private List<OrdPolOperBean.ObjectBean.ListBean> list;
    private SharedPreferences usersp;
    private int id;

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData() {
        super.initData();

        // page indexes the tabs, so it must be 0, 1 or 2; any other value makes getTabAt return
        // null.
        page = getIntent().getIntExtra("page", 0);
        // Must follow reading page, because initViewPager selects the tab at page.
        initViewPager();
        sp = getSharedPreferences("position", Context.MODE_PRIVATE);
        // These defaults apply only when nothing has been stored under the "position" preferences.
        cityCode = sp.getString("cityCode", "110100");
        city = sp.getString("city", "南京");
        usersp = getSharedPreferences("user", Context.MODE_PRIVATE);
        id = usersp.getInt("id", 0);
    }


    private void initViewPager() {
        List<String> title = new ArrayList<String>();
        title.add("派单");
        title.add("抢单");
        title.add("单池");

        // Adds one empty tab per title, then sets its text by index; tab i matches title i.
        for (int i = 0; i < title.size(); i++) {
            tabReceipt.addTab(tabReceipt.newTab());
            tabReceipt.getTabAt(i).setText(title.get(i));
        }
        // Selected before the listener is added, so the styling is applied by hand just below
        // rather than by the listener.
        tabReceipt.getTabAt(page).select();
        if (tabReceipt.getTabAt(page).isSelected()) {
            TabLayout.Tab tabAt = tabReceipt.getTabAt(page);
            tabAt.setCustomView(R.layout.custom_tab_layout_text);
            TextView textView = (TextView) tabAt.getCustomView().findViewById(android.R.id.text1);
            textView.setTextColor(tabReceipt.getTabTextColors());
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextSize(18);
        }
        // Registered on the TabLayout itself, so it keeps working after setupWithViewPager
        // rebuilds the tabs.
        tabReceipt.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab may not have the custom layout yet, so it is attached the first time the
                // tab is selected or unselected.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                // The color comes from the TabLayout's color list, so the custom text keeps the
                // selected and unselected colors while size and weight change.
                textView.setTextColor(tabReceipt.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextSize(18);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTypeface(Typeface.DEFAULT);
                textView.setTextSize(16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        List<BaseFragment> fragmentList = new ArrayList<BaseFragment>();
        // Indexes 0 to 2 follow the order of the titles, so fragment i sits under title i.
        fragmentList.add(new MyRecepitFragment(0));
        fragmentList.add(new MyRecepitFragment(1));
        fragmentList.add(new MyRecepitFragment(2));

        MyFragmentAdapter mFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragmentList, title);
        mViewPager.setAdapter(mFragmentAdapter);
        // setupWithViewPager refills the tabs from the adapter's page titles, replacing the tabs
        // built above, so page is selected once more after it.
        tabReceipt.setupWithViewPager(mViewPager);
        // A limit of 3 keeps all three fragments alive, so switching tabs does not tear down and
        // rebuild their views.
        mViewPager.setOffscreenPageLimit(fragmentList.size());

        // Selecting again after the tabs are rebuilt shows the requested page and runs the
        // listener so that tab gets the bold style.
        tabReceipt.getTabAt(page).select();
    }

    /**
     * Pager adapter over fragments built in advance, with titles looked up at the same positions.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> mFragments;
        private List<String> mTitles;

        public MyFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> title) {
            super(fm);
            this.mFragments = fragments;
            mTitles = title;
        }

        @Override
        public BaseFragment getItem(int position) {
            // Returns the prebuilt instance; FragmentPagerAdapter calls this only when the
            // FragmentManager does not already hold a fragment for that position.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles and fragments must be the same length; here both have three entries.
            return mTitles.get(position);
        }
    }

    @Override
    public void onSuccess(String result) {}

    @Override
    public void onFailure(Throwable e) {}

    @Override
    public void onSuccessV2(String result) {}

    @Override
    public void onFailureV2(Throwable e) {}

    @Override
    public void onSuccessV3(String result, String hei) {}

    @Override
    public void onFailureV3(String result, Throwable e) {}

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_receipt;
    }
}
