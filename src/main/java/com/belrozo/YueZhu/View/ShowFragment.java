/*
 * Builds the app's home screen. `initView` reads the saved city, province and city code from the
 * "position" preferences and sends one presenter request per section: banner, headlines, live
 * rooms, excellent houses, AI radar house, route URLs and hot information. The IView callbacks
 * below fill each section from the beans they receive. Pull-to-refresh and a city change both go
 * through `reloadAllDatas`, which repeats the data requests and reloads the five recommendation
 * tabs. `onRouteUrlConfigSuccess` writes server-provided addresses into static `URLS` fields, and
 * the click handlers read those fields when they build web-view links. The Baidu `MapView` gets
 * the fragment's resume, pause and destroy calls.
 */
package com.belrozo.YueZhu.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.entity.SimpleBannerInfo;
import com.taoxu.library.StickyScrollView;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;
import com.belrozo.YueZhu.Adapter.Aadapter;
import com.belrozo.YueZhu.Adapter.LovingAdapter;
import com.belrozo.YueZhu.Adapter.MenuAdapter;
import com.belrozo.YueZhu.Adapter.MyFragmentAdapter;
import com.belrozo.YueZhu.Api.URLS;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.AIBean;
import com.belrozo.YueZhu.Bean.BannerBean;
import com.belrozo.YueZhu.Bean.CityCodeBean;
import com.belrozo.YueZhu.Bean.ExcellentHouseBean;
import com.belrozo.YueZhu.Bean.HouseDDModel;
import com.belrozo.YueZhu.Bean.Nowing;
import com.belrozo.YueZhu.Bean.RCBean;
import com.belrozo.YueZhu.Bean.RouteUrlConfigBean;
import com.belrozo.YueZhu.Bean.YueBean;
import com.belrozo.YueZhu.Contract.IContract;
import com.belrozo.YueZhu.MainActivity;
import com.belrozo.YueZhu.Presenter.HomePresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ShowFragment extends BaseFragment<HomePresenter> implements IContract.IView {
    private static final String TAG = "ShowFragment";
    @BindView(R.id.banner_show)
    XBanner banner;
    @BindView(R.id.search_show)
    ImageView searchShow;
    @BindView(R.id.mViewPager)
    AutoHeightViewPager mViewPager;
    @BindView(R.id.tab_show)
    TabLayout tabShow;
    @BindView(R.id.trust_show)
    RelativeLayout trustShow;
    @BindView(R.id.sticky_scroll)
    StickyScrollView sticky_scroll;
    @BindView(R.id.sticj)
    RelativeLayout sticj;
    @BindView(R.id.found_house_show)
    RelativeLayout foundHouseShow;
    @BindView(R.id.found_service_show)
    RelativeLayout foundServiceShow;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;
    @BindView(R.id.area_show)
    TextView areaShow;
    @BindView(R.id.pull)
    ImageView pull;
    @BindView(R.id.near_show)
    TextView nearShow;
    @BindView(R.id.rela)
    RelativeLayout rela;
    // 悦头条
    @BindView(R.id.marquee_view)
    ViewFlipper vf;
    @BindView(R.id.recy_loving)
    RecyclerView recyLoving;
    @BindView(R.id.more_nowing)
    ImageView moreNowing;
    @BindView(R.id.rtrt)
    RelativeLayout rtrt;
    @BindView(R.id.onetime)
    RelativeLayout onetime;
    @BindView(R.id.talk)
    RelativeLayout talk;
    @BindView(R.id.new_h)
    ImageView newH;
    @BindView(R.id.new_h_text)
    TextView newHText;
    @BindView(R.id.er_h)
    ImageView erH;
    @BindView(R.id.er_h_text)
    TextView erHText;
    @BindView(R.id.trim_h)
    ImageView trimH;
    @BindView(R.id.trim_h_text)
    TextView trimHText;
    @BindView(R.id.sofa_h)
    ImageView sofaH;
    @BindView(R.id.sofa_h_text)
    TextView sofaHText;
    @BindView(R.id.A_house)
    RecyclerView AHouse;
    @BindView(R.id.mk_img)
    RelativeLayout mkImg;
    //智能找房

    @BindView(R.id.uiuiui)
    ImageView radarHouseImg;
    @BindView(R.id.house_name)
    TextView houseName;
    @BindView(R.id.left_head)
    ImageView left_head;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.money_house)
    TextView moneyHouse;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.img_tag)
    ImageView imgTag;
    @BindView(R.id.AIfind)
    RelativeLayout AIfind;
    //excellent
    @BindView(R.id.excellent_text)
    TextView excellent_text;

    //悦有料百货
    @BindView(R.id.mViewPager1)
    AutoHeightViewPager mViewPager1;
    @BindView(R.id.mIndicatorLayout)
    LinearLayout mIndicatorLayout; // 指示器容器
    @BindView(R.id.liii1)
    View indicatorSlider;
    @BindView(R.id.recy_meny22)
    RecyclerView recy_meny22;

    @BindView(R.id.open)
    RelativeLayout open;

    @BindView(R.id.bmapView)
    MapView bmapView;

    @BindView(R.id.yujisss)
    TextView yujisss;
    /**
     * Month string from the last hot-information response. It starts empty and is appended to the
     * opening-soon link in `onViewClicked`, so a tap before that response arrives sends an empty
     * `thisMonth` value.
     */
    String thisMonth = "";

    @BindView(R.id.yujisss111)
    TextView yujisss111;

    /**
     * Titles of the five recommendation tabs. Their order matches the pages in `recommendList`,
     * and `MyFragmentAdapter` receives them as page titles.
     */
    private ArrayList<String> tablist;
    /**
     * The "position" preferences, which hold `city`, `province` and `cityCode`. The editor `edit`
     * below writes a newly picked city name and the code returned for it.
     */
    private SharedPreferences sp;
    /**
     * The "user" preferences. Only the `head` key is read, in `onResume`, to load the avatar.
     */
    private SharedPreferences usersp;
    private SharedPreferences.Editor edit;
    /**
     * `city` is kept as a display name with 市 removed by `initView` and the pickers, while
     * `cityCode` is the value sent with most presenter requests. `province` is only read from
     * preferences and never changed here.
     */
    private String city, province, cityCode;
    /**
     * The fixed list of hot cities shown in the city picker, built in `initData`.
     */
    private List<HotCity> hotCities;

    /**
     * Houses from the most recent AI radar response. The image click listener reads entry 0 of
     * this field when it is tapped, so a newer response changes what a tap opens.
     */
    private List<AIBean.ObjectBean.ListBean> ailist;

    @Override
    protected HomePresenter providePresenter() {
        return new HomePresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_show_v6;
    }

    /**
     * Reads the stored location, starts every section's request, and wires up refresh, load-more,
     * tabs, search, the recommendation pager, the static map and the scroll-driven header colours.
     */
    @Override
    protected void initView() {
        super.initView();
        sp = getActivity().getSharedPreferences("position", Context.MODE_PRIVATE);
        usersp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        edit = sp.edit();
        // With nothing saved yet, the defaults are 北京 with code 110100, so the first launch shows
        // that city's data.
        city = sp.getString("city", "北京");
        province = sp.getString("province", "北京");
        cityCode = sp.getString("cityCode", "110100");
        if (!TextUtils.isEmpty(city)) {
            // Drops the last character whenever 市 appears anywhere in the name. For example, 北京市
            // becomes 北京 before it is shown.
            if (city.contains("市")) {
                city = city.substring(0, city.length() - 1);
                areaShow.setText(city);
            } else {
                areaShow.setText(city);
            }
        }
        // This is the same request set as `reloadAllDatas`, plus `getRouteUrlConfig`, which is
        // sent only here. The AI radar request takes the city name while the others take
        // `cityCode`.
        mPresenter.BannerPresenter(1, "carousel");
        mPresenter.YuePresenter(1, cityCode);
        mPresenter.LiveingPresenter(cityCode, 1, 10);
        mPresenter.ExcellentHousePresenter(cityCode);
        mPresenter.AIRadarHousePresenter(city);
        mPresenter.getRouteUrlConfig();
        mPresenter.findHotInformation(cityCode);
        smartlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadAllDatas();
                // `finishRefresh(3000)` closes the refresh header 3000 ms later, whether or not
                // the reloaded responses have arrived by then.
                smartlayout.finishRefresh(3000);
            }
        });
        smartlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is handed to the recommendation page that is showing. Page index 0 to
                // 4 picks the adapter fragment at the same index, which works only because every
                // page is a `RecommandListFragment`.
                MyFragmentAdapter viewPagerAdapter = (MyFragmentAdapter) mViewPager.getAdapter();
                RecommandListFragment currentFragment;
                if (mViewPager.getCurrentItem() == 0) {
                    currentFragment = (RecommandListFragment) viewPagerAdapter.getAllFragments().get(0);
                } else if (mViewPager.getCurrentItem() == 1) {
                    currentFragment = (RecommandListFragment) viewPagerAdapter.getAllFragments().get(1);
                } else if (mViewPager.getCurrentItem() == 2) {
                    currentFragment = (RecommandListFragment) viewPagerAdapter.getAllFragments().get(2);
                } else if (mViewPager.getCurrentItem() == 3) {
                    currentFragment = (RecommandListFragment) viewPagerAdapter.getAllFragments().get(3);
                } else if (mViewPager.getCurrentItem() == 4) {
                    currentFragment = (RecommandListFragment) viewPagerAdapter.getAllFragments().get(4);
                } else {
                    currentFragment = null;
                }
                currentFragment.loadMore();
                // The load-more footer is closed after 2000 ms, independent of when the page's
                // data arrives.
                smartlayout.finishLoadMore(2000);
            }
        });
        tablist = new ArrayList<>();
        tablist.add("推荐");
        tablist.add("新房");
        tablist.add("二手房");
        tablist.add("租房");
        tablist.add("商办");
        // Adds one tab per title before the pager is attached further down.
        for (int i = 0; i < tablist.size(); i++) {
            tabShow.addTab(tabShow.newTab());
            tabShow.getTabAt(i).setText(tablist.get(i));
        }
        // Selects and styles the first tab directly with the same bold 16sp text used by
        // `onTabSelected`, because the selection listener is not registered yet at this point.
        tabShow.getTabAt(0).select();
        if (tabShow.getTabAt(0).isSelected()) {
            TabLayout.Tab currentTab = tabShow.getTabAt(0);
            currentTab.setCustomView(R.layout.custom_tab_layout_text);
            TextView textView = (TextView) currentTab.getCustomView().findViewById(android.R.id.text1);
            textView.setTextColor(tabShow.getTabTextColors());
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextSize(16);
        }
        // The selected tab gets bold 16sp text and the deselected one gets regular 14sp text. Each
        // callback creates the `custom_tab_layout_text` view on demand so that
        // `android.R.id.text1` exists before it is looked up.
        tabShow.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(tabShow.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextSize(16);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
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
        searchShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(getContext(), SearchActivity.class);
                // Opens the search screen with request code 2.
                startActivityForResult(intent2, 2);
            }
        });
        // The constructor arguments do not follow the page index: page 0 (推荐) gets 4, and pages 1
        // to 4 get 0 to 3. `reloadAllDatas` and load-more cast every page back to
        // `RecommandListFragment`.
        List<BaseFragment> recommendList = new ArrayList<>();
        recommendList.add(new RecommandListFragment(4));
        recommendList.add(new RecommandListFragment(0));
        recommendList.add(new RecommandListFragment(1));
        recommendList.add(new RecommandListFragment(2));
        recommendList.add(new RecommandListFragment(3));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // 触发viewpager重排，通知ViewPager改变布局
                mViewPager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        MyFragmentAdapter adapter = new MyFragmentAdapter(getChildFragmentManager(), recommendList, tablist);
        mViewPager.setAdapter(adapter);
        tabShow.setupWithViewPager(mViewPager);
        // A limit equal to the page count, 5, keeps every recommendation page alive when the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(recommendList.size());
        // 开启定位图层
        bmapView.getMap().setMyLocationEnabled(true);
        // 地图放大倍数
        MapStatus curStatus = new MapStatus.Builder().zoom(14.0f).build();
        // 设置倍数
        bmapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(curStatus));
        // 隐藏缩放指示器
        bmapView.showZoomControls(false);
        // 隐藏比例尺
        bmapView.showScaleControl(false);
        // 设置交互模式（单击、双击、滑动）
        UiSettings uiSettings = bmapView.getMap().getUiSettings();
        // 禁止所有手势操作
        uiSettings.setAllGesturesEnabled(false);
        // 禁止俯视和缩放手势
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
        // The header listener is only registered on API 23 and above. Below that, the header keeps
        // the look given by its layout.
        if (Build.VERSION.SDK_INT >= 23) {
            sticky_scroll.setOnScrollListener(new StickyScrollView.OnScrollChangedListener() {

                @Override
                public void onScrollChanged(int l, int t, int oldl, int oldt) {
                    // `t` is the current vertical scroll position. Any value above 0 means the
                    // content has moved away from the top.
                    Logger.e("i1:" + t);

                    if (t > 0) {                    // 滚动后头部切换为白底深色
                        sticj.setVisibility(View.VISIBLE);
                        sticj.setBackgroundColor(getResources().getColor(R.color.white));
                        areaShow.setTextColor(Color.parseColor("#333333"));
                        pull.setImageDrawable(getResources().getDrawable(R.drawable.pull_black));
                        nearShow.setTextColor(Color.parseColor("#333333"));
                        searchShow.setImageDrawable(getResources().getDrawable(R.drawable.searc_sss_black));
                    } else {
                        // At the top of the page, the header goes transparent with white text and
                        // the light pull and search icons over the banner.
                        sticj.setVisibility(View.VISIBLE);
                        sticj.setBackgroundColor(getResources().getColor(R.color.transparent));
                        areaShow.setTextColor(Color.parseColor("#ffffff"));
                        pull.setImageDrawable(getResources().getDrawable(R.drawable.pull_sy_hh));

                        nearShow.setTextColor(Color.parseColor("#ffffff"));
                        searchShow.setImageDrawable(getResources().getDrawable(R.drawable.searc_sss));

                    }
                    sticky_scroll.notifyStickyAttributeChanged();
                }
            });
        }
    }


    /**
     * Sets up the single-page tag pager, the horizontal menu with its own scroll indicator, and
     * the hot-city list for the picker.
     */
    @Override
    protected void initData() {
        super.initData();
        List<BaseFragment> shouyelist = new ArrayList<>();
        shouyelist.add(new ShouYeTagFragment(0));
        ArrayList<String> titles = new ArrayList<>();
        // One empty title for the one `ShouYeTagFragment` page. `MyFragmentAdapter` is given a
        // title list of the same size as its fragment list.
        titles.add("");
        MyFragmentAdapter tagPagerAdapter = new MyFragmentAdapter(getChildFragmentManager(), shouyelist, titles);
        mViewPager1.setAdapter(tagPagerAdapter);
        mViewPager1.setOffscreenPageLimit(shouyelist.size());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_meny22.setLayoutManager(linearLayoutManager);
        MenuAdapter hAdapter = new MenuAdapter(getActivity(), 1);
        recy_meny22.setAdapter(hAdapter);
        hAdapter.notifyDataSetChanged();
        recy_meny22.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Moves the indicator slider in proportion to how far the menu has scrolled. For
                // example, extent 1000, range 1500 and offset 250 give a maximum of 500 and a
                // ratio of 0.5. With a parent 100 px wide and a slider 40 px wide, the slider
                // moves 0.5 × 60 = 30 px.
                int recyclerWidth = recyclerView.computeHorizontalScrollExtent();
                int totalWidth = recyclerView.computeHorizontalScrollRange();
                float offset = recyclerView.computeHorizontalScrollOffset();

                // 计算当前指示器滑动的位置并更新
                float maxHorizontalOffset = totalWidth - recyclerWidth;
                float relativePosition = offset / maxHorizontalOffset;
                int indicatorParentWidth = mIndicatorLayout.getWidth();
                int indicatorWidth = indicatorSlider.getWidth();

                float translationX = relativePosition * (indicatorParentWidth - indicatorWidth);
                indicatorSlider.setTranslationX(translationX);
            }
        });

        // Each entry is a display name, a province and a city code. The picker passes the chosen
        // entry back to `onPick`.
        hotCities = new ArrayList<HotCity>();
        hotCities.add(new HotCity("北京", "北京", "110100"));
        hotCities.add(new HotCity("上海", "上海", "310100"));
        hotCities.add(new HotCity("广州", "广东", "440100"));
        hotCities.add(new HotCity("深圳", "广东", "440300"));
        hotCities.add(new HotCity("杭州", "浙江", "330100"));
        hotCities.add(new HotCity("南京", "江苏", "320100"));
    }

    @Override
    public void onBannerSuccess(final BannerBean bean) {
        final List<BannerBean.ObjectBean> bannerlist = bean.getObject();
        Log.d(TAG, "onBannerSuccess: " + bannerlist);
        if (bean.getResult() == 1) {
            if (bean.getObject().size() > 0) {
                // XBanner only needs the list's size here. `get` returns null because `loadBanner`
                // reads `bannerlist` by position and ignores its `model` argument.
                banner.setBannerData(R.layout.image_fresco, new AbstractList<SimpleBannerInfo>() {
                    @Override
                    public SimpleBannerInfo get(int i) {
                        return null;
                    }

                    @Override
                    public int size() {
                        return bannerlist.size();
                    }
                });
                banner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        String url = bannerlist.get(position).getImagePath4All();
                        SimpleDraweeView draweeView = (SimpleDraweeView) view.findViewById(R.id.my_image_view);
                        // Each page loads its image through Fresco with auto-play on, so animated
                        // images in the banner play.
                        DraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setUri(url)//设置uri
                                .setAutoPlayAnimations(true)
                                .build();
                        draweeView.setController(controller);
                    }
                });
            }
        }
    }

    @Override
    public void onBannerFailure(Throwable t) {

    }


    //悦头条

    @Override
    public void onYueSuccess(final YueBean bean) {
        final List<YueBean.ObjectBean.ListBean> yuelist = bean.getObject() != null ? bean.getObject().getList() : null;
        Log.d(TAG, "onBannerSuccess: " + yuelist);
        if (bean.getResult() == 1) {
            if (bean.getObject() != null) {
                // Clears earlier headline views so that a refresh or city change does not add
                // duplicates.
                vf.removeAllViews();
                for (int i = 0; i < yuelist.size(); i++) {
                    View inflate = View.inflate(getActivity(), R.layout.noticelayout, null);
                    vf.addView(inflate);
                    TextView pric = (TextView) inflate.findViewById(R.id.yue);
                    pric.setText("" + yuelist.get(i).getTitle());
                    // `m` is a final copy of `i`, so each click listener keeps its own headline
                    // index.
                    final int m = i;
                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent23 = new Intent(getActivity(), CommonWebviewActivity.class);
                            // `String.replace` inserts the id after every "id=" in the template,
                            // and 1 after every "type=". For example, a template ending in
                            // "id=&type=" with id 57 becomes "id=57&type=1".
                            String str = URLS.YUE_URL.replace("id=", "id=" + yuelist.get(m).getId());
                            intent23.putExtra("url", str.replace("type=", "type=" + 1));
                            startActivity(intent23);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onYueFailure(Throwable t) {

    }


    @Override
    public void onLiveingSuccess(final Nowing bean) {
        final List<Nowing.ObjectBean.ListBean> nowlist = bean.getObject() != null ? bean.getObject().getList() : null;
        Log.d(TAG, "onLiveingSuccess: " + nowlist);
        if (bean.getResult() == 1 && bean.getObject().getList().size() > 0) {
            recyLoving.setVisibility(View.VISIBLE);
            rtrt.setVisibility(View.VISIBLE);
            List<Nowing.ObjectBean.ListBean> list;
            // Only the first three live rooms are passed to the adapter. `subList(0, 3)` is a view
            // onto the response list.
            if (nowlist.size() > 3)
                list = nowlist.subList(0, 3);
            else
                list = nowlist;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyLoving.setLayoutManager(linearLayoutManager);
            LovingAdapter lovingAdapter = new LovingAdapter(list, getActivity());
            recyLoving.setAdapter(lovingAdapter);
        } else {
            rtrt.setVisibility(View.GONE);
            recyLoving.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLiveingFailure(Throwable t) {

    }


    @Override
    public void onExcellentHouseSuccess(ExcellentHouseBean bean) {
        final List<ExcellentHouseBean.ObjectBean.ListBean> excellentList = bean.getObject() != null ? bean.getObject().getList() : null;
        Logger.e("onExcellentHouseSuccess: " + excellentList);
        if (bean.getResult() == 1 && excellentList.size() > 0) {
            AHouse.setVisibility(View.VISIBLE);
            excellent_text.setText(excellentList.get(0).getExcellentTitle());
            excellent_text.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            AHouse.setLayoutManager(linearLayoutManager);
            Aadapter aadapter = new Aadapter(getActivity());
            aadapter.addDatas(excellentList);
            AHouse.setAdapter(aadapter);
            aadapter.notifyDataSetChanged();
        } else {
            excellent_text.setVisibility(View.GONE);
            AHouse.setVisibility(View.GONE);
        }
    }

    @Override
    public void onExcellentHouseFailure(Throwable t) {

    }


    @Override
    public void onRCHouseSuccess(RCBean bean) {

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onAIRadarHouseSuccess(AIBean bean) {
        try {
            // Blanks the texts and removes the click listener first, so a response without houses
            // leaves an empty card rather than the previous house.
            houseName.setText("");
            moneyHouse.setText("");
            detail.setText("");
            area.setText("");
            radarHouseImg.setOnClickListener(null);
            ailist = bean.getObject().getList();
            Log.d(TAG, "onAIRadarHouseSuccess: " + ailist.toString());
            // Stops the rotation started by the `mk_img` click as soon as any response arrives,
            // whatever its result.
            mkImg.clearAnimation();
            if (bean.getResult() == 1) {
                if (ailist.size() > 0) {
                    houseName.setText(ailist.get(0).getName());
                    detail.setText(ailist.get(0).getAddress());
                    moneyHouse.setText(ailist.get(0).getPrice() + ailist.get(0).getUnit());
                    area.setText(ailist.get(0).getAcreage() + "m²");
                    Glide.with(getActivity())
                            .load(ailist.get(0).getFirstImg())
                            .placeholder(R.mipmap.holder)
                            .into(radarHouseImg);

                    // Latitude and longitude arrive as strings and are parsed to doubles. If
                    // parsing fails, the `catch` below ends the method before the map moves or the
                    // click listener is set.
                    LatLng ptCenter = new LatLng(Double.parseDouble(ailist.get(0).latitude), Double.parseDouble(ailist.get(0).longitude));
                    MapStatus curStatus = new MapStatus.Builder().target(ptCenter).build();
                    // 设置中心点
                    bmapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(curStatus));

                    // The link depends on `detailType`. "1", "2" and "3" append `sourceId` to an
                    // item URL. "4", "5", "7", "8" and "9" fill the `businessType`, `releaseType`
                    // and `id` placeholders in a template. Any other value opens nothing.
                    radarHouseImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), CommonWebviewActivity.class);
                            if ("1".equals(ailist.get(0).detailType)) {//新房
                                intent.putExtra("url", URLS.XINFANG_ITEM + ailist.get(0).getSourceId());
                                startActivity(intent);
                            } else if ("2".equals(ailist.get(0).detailType)) {//二手房
                                intent.putExtra("url", URLS.ERSHOUFANG_ITEM + ailist.get(0).getSourceId());
                                startActivity(intent);
                            } else if ("3".equals(ailist.get(0).detailType)) {//租房
                                intent.putExtra("url", URLS.ZUFANG_ITEM + ailist.get(0).getSourceId());
                                startActivity(intent);
                            } else if ("4".equals(ailist.get(0).detailType)) {//停车场
                                // For example, a template ending in
                                // "businessType=&releaseType=&id=" with `businessType` 2,
                                // `releaseType` 1 and `sourceId` 88 becomes
                                // "businessType=2&releaseType=1&id=88". Each replace runs only if
                                // its key appears in the template.
                                String str = URLS.PARK_URL;
                                if (str.contains("businessType")) {
                                    str = str.replace("businessType=", "businessType=" + ailist.get(0).businessType);
                                }
                                if (str.contains("releaseType")) {
                                    str = str.replace("releaseType=", "releaseType=" + ailist.get(0).releaseType);
                                }
                                if (str.contains("id")) {
                                    str = str.replace("id=", "id=" + ailist.get(0).getSourceId());
                                }
                                intent.putExtra("url", str);
                                startActivity(intent);
                            } else if ("5".equals(ailist.get(0).detailType)) {//商铺
                                String str1 = URLS.SHANGPU_ITEM;
                                if (str1.contains("businessType")) {
                                    str1 = str1.replace("businessType=", "businessType=" + ailist.get(0).businessType);
                                }
                                if (str1.contains("releaseType")) {
                                    str1 = str1.replace("releaseType=", "releaseType=" + ailist.get(0).releaseType);
                                }
                                if (str1.contains("id")) {
                                    str1 = str1.replace("id=", "id=" + ailist.get(0).getSourceId());
                                }
                                intent.putExtra("url", str1);
                                startActivity(intent);
                            } else if ("7".equals(ailist.get(0).detailType)) {//商办   写字楼
                                String str2 = URLS.SHANGBANXIEZILOU_ITEM;
                                if (str2.contains("businessType")) {
                                    str2 = str2.replace("businessType=", "businessType=" + ailist.get(0).businessType);
                                }
                                if (str2.contains("releaseType")) {
                                    str2 = str2.replace("releaseType=", "releaseType=" + ailist.get(0).releaseType);
                                }
                                if (str2.contains("id")) {
                                    str2 = str2.replace("id=", "id=" + ailist.get(0).getSourceId());
                                }
                                intent.putExtra("url", str2);
                                startActivity(intent);
                            } else if ("8".equals(ailist.get(0).detailType)) {//商办  产业园
                                String str3 = URLS.SHANGBANCHANYEYUAN_ITEM;
                                if (str3.contains("businessType")) {
                                    str3 = str3.replace("businessType=", "businessType=" + ailist.get(0).businessType);
                                }
                                if (str3.contains("releaseType")) {
                                    str3 = str3.replace("releaseType=", "releaseType=" + ailist.get(0).releaseType);
                                }
                                if (str3.contains("id")) {
                                    str3 = str3.replace("id=", "id=" + ailist.get(0).getSourceId());
                                }
                                intent.putExtra("url", str3);
                                startActivity(intent);
                            } else if ("9".equals(ailist.get(0).detailType)) {//商办 共享办公
                                String str4 = URLS.SHANGBANGONGXIANGBANGONG_ITEM;
                                if (str4.contains("businessType")) {
                                    str4 = str4.replace("businessType=", "businessType=" + ailist.get(0).businessType);
                                }
                                if (str4.contains("releaseType")) {
                                    str4 = str4.replace("releaseType=", "releaseType=" + ailist.get(0).releaseType);
                                }
                                if (str4.contains("id")) {
                                    str4 = str4.replace("id=", "id=" + ailist.get(0).getSourceId());
                                }
                                intent.putExtra("url", str4);
                                startActivity(intent);
                            }
                        }
                    });
                }
            }

            if (ailist.size() == 0) {
                mkImg.clearAnimation();
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onAIRadarHouseFailure(Throwable t) {
        mkImg.clearAnimation();
    }

    @Override
    public void onRCHouseFailure(Throwable t) {

    }

    @Override
    public void onCityCodeSuccess(CityCodeBean bean) {
        if (bean != null) {
            Logger.e("onCityCodeSuccess: " + bean);
            cityCode = bean.getObject().getCode();
            // `commit` writes the code synchronously, so it is already stored when the reload
            // starts.
            edit.putString("cityCode", cityCode).commit();
            reloadAllDatas();
        }
    }

    @Override
    public void onCityCodeFailure(Throwable t) {

    }
    @Override
    public void onRouteUrlConfigSuccess(String model) {
        RouteUrlConfigBean ds = JSON.parseObject(model, RouteUrlConfigBean.class);
        if (ds.result == 1) {
            if (ds.object != null && ds.object.size() != 0) {
                for (int i = 0; i < ds.object.size(); i++) {
                    if (ds.object.get(i).name.equals("二手房模块")) {
                        URLS.ERSHOUFANG_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("新房模块")) {
                        URLS.XINFANG_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("租房模块")) {
                        URLS.ZUFANG_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("商办模块")) {
                        URLS.SHANGBAN_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("商铺模块")) {
                        URLS.SHANGPU = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("我是业主")) {
                        URLS.WOSHIYEZHU_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("停车位")) {
                        URLS.PARK_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("悦贷宝")) {
                        URLS.YUEDAIBAO_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("带客惠")) {
                        URLS.DAIKEHUI_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("装修")) {
                        URLS.ZHUANGXIU = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("帮我找房")) {
                        URLS.BANGWOZHAOFANG_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("业主委托")) {
                        URLS.YEZHUWEITUO_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("我的租约")) {
                        URLS.WODEZUYUE_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("收藏")) {
                        URLS.SHOUCANG_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("关注")) {
                        URLS.GUANZHU_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("足迹")) {
                        URLS.ZUJI_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("粉丝")) {
                        URLS.FANC_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("我的带客惠")) {
                        URLS.MYDAIKEHUI_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("我要发布")) {
                        URLS.MYPUBLISH_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("约看记录")) {
                        URLS.YUEKANJILU_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("发布管理")) {
                        URLS.FABUGUANLI_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("评论管理")) {
                        URLS.PINGLUNGUANLO_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("房产估价")) {
                        URLS.FANGCHANGUJIA_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("企业认证")) {
                        URLS.SHANGJIAFUWU_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("户卡合伙人")) {
                        URLS.HUKEHEHUOREN = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("新房")) {
                        URLS.XINFANG_ITEM = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("二手房")) {
                        URLS.ERSHOUFANG_ITEM = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("租房")) {
                        URLS.ZUFANG_ITEM = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("商办写字楼")) {
                        URLS.SHANGBANXIEZILOU_ITEM = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("商办产业园")) {
                        URLS.SHANGBANCHANYEYUAN_ITEM = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("商办共享办公")) {
                        URLS.SHANGBANGONGXIANGBANGONG_ITEM = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("商铺")) {
                        URLS.SHANGPU_ITEM = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("悦头条")) {
                        URLS.YUE_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("咨询详情")) {
                        URLS.ZIXUN_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("我的委托")) {
                        URLS.WODEWEITUO_URL = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("推荐赚佣金")) {
                        URLS.YONGJIN_URL = ds.object.get(i).url;
                    }else if (ds.object.get(i).name.equals("推荐新房")) {
                        URLS.TUIJIANXINFANG = ds.object.get(i).url;
                    }else if (ds.object.get(i).name.equals("推荐赚钱")) {
                        URLS.TUIJIANZHUANQIAN = ds.object.get(i).url;
                    }else if (ds.object.get(i).name.equals("推荐二手房")) {
                        URLS.TUIJIANERSHOUFANG = ds.object.get(i).url;
                    }else if (ds.object.get(i).name.equals("实名认证")) {
                        URLS.SHIMINGRENZHENG = ds.object.get(i).url;
                    }else if (ds.object.get(i).name.equals("经纪人认证")) {
                        URLS.JINGJIRENRENZHENG = ds.object.get(i).url;
                    }else if (ds.object.get(i).name.equals("近期开盘")) {
                        URLS.JINGQIKAIPAN = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("红包优惠券")) {
                        URLS.HONGBAOYOUHUIQUAN = ds.object.get(i).url;
                    }else if (ds.object.get(i).name.equals("个人认证")) {
                        URLS.GERENRENZHENG = ds.object.get(i).url;
                    }else if (ds.object.get(i).name.equals("佣金管理")) {
                        URLS.YONGJIGUANLI = ds.object.get(i).url;
                    }else if (ds.object.get(i).name.equals("成交管理")) {
                        URLS.CHENGJIAOGUANLI = ds.object.get(i).url;
                    } else if (ds.object.get(i).name.equals("客户管理")) {
                        URLS.KEHUGUANLI = ds.object.get(i).url;
                    }else if (ds.object.get(i).name.equals("报表统计")) {
                        URLS.BAOBIAOTONGJI = ds.object.get(i).url;
                    }else if (ds.object.get(i).name.equals("评价管理")) {
                        URLS.PINGJIAGUANLI = ds.object.get(i).url;
                    }else if (ds.object.get(i).name.equals("文章管理")) {
                        URLS.WENZHANGGUANLI = ds.object.get(i).url;
                    }else if (ds.object.get(i).name.equals("房贷计算器")) {
                        URLS.FANGDAIJISUANQI = ds.object.get(i).url;
                    }else if (ds.object.get(i).name.equals("工程进度")) {
                        URLS.GONGCHENGJINDU = ds.object.get(i).url;
                    }else if (ds.object.get(i).name.equals("装修计算器")) {
                        URLS.ZHUANGXIUJISUANQI = ds.object.get(i).url;
                    }else if (ds.object.get(i).name.equals("海报")) {
                        URLS.HAIBAO = ds.object.get(i).url;
                    }else if (ds.object.get(i).name.equals("访客轨迹")) {
                        URLS.FANGKEGUIJI = ds.object.get(i).url;
                    }
                }
            }


        } else {
            // A result other than 1 shows the server's message as a toast and leaves `URLS`
            // unchanged.
            ToastUtils.show(ds.message);
        }
    }

    @Override
    public void onRouteUrlConfigFailure(Throwable t) {

    }

    @Override
    public void onfindHotInformationSuccess(String model) {
        HouseDDModel ds = JSON.parseObject(model, HouseDDModel.class);
        if (ds.result == 1) {
            if (ds.object != null) {
                thisMonth = ds.object.month;
                yujisss.setText(ds.object.month + "月预计");
                yujisss111.setText(ds.object.houseNum + "个楼盘");
            }
        } else {
            ToastUtils.show(ds.message);
        }
    }

    @Override
    public void onfindHotInformationFailure(Throwable t) {

    }

    @OnClick({R.id.area_show, R.id.mk_img, R.id.tag_find, R.id.rel, R.id.open, R.id.talk, R.id.onetime,
            R.id.more_nowing, R.id.location_layout, R.id.found_house_show, R.id.trust_show, R.id.recommend_show,
            R.id.recommend_show1, R.id.zichangujia, R.id.new_h, R.id.new_h_text, R.id.er_h, R.id.er_h_text,
            R.id.recc})
    public void onViewClicked(View view) {
        // One handler for all the bound ids. It compares the view id against each one in turn.
        int id = view.getId();
        if (id == R.id.area_show) {
            // Removes 市 again before the city is passed to the picker as the located city.
            if (city.contains("市")) {
                city = city.substring(0, city.length() - 1);
            }
            CityPicker.getInstance()
                    .setFragmentManager(getActivity().getSupportFragmentManager())
                    .enableAnimation(true)
                    .setLocatedCity(new LocatedCity(city, province, cityCode))//APP自身已定位的城市
                    .setHotCities(hotCities)
                    .setOnPickListener(new OnPickListener() {
                        @Override
                        public void onPick(int position, City data) {
                            if (data != null) {
                                areaShow.setText(data.getName());
                                // This local `city` shadows the field, which is why the field is
                                // reached through `ShowFragment.this`.
                                String city = data.getName();
                                mPresenter.CityCodePresenter(city);//用一个接口，把城市名称传过去，再把城市code返回下来
                                edit.putString("city", data.getName()).commit();
                                ShowFragment.this.city = city;
                                if (ShowFragment.this.city.contains("市")) {
                                    ShowFragment.this.city = ShowFragment.this.city.substring(0, ShowFragment.this.city.length() - 1);
                                }
                            }
                        }

                        @Override
                        public void onLocate() {
                            Logger.e("---------------onLocate---------------");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    CityPicker.getInstance().locateComplete(new LocatedCity(ShowFragment.this.city, ShowFragment.this.province, ShowFragment.this.cityCode), LocateState.SUCCESS);
                                }
                            }, 2000);
                        }
                    })
                    .show();
        } else if (id == R.id.zichangujia) {
            // 房产估价
            Intent intent = new Intent(getActivity(), CommonWebviewActivity.class);
            intent.putExtra("url", URLS.FANGCHANGUJIA_URL);
            startActivity(intent);
        } else if (id == R.id.onetime) {
            ((MainActivity) getActivity()).noscrollvp.setCurrentItem(2);
            Intent intent1 = new Intent();
            intent1.setAction("com.belrozo.YueZhu.View.RecommendFragment.BroadcastReceiver");
            intent1.putExtra("index", 0);
            getActivity().sendBroadcast(intent1);
        } else if (id == R.id.trust_show) {
            // 业主委托
            Intent intent = new Intent(getActivity(), CommonWebviewActivity.class);
            intent.putExtra("url", URLS.YEZHUWEITUO_URL);
            startActivity(intent);
        } else if (id == R.id.talk) {
            ((MainActivity) getActivity()).noscrollvp.setCurrentItem(2);
            Intent intent = new Intent();
            intent.setAction("com.belrozo.YueZhu.View.RecommendFragment.BroadcastReceiver");
            intent.putExtra("index", 3);
            getActivity().sendBroadcast(intent);
        } else if (id == R.id.tag_find) {
            startActivity(new Intent(getActivity(), TagFindQuickActivity.class));
        } else if (id == R.id.found_house_show) {
            // 帮我找房
            Intent intent = new Intent(getActivity(), CommonWebviewActivity.class);
            intent.putExtra("url", URLS.BANGWOZHAOFANG_URL);
            startActivity(intent);

        } else if (id == R.id.recommend_show) {
            //推荐赚佣金
            Intent intent = new Intent(getActivity(), CommonWebviewActivity.class);
            intent.putExtra("url", URLS.YONGJIN_URL);
            startActivity(intent);
        } else if (id == R.id.recc) {
            //推荐赚钱
            Intent intent = new Intent(getActivity(), CommonWebviewActivity.class);
            intent.putExtra("url", URLS.TUIJIANZHUANQIAN);
            startActivity(intent);
        }else if (id == R.id.recommend_show1) {
            //推荐赚钱
            Intent intent = new Intent(getActivity(), CommonWebviewActivity.class);
            intent.putExtra("url", URLS.TUIJIANZHUANQIAN);
            startActivity(intent);
        } else if (id == R.id.rel) {
            //智能找房
            startActivity(new Intent(getActivity(), AIFindActivity.class));
        } else if (id == R.id.mk_img) {
            // Spins the radar icon at a constant speed and requests a new AI radar house. The spin
            // is cleared in `onAIRadarHouseSuccess` or `onAIRadarHouseFailure`.
            Animation circle_anim = AnimationUtils.loadAnimation(getActivity(), R.anim.img_animation);
            LinearInterpolator interpolator = new LinearInterpolator();  //设置匀速旋转
            circle_anim.setInterpolator(interpolator);
            mkImg.startAnimation(circle_anim);  //开始动画
            mPresenter.AIRadarHousePresenter(city);
        } else if (id == R.id.new_h || id == R.id.new_h_text) {
            //推荐新房
            Intent intent1 = new Intent(getActivity(), CommonWebviewActivity.class);
            intent1.putExtra("url", URLS.TUIJIANXINFANG);
            startActivity(intent1);
        } else if (id == R.id.er_h || id == R.id.er_h_text) {
            //推荐二手房
            Intent intent2 = new Intent(getActivity(), CommonWebviewActivity.class);
            intent2.putExtra("url", URLS.TUIJIANERSHOUFANG);
            startActivity(intent2);
        } else if (id == R.id.location_layout) {
            //跳转地图页面
            startActivity(new Intent(getActivity(), MapActivity.class));

        } else if (id == R.id.more_nowing) {
            //直播间列表页面
            startActivity(new Intent(getActivity(), LiveListActivity.class));

        } else if (id == R.id.open) {
            // 进入开盘

            Intent intent = new Intent(getActivity(), CommonWebviewActivity.class);
            // Appends the current code and month. For example, code 110100 and month 5 add
            // "&cityCode=110100&thisMonth=5".
            intent.putExtra("url", URLS.JINGQIKAIPAN + "&cityCode=" + cityCode+"&thisMonth=" + thisMonth);
            startActivity(intent);
        }
    }

    /**
     * Repeats every section request from `initView` except the route-URL config, then calls
     * `Reload` on each recommendation page. It is used by pull-to-refresh and after a new city
     * code is saved.
     */
    private void reloadAllDatas() {
        mPresenter.BannerPresenter(1, "carousel");
        mPresenter.YuePresenter(1, cityCode);
        mPresenter.LiveingPresenter(cityCode, 1, 10);
        mPresenter.ExcellentHousePresenter(cityCode);
        mPresenter.AIRadarHousePresenter(city);
        mPresenter.findHotInformation(cityCode);
        MyFragmentAdapter viewPagerAdapter = (MyFragmentAdapter) mViewPager.getAdapter();
        for (int i = 0; i < viewPagerAdapter.getAllFragments().size(); i++) {
            RecommandListFragment fm = (RecommandListFragment) viewPagerAdapter.getAllFragments().get(i);
            fm.Reload();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The avatar is reloaded on each resume, so a change to `head` in the "user" preferences
        // shows up when the user returns. An empty value leaves the header placeholder.
        // `RoundedCorners(100)` rounds the corners with a 100 px radius.
        String head = usersp.getString("head", "");
        Glide.with(getActivity())
                .load(head)
                .placeholder(R.mipmap.header).apply(RequestOptions.bitmapTransform(new RoundedCorners(100)))
                .into(left_head);
        // The map view gets the fragment's resume here, its pause in `onPause` and its destroy in
        // `onDestroy`.
        bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bmapView.onDestroy();
    }


}
