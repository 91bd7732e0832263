/*
 * Hosts five order pages in a view pager with matching tabs and passes search text to them by
 * broadcast. Each page is an order fragment given index 1 to 5 in tab order. Every text change
 * sends the text with the current page number plus one, so only the fragment whose index matches
 * refreshes. The offscreen limit equals the page count, so every page keeps its view while others
 * are shown. The activity has no presenter of its own.
 */
package com.belrozo.YueZhu.View;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.tab_show)
    TabLayout tab_show;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.edit)
    EditText edit;
    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        setSearchVisible();
        initViewPager();
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.e("afterTextChanged:"+s.toString());
                // The broadcast is limited to this app's package, and its index is the zero-based
                // current page plus one, matching the fragment indexes; the third tab, for
                // example, sends index 3.
                Intent intent=new Intent();
                intent.setAction("ll");
                intent.setPackage(getPackageName());
                intent.putExtra("nameOrPhone",s.toString());
                intent.putExtra("index",mViewPager.getCurrentItem()+1);
                sendBroadcast(intent);
            }
        });
    }

    private void initViewPager() {
        // Titles are listed in the same order as the fragments below, since the adapter pairs them
        // by position.
        List<String> mTitle = new ArrayList<>();
        mTitle.add("全部");
        mTitle.add("未完成");
        mTitle.add("审核中");


        mTitle.add("已驳回");
        mTitle.add("已完成");
        // 创建要滑动的界面
        List<BaseFragment> mFragment = new ArrayList<>();
        mFragment.add(new MyOrderFragment(1));

        mFragment.add(new MyOrderFragment(2));
        mFragment.add(new MyOrderFragment(3));
        mFragment.add(new MyOrderFragment(4));
        mFragment.add(new MyOrderFragment(5));
        MyFragmentAdapter mFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), mFragment, mTitle);
        //设置ViewPager适配器
        mViewPager.setAdapter(mFragmentAdapter);
        tab_show.setupWithViewPager(mViewPager);
        //设置缓存数据的个数
        mViewPager.setOffscreenPageLimit(mFragment.size());
    }


    @Override
    protected int provideLayoutId() {
        return R.layout.my_order_layout;
    }

    /**
     * Serves pages and tab titles from two lists by position. The page count comes from the
     * fragment list, so the title list needs at least as many entries.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> mFragments;
        private List<String> mTitles;

        public MyFragmentAdapter(FragmentManager fm, List<BaseFragment> fragList, List<String> titleList) {
            super(fm);
            mFragments = fragList;
            mTitles = titleList;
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
