/*
 * Shows a map-based housing search. The map is centred on the stored city, and each time the
 * camera settles, the visible screen corners and every active filter are sent as one JSON search;
 * the results are drawn as count bubbles or as community labels. Start-up is a chain: initView
 * looks up the city code, that response starts geocoding and the area-list request, and the
 * geocode callback builds the map. Label responses fill the drop-down popups that initView already
 * built, and each popup's confirm button rewrites shared filter strings and calls getDatas.
 * Tapping a community label requests its listing, which appears in a bottom popup that later
 * filter changes refresh.
 */
package com.belrozo.YueZhu.View;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.android.material.tabs.TabLayout;
import com.belrozo.YueZhu.Adapter.AreaTag1Adapter;
import com.belrozo.YueZhu.Adapter.AreaTag2Adapter;
import com.belrozo.YueZhu.Adapter.FindMapXiaoquAdapter;
import com.belrozo.YueZhu.Adapter.MyFragmentAdapter;
import com.belrozo.YueZhu.Adapter.RecyclerViewGridAdapterV1111;
import com.belrozo.YueZhu.Adapter.SortAdapter;
import com.belrozo.YueZhu.Base.AreaTag;
import com.belrozo.YueZhu.Base.AreaTagAdapter;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.AreaBean;
import com.belrozo.YueZhu.Bean.CityCodeBean;
import com.belrozo.YueZhu.Bean.MapFindLiseBean;
import com.belrozo.YueZhu.Bean.MapSearchModel;
import com.belrozo.YueZhu.Bean.TagModel;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.GridSpacingItemDecoration;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;
import com.belrozo.YueZhu.Utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the presenter's view contract, and every response this screen uses arrives in
 * onSuccessV3, told apart by the request's method name. index decides which label request runs and
 * which popups the price and house-type tabs open. It is also sent as "type" in every search and
 * listing request.
 */
public class MapFindFragment extends BaseFragment<CommonPresenter> implements CommonContract.IView {

    /**
     * <p>
     * type = 1、新房
     * <p>
     * type = 2、二手房
     * <p>
     * type = 3、租房
     */
    private int index;

    /**
     * Dispatches on the method name. Setup responses (city code, area tree, label groups) fill the
     * popups and wire their reset and confirm buttons, search responses redraw the markers, and
     * searchList fills the bottom listing. When a result is not 1, the server message is shown as
     * a toast and nothing else changes.
     */
    @Override
    public void onSuccessV3(String method, String s) {
        if ("findCityCodeByName".equals(method)) {
            CityCodeBean bean = JSONObject.parseObject(s, CityCodeBean.class);
            if (bean.getResult() == 1) {
                // Geocoding runs asynchronously and its callback creates the map, so no search can
                // run until this branch has succeeded. cityCode is stored here and sent with every
                // search and listing request.
                getGeoCoder(city);
                cityCode = bean.getObject().getCode();
                // The area tree for this city code comes back under "getCityList" and fills the
                // area popup's county and sub-area columns.
                mPresenter.getCityList(cityCode);
            } else {
                ToastUtils.show(bean.getMessage());
            }
        } else if ("getCityList".equals(method)) {
            AreaBean bean = JSONObject.parseObject(s, AreaBean.class);
            if (bean.result == 1) {
                // An empty tree leaves both area columns empty, and the toast shows the server
                // message.
                if (bean.object == null || bean.object.size() == 0) {
                    ToastUtils.show(bean.message);
                    return;
                } else {
                    // A "不限" entry is inserted at position 0 of the first node's children. When
                    // "不限" is the selected county, the area popup's confirm handler clears both
                    // countyCode and areaCode.
                    AreaBean.ChildrenBean notlimit = new AreaBean.ChildrenBean();
                    notlimit.isselect = false;
                    notlimit.text = "不限";
                    bean.object.get(0).children.add(0, notlimit);
                    tag1_adapter.add(bean.object.get(0).children);
                    tag1_adapter.notifyDataSetChanged();
                    // Index 1 is the first county from the server, because index 0 is now the
                    // inserted entry, so the sub-area column starts with that county's children.
                    tag2_adapter.add(bean.object.get(0).children.get(1).children);
                    tag2_adapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.show(bean.message);
            }

        } else if (method.equals("getSecondHouseLabels")) {
            // model is a field because the button listeners below read model.object.get(m) when
            // they are clicked, long after this method returns. A later label response that
            // replaces model changes what those listeners read.
            model = JSON.parseObject(s, TagModel.class);
            if (model.result == 1) {
                // Each label group is routed by its name. A group naming price fills the price
                // popup, a room-type group fills the house-type popup, groups naming sorting or a
                // range are skipped, and every other group becomes a row in the more popup.
                for (int i = 0; i < model.object.size(); i++) {
                    if (model.object.get(i).name.contains("价格")) {
                        // The price popup's layout embeds FragmentTest, and its tab strip and
                        // pager are found through that fragment's view. That view must therefore
                        // exist when this response arrives.
                        FragmentTest fragmentTest = (FragmentTest) getChildFragmentManager().findFragmentById(R.id.fragmentTest);
                        TabLayout tabLayout = fragmentTest.getView().findViewById(R.id.tab_show);
                        NoScrollViewPager mViewPager = fragmentTest.getView().findViewById(R.id.mViewPager);
                        tabLayout.setVisibility(View.VISIBLE);
                        ArrayList<String> tablist = new ArrayList<>();
                        // Second-hand listings get a single total-price tab, and its selections
                        // feed totalPrice only.
                        tablist.add("总价(万/套)");

                        List<Fragment> fgs = new ArrayList<>();
                        PricePopupFragment fragment = new PricePopupFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("data", model.object.get(i).list);
                        fragment.setArguments(bundle);
                        fgs.add(fragment);

                        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(fragmentTest.getChildFragmentManager(), fgs, tablist);
                        mViewPager.setAdapter(myFragmentAdapter);
                        tabLayout.setupWithViewPager(mViewPager);
                        // The offscreen limit equals the page count, so every price fragment and
                        // its selection flags stay alive.
                        mViewPager.setOffscreenPageLimit((fgs.size()));
                        // m captures the loop index so the listeners read the same label group
                        // when they run. setOnClickListener replaces any earlier listener, so if
                        // several groups match, the last one wins.
                        final int m = i;
                        second_pop.getContentView().findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Reset clears the flags and redraws the list. totalPrice keeps
                                // its old value until confirm is pressed.
                                for (int j = 0; j < model.object.get(m).list.size(); j++) {
                                    model.object.get(m).list.get(j).isselect = false;
                                }
                                ((PricePopupFragment) fgs.get(mViewPager.getCurrentItem())).ada.notifyDataSetChanged();
                            }
                        });

                        second_pop.getContentView().findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirm rebuilds totalPrice from scratch as the remarks of the
                                // selected items joined by commas. For example, selected remarks
                                // "a" and "c" give "a,c", and no selection gives an empty string.
                                totalPrice = "";
                                for (int j = 0; j < model.object.get(m).list.size(); j++) {
                                    if (model.object.get(m).list.get(j).isselect) {
                                        if (TextUtils.isEmpty(totalPrice)) {
                                            totalPrice = model.object.get(m).list.get(j).remarks;
                                        } else {
                                            totalPrice = totalPrice + "," + model.object.get(m).list.get(j).remarks;
                                        }
                                    }
                                }
                                // The price popup's dismiss listener recolours the tab from
                                // totalPrice, which is already updated at this point.
                                getDatas();
                                second_pop.dismiss();
                            }
                        });
                    } else if (model.object.get(i).name.contains("房型")) {
                        // The house-type popup has one grid, sr1. It is laid out four columns
                        // wide, and its manager's canScrollVertically returns false, so the grid
                        // never scrolls by itself.
                        RecyclerView sr1 = third_pop.getContentView().findViewById(R.id.sr1);
                        sr1.setHasFixedSize(true);
                        sr1.setNestedScrollingEnabled(false);
                        // dis is the cell gap given to GridSpacingItemDecoration, passed through
                        // Utils.dip2px from 5.
                        int dis = Utils.dip2px(getActivity(), 5);
                        GridLayoutManager glm = new GridLayoutManager(getActivity(), 4) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;//禁止滚动
                            }
                        };
                        glm.setOrientation(OrientationHelper.VERTICAL);
                        sr1.setLayoutManager(glm);
                        // The two-argument adapter is used here, with no group name, unlike the
                        // rows of the more popup.
                        final RecyclerViewGridAdapterV1111 ada = new RecyclerViewGridAdapterV1111(getActivity(), model.object.get(i).list);
                        sr1.addItemDecoration(new GridSpacingItemDecoration(4, dis, false));
                        sr1.setAdapter(ada);
                        ada.notifyDataSetChanged();
                        final int m = i;
                        third_pop.getContentView().findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                for (int j = 0; j < model.object.get(m).list.size(); j++) {
                                    model.object.get(m).list.get(j).isselect = false;
                                }
                                ada.notifyDataSetChanged();
                            }
                        });
                        third_pop.getContentView().findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // bedroomNum is rebuilt the same way as totalPrice: the remarks of
                                // the selected room types joined by commas.
                                bedroomNum = "";
                                for (int j = 0; j < model.object.get(m).list.size(); j++) {
                                    if (model.object.get(m).list.get(j).isselect) {
                                        if (TextUtils.isEmpty(bedroomNum)) {
                                            bedroomNum = model.object.get(m).list.get(j).remarks;
                                        } else {
                                            bedroomNum = bedroomNum + "," + model.object.get(m).list.get(j).remarks;
                                        }
                                    }
                                }
                                // The dismiss listener of third_pop colours the house-type tab
                                // from bedroomNum, which is already final here.
                                third_pop.dismiss();
                                getDatas();
                            }
                        });
                    } else if (!model.object.get(i).name.contains("排序") && !model.object.get(i).name.contains("区间")) {
                        // Each remaining group becomes a tag_item_v6 row (a title and a grid)
                        // appended to the more popup's content layout. The more popup's reset and
                        // confirm handlers find rows by walking content's LinearLayout children
                        // and their RelativeLayout children for sr1, so the row layout must keep
                        // that nesting.
                        View view = getLayoutInflater().inflate(R.layout.tag_item_v6, null);
                        TextView tag_name = view.findViewById(R.id.tag_name);
                        tag_name.setText(model.object.get(i).name);
                        RecyclerView sr1 = view.findViewById(R.id.sr1);
                        sr1.setHasFixedSize(true);
                        sr1.setNestedScrollingEnabled(false);
                        int dis = Utils.dip2px(getActivity(), 5);
                        GridLayoutManager glm = new GridLayoutManager(getActivity(), 4) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;//禁止滚动
                            }
                        };
                        glm.setOrientation(OrientationHelper.VERTICAL);
                        sr1.setLayoutManager(glm);
                        // The three-argument adapter also receives the group name. Confirm
                        // handlers read selection from the items' isselect flags, not from the
                        // item click listener below.
                        RecyclerViewGridAdapterV1111 ada = new RecyclerViewGridAdapterV1111(getActivity(), model.object.get(i).list, model.object.get(i).name);
                        sr1.addItemDecoration(new GridSpacingItemDecoration(4, dis, false));
                        sr1.setAdapter(ada);
                        ada.notifyDataSetChanged();
                        ada.setOnItemClickListener(new RecyclerViewGridAdapterV1111.OnItemClickListener() {
                            @Override
                            public void onClick(int position) {

                            }
                        });
                        ((LinearLayout) fourth_pop.getContentView().findViewById(R.id.content)).addView(view);
                    }
                }
            } else {
                ToastUtils.show(model.message);
            }
        } else if (method.equals("getNewHouseLabels")) {

            // New-house labels can give two price tabs, unit price and total price. Each tab title
            // is added to tablist in the same step as its fragment is added to fgs, so index j of
            // one always matches index j of the other. The pager is set once, after the loop.
            model = JSON.parseObject(s, TagModel.class);
            if (model.result == 1) {
                FragmentTest fragmentTest = (FragmentTest) getChildFragmentManager().findFragmentById(R.id.fragmentTest);
                TabLayout tabLayout = fragmentTest.getView().findViewById(R.id.tab_show);
                final NoScrollViewPager mViewPager = fragmentTest.getView().findViewById(R.id.mViewPager);
                final ArrayList<String> tablist = new ArrayList<>();
                final List<Fragment> fgs = new ArrayList<>();
                for (int i = 0; i < model.object.size(); i++) {
                    // Unit price is tested before total price, so a group whose name contains both
                    // goes to the unit-price tab.
                    if (model.object.get(i).name.contains("单价")) {
                        tablist.add("单价(万/㎡)");
                        PricePopupFragment fragment = new PricePopupFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("data", model.object.get(i).list);
                        fragment.setArguments(bundle);
                        fgs.add(fragment);

                    } else if (model.object.get(i).name.contains("总价")) {
                        tablist.add("总价(万/套)");
                        PricePopupFragment fragment = new PricePopupFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("data", model.object.get(i).list);
                        fragment.setArguments(bundle);
                        fgs.add(fragment);

                    } else if (model.object.get(i).name.contains("房型")) {
                        // Same house-type grid and reset/confirm wiring as in the second-hand
                        // branch, writing bedroomNum.
                        RecyclerView sr1 = third_pop.getContentView().findViewById(R.id.sr1);
                        sr1.setHasFixedSize(true);
                        sr1.setNestedScrollingEnabled(false);
                        int dis = Utils.dip2px(getActivity(), 5);
                        GridLayoutManager glm = new GridLayoutManager(getActivity(), 4) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;//禁止滚动
                            }
                        };
                        glm.setOrientation(OrientationHelper.VERTICAL);
                        sr1.setLayoutManager(glm);
                        final RecyclerViewGridAdapterV1111 ada = new RecyclerViewGridAdapterV1111(getActivity(), model.object.get(i).list);
                        sr1.addItemDecoration(new GridSpacingItemDecoration(4, dis, false));
                        sr1.setAdapter(ada);
                        ada.notifyDataSetChanged();
                        final int m = i;
                        third_pop.getContentView().findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                for (int j = 0; j < model.object.get(m).list.size(); j++) {
                                    model.object.get(m).list.get(j).isselect = false;
                                }
                                ada.notifyDataSetChanged();
                            }
                        });
                        third_pop.getContentView().findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bedroomNum = "";
                                for (int j = 0; j < model.object.get(m).list.size(); j++) {
                                    if (model.object.get(m).list.get(j).isselect) {
                                        if (TextUtils.isEmpty(bedroomNum)) {
                                            bedroomNum = model.object.get(m).list.get(j).remarks;
                                        } else {
                                            bedroomNum = bedroomNum + "," + model.object.get(m).list.get(j).remarks;
                                        }
                                    }
                                }
                                if (TextUtils.isEmpty(bedroomNum)) {
                                    bedroomNum = "";
                                }
                                third_pop.dismiss();
                                getDatas();
                            }
                        });

                    } else if (!model.object.get(i).name.contains("排序") && !model.object.get(i).name.contains("区间")) {
                        // Same more-popup row construction as in the second-hand branch.
                        View view = getLayoutInflater().inflate(R.layout.tag_item_v6, null);
                        TextView tag_name = view.findViewById(R.id.tag_name);
                        tag_name.setText(model.object.get(i).name);
                        RecyclerView sr1 = view.findViewById(R.id.sr1);
                        sr1.setHasFixedSize(true);
                        sr1.setNestedScrollingEnabled(false);
                        int dis = Utils.dip2px(getActivity(), 5);
                        GridLayoutManager glm = new GridLayoutManager(getActivity(), 4) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;//禁止滚动
                            }
                        };
                        glm.setOrientation(OrientationHelper.VERTICAL);
                        sr1.setLayoutManager(glm);
                        RecyclerViewGridAdapterV1111 ada = new RecyclerViewGridAdapterV1111(getActivity(), model.object.get(i).list, model.object.get(i).name);
                        sr1.addItemDecoration(new GridSpacingItemDecoration(4, dis, false));
                        sr1.setAdapter(ada);
                        ada.notifyDataSetChanged();
                        ada.setOnItemClickListener(new RecyclerViewGridAdapterV1111.OnItemClickListener() {
                            @Override
                            public void onClick(int position) {

                            }
                        });
                        ((LinearLayout) fourth_pop.getContentView().findViewById(R.id.content)).addView(view);
                    }
                }
                // The adapter is built from the tabs collected above. The offscreen limit equals
                // the page count, so confirm can read every fragment in fgs, including the one
                // that is off screen.
                MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(fragmentTest.getChildFragmentManager(), fgs, tablist);
                mViewPager.setAdapter(myFragmentAdapter);
                tabLayout.setupWithViewPager(mViewPager);
                mViewPager.setOffscreenPageLimit((fgs.size()));

                second_pop.getContentView().findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reset gets the fragment that the adapter holds for the current page and
                        // clears only that tab's selections. The other price tab keeps its flags.
                        PricePopupFragment fragment = (PricePopupFragment) ((MyFragmentAdapter) mViewPager.getAdapter()).instantiateItem(mViewPager, mViewPager.getCurrentItem());
                        for (int j = 0; j < fragment.ada.getDatas().size(); j++) {
                            fragment.ada.getDatas().get(j).isselect = false;
                        }
                        fragment.ada.notifyDataSetChanged();
                    }
                });

                second_pop.getContentView().findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both price strings are cleared first. Then each tab's selections are
                        // routed by its title: a title with 单价 feeds avgPrice and one with 总价
                        // feeds totalPrice, each as comma-joined remarks. For example, unit
                        // remarks "u1" and total remarks "t1","t2" give avgPrice "u1" and
                        // totalPrice "t1,t2".
                        totalPrice = "";
                        avgPrice = "";
                        for (int j = 0; j < tablist.size(); j++) {
                            PricePopupFragment fragment = (PricePopupFragment) fgs.get(j);
                            if (tablist.get(j).contains("单价")) {
                                for (int k = 0; k < fragment.getdatas().size(); k++) {
                                    if (fragment.getdatas().get(k).isselect) {
                                        if (TextUtils.isEmpty(avgPrice)) {
                                            avgPrice = fragment.getdatas().get(k).remarks;
                                        } else {
                                            avgPrice = avgPrice + "," + fragment.getdatas().get(k).remarks;
                                        }
                                    }
                                }
                            } else if (tablist.get(j).contains("总价")) {
                                for (int k = 0; k < fragment.getdatas().size(); k++) {
                                    if (fragment.getdatas().get(k).isselect) {
                                        if (TextUtils.isEmpty(totalPrice)) {
                                            totalPrice = fragment.getdatas().get(k).remarks;
                                        } else {
                                            totalPrice = totalPrice + "," + fragment.getdatas().get(k).remarks;
                                        }
                                    }
                                }
                            }
                        }
                        // getDatas sends the new price filters. If the listing popup is open, it
                        // refreshes that listing instead.
                        getDatas();
                        second_pop.dismiss();
                    }
                });
            } else {
                ToastUtils.show(model.message);
            }
        } else if (method.equals("getRentalHouseLabels")) {
            // Rental labels skip sorting, ranges, the exact name 合租类型 and anything mentioning
            // 配套设施. Shared-tenancy room types fill grid sr2 and whole-tenancy room types fill sr1,
            // both in ret_type, which opens from the price tab. The rent group fills the list in
            // ret_house_type, and every other group goes to the more popup.
            model = JSON.parseObject(s, TagModel.class);
            if (model.result == 1) {
                for (int i = 0; i < model.object.size(); i++) {
                    if (!model.object.get(i).name.contains("排序") && !model.object.get(i).name.contains("区间") && !model.object.get(i).name.equals("合租类型") && !model.object.get(i).name.contains("配套设施")) {
                        if (model.object.get(i).name.contains("合租倾向户型")) {
                            RecyclerView sr2 = ret_type.getContentView().findViewById(R.id.sr2);
                            sr2.setHasFixedSize(true);
                            sr2.setNestedScrollingEnabled(false);
                            int dis = Utils.dip2px(getActivity(), 5);
                            GridLayoutManager glm = new GridLayoutManager(getActivity(), 4) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;//禁止滚动
                                }
                            };
                            glm.setOrientation(OrientationHelper.VERTICAL);
                            sr2.setLayoutManager(glm);
                            RecyclerViewGridAdapterV1111 ada = new RecyclerViewGridAdapterV1111(getActivity(), model.object.get(i).list);
                            sr2.addItemDecoration(new GridSpacingItemDecoration(4, dis, false));
                            sr2.setAdapter(ada);
                            ada.notifyDataSetChanged();
                        } else if (model.object.get(i).name.contains("整租倾向户型")) {
                            RecyclerView sr1 = ret_type.getContentView().findViewById(R.id.sr1);
                            sr1.setHasFixedSize(true);
                            sr1.setNestedScrollingEnabled(false);
                            int dis = Utils.dip2px(getActivity(), 5);
                            GridLayoutManager glm = new GridLayoutManager(getActivity(), 4) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;//禁止滚动
                                }
                            };
                            glm.setOrientation(OrientationHelper.VERTICAL);
                            sr1.setLayoutManager(glm);
                            RecyclerViewGridAdapterV1111 ada = new RecyclerViewGridAdapterV1111(getActivity(), model.object.get(i).list);
                            sr1.addItemDecoration(new GridSpacingItemDecoration(4, dis, false));
                            sr1.setAdapter(ada);
                            ada.notifyDataSetChanged();
                        } else if (model.object.get(i).name.contains("租金")) {
                            // initView attached a SortAdapter to this list before it sent the
                            // label request, so the cast finds that adapter. Its options are
                            // appended to it.
                            RecyclerView rec = ret_house_type.getContentView().findViewById(R.id.rec);
                            SortAdapter adapter = (SortAdapter) rec.getAdapter();
                            adapter.addDatas(model.object.get(i).list);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Same more-popup row construction as for sale listings, so the more
                            // popup's walk finds these rows too.
                            View view = getLayoutInflater().inflate(R.layout.tag_item_v6, null);
                            TextView tag_name = view.findViewById(R.id.tag_name);
                            tag_name.setText(model.object.get(i).name);
                            RecyclerView sr = view.findViewById(R.id.sr1);
                            sr.setHasFixedSize(true);
                            sr.setNestedScrollingEnabled(false);
                            int dis = Utils.dip2px(getActivity(), 5);
                            GridLayoutManager glm = new GridLayoutManager(getActivity(), 4) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;//禁止滚动
                                }
                            };
                            glm.setOrientation(OrientationHelper.VERTICAL);
                            sr.setLayoutManager(glm);
                            RecyclerViewGridAdapterV1111 ada = new RecyclerViewGridAdapterV1111(getActivity(), model.object.get(i).list, model.object.get(i).name);
                            sr.addItemDecoration(new GridSpacingItemDecoration(4, dis, false));
                            sr.setAdapter(ada);
                            ada.notifyDataSetChanged();
                            ada.setOnItemClickListener(new RecyclerViewGridAdapterV1111.OnItemClickListener() {
                                @Override
                                public void onClick(int position) {

                                }
                            });
                            ((LinearLayout) fourth_pop.getContentView().findViewById(R.id.content)).addView(view);
                        }
                    }
                }
                // The adapters are fetched from sr1 and sr2 only when a button is clicked. Both
                // grids must have received an adapter from their label groups before reset or
                // confirm is used.
                final RecyclerView sr1 = (RecyclerView) ret_type.getContentView().findViewById(R.id.sr1);
                final RecyclerView sr2 = (RecyclerView) ret_type.getContentView().findViewById(R.id.sr2);
                ret_type.getContentView().findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RecyclerViewGridAdapterV1111 adapter1 = (RecyclerViewGridAdapterV1111) sr1.getAdapter();
                        RecyclerViewGridAdapterV1111 adapter2 = (RecyclerViewGridAdapterV1111) sr2.getAdapter();
                        for (int j = 0; j < adapter1.getDatas().size(); j++) {
                            adapter1.getDatas().get(j).isselect = false;
                        }
                        for (int j = 0; j < adapter2.getDatas().size(); j++) {
                            adapter2.getDatas().get(j).isselect = false;
                        }
                        adapter1.notifyDataSetChanged();
                        adapter2.notifyDataSetChanged();
                    }
                });
                ret_type.getContentView().findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Whole-tenancy selections from sr1 go to bedroomNum, and shared-tenancy
                        // selections from sr2 go to bedroomNum2, each joined by commas. The
                        // ret_type dismiss listener greens the price tab if either one is
                        // non-empty.
                        bedroomNum = "";
                        bedroomNum2 = "";
                        RecyclerViewGridAdapterV1111 adapter1 = (RecyclerViewGridAdapterV1111) sr1.getAdapter();
                        RecyclerViewGridAdapterV1111 adapter2 = (RecyclerViewGridAdapterV1111) sr2.getAdapter();
                        for (int j = 0; j < adapter1.getDatas().size(); j++) {
                            if (adapter1.getDatas().get(j).isselect) {
                                if (TextUtils.isEmpty(bedroomNum)) {
                                    bedroomNum = adapter1.getDatas().get(j).remarks;
                                } else {
                                    bedroomNum = bedroomNum + "," + adapter1.getDatas().get(j).remarks;
                                }
                            }
                        }
                        for (int j = 0; j < adapter2.getDatas().size(); j++) {
                            if (adapter2.getDatas().get(j).isselect) {
                                if (TextUtils.isEmpty(bedroomNum2)) {
                                    bedroomNum2 = adapter2.getDatas().get(j).remarks;
                                } else {
                                    bedroomNum2 = bedroomNum2 + "," + adapter2.getDatas().get(j).remarks;
                                }
                            }
                        }
                        ret_type.dismiss();
                        getDatas();
                    }
                });
            } else {
                ToastUtils.show(model.message);
                return;
            }
        } else if (method.equals("search")) {
            // The map is cleared before the result is parsed, so a failed or empty search result
            // leaves no markers on screen.
            m = 0;
            baiduMap.clear();
            beanModel = JSON.parseObject(s, MapSearchModel.class);
            if (beanModel.result == 1) {
                if (beanModel.object != null && beanModel.object.size() != 0) {
                    // The first element's searchType picks the marker style for the whole list.
                    // Types 1 and 2 draw name-and-count bubbles, and type 3 draws community labels
                    // whose taps request a listing.
                    if ("1".equals(beanModel.object.get(0).searchType) || "2".equals(beanModel.object.get(0).searchType)) {
                        setMarker(beanModel.object);
                    } else if ("3".equals(beanModel.object.get(0).searchType)) {
                        setMarker_home(beanModel.object);
                    }
                }
            } else {
                ToastUtils.show(beanModel.message);
            }
        } else if (method.equals("searchList")) {
            MapFindLiseBean mapFindLiseBean = JSON.parseObject(s, MapFindLiseBean.class);
            if (mapFindLiseBean.result == 1 && mapFindLiseBean.object != null) {
                // The bottom popup is created once and reused. Its height is half the display; a
                // 1920-pixel display gives 1920 / 4 * 2 = 960.
                if (popupWindow == null) {
                    View view = getLayoutInflater().inflate(R.layout.map_find_bottom_layout, null);
                    popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4 * 2);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setFocusable(true);

                }
                // showAtLocation does nothing while a PopupWindow is already showing, so the popup
                // is dismissed before it is refilled and shown again.
                popupWindow.dismiss();
                View view = popupWindow.getContentView();
                TextView name = view.findViewById(R.id.name);
                TextView area = view.findViewById(R.id.area);
                TextView price = view.findViewById(R.id.price);
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                // The header shows the community name, its county and its average price, as
                // returned by the listing request.
                name.setText(mapFindLiseBean.object.name);
                area.setText(mapFindLiseBean.object.countyName);
                price.setText(mapFindLiseBean.object.averagePrice);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                // A new adapter is built for each response and given index. Only the content of
                // the first element of list is added.
                FindMapXiaoquAdapter adapter = new FindMapXiaoquAdapter(getActivity(), index);
                recyclerView.setAdapter(adapter);
                adapter.addDatas(mapFindLiseBean.object.list.get(0).content);
                // line only supplies the window to attach to. The gravity places the popup at the
                // bottom centre of that window.
                popupWindow.showAtLocation(line, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                ToastUtils.show(mapFindLiseBean.message);
            }

        }
    }


    @Override
    protected void initView() {
        super.initView();
        // The city comes from the "position" preferences and defaults to 北京. A missing 市 suffix is
        // appended (for example, 上海 becomes 上海市) before the name is used for the city-code lookup
        // and, later, geocoding.
        sp = getActivity().getSharedPreferences("position", Context.MODE_PRIVATE);
        city = sp.getString("city", "北京");
        if (!city.contains("市")) {
            city = city + "市";
        }
        mPresenter.findCityCodeByName(city);
        // Every popup is built here, before any label request is sent, because the label responses
        // write into the popups' content views and wire their buttons.
        initAreapopupwindow();
        initPricepopupwindow();
        initHouseTypepopupwindow();
        initMorepopupwindow();
        initRetTypepopupwindow();
        initRetHouseTypepopupwindow();
        // Each type asks for its own label set. Type 3 also renames the price and house-type tabs
        // to 合租 and 租金, matching the rental popups that onViewClicked opens for them.
        if (index == 2) {
            mPresenter.getSecondHouseLabels();
        } else if (index == 1) {
            mPresenter.getNewHouseLabels();
        }
        if (index == 3) {
            mPresenter.getRentalHouseLabels();
            price.setText("合租");
            house_type.setText("租金");
        }


    }

    /**
     * Sends the main search. While the community listing is open, it refreshes that listing with
     * the current filters instead. If geocoding has not yet created the map, it does nothing.
     * Otherwise the visible bounds and every filter go out as one JSON request, and the answer
     * arrives under "search".
     */
    private void getDatas() {
        if (popupWindow != null && popupWindow.isShowing()) {
            getHouseDetail();
            return;
        }
        if (baiduMap == null) {
            return;
        }
        final DisplayMetrics dm = new DisplayMetrics();
        // The bottom-right corner uses the full display size rather than the map view's size. The
        // display's last pixel is mapped through the map projection, just as pixel 0,0 gives the
        // top-left.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Point point = new Point();
        point.x = 0;
        point.y = 0;
        LatLng pt = baiduMap.getProjection().fromScreenLocation(point);
        Logger.e("左上角经纬度 x:" + pt.latitude + " y:" + pt.longitude);
        String leftLatitude = pt.latitude + "";
        String leftLongitude = pt.longitude + "";

        Point point1 = new Point();
        point1.x = dm.widthPixels;
        point1.y = dm.heightPixels;
        LatLng pt1 = baiduMap.getProjection().fromScreenLocation(point1);
        Logger.e("右下角经纬度 x:" + pt1.latitude + " y:" + pt1.longitude);
        String rightLatitude = pt1.latitude + "";
        String rightLongitude = pt1.longitude + "";

        // map is a field reused between calls, and every fixed key is overwritten here. The
        // more-popup selections are then merged on top, keyed by each group's dictCode.
        map.put("cityCode", cityCode);
        map.put("leftLatitude", leftLatitude);
        map.put("leftLongitude", leftLongitude);
        map.put("rightLatitude", rightLatitude);
        map.put("rightLongitude", rightLongitude);
        map.put("searchType", searchType);
        // type is index as text, for example "2" for second-hand listings.
        map.put("type", index + "");
        map.put("countyCode", countyCode);
        map.put("areaCode", areaCode);
        map.put("avgPrice", avgPrice);
        map.put("totalPrice", totalPrice);
        map.put("bedroomNum", bedroomNum);
        map.put("bedroomNum2", bedroomNum2);
        map.putAll(maps_more);
        mPresenter.search(JSON.toJSONString(map));
    }


    MapSearchModel beanModel;
    private SharedPreferences sp;

    /**
     * Responses for this screen arrive through onSuccessV3 with their method names. These other
     * contract callbacks have no work here.
     */
    @Override
    public void onSuccess(String s) {
    }

    @Override
    public void onSuccessV2(String s) {

    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onFailureV2(Throwable t) {

    }

    @Override
    public void onFailureV3(String method, Throwable t) {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.mapfind_layout;
    }

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.tag_area)
    TextView tag_area;
    @BindView(R.id.tag_area_img)
    ImageView tag_area_img;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price_img)
    ImageView price_img;
    @BindView(R.id.price_layout)
    LinearLayout price_layout;
    @BindView(R.id.house_type)
    TextView house_type;
    @BindView(R.id.house_type_img)
    ImageView house_type_img;
    @BindView(R.id.house_type_layout)
    LinearLayout house_type_layout;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.more_img)
    ImageView more_img;
    @BindView(R.id.top_tab)
    LinearLayout top_tab;
    @BindView(R.id.line)
    View line;

    private BaiduMap baiduMap;
    private GeoCoder mCoder;
    private String city = "";
    private String searchType = "1";
    private String cityCode = "";
    private String countyCode = "";
    private String areaCode = "";
    private String avgPrice = "";
    private String totalPrice = "";
    private String bedroomNum = "";
    private String bedroomNum2 = "";
    Map<String, String> map = new HashMap<>();
    Map<String, String> maps_more = new HashMap<>();
    AreaTag1Adapter tag1_adapter;
    AreaTag2Adapter tag2_adapter;
    TagModel model;


    /**
     * When the system recreates a fragment it uses the no-argument constructor, so index is also
     * saved in onSaveInstanceState and read back in onCreate.
     */
    public MapFindFragment(int index) {
        this.index = index;
    }

    /**
     * Leaves index at 0 until onCreate restores a saved value.
     */
    public MapFindFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current index is the fallback, so a bundle without the key leaves the field
            // unchanged.
            index = savedInstanceState.getInt("index", index);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("index", index);
    }

    /**
     * The MapView has its own resume, pause and destroy calls, and each one is forwarded from the
     * matching fragment callback.
     */
    @Override
    public void onResume() {
        super.onResume();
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

    /**
     * The last settled zoom level, read from the map each time a camera move finishes.
     */
    float zoomSize = 0;

    /**
     * Called from the geocode callback once the city's coordinates are known. It creates baiduMap,
     * which getDatas checks for before any search.
     */
    private void initmap() {
        bmapView.showZoomControls(false);
        baiduMap = bmapView.getMap();
        LatLng ll = new LatLng(latitude, longitude);
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(ll)
                .zoom(DEG1)
                .build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        baiduMap.animateMapStatus(mapStatusUpdate);
        baiduMap.setMyLocationEnabled(true);
        // Zoom is limited to levels 9 through 21.
        baiduMap.setMaxAndMinZoomLevel(21, 9);
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                Logger.e("onMapStatusChangeStart");
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                Logger.e("onMapStatusChangeStart");

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                Logger.e("onMapStatusChange");
            }

            // After each settled camera move, the aggregation level is chosen from the zoom and
            // the search runs again. With DEG2 = 13.6682 and DEG3 = 15.4329, the start zoom 12.855
            // gives "1", zoom 14.5 gives "2" and zoom 16 gives "3".
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                Logger.e("onMapStatusChangeFinish");
                zoomSize = baiduMap.getMapStatus().zoom;
                Logger.e("zoomSize:" + zoomSize);
                Logger.e("latLng:" + mapStatus.target);
                if (zoomSize <= DEG2) {
                    Logger.e("处于区的聚合");
                    searchType = "1";
                } else if (zoomSize <= DEG3) {
                    Logger.e("处于街道的聚合");
                    searchType = "2";
                } else {
                    Logger.e("处于小区的聚合");
                    searchType = "3";
                }
                getDatas();
            }
        });
        // Bubble markers carry latitude and longitude in their extra info, while community markers
        // carry listing fields instead. Tapping a level-1 bubble zooms to exactly DEG3, which the
        // finish handler maps to "2". Tapping a level-2 bubble zooms to 15.442901, just above
        // DEG3, so the next search uses "3".
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The coordinates stay 0 if a marker carries no extra info.
                double latitude = 0;
                double longitude = 0;

                Bundle infoBundle = marker.getExtraInfo();

                if (infoBundle != null) {
                    latitude = infoBundle.getDouble("latitude");
                    longitude = infoBundle.getDouble("longitude");
                }

                if ("1".equals(searchType)) {
                    LatLng ll = new LatLng(latitude, longitude);
                    MapStatus mMapStatus = new MapStatus.Builder()
                            .target(ll)
                            .zoom(DEG3)
                            .build();
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    baiduMap.animateMapStatus(mapStatusUpdate);
                    // Returning true marks the tap as handled by this listener.
                    return true;

                } else if ("2".equals(searchType)) {
                    LatLng ll = new LatLng(latitude, longitude);
                    MapStatus mMapStatus = new MapStatus.Builder()
                            .target(ll)
                            .zoom(15.442901F)
                            .build();
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    baiduMap.animateMapStatus(mapStatusUpdate);
                    return true;

                } else if ("3".equals(searchType)) {
                    // At level 3 the tapped community's fields are copied into the *_new fields,
                    // its listing is requested, and the method falls through to return false.
                    averagePrice_new = infoBundle.getString("averagePrice");
                    communityId_new = infoBundle.getString("communityId");
                    countyName_new = infoBundle.getString("countyName");
                    name_new = infoBundle.getString("name");
                    getHouseDetail();
                }
                return false;
            }
        });
    }

    /**
     * The community whose listing is shown or was last requested. A marker tap or searchXiaoqu
     * sets these fields, and getHouseDetail reads them, including when getDatas calls it after a
     * filter change.
     */
    private String averagePrice_new = "";
    private String communityId_new = "";
    private String countyName_new = "";
    private String name_new = "";

    /**
     * Requests the listing for the stored community with the same bounds and filters as getDatas.
     * The answer arrives under "searchList" and fills the bottom popup.
     */
    private void getHouseDetail() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("averagePrice", averagePrice_new);
        jsonObject.put("communityId", communityId_new);
        jsonObject.put("countyName", countyName_new);
        jsonObject.put("name", name_new);
        jsonObject.put("type", index);

        final DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Point point = new Point();
        point.x = 0;
        point.y = 0;
        LatLng pt = baiduMap.getProjection().fromScreenLocation(point);
        Logger.e("左上角经纬度 x:" + pt.latitude + " y:" + pt.longitude);
        String leftLatitude = pt.latitude + "";
        String leftLongitude = pt.longitude + "";

        Point point1 = new Point();
        point1.x = dm.widthPixels;
        point1.y = dm.heightPixels;
        LatLng pt1 = baiduMap.getProjection().fromScreenLocation(point1);
        Logger.e("右下角经纬度 x:" + pt1.latitude + " y:" + pt1.longitude);
        String rightLatitude = pt1.latitude + "";
        String rightLongitude = pt1.longitude + "";

        map.put("cityCode", cityCode);
        map.put("leftLatitude", leftLatitude);
        map.put("leftLongitude", leftLongitude);
        map.put("rightLatitude", rightLatitude);
        map.put("rightLongitude", rightLongitude);
        map.put("searchType", searchType);
        map.put("type", index + "");
        map.put("countyCode", countyCode);
        map.put("areaCode", areaCode);
        map.put("avgPrice", avgPrice);
        map.put("totalPrice", totalPrice);
        map.put("bedroomNum", bedroomNum);
        map.put("bedroomNum2", bedroomNum2);
        map.putAll(maps_more);
        // map is merged after the community fields, so its "type" text (for example "1") replaces
        // the integer index put above. None of the other fixed keys overlap.
        jsonObject.putAll(map);
        mPresenter.searchList(jsonObject.toJSONString());
    }

    /**
     * A new GeoCoder is made per call. On a result without a location it returns without building
     * the map. It is destroyed after any forward or reverse result.
     */
    private void getGeoCoder(String city) {
        mCoder = GeoCoder.newInstance(); // 初始化GeoCoder类，用于发起请求
        mCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if (geoCodeResult == null || geoCodeResult.getLocation() == null) {
                    mCoder.destroy();
                    return;
                }
                // Only an error-free result stores the coordinates and builds the map. Any other
                // result still reaches the destroy call below.
                if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    //获取地理编码结果数据
                    latitude = geoCodeResult.getLocation().latitude;
                    longitude = geoCodeResult.getLocation().longitude;
                    Logger.e("latitude:" + latitude);
                    Logger.e("longitude:" + longitude);
                    initmap();
                }
                mCoder.destroy();
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                mCoder.destroy();
            }
        });

        // The city name is passed as both the city and the address.
        mCoder.geocode(new GeoCodeOption().city(city).address(city));
    }

    /**
     * The geocoded centre of the city, set just before initmap uses it.
     */
    double latitude, longitude;


    /**
     * first_pop is the area popup, second_pop the sale price popup, third_pop the sale house-type
     * popup, fourth_pop the more popup, ret_type the rental room-type popup and ret_house_type the
     * rent popup.
     */
    private PopupWindow first_pop;
    PopupWindow second_pop, third_pop, fourth_pop, ret_type, ret_house_type;


    /**
     * Each tab opens its popup 15 dip below top_tab and turns green with an up arrow. The popup's
     * dismiss listener later sets the colour again, based on whether its filter is set. For type
     * 3, the price tab opens ret_type and the house-type tab opens ret_house_type.
     */
    @OnClick({R.id.tag_area, R.id.price, R.id.house_type, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tag_area:
                first_pop.showAsDropDown(top_tab, 0, Utils.dip2px(getActivity(), 15));
                tag_area.setTextColor(Color.parseColor("#39BA9D"));
                tag_area_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_up));
                break;
            case R.id.price:
                if (index == 3) {
                    ret_type.showAsDropDown(top_tab, 0, Utils.dip2px(getActivity(), 15));
                    price.setTextColor(Color.parseColor("#39BA9D"));
                    price_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_up));
                } else {
                    second_pop.showAsDropDown(top_tab, 0, Utils.dip2px(getActivity(), 15));
                    price.setTextColor(Color.parseColor("#39BA9D"));
                    price_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_up));
                }
                break;
            case R.id.house_type:
                if (index == 3) {
                    ret_house_type.showAsDropDown(top_tab, 0, Utils.dip2px(getActivity(), 15));
                    house_type.setTextColor(Color.parseColor("#39BA9D"));
                    house_type_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_up));
                } else {
                    third_pop.showAsDropDown(top_tab, 0, Utils.dip2px(getActivity(), 15));
                    house_type.setTextColor(Color.parseColor("#39BA9D"));
                    house_type_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_up));
                }
                break;
            case R.id.more:
                fourth_pop.showAsDropDown(top_tab, 0, Utils.dip2px(getActivity(), 15));
                more.setTextColor(Color.parseColor("#39BA9D"));
                more_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_up));
                break;
        }
    }

    /**
     * True when the last confirm in the more popup found at least one selection. It decides the
     * more tab's colour on dismiss.
     */
    boolean more_select = false;

    /**
     * Builds the three-column area picker. recy1 holds a single 区域 entry, recy2 the counties from
     * getCityList (led by 不限) and recy3 the sub-areas of the tapped county. For the height, a
     * 1920-pixel display gives 1920 / 4 = 480, times 2.5 = 1200. The division is integer, so 1922
     * also gives 1200.
     */
    private void initAreapopupwindow() {
        View view = getLayoutInflater().inflate(R.layout.map_find_popup_area_layout, null);
        final RecyclerView recy1 = view.findViewById(R.id.recy1);
        final RecyclerView recy2 = view.findViewById(R.id.recy2);
        final RecyclerView recy3 = view.findViewById(R.id.recy3);
        TextView reset = view.findViewById(R.id.reset);
        TextView sure = view.findViewById(R.id.sure);
        first_pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4 * 2.5));
        first_pop.setOutsideTouchable(true);
        List<AreaTag> datas = new ArrayList<>();
        AreaTag area_tag = new AreaTag();
        area_tag.name = "区域";
        area_tag.isselect = false;
        datas.add(area_tag);

        final AreaTagAdapter tag_adapter = new AreaTagAdapter(getActivity());
        recy1.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        tag_adapter.add(datas);
        recy1.setAdapter(tag_adapter);
        tag_adapter.setOnClickListener(new AreaTagAdapter.OnClickListener() {
            @Override
            public void click(String id) {
                // An id of 地铁 hides both right columns. 区域 shows the county column and keeps
                // sub-areas hidden until a county is tapped.
                if ("地铁".equals(id)) {
                    recy2.setVisibility(View.INVISIBLE);
                    recy3.setVisibility(View.INVISIBLE);
                } else if ("区域".equals(id)) {
                    recy2.setVisibility(View.VISIBLE);
                    recy3.setVisibility(View.INVISIBLE);
                }
            }
        });
        tag_adapter.notifyDataSetChanged();


        tag1_adapter = new AreaTag1Adapter(getActivity());
        recy2.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recy2.setAdapter(tag1_adapter);
        tag1_adapter.setOnClickListener(new AreaTag1Adapter.OnClickListener() {
            @Override
            public void click(String id, int position) {
                // Tapping 不限 hides the sub-area column. Tapping a county refills that column with
                // the county's children.
                if ("不限".equals(id)) {
                    recy3.setVisibility(View.INVISIBLE);
                } else {
                    recy3.setVisibility(View.VISIBLE);
                    for (int i = 0; i < tag1_adapter.getDatas().size(); i++) {
                        tag2_adapter.clearDatas();
                        tag2_adapter.add(tag1_adapter.getDatas().get(position).children);
                        tag2_adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        tag2_adapter = new AreaTag2Adapter(getActivity());
        recy3.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recy3.setAdapter(tag2_adapter);

        // Only the first selected county counts, because of the break. 不限 clears both codes.
        // Otherwise countyCode is the county's id and areaCode joins the ids of its selected
        // children; for example, county A with children a1 and a3 selected gives countyCode A and
        // areaCode "a1,a3". With no county selected, both codes stay empty.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                areaCode = "";
                countyCode = "";
                for (int i = 0; i < tag1_adapter.getDatas().size(); i++) {
                    if (tag1_adapter.getDatas().get(i).isselect) {
                        if ("不限".equals(tag1_adapter.getDatas().get(i).text)) {
                            areaCode = "";
                            countyCode = "";
                        } else {
                            countyCode = tag1_adapter.getDatas().get(i).id;
                            for (int j = 0; j < tag1_adapter.getDatas().get(i).children.size(); j++) {
                                if (tag1_adapter.getDatas().get(i).children.get(j).isselect) {
                                    if (TextUtils.isEmpty(areaCode)) {
                                        areaCode = tag1_adapter.getDatas().get(i).children.get(j).id;
                                    } else {
                                        areaCode = areaCode + "," + tag1_adapter.getDatas().get(i).children.get(j).id;
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
                getDatas();
                first_pop.dismiss();
            }
        });
        // Reset clears every flag and restores the column visibility. countyCode and areaCode keep
        // their values until confirm runs.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recy2.setVisibility(View.VISIBLE);
                recy3.setVisibility(View.INVISIBLE);
                for (int i = 0; i < tag1_adapter.getDatas().size(); i++) {
                    tag1_adapter.getDatas().get(i).isselect = false;
                    if (tag1_adapter.getDatas().get(i).children != null) {
                        for (int j = 0; j < tag1_adapter.getDatas().get(i).children.size(); j++) {
                            tag1_adapter.getDatas().get(i).children.get(j).isselect = false;
                        }
                    }
                }
                tag1_adapter.notifyDataSetChanged();
                tag2_adapter.notifyDataSetChanged();
                for (int i = 0; i < tag_adapter.getDatas().size(); i++) {
                    tag_adapter.getDatas().get(i).isselect = false;
                }
                tag_adapter.notifyDataSetChanged();
            }
        });
        // The area tab stays green with a down arrow while either code is set, and turns black
        // otherwise.
        first_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (TextUtils.isEmpty(areaCode) && TextUtils.isEmpty(countyCode)) {
                    tag_area.setTextColor(Color.parseColor("#000000"));
                    tag_area_img.setImageDrawable(getResources().getDrawable(R.drawable.map_up));
                } else {
                    tag_area.setTextColor(Color.parseColor("#39BA9D"));
                    tag_area_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_down));
                }
            }
        });
    }


    /**
     * The price popup: the label response wires its reset and confirm buttons for the current
     * type. On dismiss the price tab turns green if either price string is set. Its height is half
     * the display, computed as for the other popups.
     */
    private void initPricepopupwindow() {
        View view = getLayoutInflater().inflate(R.layout.map_find_popup_price_layout, null);
        second_pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4 * 2);
        second_pop.setOutsideTouchable(true);
        second_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (TextUtils.isEmpty(totalPrice) && TextUtils.isEmpty(avgPrice)) {
                    price.setTextColor(Color.parseColor("#000000"));
                    price_img.setImageDrawable(getResources().getDrawable(R.drawable.map_up));
                } else {
                    price.setTextColor(Color.parseColor("#39BA9D"));
                    price_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_down));
                }
            }
        });
    }

    /**
     * The sale house-type popup. Its grid and buttons are wired by the label response, and
     * dismissal colours the tab from bedroomNum. A 1920-pixel display gives 480 * 1.5 = 720.
     */
    private void initHouseTypepopupwindow() {
        View view = getLayoutInflater().inflate(R.layout.map_find_popup_housetype_layout, null);
        third_pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4 * 1.5));
        third_pop.setOutsideTouchable(true);
        third_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (TextUtils.isEmpty(bedroomNum)) {
                    house_type.setTextColor(Color.parseColor("#000000"));
                    house_type_img.setImageDrawable(getResources().getDrawable(R.drawable.map_up));
                } else {
                    house_type.setTextColor(Color.parseColor("#39BA9D"));
                    house_type_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_down));
                }
            }
        });
    }

    /**
     * The rows of the more popup are added later by the label responses. Reset and confirm walk
     * the content layout only when clicked, so rows added after this method still take part.
     */
    private void initMorepopupwindow() {
        View view = getLayoutInflater().inflate(R.layout.map_find_popup_more_layout, null);
        final LinearLayout content = view.findViewById(R.id.content);
        view.findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                more_select = false;
                // Clears the selections of every grid row found in content.
                for (int i = 0; i < content.getChildCount(); i++) {
                    if (content.getChildAt(i) instanceof LinearLayout) {
                        for (int j = 0; j < ((LinearLayout) content.getChildAt(i)).getChildCount(); j++) {
                            if (((LinearLayout) content.getChildAt(i)).getChildAt(j) instanceof RelativeLayout) {
                                RecyclerView recyclerView = ((RelativeLayout) ((LinearLayout) content.getChildAt(i)).getChildAt(j)).findViewById(R.id.sr1);
                                RecyclerViewGridAdapterV1111 recyclerViewGridAdapterV1111 = (RecyclerViewGridAdapterV1111) recyclerView.getAdapter();
                                for (int k = 0; k < recyclerViewGridAdapterV1111.getDatas().size(); k++) {
                                    recyclerViewGridAdapterV1111.getDatas().get(k).isselect = false;
                                    recyclerViewGridAdapterV1111.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }
        });

        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new map replaces maps_more, so a group with nothing selected is still sent,
                // with an empty string under its key. Each row's key is the dictCode of its first
                // item, and its value is the comma-joined remarks; for example, items "x" and "y"
                // selected give "x,y".
                maps_more = new HashMap<>();
                more_select = false;
                for (int i = 0; i < content.getChildCount(); i++) {
                    if (content.getChildAt(i) instanceof LinearLayout) {
                        for (int j = 0; j < ((LinearLayout) content.getChildAt(i)).getChildCount(); j++) {
                            if (((LinearLayout) content.getChildAt(i)).getChildAt(j) instanceof RelativeLayout) {
                                RecyclerView recyclerView = ((RelativeLayout) ((LinearLayout) content.getChildAt(i)).getChildAt(j)).findViewById(R.id.sr1);
                                RecyclerViewGridAdapterV1111 recyclerViewGridAdapterV1111 = (RecyclerViewGridAdapterV1111) recyclerView.getAdapter();
                                String more_sub = "";
                                for (int k = 0; k < recyclerViewGridAdapterV1111.getDatas().size(); k++) {
                                    if (recyclerViewGridAdapterV1111.getDatas().get(k).isselect) {
                                        if (TextUtils.isEmpty(more_sub)) {
                                            more_sub = recyclerViewGridAdapterV1111.getDatas().get(k).remarks;
                                            more_select = true;
                                        } else {
                                            more_sub = more_sub + "," + recyclerViewGridAdapterV1111.getDatas().get(k).remarks;
                                        }
                                    }
                                }
                                String key = recyclerViewGridAdapterV1111.getDatas().get(0).dictCode;
                                maps_more.put(key, more_sub);
                            }
                        }
                    }
                }
                getDatas();
                fourth_pop.dismiss();
            }
        });

        // The popup is created after its view's handlers are attached. Those handlers read
        // fourth_pop only when clicked, by which time it is set.
        fourth_pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4 * 2.5));
        fourth_pop.setOutsideTouchable(true);
        fourth_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (more_select) {
                    more.setTextColor(Color.parseColor("#39BA9D"));
                    more_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_down));
                } else {
                    more.setTextColor(Color.parseColor("#000000"));
                    more_img.setImageDrawable(getResources().getDrawable(R.drawable.map_up));
                }
            }
        });
    }

    private PopupWindow popupWindow;
    /**
     * Zoom thresholds. DEG1 is the starting zoom, a zoom up to DEG2 selects level "1", up to DEG3
     * level "2", and anything above selects "3".
     */
    final float DEG1 = 12.855F;
    final float DEG2 = 13.6682F;
    final float DEG3 = 15.4329F;


    /**
     * Draws one bubble per district or street result: a 55-dip square with the name and the count
     * followed by 个, rendered into a bitmap. Each marker stores its coordinates in extra info for
     * the click handler. Overlays are added only after the loop, so if any exception occurs it is
     * printed and no bubble from this call is drawn.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setMarker(final List<MapSearchModel.ObjectBean> mapInfos) {
        try {
            final List<OverlayOptions> markerOptions = new ArrayList<>();
            baiduMap.clear();
            for (int i = 0; i < mapInfos.size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.maker_qu, null);
                LinearLayout ll = view.findViewById(R.id.layout);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.width = Utils.dip2px(getActivity(), 55);
                params.height = Utils.dip2px(getActivity(), 55);
                params.setMargins(Utils.dip2px(getActivity(), 5), Utils.dip2px(getActivity(), 5), Utils.dip2px(getActivity(), 5), Utils.dip2px(getActivity(), 5));
                ll.setLayoutParams(params);
                TextView area = view.findViewById(R.id.area);
                TextView price = view.findViewById(R.id.price);
                area.setText(mapInfos.get(i).name);
                price.setText(mapInfos.get(i).count + "个");
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);

                LatLng mCurrentLatLngs = new LatLng(mapInfos.get(i).latitude, mapInfos.get(i).longitude);
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", mapInfos.get(i).latitude);
                bundle.putDouble("longitude", mapInfos.get(i).longitude);

                // zIndex 15 and the grow animation apply to every bubble alike.
                MarkerOptions markerOption = new MarkerOptions().position(mCurrentLatLngs).icon(bitmap).extraInfo(bundle)
                        .zIndex(15).draggable(true).animateType(MarkerOptions.MarkerAnimateType.grow);
                markerOptions.add(markerOption);

            }
            bmapView.getMap().addOverlays(markerOptions);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    int m = 0;

    /**
     * Draws one label per community, dip2px(100) wide plus twice dip2px(7), and dip2px(30) high.
     * The extra info carries averagePrice (avg as text), communityId (the result's code),
     * countyName and name. The marker-click handler copies these fields before it requests the
     * listing.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setMarker_home(final List<MapSearchModel.ObjectBean> mapInfos) {
        baiduMap.clear();
        final List<OverlayOptions> markerOptions = new ArrayList<>();
        for (int i = 0; i < mapInfos.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.maker_xiaoqu, null);
            LinearLayout ll = view.findViewById(R.id.layout);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int padding = Utils.dip2px(getActivity(), 7);
            float textViewWidth = 100;
            int width = Utils.dip2px(getActivity(), textViewWidth) + (padding * 2);
            int height = Utils.dip2px(getActivity(), 15 + 15);
            params.width = width;
            params.height = height;
            params.setMargins(Utils.dip2px(getActivity(), 5), Utils.dip2px(getActivity(), 5), Utils.dip2px(getActivity(), 5), Utils.dip2px(getActivity(), 5));
            ll.setLayoutParams(params);
            TextView area = view.findViewById(R.id.area);
            area.setText(mapInfos.get(i).name);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
            Bundle bundle = new Bundle();
            bundle.putString("averagePrice", mapInfos.get(i).avg + "");
            bundle.putString("communityId", mapInfos.get(i).code);
            bundle.putString("countyName", mapInfos.get(i).countyName);
            bundle.putString("name", mapInfos.get(i).name);

            LatLng mCurrentLatLngs = new LatLng(mapInfos.get(i).latitude, mapInfos.get(i).longitude);

            MarkerOptions markerOption = new MarkerOptions().position(mCurrentLatLngs).icon(bitmap).extraInfo(bundle)
                    .zIndex(15).draggable(true).animateType(MarkerOptions.MarkerAnimateType.grow);
            markerOptions.add(markerOption);

            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
        bmapView.getMap().addOverlays(markerOptions);
    }

    /**
     * The rental room-type popup, opened from the price tab. Its grids and buttons are wired by
     * the rental label response, and it greens the price tab if either bedroom string is set.
     */
    private void initRetTypepopupwindow() {
        View view = getLayoutInflater().inflate(R.layout.ret_type_layout, null);
        ret_type = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4 * 1.5));
        ret_type.setOutsideTouchable(true);
        ret_type.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (TextUtils.isEmpty(bedroomNum) && TextUtils.isEmpty(bedroomNum2)) {
                    price.setTextColor(Color.parseColor("#000000"));
                    price_img.setImageDrawable(getResources().getDrawable(R.drawable.map_up));
                } else {
                    price.setTextColor(Color.parseColor("#39BA9D"));
                    price_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_down));
                }

            }
        });
    }

    /**
     * The rent popup, opened from the house-type tab for rentals. It lists the rent options that
     * the rental label response adds to sortAdapter.
     */
    private void initRetHouseTypepopupwindow() {
        View view = getLayoutInflater().inflate(R.layout.ret_money, null);
        ret_house_type = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4 * 1.5));
        ret_house_type.setOutsideTouchable(true);
        RecyclerView rec = view.findViewById(R.id.rec);
        TextView reset = view.findViewById(R.id.reset);
        TextView sure = view.findViewById(R.id.sure);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rec.setLayoutManager(linearLayoutManager);
        final SortAdapter sortAdapter = new SortAdapter(getActivity());
        rec.setAdapter(sortAdapter);

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < sortAdapter.getDatas().size(); i++) {
                    sortAdapter.getDatas().get(i).isselect = false;
                }
                sortAdapter.notifyDataSetChanged();
            }
        });

        // Confirm keeps only the first selected option's remarks, so at most one rent value is
        // sent. It travels in totalPrice, the same field as the sale total price.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                totalPrice = "";
                for (int i = 0; i < sortAdapter.getDatas().size(); i++) {
                    if (sortAdapter.getDatas().get(i).isselect) {
                        totalPrice = sortAdapter.getDatas().get(i).remarks;
                        break;
                    }
                }
                getDatas();
                ret_house_type.dismiss();
            }
        });


        ret_house_type.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The house-type tab turns green while a rent value is set, and black otherwise.
                if (TextUtils.isEmpty(totalPrice)) {
                    house_type.setTextColor(Color.parseColor("#000000"));
                    house_type_img.setImageDrawable(getResources().getDrawable(R.drawable.map_up));
                } else {
                    house_type.setTextColor(Color.parseColor("#39BA9D"));
                    house_type_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_down));
                }

            }
        });

    }


    /**
     * Jumps to a named community. The map is centred about 0.01 degree south of the given latitude
     * at zoom 15.447901, which is above DEG3, so the settled search draws community labels. If
     * either coordinate is blank, a toast appears and the map stays where it is.
     */
    public void searchXiaoqu(String name, String communityId, String latText, String lngText) {
        if (!TextUtils.isEmpty(latText) && !TextUtils.isEmpty(lngText)) {
            // Double.parseDouble throws NumberFormatException when the text is not a number.
            LatLng ll = new LatLng(Double.parseDouble(latText) - 0.01F, Double.parseDouble(lngText));
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(ll)
                    .zoom(15.447901F)
                    .build();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            baiduMap.animateMapStatus(mapStatusUpdate);
        } else {
            ToastUtils.show("后台经纬度异常请排查");
        }
        // Runs 800 ms later on this thread's Looper, so the bounds that getHouseDetail reads come
        // from the camera at that moment. The average price and county are blanked, and only the
        // id and name are stored for the request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                averagePrice_new = "";
                communityId_new = communityId;
                countyName_new = "";
                name_new = name;
                getHouseDetail();
            }
        }, 800);

    }
}
