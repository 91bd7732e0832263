/*
 * Hosts four child list fragments in a ViewPager that is linked to a TabLayout. The selected tab's
 * text is restyled bold and larger through a custom tab view. A search keyword is routed to
 * whichever child is currently selected: it comes back from SearchActivity through
 * onActivityResult, and the detee icon clears it. A broadcast with an "index" extra switches tabs
 * from outside. The list field is shared by the adapter and every handler, and instantiateItem
 * writes the attached fragment back into it so that later casts reach the fragment actually shown.
 */
package com.belrozo.YueZhu.View;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Presenter.TPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;

import java.util.ArrayList;

public class RecommendFragment extends BaseFragment<TPresenter> {

    @BindView(R.id.tab_recommend)
    TabLayout tabRecommend;
    @BindView(R.id.pager_recomm)
    ViewPager pagerRecomm;
    @BindView(R.id.search_recomm)
    ImageView searchRecomm;
    @BindView(R.id.search_show)
    EditText search_show;
    /**
     * Child fragments indexed by tab position. The order must match tablist and every cast below:
     * 0 HotTopics, 1 Living, 2 Information, 3 Topic.
     */
    private ArrayList<Fragment> list;
    /**
     * Tab titles; their count also sets the tab loop bound and the pager's offscreen limit.
     */
    private ArrayList<String> tablist;

    @Override
    protected TPresenter providePresenter() {
        return new TPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initView() {
        super.initView();
        tablist = new ArrayList<>();
        tablist.add("热点");
        tablist.add("直播");
        tablist.add("资讯");
        tablist.add("话题");
        list = new ArrayList<>();
        list.add(new HotTopicsFragment());
        list.add(new LivingFragment());
        list.add(new InformationFragment());
        list.add(new TopicFragment());
        // Adds one tab per title, so tab i shows tablist[i].
        for (int i = 0; i < tablist.size(); i++) {
            tabRecommend.addTab(tabRecommend.newTab());
            tabRecommend.getTabAt(i).setText(tablist.get(i));
        }
        // The listener is attached only after this select, so it does not fire for tab 0. The
        // block below applies the selected style to tab 0 by hand.
        tabRecommend.getTabAt(0).select();

        if (tabRecommend.getTabAt(0).isSelected()) {
            TabLayout.Tab tab = tabRecommend.getTabAt(0);
            // The custom layout must contain a TextView with id android.R.id.text1; the cast and
            // lookup below depend on it.
            tab.setCustomView(R.layout.custom_tab_layout_text);
            TextView text = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
            // Reuses the TabLayout's colour state list so the custom text still changes colour
            // between selected and unselected.
            text.setTextColor(tabRecommend.getTabTextColors());
            text.setTypeface(Typeface.DEFAULT_BOLD);
            text.setTextSize(18);
        }

        // tab监听事件(针对自定义style的tab)
        tabRecommend.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs receive the custom view lazily, on their first select or unselect, so any
                // tab may still lack one here.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView text = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                text.setTextColor(tabRecommend.getTabTextColors());
                text.setTypeface(Typeface.DEFAULT_BOLD);
                // Selected style is bold at 18sp. onTabUnselected reverts to the normal typeface
                // at 16sp.
                text.setTextSize(18);
                Log.d("Constraints", "onTabSelected: " + tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView text = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                text.setTypeface(Typeface.DEFAULT);
                text.setTextSize(16);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //viewpager 设置适配器
        pagerRecomm.setOffscreenPageLimit(tablist.size());
        pagerRecomm.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            @NonNull
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            @NonNull
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // super can return a fragment that the FragmentManager restored instead of
                // getItem's instance. Writing it back to list makes later casts, setKeyWord and
                // refresh calls act on the attached fragment.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                list.set(position, fragment);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tablist.get(position);
            }
        });
        // Links tab clicks and page swipes to each other.
        tabRecommend.setupWithViewPager(pagerRecomm);


        IntentFilter filter = new IntentFilter();
        // Any broadcast with this action selects the tab given by its int extra "index"; a missing
        // extra selects tab 0.
        filter.addAction("com.belrozo.YueZhu.View.RecommendFragment.BroadcastReceiver");
        // Registered on the host activity, so onDestroy unregisters it from the same activity.
        getActivity().registerReceiver(receiver,filter);
        // TYPE_NULL keeps the keyboard closed; a click on the field opens SearchActivity instead.
        search_show.setInputType(InputType.TYPE_NULL);
        search_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("from","zixun");
                // Request code 9999 is matched in onActivityResult.
                startActivityForResult(intent, 9999);
            }
        });
        // Clearing empties the text, hides the icon, and reloads only the selected child with an
        // empty keyword.
        detee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_show.setText("");
                detee.setVisibility(View.GONE);
                if (tabRecommend.getSelectedTabPosition() == 0) {
                    HotTopicsFragment hotTopicsFragment = (HotTopicsFragment) list.get(0);
                    hotTopicsFragment.setKeyWord("");
                    // Asks the child to reload with the new keyword by calling autoRefresh on its
                    // smartlayout.
                    hotTopicsFragment.smartlayout.autoRefresh();
                } else if (tabRecommend.getSelectedTabPosition() == 1) {
                    LivingFragment livingFragment = (LivingFragment) list.get(1);
                    livingFragment.setKeyWord("");
                    livingFragment.smartlayout.autoRefresh();
                } else if (tabRecommend.getSelectedTabPosition() == 2) {
                    InformationFragment informationFragment = (InformationFragment) list.get(2);
                    informationFragment.setKeyWord("");
                    informationFragment.smartlayout.autoRefresh();
                } else if (tabRecommend.getSelectedTabPosition() == 3) {
                    TopicFragment topicFragment = (TopicFragment) list.get(3);
                    topicFragment.setKeyWord("");
                    topicFragment.smartlayout.autoRefresh();
                }
            }
        });
    }
    /**
     * Declared after initView but bound by ButterKnife like the other fields, so it is set before
     * initView runs.
     */
    @BindView(R.id.detee)
    ImageView detee;
    @Override
    protected void initData() {
        super.initData();
    }
    //侦听器
    private BroadcastReceiver receiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Valid indexes are 0–3. getTabAt returns null outside that range, and select on null
            // would throw.
            int number = intent.getIntExtra("index",0);
            tabRecommend.getTabAt(number).select();
        }
    };
    //注销侦听器
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Pairs with the registerReceiver call in initView.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //requestCode 标示 请求的标示，resultCode 表示有数据
        if (requestCode == 9999 && resultCode == 2000) {
            Logger.e("key:" + intent.getStringExtra("key"));
            search_show.setText(intent.getStringExtra("key"));
            // An empty or missing key hides the clear icon; any other key shows it.
            if (TextUtils.isEmpty(intent.getStringExtra("key"))){
                detee.setVisibility(View.GONE);
            }else {
                detee.setVisibility(View.VISIBLE);
            }
            // The selected tab picks the receiver. For example, with tab 2 selected, only
            // InformationFragment gets the keyword and reloads.
            if (tabRecommend.getSelectedTabPosition() == 0){
                HotTopicsFragment hotTopicsFragment= (HotTopicsFragment) list.get(0);
                hotTopicsFragment.setKeyWord(intent.getStringExtra("key"));
                hotTopicsFragment.smartlayout.autoRefresh();
            }else if (tabRecommend.getSelectedTabPosition() == 1){
                LivingFragment livingFragment= (LivingFragment) list.get(1);
                livingFragment.setKeyWord(intent.getStringExtra("key"));
                livingFragment.smartlayout.autoRefresh();
            }else if (tabRecommend.getSelectedTabPosition() == 2){
                InformationFragment informationFragment= (InformationFragment) list.get(2);
                informationFragment.setKeyWord(intent.getStringExtra("key"));
                informationFragment.smartlayout.autoRefresh();
            }else if (tabRecommend.getSelectedTabPosition() == 3){
                TopicFragment topicFragment= (TopicFragment) list.get(3);
                topicFragment.setKeyWord(intent.getStringExtra("key"));
                topicFragment.smartlayout.autoRefresh();
            }
        }

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.e("--FoundFragment---isVisibleToUser:" + isVisibleToUser);

        // Each time this fragment becomes visible, all four children refresh. getItem returns list
        // entries, so these are the instances that instantiateItem wrote back.
        if (isVisibleToUser) {
            FragmentPagerAdapter adapter = (FragmentPagerAdapter) pagerRecomm.getAdapter();
            HotTopicsFragment hotTopicsFragment = (HotTopicsFragment) adapter.getItem(0);
            hotTopicsFragment.refresh();
            InformationFragment informationFragment = (InformationFragment) adapter.getItem(2);
            informationFragment.refresh();
            TopicFragment topicFragment = (TopicFragment) adapter.getItem(3);
            topicFragment.refresh();
            LivingFragment livingFragment = (LivingFragment) adapter.getItem(1);
            livingFragment.refresh();
        }
    }
}
