/*
 * Hosts three MapFindFragment pages in a NoScrollViewPager linked to a TabLayout, and sends the
 * result of a search screen to whichever page is showing. initView builds the pager through
 * initViewPager and may then move it using the "page1" extra. The search icon opens XiaoquActivity
 * with request code 10000 and a "type" chosen from the current page. onActivityResult reads that
 * request's name, community id and coordinates and passes them to the fragment the adapter holds
 * for the current item. No presenter request is made here, so the CommonContract callbacks are
 * empty.
 */
package com.belrozo.YueZhu.View;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class MapFindActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {
    @BindView(R.id.tab_receipt)
    TabLayout tabReceipt;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    /**
     * Index of the first tab to select, read from the "page" extra with a default of 0; getTabAt
     * returns null outside 0 to 2, so any other value makes initViewPager throw a
     * NullPointerException.
     */
    private int page;
    @BindView(R.id.searchiiii)
    ImageView searchiiii;

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.find_map;
    }

    @Override
    protected void initView() {
        super.initView();
        initViewPager();
        // Runs after initViewPager, so a "page1" of 1, 2 or 3 overrides "page". The numbers follow
        // the fragment arguments: 2 maps to item 0, which holds MapFindFragment(2). Any other
        // value, including a missing extra read as 0, leaves the pager where initViewPager put it.
        if (getIntent().getIntExtra("page1", 0) == 1) {
            mViewPager.setCurrentItem(1);
        } else if (getIntent().getIntExtra("page1", 0) == 2) {
            mViewPager.setCurrentItem(0);
        } else if (getIntent().getIntExtra("page1", 0) == 3) {
            mViewPager.setCurrentItem(2);
        }
        searchiiii.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MapFindActivity.this, XiaoquActivity.class);
                // Item 0 sends "1", item 1 sends "0" and item 2 sends "2". The request code 10000
                // must match the check in onActivityResult.
                if (mViewPager.getCurrentItem() == 0) {
                    intent.putExtra("type", "1");
                } else if (mViewPager.getCurrentItem() == 1) {
                    intent.putExtra("type", "0");
                } else if (mViewPager.getCurrentItem() == 2) {
                    intent.putExtra("type", "2");
                }
                startActivityForResult(intent, 10000);
            }
        });

    }


    private void initViewPager() {
        Intent intent = getIntent();

        page = intent.getIntExtra("page", 0);

        List<String> titles = new ArrayList<>();
        titles.add("二手房");
        titles.add("新房");
        titles.add("租房");
        for (int i = 0; i < titles.size(); i++) {
            tabReceipt.addTab(tabReceipt.newTab());
            tabReceipt.getTabAt(i).setText(titles.get(i));
        }


        // Selects and bolds the starting tab at once; TabLayout puts the tab's text into the text1
        // view of a custom view, so the title still shows.
        tabReceipt.getTabAt(page).select();
        if (tabReceipt.getTabAt(page).isSelected()) {
            TabLayout.Tab tab = tabReceipt.getTabAt(page);
            tab.setCustomView(R.layout.custom_tab_layout_text);
            TextView tv = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
            tv.setTextColor(tabReceipt.getTabTextColors());
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setTextSize(18);
        }

        // Selected tabs get a bold 18sp title and unselected ones a plain 16sp title. The custom
        // view is attached on first use because tabs rebuilt by setupWithViewPager have none.
        tabReceipt.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tv = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                tv.setTextColor(tabReceipt.getTabTextColors());
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                tv.setTextSize(18);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tv = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                tv.setTypeface(Typeface.DEFAULT);
                tv.setTextSize(16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Order must match titles: item 0 holds MapFindFragment(2), item 1 holds
        // MapFindFragment(1) and item 2 holds MapFindFragment(3).
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new MapFindFragment(2));
        fragments.add(new MapFindFragment(1));
        fragments.add(new MapFindFragment(3));

        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles and replaces those
        // added above, so the starting tab is selected again afterwards.
        tabReceipt.setupWithViewPager(mViewPager);
        // A limit equal to the page count keeps all three fragments alive, so onActivityResult
        // reaches the page already on screen.
        mViewPager.setOffscreenPageLimit(fragments.size());
        tabReceipt.getTabAt(page).select();

    }

    /**
     * Serves pages and titles by position from the two lists it is given; both need the same
     * length, since getCount counts only the fragments.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> mFragments;
        private List<String> mTitles;

        public MyFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments,
                                 List<String> titles) {
            super(fm);
            this.mFragments = fragments;
            this.mTitles = titles;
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

    @Override
    public void onSuccess(String json) {

    }

    @Override
    public void onSuccessV2(String json) {

    }

    @Override
    public void onSuccessV3(String method, String json) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onFailureV2(Throwable e) {

    }

    @Override
    public void onFailureV3(String method, Throwable e) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10000 with result code 1001 is handled, and data is read directly, so that
        // result must carry an Intent.
        if (requestCode == 10000 && resultCode == 1001) {
            String name = data.getStringExtra("name");
            String communityId = data.getStringExtra("communityId");
            String latitude = data.getStringExtra("latitude");
            String longitude = data.getStringExtra("longitude");
            Logger.e("name:" + name);
            Logger.e("communityId:" + communityId);
            Logger.e("latitude:" + latitude);
            Logger.e("longitude:" + longitude);
            // instantiateItem returns the fragment the adapter already holds for the current item
            // rather than creating one, so the search reaches the visible map.
            MapFindFragment fragment = (MapFindFragment) ((MyFragmentAdapter) mViewPager.getAdapter()).instantiateItem(mViewPager, mViewPager.getCurrentItem());
            fragment.searchXiaoqu(name, communityId, latitude, longitude);

        }

    }

}
