/*
 * Shows a paged, pull-to-refresh list of orders for one tab and lets the user filter it by area,
 * demand type and sort order through three drop-down popups. initView reads the user id and city
 * from shared preferences, builds the list and the popups, then asks the presenter for the city's
 * code, whose reply in turn loads the area tree. Every refresh or load-more goes through findlist,
 * which turns the isselect flags on the popup adapters' data into query codes and calls the
 * presenter; replies come back through the IView callbacks, and the V3 pair is keyed by the name
 * of the request. Tapping an order checks whether the user has a bound package: if so the order is
 * grabbed, otherwise a panel of package offers is shown.
 */
package com.belrozo.YueZhu.View;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrozo.YueZhu.Adapter.OrderAdapter;
import com.belrozo.YueZhu.Adapter.ReceiptAreaLeftAdapter;
import com.belrozo.YueZhu.Adapter.ReceiptAreaRightAdapter;
import com.belrozo.YueZhu.Adapter.ReceiptTypeLeftAdapter;
import com.belrozo.YueZhu.Adapter.ReceiptTypesMidAdapter;
import com.belrozo.YueZhu.Adapter.ReceiptTypesRightAdapter;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.AreaBean;
import com.belrozo.YueZhu.Bean.CityCodeBean;
import com.belrozo.YueZhu.Bean.CommanBean;
import com.belrozo.YueZhu.Bean.PackageBean;
import com.belrozo.YueZhu.Bean.ReceiptBean;
import com.belrozo.YueZhu.Bean.TypesBean;
import com.belrozo.YueZhu.Bean.findPackageBean;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;
import com.belrozo.YueZhu.Utils.Utils;

import java.util.List;

public class MyRecepitFragment extends BaseFragment<CommonPresenter> implements CommonContract.IView {
    /**
     * Tab index handed to OrderAdapter and sent with every findList request; it is also kept in
     * the arguments bundle, so initView can restore it when the instance was built with the no-arg
     * constructor.
     */
    public int index;
    @BindView(R.id.screen)
    ImageView screen;
    @BindView(R.id.demandtype)
    RelativeLayout demandtype;
    @BindView(R.id.region)
    RelativeLayout region;
    @BindView(R.id.recy_recommend_house)
    RecyclerView recy_recommend_house;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    /**
     * One-based page counter: onRefresh sets it to 1, onLoadMore raises it before the request, and
     * onFailureV3 lowers it again when a findList call fails.
     */
    private int pageNum = 1;
    private final int pageSize = 10;
    @BindView(R.id.region_x)
    RelativeLayout regionX;
    @BindView(R.id.demandtype_x)
    RelativeLayout demandtypeX;
    @BindView(R.id.screen_x)
    ImageView screen_x;
    /**
     * Overlay holding the package offer cards; showDialog makes it visible, and the close, more
     * and buy buttons hide it.
     */
    @BindView(R.id.packet_dialoh)
    RelativeLayout packet_dialoh;
    private OrderAdapter orderAdapter;
    @BindView(R.id.content)
    LinearLayout content;
    /**
     * Its data is the district tree from getCityList, and the isselect flags on that tree are read
     * by getStreetCodeStr and findlist to build the area filter.
     */
    private ReceiptAreaLeftAdapter arealeftAdapter;
    private ReceiptAreaRightAdapter arearightAdapter;
    /**
     * first_pop holds the area filter, second_pop the demand-type filter and third_pop the sort
     * order; all three are built in initpopupwindow.
     */
    private PopupWindow first_pop;
    private SharedPreferences usersp;
    /**
     * User id from the "user" preferences, 0 when absent; it is sent as a string to
     * findUserBindPackageList, grabSheet and findList.
     */
    private int id;
    private ReceiptTypeLeftAdapter receiptTypeLeftAdapter;
    private ReceiptTypesMidAdapter receiptTypesMidAdapter;
    private ReceiptTypesRightAdapter receiptTypesRightAdapter;
    private PopupWindow second_pop;
    private PopupWindow third_pop;
    /**
     * Sort value sent with findList; the third popup sets it to "update_date" or "update_date
     * desc", and its reset button sets it back to "", which findList receives as is.
     */
    private String orderBy = "";
    /**
     * City name from the "position" preferences; after initView it always ends with "市".
     */
    private String city;
    private SharedPreferences sp;

    /**
     * Writes index into the arguments bundle as well as the field, so a copy re-created later
     * through the no-arg constructor can read it back in initView.
     */
    public MyRecepitFragment(int index) {
        this.index = index;
        Bundle args = new Bundle();
        args.putInt("index", index);
        setArguments(args);
    }
    public MyRecepitFragment() {}

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle args = getArguments();
        if (args != null) {
            // The bundle value wins; if the key is missing, the current field value is used as the
            // default.
            index = args.getInt("index", index);
        }
        Logger.e("index:" + index);
        usersp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        id = usersp.getInt("id", 0);
        // Only starts the refresh state; the request itself is sent by the OnRefreshListener that
        // initrecyle installs.
        refreshLayout.autoRefresh();
        initrecyle();
        initdialog();
        initpopupwindow();
        sp = getActivity().getSharedPreferences("position", Context.MODE_PRIVATE);
        city = sp.getString("city", "南京");
        // Normalises the name for findCityCodeByName. For example, a stored "上海" becomes "上海市", an
        // already suffixed "南京市" is left as it is, and the default "南京" becomes "南京市".
        if (!city.contains("市")) {
            city = city + "市";
        }
        // Starts the chain findCityCodeByName, then onSuccessV3 "findCityCodeByName", then
        // getCityList, then onSuccessV3 "getCityList", which fills the area popup's two columns.
        mPresenter.findCityCodeByName(city);
    }

    private void initrecyle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recy_recommend_house.setNestedScrollingEnabled(false);
        recy_recommend_house.setLayoutManager(layoutManager);
        orderAdapter = new OrderAdapter(getActivity(), index);
        // The reply to this check arrives in onSuccessV2, which chooses between grabSheet for the
        // adapter's current order and showing the package offers.
        orderAdapter.setOnClickListener(new OrderAdapter.OnClickListener() {
            @Override
            public void click() {
                mPresenter.findUserBindPackageList(id + "");
            }
        });
        recy_recommend_house.setAdapter(orderAdapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request is sent; if findList fails, onFailureV3
                // lowers it again so the next load-more asks for the same page.
                pageNum++;
                loaddatas();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                // Load-more is turned back on here because a previous empty page turned it off in
                // the result handlers.
                refreshlayout.setEnableLoadMore(true);
                loaddatas();
            }
        });
    }

    /**
     * Every refresh and load-more passes through here; it logs the page number and delegates to
     * findlist.
     */
    private void loaddatas() {
        Logger.e("第" + pageNum + "页");
        findlist();
    }

    /**
     * Parses a page of orders. During a refresh the old rows are cleared first, so the page
     * replaces the list; during load-more it is appended. An empty page turns load-more off, and
     * an adapter left empty shows no_data. Both indicators are finished even when parsing throws.
     */
    @Override
    public void onSuccess(String result) {
        try {
            ReceiptBean bean = JSON.parseObject(result, ReceiptBean.class);
            if (bean.result == 1) {
                // The refresh state is the only thing that separates "replace the list" from
                // "append to it", so this check must run before the add.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    orderAdapter.clearDatas();
                }
                if (bean.object.list.size() != 0) {
                    orderAdapter.add(bean.object.list);
                }
                if (bean.object.list.size() == 0) {
                    refreshLayout.setEnableLoadMore(false);
                }
                if (orderAdapter.getDatas().size() == 0) {
                    no_data.setVisibility(View.VISIBLE);
                }
                orderAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(bean.result);
            }
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
        }
        // Both are finished because the caller could have been either a refresh or a load-more,
        // and the indicator has to stop even after a parse exception.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onFailure(Throwable e) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Reply to findUserBindPackageList. A non-empty object list means the user already has a
     * package, so the order the adapter reports as current is grabbed; a null or empty list leads
     * to findPackageList, whose reply opens the offer panel.
     */
    @Override
    public void onSuccessV2(String json) {
        try {
            PackageBean bean = JSON.parseObject(json, PackageBean.class);
            if (bean.result != 1) {
                ToastUtils.show(bean.message);
            } else {
                if (bean.object == null || bean.object.size() == 0) {
                    Logger.e("没有绑定过套餐");
                    mPresenter.findPackageList();
                } else {
                    Logger.e("绑定过套餐");
                    mPresenter.grabSheet(id + "", orderAdapter.getCurrentOrderId());
                }
            }
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    public void onFailureV2(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    /**
     * Dispatches on the name of the presenter request that produced the reply; a type matching
     * none of the branches is ignored.
     */
    @Override
    public void onSuccessV3(String type, String json) {
        if ("grabSheet".equals(type)) {
            CommanBean bean = JSON.parseObject(json, CommanBean.class);
            if (bean.result != 1) {
                ToastUtils.show(bean.message);
            } else {
                // After a successful grab the list is reloaded from page 1 through the refresh
                // listener.
                refreshLayout.autoRefresh();
                ToastUtils.show(bean.message);
            }
        } else if ("findPackageList".equals(type)) {
            findPackageBean bean = JSON.parseObject(json, findPackageBean.class);
            if (bean.result == 1) {
                showDialog(bean);
            } else {
                ToastUtils.show(bean.message);
            }
        } else if ("findCityCodeByName".equals(type)) {
            CityCodeBean bean = JSONObject.parseObject(json, CityCodeBean.class);
            if (bean.getResult() == 1) {
                String code = bean.getObject().getCode();
                // The city code returned here is the only input of getCityList, which loads the
                // districts for the area popup.
                mPresenter.getCityList(code);
            } else {
                ToastUtils.show(bean.getMessage());
            }
        } else if ("getCityList".equals(type)) {
            AreaBean bean = JSONObject.parseObject(json, AreaBean.class);
            if (bean.result == 1) {
                // Needs object to have at least one entry whose children list has at least one
                // entry: the first entry's children fill the left column, and the right column is
                // preloaded with the first district's children.
                arealeftAdapter.add(bean.object.get(0).children);
                arealeftAdapter.notifyDataSetChanged();
                arearightAdapter.add(bean.object.get(0).children.get(0).children);
                arearightAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(bean.message);
            }
        } else if ("findList".equals(type)) {
            // Hidden first, so it only reappears when this page leaves the adapter empty.
            no_data.setVisibility(View.GONE);
            try {
                ReceiptBean bean = JSON.parseObject(json, ReceiptBean.class);
                if (bean.result == 1) {
                    if (refreshLayout.getState() == RefreshState.Refreshing) {
                        orderAdapter.clearDatas();
                    }
                    if (bean.object.list.size() != 0) {
                        orderAdapter.add(bean.object.list);
                    }
                    if (bean.object.list.size() == 0) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    if (orderAdapter.getDatas().size() == 0) {
                        no_data.setVisibility(View.VISIBLE);
                    }
                    orderAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(bean.result);
                }
            } catch (Exception e) {
                ToastUtils.show(e.getMessage());
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Only findList failures are handled; failures of other requests are ignored here.
     */
    @Override
    public void onFailureV3(String type, Throwable e) {
        if ("findList".equals(type)) {
            // Page 1 is never lowered, so a failed refresh stays on page 1 while a failed
            // load-more, for example on page 3, drops back to 2.
            if (pageNum > 1) {
                pageNum--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Fills content with at most two package cards, because the loop returns when i reaches 2. The
     * card colours follow packageValidity: "999999" gives green, "365" red, "30" blue, and any
     * other value orange. Buy hides the panel and opens PayDetailActivity with five string extras.
     */
    private void showDialog(findPackageBean bean) {
        packet_dialoh.setVisibility(View.VISIBLE);
        // Old cards are removed first, so repeated calls never stack cards from an earlier
        // response.
        content.removeAllViews();
        for (int i = 0; i < bean.object.size(); i++) {
            if (i >= 2) {
                return;
            }
            View parent_view = getLayoutInflater().inflate(R.layout.packet_dialog_item_small, null);
            ImageView bg = parent_view.findViewById(R.id.bg);
            ImageView icon = parent_view.findViewById(R.id.icon);
            TextView title = parent_view.findViewById(R.id.title);
            TextView describe = parent_view.findViewById(R.id.describe);
            describe.setVisibility(View.GONE);
            TextView now_price = parent_view.findViewById(R.id.now_price);
            TextView before_price = parent_view.findViewById(R.id.before_price);
            TextView buy = parent_view.findViewById(R.id.buy);
            // packageValidity must be non-null, because equals is called on it directly.
            if (bean.object.get(i).packageValidity.equals("999999")) {
                bg.setImageDrawable(getResources().getDrawable(R.drawable.packet_item_green));
                icon.setImageDrawable(getResources().getDrawable(R.drawable.packet_item_icon2));
                buy.setBackground(getResources().getDrawable(R.drawable.packet_buy_bt_4_small));
            } else if (bean.object.get(i).packageValidity.equals("365")) {
                bg.setImageDrawable(getResources().getDrawable(R.drawable.packet_item_red));
                icon.setImageDrawable(getResources().getDrawable(R.drawable.packet_item_icon1));
                buy.setBackground(getResources().getDrawable(R.drawable.packet_buy_bt_3_small));
            } else if (bean.object.get(i).packageValidity.equals("30")) {
                bg.setImageDrawable(getResources().getDrawable(R.drawable.packet_item_blue));
                icon.setImageDrawable(getResources().getDrawable(R.drawable.packet_item_icon3));
                buy.setBackground(getResources().getDrawable(R.drawable.packet_buy_bt_2_small));
            } else {
                bg.setImageDrawable(getResources().getDrawable(R.drawable.packet_item_orange));
                icon.setImageDrawable(getResources().getDrawable(R.drawable.packet_item_icon));
                buy.setBackground(getResources().getDrawable(R.drawable.packet_buy_bt_1_small));
            }
            // Copied into locals so the click listener below can capture them.
            String packageName = bean.object.get(i).packageName;
            String packageDes = bean.object.get(i).packageDes;
            String nowPrice = bean.object.get(i).nowPrice;
            String sourcePrice = bean.object.get(i).sourcePrice;
            String packageId = bean.object.get(i).packageId;
            buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    packet_dialoh.setVisibility(View.GONE);
                    Intent intent = new Intent(getActivity(), PayDetailActivity.class);
                    intent.putExtra("packageName", packageName);
                    intent.putExtra("packageDes", packageDes);
                    intent.putExtra("nowPrice", nowPrice);
                    intent.putExtra("sourcePrice", sourcePrice);
                    intent.putExtra("packageId", packageId);
                    startActivity(intent);
                }
            });
            title.setText(bean.object.get(i).packageName);
            now_price.setText(bean.object.get(i).nowPrice);
            before_price.setText("¥" + bean.object.get(i).sourcePrice);
            // Draws the original price struck through next to the current price.
            before_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            content.addView(parent_view);
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.myrecepitfragment_layout;
    }

    /**
     * reset runs first, so at most one popup is open at a time and every header returns to its
     * normal state. Then a header opens its popup under the screen view, 13dp lower. Tapping an
     * "x" header after reset simply leaves that header closed.
     */
    @OnClick({R.id.close, R.id.more, R.id.region, R.id.region_x, R.id.demandtype, R.id.demandtype_x, R.id.screen, R.id.screen_x})
    public void onViewClicked(View view) {
        reset();
        switch (view.getId()) {
            case R.id.close:
                packet_dialoh.setVisibility(View.GONE);
                break;
            case R.id.more:
                startActivity(new Intent(getActivity(), BuyPacketListActivity.class));
                packet_dialoh.setVisibility(View.GONE);
                break;
            case R.id.region:
                region.setVisibility(View.GONE);
                regionX.setVisibility(View.VISIBLE);
                // All three popups use the screen icon as their anchor, so they drop from the same
                // spot.
                first_pop.showAsDropDown(screen, 0, Utils.dip2px(getActivity(), 13));
                break;
            case R.id.region_x:
                region.setVisibility(View.VISIBLE);
                regionX.setVisibility(View.GONE);
                break;
            case R.id.demandtype:
                demandtype.setVisibility(View.GONE);
                demandtypeX.setVisibility(View.VISIBLE);
                second_pop.showAsDropDown(screen, 0, Utils.dip2px(getActivity(), 13));
                break;
            case R.id.demandtype_x:
                demandtype.setVisibility(View.VISIBLE);
                demandtypeX.setVisibility(View.GONE);
                break;
            case R.id.screen:
                screen.setVisibility(View.GONE);
                screen_x.setVisibility(View.VISIBLE);
                third_pop.showAsDropDown(screen, 0, Utils.dip2px(getActivity(), 13));
                break;
            case R.id.screen_x:
                screen.setVisibility(View.VISIBLE);
                screen_x.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Dismissing a popup also runs its dismiss listener, which restores its header; the explicit
     * visibility calls below cover the headers whose popup was not showing.
     */
    private void reset() {
        third_pop.dismiss();
        first_pop.dismiss();
        second_pop.dismiss();
        screen.setVisibility(View.VISIBLE);
        screen_x.setVisibility(View.GONE);
        demandtype.setVisibility(View.VISIBLE);
        demandtypeX.setVisibility(View.GONE);
        region.setVisibility(View.VISIBLE);
        regionX.setVisibility(View.GONE);
    }

    /**
     * Builds the sort popup, the area popup and the demand-type popup. It must run before reset,
     * findlist or onViewClicked, because these use the popups and adapters created here without
     * checking them for null.
     */
    private void initpopupwindow() {
        View third_view = getLayoutInflater().inflate(R.layout.recepit_third_layout, null);
        third_pop = new PopupWindow(third_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        third_pop.setOutsideTouchable(true);
        TextView yuan_to_jin = third_view.findViewById(R.id.yuan_to_jin);
        TextView jin_to_yuan = third_view.findViewById(R.id.jin_to_yuan);
        yuan_to_jin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the highlight and orderBy change here; the list reloads only when the sure
                // button is pressed.
                yuan_to_jin.setTextColor(Color.parseColor("#39BA9D"));
                jin_to_yuan.setTextColor(Color.parseColor("#333333"));
                orderBy = "update_date";
            }
        });
        jin_to_yuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yuan_to_jin.setTextColor(Color.parseColor("#333333"));
                jin_to_yuan.setTextColor(Color.parseColor("#39BA9D"));
                orderBy = "update_date desc";
            }
        });
        third_view.findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderBy = "";
                yuan_to_jin.setTextColor(Color.parseColor("#333333"));
                jin_to_yuan.setTextColor(Color.parseColor("#333333"));
            }
        });
        // Applies the current filters by reloading from page 1, then closes the popup.
        third_view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
                third_pop.dismiss();
            }
        });
        third_pop.setFocusable(true);
        third_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                screen.setVisibility(View.VISIBLE);
                screen_x.setVisibility(View.GONE);
            }
        });

        //region
        View first_view = getLayoutInflater().inflate(R.layout.recepit_fitst_layout, null);
        RecyclerView recy2 = first_view.findViewById(R.id.recy2);
        // Height is three quarters of the display height, computed with integer division first.
        // For example, 1920 / 4 * 3 = 1440, and 1922 also gives 480 * 3 = 1440, because the
        // remainder is dropped.
        first_pop = new PopupWindow(first_view, ViewGroup.LayoutParams.MATCH_PARENT, getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4 * 3);
        first_pop.setOutsideTouchable(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        RecyclerView recy1 = first_view.findViewById(R.id.recy1);
        recy1.setLayoutManager(layoutManager);
        arealeftAdapter = new ReceiptAreaLeftAdapter(getActivity());
        recy1.setAdapter(arealeftAdapter);
        // Finds the first district flagged isselect and shows its children in the right column,
        // replacing earlier ones. If no district is flagged, the right column is left unchanged.
        arealeftAdapter.setOnClickListener(new ReceiptAreaLeftAdapter.OnClickListener() {
            @Override
            public void click() {
                for (int i = 0; i < arealeftAdapter.getDatas().size(); i++) {
                    if (arealeftAdapter.getDatas().get(i).isselect) {
                        recy2.setVisibility(View.VISIBLE);
                        arearightAdapter.clearDatas();
                        arearightAdapter.add(arealeftAdapter.getDatas().get(i).children);
                        arearightAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });

        recy2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Kept invisible until a district is chosen; the reset button hides it again.
        recy2.setVisibility(View.INVISIBLE);
        arearightAdapter = new ReceiptAreaRightAdapter(getActivity());
        recy2.setAdapter(arearightAdapter);
        first_pop.setFocusable(true);
        first_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                region.setVisibility(View.VISIBLE);
                regionX.setVisibility(View.GONE);
            }
        });
        TextView sure = first_view.findViewById(R.id.sure);
        TextView reset = first_view.findViewById(R.id.reset);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
                first_pop.dismiss();
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recy2.setVisibility(View.INVISIBLE);
                // Clears the selection flags but leaves the right column's rows in place, only
                // hidden.
                resetDatas();
            }
        });

        //demandtype
        List<TypesBean> typeslist = JSON.parseArray("[{\"code\":\"1\",\"text\":\"求购\",\"item\":[{\"text\":\"不限\",\"code\":\"\",\"list\":[]},{\"text\":\"新房\",\"code\":\"0\",\"list\":[{\"text\":\"不限\",\"code\":\"\"},{\"text\":\"住宅\",\"code\":\"139\"},{\"text\":\"商铺\",\"code\":\"140\"},{\"text\":\"停车位\",\"code\":\"141\"},{\"text\":\"产业园\",\"code\":\"142\"},{\"text\":\"写字楼\",\"code\":\"143\"},{\"text\":\"共享办公\",\"code\":\"144\"}]},{\"text\":\"二手房\",\"code\":\"1\",\"list\":[{\"text\":\"不限\",\"code\":\"\"},{\"text\":\"住宅\",\"code\":\"139\"},{\"text\":\"商铺\",\"code\":\"140\"},{\"text\":\"停车位\",\"code\":\"141\"},{\"text\":\"产业园\",\"code\":\"142\"},{\"text\":\"写字楼\",\"code\":\"143\"},{\"text\":\"共享办公\",\"code\":\"144\"}]}]},{\"code\":\"2\",\"text\":\"求租\",\"item\":[{\"text\":\"\",\"code\":\"\",\"list\":[{\"text\":\"不限\",\"code\":\"\"},{\"text\":\"住宅\",\"code\":\"139\"},{\"text\":\"商铺\",\"code\":\"140\"},{\"text\":\"停车位\",\"code\":\"141\"},{\"text\":\"产业园\",\"code\":\"142\"},{\"text\":\"写字楼\",\"code\":\"143\"},{\"text\":\"共享办公\",\"code\":\"144\"}]}]}]", TypesBean.class);
        View second_view = getLayoutInflater().inflate(R.layout.second_layout, null);
        RecyclerView second_recy1 = second_view.findViewById(R.id.recy1);
        RecyclerView second_recy2 = second_view.findViewById(R.id.recy2);
        RecyclerView second_recy3 = second_view.findViewById(R.id.recy3);
        // The middle and right columns stay hidden until a category is picked.
        second_recy2.setVisibility(View.INVISIBLE);
        second_recy3.setVisibility(View.INVISIBLE);
        second_pop = new PopupWindow(second_view, ViewGroup.LayoutParams.MATCH_PARENT, getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4 * 3);
        second_pop.setOutsideTouchable(true);
        second_recy1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        receiptTypeLeftAdapter = new ReceiptTypeLeftAdapter(getActivity());
        receiptTypeLeftAdapter.add(typeslist);
        second_recy1.setAdapter(receiptTypeLeftAdapter);
        receiptTypeLeftAdapter.setOnClickListener(new ReceiptTypeLeftAdapter.OnClickListener() {
            @Override
            public void click() {
                // "求购" puts that category's items in the middle column and empties the right one.
                // "求租" skips the middle column (GONE) and fills the right column straight from its
                // single item's list.
                if ("求购".equals(receiptTypeLeftAdapter.getDatas().get(receiptTypeLeftAdapter.getCurrentPosition()).text)) {
                    receiptTypesMidAdapter.clearDatas();
                    receiptTypesRightAdapter.clearDatas();
                    receiptTypesMidAdapter.add(typeslist.get(0).item);
                    receiptTypesMidAdapter.notifyDataSetChanged();
                    receiptTypesRightAdapter.notifyDataSetChanged();
                    second_recy2.setVisibility(View.VISIBLE);
                    second_recy3.setVisibility(View.VISIBLE);
                } else if ("求租".equals(receiptTypeLeftAdapter.getDatas().get(receiptTypeLeftAdapter.getCurrentPosition()).text)) {
                    receiptTypesRightAdapter.clearDatas();
                    receiptTypesRightAdapter.add(typeslist.get(1).item.get(0).list);
                    receiptTypesRightAdapter.notifyDataSetChanged();
                    second_recy2.setVisibility(View.GONE);
                    second_recy3.setVisibility(View.VISIBLE);
                }
            }
        });

        second_recy2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        receiptTypesMidAdapter = new ReceiptTypesMidAdapter(getActivity());
        second_recy2.setAdapter(receiptTypesMidAdapter);
        receiptTypesMidAdapter.notifyDataSetChanged();
        receiptTypesMidAdapter.setOnClickListener(new ReceiptTypesMidAdapter.OnClickListener() {
            @Override
            public void click(int position) {
                // Choosing "不限" empties the right column, because that item has no specifications;
                // any other item shows its own list there.
                if ("不限".equals(receiptTypesMidAdapter.getDatas().get(position).text)) {
                    receiptTypesRightAdapter.clearDatas();
                    receiptTypesRightAdapter.notifyDataSetChanged();
                } else {
                    receiptTypesRightAdapter.clearDatas();
                    receiptTypesRightAdapter.add(receiptTypesMidAdapter.getDatas().get(position).list);
                    receiptTypesRightAdapter.notifyDataSetChanged();
                }
            }
        });

        second_recy3.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        receiptTypesRightAdapter = new ReceiptTypesRightAdapter(getActivity());
        second_recy3.setAdapter(receiptTypesRightAdapter);
        second_pop.setFocusable(true);
        second_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                demandtype.setVisibility(View.VISIBLE);
                demandtypeX.setVisibility(View.GONE);
            }
        });
        TextView sure2 = second_view.findViewById(R.id.sure);
        TextView reset2 = second_view.findViewById(R.id.reset);
        sure2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                second_pop.dismiss();
                refreshLayout.autoRefresh();
            }
        });
        reset2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                second_recy2.setVisibility(View.INVISIBLE);
                second_recy3.setVisibility(View.INVISIBLE);
                // Clears the selection flags on all three levels; the columns keep their rows but
                // are hidden.
                resetDatasV2();
            }
        });
    }

    /**
     * Joins the codes of the selected children of the first selected district with commas; for
     * example, selected children "101" and "103" give "101,103". If no district is selected, index
     * stays -1, get(-1) throws, the exception is logged and "" is returned, so no street filter is
     * sent.
     */
    public String getStreetCodeStr() {
        String code = "";
        int index = -1;
        try {
            for (int i = 0; i < arealeftAdapter.getDatas().size(); i++) {
                if (arealeftAdapter.getDatas().get(i).isselect) {
                    index = i;
                    break;
                }
            }
            for (int i = 0; i < arealeftAdapter.getDatas().get(index).children.size(); i++) {
                if (arealeftAdapter.getDatas().get(index).children.get(i).isselect) {
                    // The first code is added without a leading comma.
                    if (TextUtils.isEmpty(code)) {
                        code = code + arealeftAdapter.getDatas().get(index).children.get(i).code;
                    } else {
                        code = code + "," + arealeftAdapter.getDatas().get(index).children.get(i).code;
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return code;
    }

    private void initdialog() {

    }

    /**
     * Clears isselect on every district and every child, so the next findlist sends empty street
     * and area codes.
     */
    public void resetDatas() {
        for (int i = 0; i < arealeftAdapter.getDatas().size(); i++) {
            arealeftAdapter.getDatas().get(i).isselect = false;
            for (int j = 0; j < arealeftAdapter.getDatas().get(i).children.size(); j++) {
                if (arealeftAdapter.getDatas().get(i).children.get(j).isselect) {
                    arealeftAdapter.getDatas().get(i).children.get(j).isselect = false;
                }
            }
        }
        arealeftAdapter.notifyDataSetChanged();
        arearightAdapter.notifyDataSetChanged();
    }

    /**
     * Walks all three levels of the type tree (category, item, specification) and clears each
     * isselect flag, then redraws the three columns.
     */
    public void resetDatasV2() {
        for (int i = 0; i < receiptTypeLeftAdapter.getDatas().size(); i++) {
            receiptTypeLeftAdapter.getDatas().get(i).isselect = false;
            for (int j = 0; j < receiptTypeLeftAdapter.getDatas().get(i).item.size(); j++) {
                receiptTypeLeftAdapter.getDatas().get(i).item.get(j).isselect = false;
                for (int k = 0; k < receiptTypeLeftAdapter.getDatas().get(i).item.get(j).list.size(); k++) {
                    receiptTypeLeftAdapter.getDatas().get(i).item.get(j).list.get(k).isselect = false;
                }
            }
        }
        receiptTypeLeftAdapter.notifyDataSetChanged();
        receiptTypesMidAdapter.notifyDataSetChanged();
        receiptTypesRightAdapter.notifyDataSetChanged();
    }

    /**
     * Turns the popup selections into findList arguments, and every path sends exactly one
     * request. Example: category "1" selected, item with code "1" selected, specifications "139"
     * and "141" selected gives orderCategoryCode "1", houseTypeCode "1" and specificationCode
     * "139,141". If several items are flagged, houseTypeCode keeps the last one's code while
     * specification codes from all of them accumulate.
     */
    private void findlist() {
        // 区域
        String streetCodeStr = getStreetCodeStr();
        String areaCode = "";
        for (int i = 0; i < arealeftAdapter.getDatas().size(); i++) {
            if (arealeftAdapter.getDatas().get(i).isselect) {
                // Only the first selected district's id is used; it stays "" when none is
                // selected.
                areaCode = arealeftAdapter.getDatas().get(i).id;
                break;
            }
        }
        //求租求购
        // 1 求购 2 求租
        String orderCategoryCode = "";
        // 房屋类型
        // 0、新房 1、二手房
        String houseTypeCode = "";

        // 具体类型，多个以逗号分隔
        String specificationCode = "";

        for (int i = 0; i < receiptTypeLeftAdapter.getDatas().size(); i++) {
            if ("1".equals(receiptTypeLeftAdapter.getDatas().get(i).code) && receiptTypeLeftAdapter.getDatas().get(i).isselect) {
                orderCategoryCode = "1";

                for (int j = 0; j < receiptTypeLeftAdapter.getDatas().get(i).item.size(); j++) {
                    if ("不限".equals(receiptTypeLeftAdapter.getDatas().get(i).item.get(j).text) && receiptTypeLeftAdapter.getDatas().get(i).item.get(j).isselect) {
                        specificationCode = "";
                        houseTypeCode = "";
                        // Selecting "不限" under category "1" sends the request at once with empty
                        // house-type and specification codes. The role code comes from the "user"
                        // preferences, "" when absent.
                        mPresenter.findList(streetCodeStr, city, orderCategoryCode, houseTypeCode, specificationCode, orderBy, index + "", pageNum + "", pageSize + "", areaCode + "", id + "", usersp.getString("role1_code", ""));
                        return;
                    } else if (receiptTypeLeftAdapter.getDatas().get(i).item.get(j).isselect) {
                        houseTypeCode = receiptTypeLeftAdapter.getDatas().get(i).item.get(j).code;
                        for (int r = 0; r < receiptTypeLeftAdapter.getDatas().get(i).item.get(j).list.size(); r++) {
                            if (receiptTypeLeftAdapter.getDatas().get(i).item.get(j).list.get(r).isselect && "无限".equals(receiptTypeLeftAdapter.getDatas().get(i).item.get(j).list.get(r).text)) {
                                specificationCode = "";
                                mPresenter.findList(streetCodeStr, city, orderCategoryCode, houseTypeCode, specificationCode, orderBy, index + "", pageNum + "", pageSize + "", areaCode + "", id + "", usersp.getString("role1_code", ""));
                                return;
                            } else if (receiptTypeLeftAdapter.getDatas().get(i).item.get(j).list.get(r).isselect) {
                                if (TextUtils.isEmpty(specificationCode)) {
                                    specificationCode = receiptTypeLeftAdapter.getDatas().get(i).item.get(j).list.get(r).code;
                                } else {
                                    specificationCode = specificationCode + "," + receiptTypeLeftAdapter.getDatas().get(i).item.get(j).list.get(r).code;
                                }
                            }
                        }
                    }
                }
            } else if ("2".equals(receiptTypeLeftAdapter.getDatas().get(i).code) && receiptTypeLeftAdapter.getDatas().get(i).isselect) {
                orderCategoryCode = "2";
                houseTypeCode = "";
                // Category "2" only has the item at index 0, so its specifications are read from
                // there and houseTypeCode stays "".
                for (int j = 0; j < receiptTypeLeftAdapter.getDatas().get(i).item.get(0).list.size(); j++) {
                    if (receiptTypeLeftAdapter.getDatas().get(i).item.get(0).list.get(j).isselect && "不限".equals(receiptTypeLeftAdapter.getDatas().get(i).item.get(0).list.get(j).text)) {
                        specificationCode = "";
                        // "不限" being selected ends the scan and sends an empty specification code,
                        // even if other specifications are flagged.
                        mPresenter.findList(streetCodeStr, city, orderCategoryCode, houseTypeCode, specificationCode, orderBy, index + "", pageNum + "", pageSize + "", areaCode + "", id + "", usersp.getString("role1_code", ""));
                        return;
                    } else if (receiptTypeLeftAdapter.getDatas().get(i).item.get(0).list.get(j).isselect) {
                        if (TextUtils.isEmpty(specificationCode)) {
                            specificationCode = receiptTypeLeftAdapter.getDatas().get(i).item.get(0).list.get(j).code;
                        } else {
                            specificationCode = specificationCode + "," + receiptTypeLeftAdapter.getDatas().get(i).item.get(0).list.get(j).code;
                        }
                    }
                }
            }
        }
        // Reached when no early return fired; with no category selected, all three type codes are
        // "".
        mPresenter.findList(streetCodeStr, city, orderCategoryCode, houseTypeCode, specificationCode, orderBy, index + "", pageNum + "", pageSize + "", areaCode + "", id + "", usersp.getString("role1_code", ""));
    }

    /**
     * Reloads page 1 every time the fragment resumes, for example when returning from
     * PayDetailActivity or BuyPacketListActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshLayout.autoRefresh();
    }
}
