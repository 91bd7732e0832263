/*
 * Shows search results for a query handed over in the "text" intent extra, split across four
 * category tabs. Each search reads the selected tab position and the stored city code, then asks
 * the presenter to search. The presenter answers through onSearchSuccess or onSearchFailure, which
 * refill the shared SearchAdapter and switch between the result list and the not-found layout. The
 * adapter built in initView and the preferences opened in initData must both exist before the
 * first search, which initData starts at its end.
 */
package com.belrozo.YueZhu.View;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.belrozo.YueZhu.Adapter.SearchAdapter;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.SearchBean;
import com.belrozo.YueZhu.Contract.SearchContract;
import com.belrozo.YueZhu.Presenter.SearchPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class SResultActivity extends BaseActivity<SearchPresenter> implements SearchContract.IView {
    private static final String TAG = "SResultActivity";
    @BindView(R.id.back_search)
    ImageView backSearch;
    @BindView(R.id.search_result)
    EditText searchResult;
    @BindView(R.id.tab_rsearch)
    TabLayout tabRsearch;
    @BindView(R.id.recy_search)
    RecyclerView recySearch;
    @BindView(R.id.text_found)
    RelativeLayout textFound;
    /**
     * Tab labels in display order; their indexes match the positions that searhDatas maps to
     * search categories.
     */
    private ArrayList<String> tablist;
    /**
     * Preferences file "position", read on every search for the stored city code.
     */
    private SharedPreferences sp;
    SearchAdapter searchAdapter;

    @Override
    protected SearchPresenter providePresenter() {
        return new SearchPresenter();
    }


    @Override
    protected int provideLayoutId() {
        return R.layout.activity_rsearch;
    }

    @Override
    protected void initView() {
        super.initView();

        searchResult.setClickable(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recySearch.setLayoutManager(linearLayoutManager);
        // Created once here; every result callback clears and refills this same adapter instead of
        // replacing it.
        searchAdapter = new SearchAdapter(this);
        recySearch.setAdapter(searchAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        sp = getSharedPreferences("position", MODE_PRIVATE);
        Intent intent = getIntent();

        Logger.e("搜索词:" + intent.getStringExtra("text"));
        searchResult.setText(intent.getStringExtra("text"));

        tablist = new ArrayList<>();
        tablist.add("新房");
        tablist.add("二手房");
        tablist.add("租房");
        tablist.add("商务办公");
        // Each tab is added and then labelled through getTabAt(i), so index i always refers to the
        // tab just added.
        for (int i = 0; i < tablist.size(); i++) {
            tabRsearch.addTab(tabRsearch.newTab());
            tabRsearch.getTabAt(i).setText(tablist.get(i));
        }
        // The tab listener is only registered below, so this selection triggers no callback; the
        // bold 16sp custom view is applied by hand, matching what onTabSelected gives later
        // selections.
        tabRsearch.getTabAt(0).select();
        if (tabRsearch.getTabAt(0).isSelected()) {
            TabLayout.Tab tabAt = tabRsearch.getTabAt(0);
            tabAt.setCustomView(R.layout.custom_tab_layout_text);
            View customView = tabAt.getCustomView();
            TextView textView = customView.findViewById(android.R.id.text1);
            textView.setTextColor(tabRsearch.getTabTextColors());
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextSize(16);
        }
        // A selected tab gets the bold 16sp custom view and starts a new search; an unselected one
        // drops back to 14sp. The custom view is inflated the first time a tab needs it and reused
        // afterwards.
        tabRsearch.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {


                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                View customView = tab.getCustomView();
                TextView textView = customView.findViewById(android.R.id.text1);
                textView.setTextColor(tabRsearch.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextSize(16);

                // Searches for the text in the query field, which initData filled from the intent
                // extra.
                searhDatas(searchResult.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                View customView = tab.getCustomView();
                TextView textView = customView.findViewById(android.R.id.text1);
                textView.setTypeface(Typeface.DEFAULT);
                textView.setTextSize(14);
            }

            // Reselecting the current tab leaves the results as they are.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // First search, for the tab selected above; later searches come only from tab changes.
        searhDatas(intent.getStringExtra("text"));
    }

    @Override
    public void onSearchSuccess(SearchBean bean) {
        // Reads the result rows only when the response carries an object; otherwise list stays
        // null.
        List<SearchBean.ObjectBean.ListBean> list = bean.getObject() != null ? bean.getObject().getList() : null;
        Logger.e("onSearchSuccess: "+bean.toString());
        // Old rows are cleared before anything is added, so rows from the previous tab or query
        // never mix with new ones.
        searchAdapter.ClearDatas();

        if (bean.getResult() == 1 && list.size() > 0) {
            searchAdapter.AddDatas(list);
            searchAdapter.notifyDataSetChanged();
        }

        // Visibility follows the adapter's row count after the update: zero rows show the
        // not-found layout, any rows show the list.
        if (searchAdapter.getDatas().size() == 0) {
            recySearch.setVisibility(View.GONE);
            textFound.setVisibility(View.VISIBLE);
        } else {
            recySearch.setVisibility(View.VISIBLE);
            textFound.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSearchFailure(Throwable e) {
        // Clears the rows of the last search, so no results are shown under the selected tab.
        Log.d(TAG, "onSearchFailure: " + e.getMessage());
        searchAdapter.ClearDatas();
        searchAdapter.notifyDataSetChanged();
        recySearch.setVisibility(View.GONE);
        textFound.setVisibility(View.VISIBLE);
    }

    /**
     * Both the back icon and the query field close this screen.
     */
    @OnClick({R.id.back_search, R.id.search_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_search:
                finish();
                break;
            case R.id.search_result:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Maps the selected tab to the category label sent with the query, the city code and the fixed
     * 0 and 100 arguments; with the third tab selected the position is 2 and "租房" is sent. A
     * position outside 0 to 3, such as -1 with no tab selected, sends no request. The city code
     * falls back to "110100" when none is stored.
     */
    private void searhDatas(String str) {
        int selectedTabPosition = tabRsearch.getSelectedTabPosition();
        String pinyin = sp.getString("cityCode", "110100");
        Logger.e("onTabSelected:" + selectedTabPosition);
        if (selectedTabPosition == 0) {
            mPresenter.SearchPresenter(str, "新房", pinyin, 0, 100);
        } else if (selectedTabPosition == 1) {
            mPresenter.SearchPresenter(str, "二手房", pinyin, 0, 100);
        } else if (selectedTabPosition == 2) {
            mPresenter.SearchPresenter(str, "租房", pinyin, 0, 100);
        } else if (selectedTabPosition == 3) {
            mPresenter.SearchPresenter(str, "商务办公", pinyin, 0, 100);
        }
    }
}
