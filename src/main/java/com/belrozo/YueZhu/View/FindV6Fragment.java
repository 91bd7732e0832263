/*
 * Shows a paged list of housing listings for one house type and lets the user narrow it through
 * header tabs, each opening a dropdown PopupWindow. initView starts a pull-refresh, and
 * reloadDatas rebuilds the shared query map, creates the popups that label data will fill, and
 * requests listings, districts and filter labels. Every reply returns through onSuccessV3 keyed by
 * method name: listings fill the list, label groups fill the popups. Each popup's confirm button
 * comma-joins the remarks of selected items into maps, resets pageNum to 1, clears the list and
 * requests again; its dismiss listener recolors its header tab.
 */
package com.belrozo.YueZhu.View;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrozo.YueZhu.Adapter.AreaTag1Adapter;
import com.belrozo.YueZhu.Adapter.AreaTag2Adapter;
import com.belrozo.YueZhu.Adapter.MyFragmentAdapter;
import com.belrozo.YueZhu.Adapter.RecommendAdapter;
import com.belrozo.YueZhu.Adapter.RecyclerViewGridAdapterV1111;
import com.belrozo.YueZhu.Adapter.SortAdapter;
import com.belrozo.YueZhu.Base.AreaTag;
import com.belrozo.YueZhu.Base.AreaTagAdapter;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.AreaBean;
import com.belrozo.YueZhu.Bean.BusinessOfficeHouseBean;
import com.belrozo.YueZhu.Bean.RCBean;
import com.belrozo.YueZhu.Bean.TagModel;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.GridSpacingItemDecoration;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;
import com.belrozo.YueZhu.Utils.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter, created by providePresenter, is reached through mPresenter; replies arrive at
 * onSuccessV3 and onFailureV3 with the presenter method name, so every request here is matched to
 * its handler by that string.
 */
public class FindV6Fragment extends BaseFragment<CommonPresenter> implements CommonContract.IView{
    /**
     * Hidden by default for this screen; reloadDatas makes it visible only for house type 3, where
     * tapping it opens the business area popup.
     */
    @BindView(R.id.add_layout)
    RelativeLayout add_layout;
    @BindView(R.id.sort_found)
    RelativeLayout sort_found;
    /**
     * The i1 to i4 and ix labels with their arrow images show filter state: #39BA9D with an up
     * arrow while a popup is open, then on dismiss either #39BA9D with a down arrow when a filter
     * is set or #000000 with the plain arrow when it is not.
     */
    @BindView(R.id.i1)
    TextView i1;
    @BindView(R.id.i1_img)
    ImageView i1_img;
    @BindView(R.id.i2)
    TextView i2;
    @BindView(R.id.i2_img)
    ImageView i2_img;
    @BindView(R.id.i3)
    TextView i3;
    @BindView(R.id.i3_img)
    ImageView i3_img;
    @BindView(R.id.i4)
    TextView i4;
    @BindView(R.id.i4_img)
    ImageView i4_img;
    @BindView(R.id.ix)
    TextView ix;
    @BindView(R.id.ix_img)
    ImageView ix_img;
    @BindView(R.id.recy_found)
    RecyclerView recyFound;

    /**
     * Swapped to sort_down when the sort popup opens; the sort popup's dismiss listener keeps
     * sort_down only when sort_boolean is true, otherwise it shows the plain sort icon.
     */
    @BindView(R.id.sort_found_img)
    ImageView sort_found_img;
    /**
     * Pull-to-refresh calls reloadDatas and load-more calls loadMoreDatas; onSuccessV3 reads its
     * state to tell a refresh, which replaces the list, from a load-more, which appends.
     */
    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;

    /**
     * Preferences file "position", read only for the stored "cityCode" that every listing and
     * district request is sent with.
     */
    private SharedPreferences sp;
    private RecommendAdapter recommendAdapter;
    /**
     * Empty-state view; onSuccessV3 shows it whenever the list has no rows after a listing reply,
     * or when parsing that reply throws.
     */
    @BindView(R.id.nodate)
    RelativeLayout nodate;
    private Context context;

    private int addType1;

    /* 0 新房  1 二手房 2 租房 3 商业地产 */
    private int houseType1;

    /**
     * Sent unchanged as the "status" query value on every listing request.
     */
    private int status;
    /**
     * Query parameters for getRCHouseData, shared by every popup's confirm handler. It is null
     * until reloadDatas first runs, and each refresh replaces it with a new map holding only type,
     * status, cityCode, pageNum and pageSize, so filters picked earlier are dropped from the
     * query.
     */
    private Map<String,String> maps;
    /**
     * Last parsed label reply for new or second-hand houses. The reset and confirm listeners read
     * model.object through this field when clicked, not when created, so they see whichever reply
     * was parsed last.
     */
    TagModel model;
    /**
     * Anchor for every popup; all of them drop down below it with a 15dp vertical offset.
     */
    @BindView(R.id.line1)
    LinearLayout line1;
    /**
     * One-based page sent as "pageNum"; every filter confirm and refresh sets it back to 1,
     * load-more raises it, and a failed listing request lowers it again when above 1.
     */
    private int pageNum = 1;

    /**
     * Comma-joined remarks of the selected unit-price options, for example "a,b" when two items
     * are chosen; empty when none are selected.
     */
    private String avgPrice = "";

    /**
     * Comma-joined total-price remarks; the price popups' dismiss listeners read it to decide the
     * price tab's colour.
     */
    private String totalPrice = "";
    private String bedroomNum = "";
    private String area = "";
    /**
     * Selections from the second rental grid (sr2 of ret_type), sent as "bedroomNum2" next to
     * bedroomNum from the first grid.
     */
    private String bedroomNum2 ="";
    //区县
    private String countyCode = "";
    //商圈
    private String areaCode = "";
    /**
     * True only after the sort popup's confirm found a selected item; reset and each confirm clear
     * it before deciding.
     */
    boolean sort_boolean = false;
    /**
     * Opens the popup for the tapped header tab, choosing a different popup for the same tab
     * depending on houseType1. For type 3 the sort, more, area and price tabs depend on the
     * selected business type, so they show a toast asking for one while maps has no non-empty
     * "businessType".
     */
    @OnClick({R.id.qv_found,R.id.xing_found
            ,R.id.sort_found,R.id.more_found
            , R.id.add_layout,R.id.price_found})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qv_found:
                // The district popup is shared by all house types; it exists only after
                // reloadDatas has run initAreapopupwindow.
                first_pop.showAsDropDown(line1, 0,Utils.dip2px(getActivity(), 15));
                i1.setTextColor(Color.parseColor("#39BA9D"));
                i1_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_up));
                break;
            case R.id.xing_found:
                // Types 0 and 1 open the room-type grid, type 2 the rent list, and type 3 builds
                // its price pages from the chosen business type before showing them.
                if(houseType1 == 0 || houseType1 == 1){
                    third_pop.showAsDropDown(line1, 0,Utils.dip2px(getActivity(), 15));
                    i3.setTextColor(Color.parseColor("#39BA9D"));
                    i3_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_up));
                }else if (houseType1 == 2){
                    ret_house_type.showAsDropDown(line1, 0,Utils.dip2px(getActivity(), 15));
                    i3.setTextColor(Color.parseColor("#39BA9D"));
                    i3_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_up));
                }else if (3 == houseType1){
                    // An empty string and a missing key both count as no type, because the
                    // business-type confirm stores "" when nothing is selected.
                    if(!TextUtils.isEmpty(maps.get("businessType"))){
                        i3.setTextColor(Color.parseColor("#39BA9D"));
                        i3_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_up));
                        showBusinessPrice();
                    }else{
                        ToastUtils.show("请选择商办类型");
                    }
                }


                break;
            case R.id.sort_found:
                if(houseType1 == 3){
                    if(!TextUtils.isEmpty(maps.get("businessType"))){
                        showBusinessSort();
                    }else{
                        ToastUtils.show("请选择商办类型");
                    }
                }else{
                    // For types other than 3 the sort list is already filled by the label reply;
                    // type 3 first refills it from the selected business type.
                    five_pop.showAsDropDown(line1, 0,Utils.dip2px(getActivity(), 15));
                    sort_found_img.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.sort_down));
                }

                break;


            case R.id.more_found:
                if(houseType1 == 3){
                    if(!TextUtils.isEmpty(maps.get("businessType"))){
                        showBusinessMore();
                    }else{
                        ToastUtils.show("请选择商办类型");
                    }
                }else{
                    fourth_pop.showAsDropDown(line1, 0,Utils.dip2px(getActivity(), 15));
                    i4.setTextColor(Color.parseColor("#39BA9D"));
                    i4_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_up));
                }
                break;
            // The area tab exists only for type 3, so the business-type check here needs no
            // houseType1 test.
            case R.id.add_layout:
                if(!TextUtils.isEmpty(maps.get("businessType"))){
                    ix.setTextColor(Color.parseColor("#39BA9D"));
                    ix_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_up));
                    showBusinessTypeArea();
                }else{
                    ToastUtils.show("请选择商办类型");
                }
                break;
            case R.id.price_found:

                // For type 2 this tab is relabelled and opens the rental layout grids, and for
                // type 3 it opens the business-type picker; no popup opens for any other type.
                if(houseType1 == 0 || houseType1 == 1){
                    second_pop.showAsDropDown(line1, 0,Utils.dip2px(getActivity(), 15));
                }else if(houseType1 ==2){
                    ret_type.showAsDropDown(line1, 0,Utils.dip2px(getActivity(), 15));
                }else if(3 == houseType1){
                    businessoffice_type.showAsDropDown(line1, 0,Utils.dip2px(getActivity(), 15));
                }
                // The green highlight is applied for every type; only a popup's dismiss listener
                // turns it back.
                i2.setTextColor(Color.parseColor("#39BA9D"));
                i2_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_up));
                break;


        }
    }

    /**
     * Finds the first selected business type, takes its sub-entry named exactly "面积" and loads
     * that entry's options into the area grid before showing it. If no type is selected or none
     * has that entry, the grid keeps whatever it held before and is still shown.
     */
    private void showBusinessTypeArea() {
        RecyclerView rec = ((RecyclerView)businessoffice_type.getContentView().findViewById(R.id.rec));
        SortAdapter ada = (SortAdapter)(rec.getAdapter());
        for (int i = 0;i < ada.getDatas().size(); i++){
            if(ada.getDatas().get(i).isselect){
                if(ada.getDatas().get(i).list != null && ada.getDatas().get(i).list.size() != 0){
                    for (int j = 0;j < ada.getDatas().get(i).list.size(); j++){
                        if(ada.getDatas().get(i).list.get(j).name.equals("面积")){
                            // The grid adapter was created empty in initBusinessTypepopupwindow;
                            // its list is emptied and refilled with references to this entry's
                            // option objects, not copies.
                            RecyclerViewGridAdapterV1111 ada1 = ((RecyclerViewGridAdapterV1111) ((RecyclerView)businessArea_pop.getContentView().findViewById(R.id.sr1)).getAdapter());
                            ada1.getDatas().clear();
                            ada1.getDatas().addAll(ada.getDatas().get(i).list.get(j).list);
                            ada1.notifyDataSetChanged();
                            // Reset only clears the isselect flags in the grid; maps keeps its
                            // "area" value until confirm runs again.
                            businessArea_pop.getContentView().findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    for (int n = 0; n < ada1.getDatas().size(); n++) {
                                        ada1.getDatas().get(n).isselect = false;
                                    }

                                    ada1.notifyDataSetChanged();
                                }
                            });
                            // setOnClickListener replaces the previous handler, so each opening
                            // rebinds reset and confirm to the current adapter.
                            businessArea_pop.getContentView().findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Example: options with remarks "x" and "y" selected give area
                                    // "x,y"; with none selected "area" is stored as "".
                                    area = "";
                                    maps.remove("area");
                                    for (int n = 0; n < ada1.getDatas().size(); n++) {
                                        if(ada1.getDatas().get(n).isselect){
                                            if(TextUtils.isEmpty(area)){
                                                area = ada1.getDatas().get(n).remarks;
                                            }else{
                                                area += "," + ada1.getDatas().get(n).remarks;
                                            }
                                        }
                                    }

                                    maps.put("area",area);
                                    pageNum = 1;
                                    maps.put("pageNum", "" + pageNum);
                                    recommendAdapter.clearDatas();
                                    mPresenter.getRCHouseData(maps);
                                    businessArea_pop.dismiss();
                                }
                            });

                            // Stops at the first matching entry; the break below limits the search
                            // to the first selected type.
                            break;
                        }

                    }
                }

                break;
            }
        }
        businessArea_pop.showAsDropDown(line1, 0,Utils.dip2px(getActivity(), 15));
        // Recolors the area tab from maps rather than from the field, so closing by an outside tap
        // keeps the colour of the last confirmed value.
        businessArea_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                String price = maps.get("area");
                if(!TextUtils.isEmpty(price)){
                    ix.setTextColor(Color.parseColor("#39BA9D"));
                    ix_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_down));
                }else{
                    ix.setTextColor(Color.parseColor("#000000"));
                    ix_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_sy));
                }
            }
        });
    }

    /**
     * Refills the sort popup from the selected business type's sub-entries whose name contains
     * "排序", then shows it. The earlier name tests make area, price, unit-price and total-price
     * entries skip the refill. Confirming is handled by the sort popup's own listener, which
     * writes "sort" into maps.
     */
    private void showBusinessSort() {
        RecyclerView rec = ((RecyclerView)businessoffice_type.getContentView().findViewById(R.id.rec));
        SortAdapter ada = (SortAdapter)(rec.getAdapter());
        for (int i = 0;i < ada.getDatas().size(); i++){
            if(ada.getDatas().get(i).isselect){

                if(ada.getDatas().get(i).list != null && ada.getDatas().get(i).list.size() != 0){
                    for (int j = 0;j < ada.getDatas().get(i).list.size(); j++){
                        if(ada.getDatas().get(i).list.get(j).name.contains("面积")){

                        }else if(ada.getDatas().get(i).list.get(j).name.equals("价格")){

                        }else if(ada.getDatas().get(i).list.get(j).name.contains("单价")){

                        }else if(ada.getDatas().get(i).list.get(j).name.contains("总价")){

                        }else if(ada.getDatas().get(i).list.get(j).name.contains("排序")){
                            // Each matching entry clears and replaces the list, so when several
                            // entries contain "排序" the last one wins.
                            SortAdapter ada1 = ((SortAdapter) ((RecyclerView)five_pop.getContentView().findViewById(R.id.rec)).getAdapter());
                            ada1.getDatas().clear();
                            ada1.addDatas(ada.getDatas().get(i).list.get(j).list);

                            ada1.notifyDataSetChanged();
                        }else{

                        }

                    }
                }

                break;
            }
        }
        five_pop.showAsDropDown(line1, 0,Utils.dip2px(getActivity(), 15));
    }

    /**
     * Rebuilds the more popup for business houses: the content container is emptied, then each
     * sub-entry of the first selected type whose name matches none of the tested keywords becomes
     * a titled four-column grid.
     */
    private void showBusinessMore() {
        RecyclerView rec = ((RecyclerView)businessoffice_type.getContentView().findViewById(R.id.rec));
        SortAdapter ada = (SortAdapter)(rec.getAdapter());
        LinearLayout content =  fourth_pop.getContentView().findViewById(R.id.content);
        // Clearing first keeps grids from earlier openings from piling up in the container.
        content.removeAllViews();

        for (int i = 0;i < ada.getDatas().size(); i++){
            if(ada.getDatas().get(i).isselect){

                if(ada.getDatas().get(i).list != null && ada.getDatas().get(i).list.size() != 0){
                    for (int j = 0;j < ada.getDatas().get(i).list.size(); j++){
                        if(ada.getDatas().get(i).list.get(j).name.contains("面积")){

                        }else if(ada.getDatas().get(i).list.get(j).name.equals("价格")){

                        }else if(ada.getDatas().get(i).list.get(j).name.contains("单价")){

                        }else if(ada.getDatas().get(i).list.get(j).name.contains("总价")){

                        }else if(ada.getDatas().get(i).list.get(j).name.contains("排序")){

                        }else{
                            // The more popup's reset and confirm walk content expecting each child
                            // to be a LinearLayout that holds a RelativeLayout containing sr1, so
                            // tag_item_v6 must keep that shape for its grid to be read.
                            View view = getLayoutInflater().inflate(R.layout.tag_item_v6, null);
                            ((TextView)view.findViewById(R.id.tag_name)).setText(ada.getDatas().get(i).list.get(j).name);
                            RecyclerView sr = view.findViewById(R.id.sr1);
                            sr.setHasFixedSize(true);
                            sr.setNestedScrollingEnabled(false);
                            int space = Utils.dip2px(getActivity(), 5);
                            // Four columns with vertical scrolling turned off, together with
                            // nested scrolling disabled, so the grid lays out every row and the
                            // popup's own container does the scrolling.
                            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4) {
                                @Override
                                public boolean canScrollVertically() {
                                    //禁止纵向滑动
                                    return false;
                                }
                            };
                            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                            sr.setLayoutManager(layoutManager);
                            RecyclerViewGridAdapterV1111 v = new RecyclerViewGridAdapterV1111(getActivity(), ada.getDatas().get(i).list.get(j).list);
                            // The span count 4 given to the spacing decoration must match the
                            // layout manager's column count.
                            sr.addItemDecoration(new GridSpacingItemDecoration(4, space, false));
                            sr.setAdapter(v);
                            ada.notifyDataSetChanged();
                            v.setOnItemClickListener(new RecyclerViewGridAdapterV1111.OnItemClickListener() {
                                @Override
                                public void onClick(int positon) {

                                }
                            });

                            content.addView(view);
                        }

                    }
                }

                break;
            }
        }
        fourth_pop.showAsDropDown(line1, 0,Utils.dip2px(getActivity(), 15));
    }

    /**
     * Builds the business price pages inside the FragmentTest child fragment found by id
     * fragmentTest and shows them in business_price_pop. An entry named exactly "价格" gives one
     * page with the tab strip hidden and returns early; otherwise each entry containing "单价" or
     * "总价" becomes its own titled tab.
     */
    private void showBusinessPrice() {
        RecyclerView rec = ((RecyclerView)businessoffice_type.getContentView().findViewById(R.id.rec));
        SortAdapter ada = (SortAdapter)(rec.getAdapter());
        ArrayList tablist_temp = new ArrayList<String>();
        List fgs_temp = new ArrayList<Fragment>();
        // The lookup returns a FragmentTest whose view must already exist, since its TabLayout and
        // pager are fetched from getView().
        FragmentTest fragment = (FragmentTest)
                getChildFragmentManager().findFragmentById(R.id.fragmentTest);
        TabLayout tabLayout = fragment.getView().findViewById(R.id.tab_show);
        tabLayout.setVisibility(View.VISIBLE);
        NoScrollViewPager viewPager = fragment.getView().findViewById(R.id.mViewPager);
        // When a previous opening already filled the pager, the child fragment manager is emptied
        // first so the new page fragments can be added in their place.
        if(viewPager.getAdapter() != null){
            clearSetAdapter(fragment);
        }
        for (int i = 0;i < ada.getDatas().size(); i++){
            if(ada.getDatas().get(i).isselect){
                if(ada.getDatas().get(i).list != null && ada.getDatas().get(i).list.size() != 0){
                    for (int j = 0;j < ada.getDatas().get(i).list.size(); j++){

                        if(ada.getDatas().get(i).list.get(j).name.equals("价格")){
                            Logger.e("类型选择第"+i+"个");
                            tabLayout.setVisibility(View.GONE);
                            // The title is empty because the tab strip was just hidden for this
                            // single-page case.
                            tablist_temp.add("");
                            PricePopupFragment fragment1 = new PricePopupFragment();
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("data",ada.getDatas().get(i).list.get(j).list);
                            fragment1.setArguments(bundle);
                            fgs_temp.add(fragment1);

                            MyFragmentAdapter adap = new MyFragmentAdapter(fragment.getChildFragmentManager(), fgs_temp, tablist_temp);
                            viewPager.setAdapter(adap);
                            // The offscreen limit equals the page count, so no page fragment is
                            // torn down while the user switches pages.
                            viewPager.setOffscreenPageLimit(fgs_temp.size());
                            adap.notifyDataSetChanged();
                            // The loop indexes are copied into effectively final locals so the
                            // anonymous listeners below can use them.
                            int m = i;
                            int n = j;
                            business_price_pop.getContentView().findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    for (int s = 0; s < ada.getDatas().get(m).list.get(n).list.size(); s++) {
                                        ada.getDatas().get(m).list.get(n).list.get(s).isselect = false;
                                    }

                                    PricePopupFragment fragment1 = (PricePopupFragment) fgs_temp.get(viewPager.getCurrentItem());
                                    fragment1.ada.notifyDataSetChanged();
                                }
                            });
                            business_price_pop.getContentView().findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Example: options with remarks "p" and "q" selected give
                                    // totalPrice "p,q", sent as "totalPrice"; in this single-page
                                    // case avgPrice is neither cleared nor sent again.
                                    totalPrice = "";

                                    for (int s = 0; s < ada.getDatas().get(m).list.get(n).list.size(); s++) {
                                        if(ada.getDatas().get(m).list.get(n).list.get(s).isselect){
                                            if(TextUtils.isEmpty(totalPrice)){
                                                totalPrice = ada.getDatas().get(m).list.get(n).list.get(s).remarks;
                                            }else{
                                                totalPrice += ","+ada.getDatas().get(m).list.get(n).list.get(s).remarks;
                                            }
                                        }
                                    }
                                    maps.put("totalPrice",totalPrice);
                                    pageNum = 1;
                                    maps.put("pageNum", "" + pageNum);
                                    recommendAdapter.clearDatas();
                                    mPresenter.getRCHouseData(maps);

                                    business_price_pop.dismiss();
                                }
                            });
                            business_price_pop.showAsDropDown(line1, 0,Utils.dip2px(getActivity(), 15));
                            // Returning here skips the tabbed set-up and the second showAsDropDown
                            // at the end of the method.
                            return;

                        }else if(ada.getDatas().get(i).list.get(j).name.contains("单价")){

                            tablist_temp.add(ada.getDatas().get(i).list.get(j).name);
                            PricePopupFragment fragment1 = new PricePopupFragment();
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("data",ada.getDatas().get(i).list.get(j).list);
                            fragment1.setArguments(bundle);
                            fgs_temp.add(fragment1);
                        }else if(ada.getDatas().get(i).list.get(j).name.contains("总价")){

                            tablist_temp.add(ada.getDatas().get(i).list.get(j).name);
                            PricePopupFragment fragment1 = new PricePopupFragment();
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("data",ada.getDatas().get(i).list.get(j).list);
                            fragment1.setArguments(bundle);
                            fgs_temp.add(fragment1);
                        }

                    }
                }
                // In tabbed mode reset clears only the page on screen; instantiateItem hands back
                // the fragment already attached for the current index.
                business_price_pop.getContentView().findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        PricePopupFragment fragment1 = (PricePopupFragment)((MyFragmentAdapter)viewPager.getAdapter()).instantiateItem(viewPager, viewPager.getCurrentItem());
                        for (int i = 0; i < fragment1.ada.getDatas().size(); i++) {
                            fragment1.ada.getDatas().get(i).isselect = false;
                        }
                        fragment1.ada.notifyDataSetChanged();
                    }
                });
                // Walks every tab by its title: "单价" tabs feed avgPrice and "总价" tabs feed
                // totalPrice. Example: unit-price item "a" and total items "b" and "c" selected
                // give avgPrice "a" and totalPrice "b,c", both written to maps.
                business_price_pop.getContentView().findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        totalPrice = "";
                        avgPrice = "";
                        for (int m = 0; m < tablist_temp.size(); m++) {
                            PricePopupFragment fragment1 = (PricePopupFragment) fgs_temp.get(m);

                            if(((String)tablist_temp.get(m)).contains("单价")){
                                for (int i = 0; i < fragment1.getdatas().size(); i++) {
                                    if(fragment1.getdatas().get(i).isselect){
                                        if(TextUtils.isEmpty(avgPrice)){
                                            avgPrice = fragment1.getdatas().get(i).remarks;
                                        }else{
                                            avgPrice += ","+fragment1.getdatas().get(i).remarks;
                                        }
                                    }
                                }
                            }else if(((String)tablist_temp.get(m)).contains("总价")){
                                for (int i = 0; i < fragment1.getdatas().size(); i++) {
                                    if(fragment1.getdatas().get(i).isselect){
                                        if(TextUtils.isEmpty(totalPrice)){
                                            totalPrice = fragment1.getdatas().get(i).remarks;
                                        }else{
                                            totalPrice += ","+fragment1.getdatas().get(i).remarks;
                                        }
                                    }
                                }
                            }
                        }

                        maps.put("avgPrice",avgPrice);
                        maps.put("totalPrice",totalPrice);
                        pageNum = 1;
                        maps.put("pageNum", "" + pageNum);
                        recommendAdapter.clearDatas();
                        mPresenter.getRCHouseData(maps);
                        business_price_pop.dismiss();

                    }
                });
                // The adapter is created after the loop, so the fragment and title lists are
                // complete and stay aligned index by index.
                viewPager.setAdapter(new MyFragmentAdapter(fragment.getChildFragmentManager(), fgs_temp, tablist_temp));
                tabLayout.setupWithViewPager(viewPager);
                viewPager.setOffscreenPageLimit(fgs_temp.size());

                // Only the first selected business type is used.
                break;
            }
        }
        // Reached in tabbed mode and when no type is selected; in that case the pager keeps
        // whatever adapter it last had.
        business_price_pop.showAsDropDown(line1, 0,Utils.dip2px(getActivity(), 15));
    }

    /**
     * Arguments take precedence over the fields set by the constructor, because a fragment
     * recreated through the no-argument constructor gets its values back only from its arguments.
     * A few popups are created once per view here; the remaining ones are rebuilt by reloadDatas
     * on every refresh.
     */
    @Override
    protected void initView() {
        super.initView();
        Bundle args = getArguments();
        if (args != null) {
            addType1 = args.getInt("type1", addType1);
            houseType1 = args.getInt("type2", houseType1);
            status = args.getInt("status", status);
        }
        sp = getActivity().getSharedPreferences("position", Context.MODE_PRIVATE);
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getActivity());
        linearlayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyFound.setLayoutManager(linearlayoutmanager);
        recommendAdapter = new RecommendAdapter(getActivity());
        recyFound.setAdapter(recommendAdapter);

        // A pull-down, or autoRefresh, rebuilds the whole query and reloads all label data, not
        // just the listing page.
        smartlayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reloadDatas();
            }
        });
        smartlayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreDatas();

                }

        });


        // Types 0 and 1 need the price popup, type 3 needs the business price popup, and every
        // listed type needs the sort popup; any other type creates none.
        if(houseType1 == 0){
            initPricepopupwindow();
            initSortpopupwindow();

        }else if (houseType1 == 1){
            initPricepopupwindow();
            initSortpopupwindow();
        }else if (houseType1 == 2){
            initSortpopupwindow();
        }else if(3 == houseType1){
            initSortpopupwindow();
            initBusinessPricepopupwindow();
        }
        // Loading goes through autoRefresh rather than calling reloadDatas directly, so the layout
        // is in the Refreshing state when the first reply arrives and onSuccessV3 replaces the
        // list.
        refresh();

    }

    /**
     * Public so callers outside this fragment can force a full reload with the refresh animation.
     */
    public void refresh(){
        smartlayout.autoRefresh();
    }

    /**
     * Starts a fresh query for page 1, creates the popups that label replies will fill for the
     * current house type, and requests listings, districts and labels. The popups are created
     * before their label requests go out, because the reply handlers look them up through these
     * fields. "101010100" is used as cityCode when no city is stored.
     */
    private void reloadDatas() {
        String cityCode = sp.getString("cityCode", "101010100");
        pageNum = 1;
        maps = new HashMap<>();
        maps.put("type", "" + houseType1);
        maps.put("status", "" + status);
        maps.put("cityCode", "" + cityCode);
        maps.put("pageNum", "" + pageNum);
        maps.put("pageSize", "10");
        // New and second-hand houses share the same popups and differ only in which label request
        // is made.
        if(houseType1 == 0){
            initHouseTypepopupwindow();
            initAreapopupwindow();
            initMorepopupwindow();
            mPresenter.getRCHouseData(maps);
            mPresenter.getNewHouseLabels();
            mPresenter.getCityList(cityCode);
        }else if(houseType1 == 1){
            initHouseTypepopupwindow();
            initAreapopupwindow();
            initMorepopupwindow();
            mPresenter.getRCHouseData(maps);
            mPresenter.getSecondHouseLabels();
            mPresenter.getCityList(cityCode);
        }else if (houseType1 == 2){
            // Rental houses relabel two tabs and use their own layout-grid and rent popups instead
            // of the house-type and price ones.
            mPresenter.getRCHouseData(maps);
            i2.setText("合租");
            i3.setText("租金");
            initAreapopupwindow();
            initMorepopupwindow();
            initRetHouseTypepopupwindow();
            initRetTypepopupwindow();
            mPresenter.getCityList(cityCode);
            mPresenter.getRentalHouseLabels();
        }else if(3 == houseType1){
            mPresenter.getRCHouseData(maps);
            // Business houses show the extra area tab and create the business-type picker, whose
            // selection gates the other business filters.
            add_layout.setVisibility(View.VISIBLE);
            i2.setText("类型");
            ix.setText("面积");
            i3.setText("价格");
            initAreapopupwindow();
            initBusinessoffice_typepopupwindow();
            initBusinessTypepopupwindow();
            initMorepopupwindow();
            mPresenter.getCityList(cityCode);
            mPresenter.getBusinessOfficeHouseLabels();
        }
    }

    /**
     * Moves to the next page and repeats the current query; because the layout is not Refreshing,
     * onSuccessV3 appends the reply. Example: after a refresh pageNum is 1, so the first load-more
     * asks for page 2.
     */
    private void loadMoreDatas() {
        String cityCode = sp.getString("cityCode", "101010100");
        pageNum++;
            // pageNum is raised before the house-type check, so for a type outside 0 to 3 it grows
            // without any request being made.
            maps.put("pageNum",""+pageNum);
        if(houseType1 == 0){
            mPresenter.getRCHouseData(maps);
        }else if(houseType1 == 1){
            mPresenter.getRCHouseData(maps);
        }else if (houseType1 == 2){
            mPresenter.getRCHouseData(maps);
        }else if(3 == houseType1){
            mPresenter.getRCHouseData(maps);
        }
    }


    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    public void onSuccess(String str) {

    }

    @Override
    public void onSuccessV2(String str) {

    }

    /**
     * Routes each presenter reply by method name: listings go to the list, districts to the area
     * popup, and each label reply to the popups of its house type.
     */
    @Override
    public void onSuccessV3(String method, String str) {
        if (method.equals("getRCHouseData")) {
            try {
                // Only a pull refresh clears here; filter confirms clear the list themselves
                // before requesting, and load-more must keep the rows already shown.
                if(smartlayout.getState() == RefreshState.Refreshing)
                    recommendAdapter.clearDatas();
                // A parse failure or a missing object or list throws into the catch below, which
                // shows the empty view.
                RCBean rcBean = JSON.parseObject(str, RCBean.class);
                if (rcBean.getResult() == 1) {
                    List<RCBean.ObjectBean.ListBean> rcBeanList = rcBean.getObject().getList();
                    if (rcBean.getResult() == 1) {
                        if (rcBeanList.size() > 0) {
                            recommendAdapter.addDatas(rcBeanList);
                        }
                    }
                } else {
                    // A result other than 1 shows the server message and adds nothing.
                    ToastUtils.show(rcBean.getMessage());
                }

            } catch (Exception e) {
                nodate.setVisibility(View.VISIBLE);
            }
            // Decided after both the success and the exception path, so the empty view follows the
            // rows actually held.
            if(recommendAdapter.getDatas().size()!= 0)
                nodate.setVisibility(View.GONE);
            else
                nodate.setVisibility(View.VISIBLE);
            recommendAdapter.notifyDataSetChanged();
            // Both spinners are finished on every listing reply, since the same handler serves
            // refresh and load-more.
            smartlayout.finishLoadMore();
            smartlayout.finishRefresh();
        }else if ("getCityList".equals(method)){
            // Only the first city in the reply is used. A "不限" entry is put at index 0 of its
            // districts, so index 1 is the first real district; its sub-areas prefill the third
            // column. Example: districts [A, B] become [不限, A, B] and the third column shows A's
            // sub-areas.
            AreaBean bean = JSONObject.parseObject(str, AreaBean.class);
            if(bean.result == 1 && bean.object != null && bean.object.size() != 0){
                AreaBean.ChildrenBean temp = new AreaBean.ChildrenBean();
                temp.isselect = false;
                temp.text = "不限";
                bean.object.get(0).children.add(0,temp);
                // The district adapter is recreated by initAreapopupwindow on each refresh, so add
                // fills an empty list.
                tag1_adapter.add(bean.object.get(0).children);
                tag1_adapter.notifyDataSetChanged();

                tag2_adapter.add(bean.object.get(0).children.get(1).children);
                tag2_adapter.notifyDataSetChanged();
            }else{
                ToastUtils.show(bean.message);
            }

        } else if (method.equals("getNewHouseLabels")) {
            // Splits the new-house label groups by name: unit and total price become price pages
            // with fixed tab titles, room type fills the room-type grid, sort fills the sort list,
            // groups containing "区间" are ignored, and every other group becomes a grid in the more
            // popup. The name tests run in order, so a name containing both "单价" and "总价" is
            // treated as unit price.
            model = JSON.parseObject(str, TagModel.class);
            if (model.result != 1) {
                ToastUtils.show(model.message);
            } else {
                FragmentTest fragment = (FragmentTest)
                        getChildFragmentManager().findFragmentById(R.id.fragmentTest);
                TabLayout tabLayout = fragment.getView().findViewById(R.id.tab_show);
                NoScrollViewPager viewPager = fragment.getView().findViewById(R.id.mViewPager);
                ArrayList tablist = new ArrayList<String>();
                List fgs = new ArrayList<Fragment>();
                for (int i = 0; i < model.object.size(); i++) {
                    if (model.object.get(i).name.contains("单价")) {
                        // The fixed titles contain "单价" and "总价", which the confirm handler below
                        // matches to tell the pages apart.
                        tablist.add("单价(万/㎡)");
                        PricePopupFragment fragment1 = new PricePopupFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("data", model.object.get(i).list);
                        fragment1.setArguments(bundle);
                        fgs.add(fragment1);
                    } else if (model.object.get(i).name.contains("总价")) {
                        tablist.add("总价(万/套)");
                        PricePopupFragment fragment1 = new PricePopupFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("data", model.object.get(i).list);
                        fragment1.setArguments(bundle);
                        fgs.add(fragment1);
                    } else if (model.object.get(i).name.contains("房型")) {
                        // third_pop is rebuilt on every refresh, so this grid starts without an
                        // adapter or decoration.
                        RecyclerView sr = third_pop.getContentView().findViewById(R.id.sr1);
                        sr.setHasFixedSize(true);
                        sr.setNestedScrollingEnabled(false);
                        int space = Utils.dip2px(getActivity(), 5);
                        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4) {
                            @Override
                            public boolean canScrollVertically() {
                                //禁止纵向滑动
                                return false;
                            }
                        };
                        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                        sr.setLayoutManager(layoutManager);
                        RecyclerViewGridAdapterV1111 ada = new RecyclerViewGridAdapterV1111(getActivity(), model.object.get(i).list);
                        sr.addItemDecoration(new GridSpacingItemDecoration(4, space, false));
                        sr.setAdapter(ada);
                        ada.notifyDataSetChanged();

                        // Copied into a final local so the listeners can index this group in
                        // model.object when clicked.
                        int m = i;
                        third_pop.getContentView().findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                for (int n = 0; n < model.object.get(m).list.size(); n++) {
                                    model.object.get(m).list.get(n).isselect = false;
                                }

                                ada.notifyDataSetChanged();
                            }
                        });
                        third_pop.getContentView().findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                    // Example: room options with remarks "1" and "2" selected give
                                    // bedroomNum "1,2"; none selected gives "".
                                    bedroomNum = "";
                                for (int n = 0; n < model.object.get(m).list.size(); n++) {
                                    if(model.object.get(m).list.get(n).isselect){
                                        if(TextUtils.isEmpty(bedroomNum)){
                                            bedroomNum= model.object.get(m).list.get(n).remarks;
                                        }else{
                                            bedroomNum+= ","+model.object.get(m).list.get(n).remarks;
                                        }
                                    }
                                }
                                if(TextUtils.isEmpty(bedroomNum)){
                                    bedroomNum = "";
                                }

                                // Dismissing before the request is fine because the dismiss
                                // listener only reads the bedroomNum field, which is already final
                                // for this click.
                                third_pop.dismiss();

                                maps.put("bedroomNum",bedroomNum);
                                pageNum = 1;
                                maps.put("pageNum", "" + pageNum);
                                recommendAdapter.clearDatas();
                                mPresenter.getRCHouseData(maps);
                            }
                        });


                    } else if (model.object.get(i).name.contains("排序")) {
                        // Replaced, not added. five_pop is created once in initView, so its
                        // existing list is cleared before addDatas.
                        SortAdapter ada = ((SortAdapter) ((RecyclerView) five_pop.getContentView().findViewById(R.id.rec)).getAdapter());
                        ada.getDatas().clear();
                        ada.addDatas(model.object.get(i).list);
                        ada.notifyDataSetChanged();
                    } else if (model.object.get(i).name.contains("区间")) {

                    } else {
                        // Every unmatched group gets its own titled grid appended to the more
                        // popup; its confirm later keys the selection by the first item's
                        // dictCode.
                        View view = getLayoutInflater().inflate(R.layout.tag_item_v6, null);
                        ((TextView) view.findViewById(R.id.tag_name)).setText(model.object.get(i).name);
                        RecyclerView sr = view.findViewById(R.id.sr1);
                        sr.setHasFixedSize(true);
                        sr.setNestedScrollingEnabled(false);
                        int space = Utils.dip2px(getActivity(), 5);
                        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4) {
                            @Override
                            public boolean canScrollVertically() {
                                //禁止纵向滑动
                                return false;
                            }
                        };
                        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                        sr.setLayoutManager(layoutManager);
                        // The three-argument constructor also receives the group name, unlike the
                        // room-type grid above.
                        RecyclerViewGridAdapterV1111 v = new RecyclerViewGridAdapterV1111(getActivity(), model.object.get(i).list, model.object.get(i).name);
                        sr.addItemDecoration(new GridSpacingItemDecoration(4, space, false));
                        sr.setAdapter(v);
                        v.notifyDataSetChanged();
                        v.setOnItemClickListener(new RecyclerViewGridAdapterV1111.OnItemClickListener() {
                            @Override
                            public void onClick(int positon) {

                            }
                        });
                        ((LinearLayout) fourth_pop.getContentView().findViewById(R.id.content)).addView(view);
                    }

                }

                // Reset clears only the price page currently shown; the other page keeps its
                // selections.
                second_pop.getContentView().findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PricePopupFragment fragment1 = (PricePopupFragment)((MyFragmentAdapter)viewPager.getAdapter()).instantiateItem(viewPager, viewPager.getCurrentItem());
                        for (int i = 0; i < fragment1.ada.getDatas().size(); i++) {
                            fragment1.ada.getDatas().get(i).isselect = false;
                        }
                        fragment1.ada.notifyDataSetChanged();
                    }
                });
                // Rebuilds both price strings from every page, so a page that is no longer
                // selected still resets its value to "" in maps.
                second_pop.getContentView().findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        totalPrice = "";
                        avgPrice = "";
                        for (int m = 0; m < tablist.size(); m++) {
                            PricePopupFragment fragment1 = (PricePopupFragment) fgs.get(m);

                            if(((String)tablist.get(m)).contains("单价")){
                                for (int i = 0; i < fragment1.getdatas().size(); i++) {
                                    if(fragment1.getdatas().get(i).isselect){
                                        if(TextUtils.isEmpty(avgPrice)){
                                            avgPrice = fragment1.getdatas().get(i).remarks;
                                        }else{
                                            avgPrice += ","+fragment1.getdatas().get(i).remarks;
                                        }
                                    }
                                }
                            }else if(((String)tablist.get(m)).contains("总价")){
                                for (int i = 0; i < fragment1.getdatas().size(); i++) {
                                    if(fragment1.getdatas().get(i).isselect){
                                        if(TextUtils.isEmpty(totalPrice)){
                                            totalPrice = fragment1.getdatas().get(i).remarks;
                                        }else{
                                            totalPrice += ","+fragment1.getdatas().get(i).remarks;
                                        }
                                    }
                                }
                            }
                        }

                        maps.put("avgPrice",avgPrice);
                        maps.put("totalPrice",totalPrice);
                        pageNum = 1;
                        maps.put("pageNum", "" + pageNum);
                        recommendAdapter.clearDatas();
                        mPresenter.getRCHouseData(maps);
                        second_pop.dismiss();

                    }
                });
                // The adapter is built after the loop, once all price pages and titles are
                // collected; the offscreen limit keeps every page attached.
                viewPager.setAdapter(new MyFragmentAdapter(fragment.getChildFragmentManager(), fgs, tablist));
                tabLayout.setupWithViewPager(viewPager);
                viewPager.setOffscreenPageLimit(fgs.size());

            }
        }else if (method.equals("getSecondHouseLabels")) {
            // Handles second-hand labels like new-house labels, except that a group containing
            // "价格" becomes a single total-price page whose handlers are bound inside the loop, and
            // a group named "配套设施" is skipped.
            model = JSON.parseObject(str, TagModel.class);
            if (model.result != 1) {
                ToastUtils.show(model.message);
            } else {

                for (int i = 0; i < model.object.size(); i++) {
                    // Tested first, so any group whose name contains "价格" lands here even if it
                    // also matches a later keyword.
                    if (model.object.get(i).name.contains("价格")) {
                        FragmentTest fragment = (FragmentTest)
                                getChildFragmentManager().findFragmentById(R.id.fragmentTest);
                        TabLayout tabLayout = fragment.getView().findViewById(R.id.tab_show);
                        NoScrollViewPager viewPager = fragment.getView().findViewById(R.id.mViewPager);
                        tabLayout.setVisibility(View.VISIBLE);
                        ArrayList<String> tablist = new ArrayList<String>();
                        // The only tab, so confirm writes just totalPrice and second_pop's dismiss
                        // listener checks only totalPrice for type 1.
                        tablist.add("总价(万/套)");
                        List fgs = new ArrayList<Fragment>();
                        PricePopupFragment fragment1 = new PricePopupFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("data", model.object.get(i).list);
                        fragment1.setArguments(bundle);
                        fgs.add(fragment1);
                        viewPager.setAdapter(new MyFragmentAdapter(fragment.getChildFragmentManager(), fgs, tablist));
                        tabLayout.setupWithViewPager(viewPager);
                        viewPager.setOffscreenPageLimit(fgs.size());
                        int m = i;
                        second_pop.getContentView().findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                for (int n = 0; n < model.object.get(m).list.size(); n++) {
                                    model.object.get(m).list.get(n).isselect = false;
                                }
                                ((PricePopupFragment) fgs.get(viewPager.getCurrentItem())).ada.notifyDataSetChanged();
                            }
                        });
                        second_pop.getContentView().findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the selections from the label group in model rather than
                                // from the page fragment. Example: selected remarks "p" and "q"
                                // give totalPrice "p,q".
                                totalPrice = "";
                                for (int n = 0; n < model.object.get(m).list.size(); n++) {
                                    if(model.object.get(m).list.get(n).isselect){
                                        if(TextUtils.isEmpty(totalPrice)){
                                            totalPrice= model.object.get(m).list.get(n).remarks;
                                        }else{
                                            totalPrice+= ","+model.object.get(m).list.get(n).remarks;
                                        }
                                    }
                                }
                                maps.put("totalPrice",totalPrice);
                                pageNum = 1;
                                maps.put("pageNum", "" + pageNum);
                                recommendAdapter.clearDatas();
                                mPresenter.getRCHouseData(maps);
                                second_pop.dismiss();

                            }
                        });
                    } else if (model.object.get(i).name.contains("房型")) {
                        // Same room-type grid wiring as for new houses, bound to this reply's
                        // group index.
                        RecyclerView sr = third_pop.getContentView().findViewById(R.id.sr1);
                        sr.setHasFixedSize(true);
                        sr.setNestedScrollingEnabled(false);
                        int space = Utils.dip2px(getActivity(), 5);
                        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4) {
                            @Override
                            public boolean canScrollVertically() {
                                //禁止纵向滑动
                                return false;
                            }
                        };
                        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                        sr.setLayoutManager(layoutManager);
                        RecyclerViewGridAdapterV1111 ada = new RecyclerViewGridAdapterV1111(getActivity(), model.object.get(i).list);
                        sr.addItemDecoration(new GridSpacingItemDecoration(4, space, false));
                        sr.setAdapter(ada);
                        ada.notifyDataSetChanged();

                        int m = i;
                        third_pop.getContentView().findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                for (int n = 0; n < model.object.get(m).list.size(); n++) {
                                    model.object.get(m).list.get(n).isselect = false;
                                }

                                ada.notifyDataSetChanged();
                            }
                        });
                        third_pop.getContentView().findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Example: selected remarks "1" and "3" give bedroomNum "1,3".
                                bedroomNum = "";
                                for (int n = 0; n < model.object.get(m).list.size(); n++) {
                                    if(model.object.get(m).list.get(n).isselect){
                                        if(TextUtils.isEmpty(bedroomNum)){
                                            bedroomNum= model.object.get(m).list.get(n).remarks;
                                        }else{
                                            bedroomNum+= ","+model.object.get(m).list.get(n).remarks;
                                        }
                                    }
                                }

                                third_pop.dismiss();

                                maps.put("bedroomNum",bedroomNum);
                                pageNum = 1;
                                maps.put("pageNum", "" + pageNum);
                                recommendAdapter.clearDatas();
                                mPresenter.getRCHouseData(maps);
                            }
                        });


                    } else if (model.object.get(i).name.contains("排序")) {
                        // Replaces the sort list, since the sort popup lives across refreshes.
                        SortAdapter ada = ((SortAdapter) ((RecyclerView) five_pop.getContentView().findViewById(R.id.rec)).getAdapter());
                        ada.getDatas().clear();
                        ada.addDatas(model.object.get(i).list);
                        ada.notifyDataSetChanged();
                    } else if (model.object.get(i).name.contains("区间")) {

                    }else if(model.object.get(i).name.equals("配套设施")){

                    }else {
                        // Unmatched second-hand groups become extra grids in the more popup, as
                        // for new houses.
                        View view = getLayoutInflater().inflate(R.layout.tag_item_v6, null);
                        ((TextView) view.findViewById(R.id.tag_name)).setText(model.object.get(i).name);
                        RecyclerView sr = view.findViewById(R.id.sr1);
                        sr.setHasFixedSize(true);
                        sr.setNestedScrollingEnabled(false);
                        int space = Utils.dip2px(getActivity(), 5);
                        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4) {
                            @Override
                            public boolean canScrollVertically() {
                                //禁止纵向滑动
                                return false;
                            }
                        };
                        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                        sr.setLayoutManager(layoutManager);
                        RecyclerViewGridAdapterV1111 v = new RecyclerViewGridAdapterV1111(getActivity(), model.object.get(i).list, model.object.get(i).name);
                        sr.addItemDecoration(new GridSpacingItemDecoration(4, space, false));
                        sr.setAdapter(v);
                        v.notifyDataSetChanged();
                        v.setOnItemClickListener(new RecyclerViewGridAdapterV1111.OnItemClickListener() {
                            @Override
                            public void onClick(int positon) {

                            }
                        });
                        ((LinearLayout) fourth_pop.getContentView().findViewById(R.id.content)).addView(view);
                    }

                }

            }
        } else if ("getRentalHouseLabels".equals(method)) {
            // Rental labels fill the sort list, two layout grids in ret_type, the rent list and
            // the more popup. Groups containing "区间" and those named "配套设施" or "合租类型" are skipped.
            // The two layout group names are matched exactly, before the broader "租金" test.
            model = JSON.parseObject(str, TagModel.class);
            if (model.result != 1) {
                ToastUtils.show(model.message);
            } else {
                for (int i = 0; i < model.object.size(); i++) {
                    if (model.object.get(i).name.contains("排序")) {
                        SortAdapter ada = ((SortAdapter) ((RecyclerView) five_pop.getContentView().findViewById(R.id.rec)).getAdapter());
                        ada.getDatas().clear();
                        ada.addDatas(model.object.get(i).list);
                        ada.notifyDataSetChanged();
                    }else if(model.object.get(i).name.equals("整租倾向户型")){
                        // The "整租倾向户型" group fills the first grid, whose selections become
                        // bedroomNum.
                        RecyclerView sr = ret_type.getContentView().findViewById(R.id.sr1);

                        sr.setHasFixedSize(true);
                        sr.setNestedScrollingEnabled(false);
                        int space = Utils.dip2px(getActivity(), 5);
                        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4) {
                            @Override
                            public boolean canScrollVertically() {
                                //禁止纵向滑动
                                return false;
                            }
                        };
                        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                        sr.setLayoutManager(layoutManager);
                        RecyclerViewGridAdapterV1111 v = new RecyclerViewGridAdapterV1111(getActivity(), model.object.get(i).list);
                        sr.addItemDecoration(new GridSpacingItemDecoration(4, space, false));
                        sr.setAdapter(v);
                        v.notifyDataSetChanged();
                    }else if(model.object.get(i).name.equals("合租倾向户型")){
                        // The "合租倾向户型" group fills the second grid, whose selections become
                        // bedroomNum2.
                        RecyclerView sr = ret_type.getContentView().findViewById(R.id.sr2);

                        sr.setHasFixedSize(true);
                        sr.setNestedScrollingEnabled(false);
                        int space = Utils.dip2px(getActivity(), 5);
                        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4) {
                            @Override
                            public boolean canScrollVertically() {
                                //禁止纵向滑动
                                return false;
                            }
                        };
                        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                        sr.setLayoutManager(layoutManager);
                        RecyclerViewGridAdapterV1111 v = new RecyclerViewGridAdapterV1111(getActivity(), model.object.get(i).list);
                        sr.addItemDecoration(new GridSpacingItemDecoration(4, space, false));
                        sr.setAdapter(v);
                        v.notifyDataSetChanged();
                    }else if(model.object.get(i).name.contains("租金")){
                        // Added without clearing because ret_house_type is rebuilt on every
                        // refresh, so its adapter starts empty.
                        SortAdapter ada = ((SortAdapter) ((RecyclerView) ret_house_type.getContentView().findViewById(R.id.rec)).getAdapter());
                        ada.addDatas(model.object.get(i).list);
                        ada.notifyDataSetChanged();
                    } else if (model.object.get(i).name.contains("区间")) {

                    }else if(model.object.get(i).name.equals("配套设施")){

                    }else if(model.object.get(i).name.equals("合租类型")){

                    }else {
                        // Other rental groups become extra grids in the more popup.
                        View view = getLayoutInflater().inflate(R.layout.tag_item_v6, null);
                        ((TextView) view.findViewById(R.id.tag_name)).setText(model.object.get(i).name);
                        RecyclerView sr = view.findViewById(R.id.sr1);
                        sr.setHasFixedSize(true);
                        sr.setNestedScrollingEnabled(false);
                        int space = Utils.dip2px(getActivity(), 5);
                        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4) {
                            @Override
                            public boolean canScrollVertically() {
                                //禁止纵向滑动
                                return false;
                            }
                        };
                        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                        sr.setLayoutManager(layoutManager);
                        RecyclerViewGridAdapterV1111 v = new RecyclerViewGridAdapterV1111(getActivity(), model.object.get(i).list, model.object.get(i).name);
                        sr.addItemDecoration(new GridSpacingItemDecoration(4, space, false));
                        sr.setAdapter(v);
                        v.notifyDataSetChanged();
                        v.setOnItemClickListener(new RecyclerViewGridAdapterV1111.OnItemClickListener() {
                            @Override
                            public void onClick(int positon) {

                            }
                        });
                        ((LinearLayout) fourth_pop.getContentView().findViewById(R.id.content)).addView(view);
                    }

                }

                // Both grids are looked up once; the listeners read their adapters when clicked.
                RecyclerView sr1 = ret_type.getContentView().findViewById(R.id.sr1);
                RecyclerView sr2 = ret_type.getContentView().findViewById(R.id.sr2);
                ret_type.getContentView().findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RecyclerViewGridAdapterV1111 ada1 = (RecyclerViewGridAdapterV1111)sr1.getAdapter();
                        RecyclerViewGridAdapterV1111 ada2 = (RecyclerViewGridAdapterV1111)sr2.getAdapter();
                        for (int i = 0; i < ada1.getDatas().size(); i++) {
                            ada1.getDatas().get(i).isselect = false;
                        }
                        for (int i = 0; i < ada2.getDatas().size(); i++) {
                            ada2.getDatas().get(i).isselect = false;
                        }
                        ada1.notifyDataSetChanged();
                        ada2.notifyDataSetChanged();

                    }
                });
                ret_type.getContentView().findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both strings are rebuilt from scratch. Example: first-grid remarks "a"
                        // and second-grid remarks "b" and "c" give bedroomNum "a" and bedroomNum2
                        // "b,c".
                        bedroomNum = "";
                        bedroomNum2 = "";
                        RecyclerViewGridAdapterV1111 ada1 = (RecyclerViewGridAdapterV1111)sr1.getAdapter();
                        RecyclerViewGridAdapterV1111 ada2 = (RecyclerViewGridAdapterV1111)sr2.getAdapter();
                        for (int i = 0; i < ada1.getDatas().size(); i++) {
                            if(ada1.getDatas().get(i).isselect){
                                if(TextUtils.isEmpty(bedroomNum)){
                                    bedroomNum= ada1.getDatas().get(i).remarks;
                                }else{
                                    bedroomNum+= ","+ada1.getDatas().get(i).remarks;
                                }
                            }
                        }
                        for (int i = 0; i < ada2.getDatas().size(); i++) {
                            if(ada2.getDatas().get(i).isselect){
                                if(TextUtils.isEmpty(bedroomNum2)){
                                    bedroomNum2= ada2.getDatas().get(i).remarks;
                                }else{
                                    bedroomNum2+= ","+ada2.getDatas().get(i).remarks;
                                }
                            }
                        }
                        // The dismiss listener reads both fields, which are already set, so the
                        // tab colour matches this confirm.
                        ret_type.dismiss();
                        recommendAdapter.clearDatas();
                        pageNum = 1;
                        maps.put("pageNum", "" + pageNum);
                        maps.put("bedroomNum",bedroomNum);
                        maps.put("bedroomNum2",bedroomNum2);
                        mPresenter.getRCHouseData(maps);
                    }
                });
            }


        } else if (method.equals("getBusinessOfficeHouseLabels")) {
            // A local shadows the model field, so this reply does not replace the labels the
            // new-house and second-hand listeners read. Only the first object's list is used; each
            // of its entries is a business type whose own list holds the sub-entries read by the
            // showBusiness methods.
            BusinessOfficeHouseBean model = JSON.parseObject(str, BusinessOfficeHouseBean.class);
            if (model.result == 1) {
                if (model.object != null && model.object.size() != 0) {
                    if (model.object.get(0).list != null && model.object.get(0).list.size() != 0) {
                        SortAdapter sortAdapter = (SortAdapter) ((RecyclerView) businessoffice_type.getContentView().findViewById(R.id.rec)).getAdapter();
                        // businessoffice_type is rebuilt on each refresh, so these types are added
                        // to an empty list.
                        sortAdapter.addDatas(model.object.get(0).list);
                        sortAdapter.notifyDataSetChanged();
                    }

                }

            } else {
                ToastUtils.show(model.message);
            }

        }

    }

    @Override
    public void onFailure(Throwable error) {

    }

    @Override
    public void onFailureV2(Throwable error) {

    }

    /**
     * Only listing failures are handled. Lowering pageNum makes the next load-more ask for the
     * same page again. Example: loading page 3 fails, pageNum returns to 2, and the next load-more
     * asks for 3.
     */
    @Override
    public void onFailureV3(String method, Throwable error) {
        if ("getRCHouseData".equals(method)) {
            if (pageNum > 1) {
                pageNum--;
            }
            // Both spinners are finished so the layout leaves the loading state even after a
            // failure.
            smartlayout.finishLoadMore();
            smartlayout.finishRefresh();
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.v6_found_item;
    }

    /**
     * The values are kept both in fields and in the arguments bundle; initView reads the bundle,
     * so they survive the fragment being recreated.
     */
    public FindV6Fragment(Context context, int type1, int type2, int status) {
        this.context = context;
        this.addType1 = type1;
        this.houseType1 = type2;
        this.status = status;
        Bundle args = new Bundle();
        args.putInt("type1", type1);
        args.putInt("type2", type2);
        args.putInt("status", status);
        setArguments(args);
    }

    /**
     * Needed so the framework can recreate the fragment; the values then come only from the saved
     * arguments.
     */
    public FindV6Fragment() {
    }


    /**
     * The district popup, created by initAreapopupwindow on each refresh.
     */
    private PopupWindow first_pop;
    /**
     * The remaining dropdowns. second_pop is the price popup, third_pop the room-type grid,
     * fourth_pop the more popup, five_pop the sort list; businessoffice_type, businessArea_pop and
     * business_price_pop serve business houses; ret_type and ret_house_type serve rentals.
     */
    PopupWindow second_pop, third_pop, fourth_pop, businessoffice_type, businessArea_pop, business_price_pop, five_pop,ret_type,ret_house_type;
    /**
     * tag1_adapter lists the city's districts with their children; tag2_adapter shows the children
     * of the tapped district.
     */
    AreaTag1Adapter tag1_adapter;
    AreaTag2Adapter tag2_adapter;
    /**
     * Builds the three-column district popup: a fixed list holding the single "区域" entry, the
     * districts, and the sub-areas of the tapped district. Its confirm turns the selection into
     * countyCode and areaCode in maps and reloads page 1.
     */
    private void initAreapopupwindow() {
        View view = getLayoutInflater().inflate(R.layout.map_find_popup_area_layout, null);
        RecyclerView recy1 = view.findViewById(R.id.recy1);
        RecyclerView recy2 = view.findViewById(R.id.recy2);
        RecyclerView recy3 = view.findViewById(R.id.recy3);
        TextView reset = view.findViewById(R.id.reset);
        TextView sure = view.findViewById(R.id.sure);
        // Height is half the screen; integer division runs first, so a 1920-pixel screen gives
        // 1920 / 4 * 2 = 960.
        first_pop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4 * 2);
        first_pop.setOutsideTouchable(true);
        List<AreaTag> tags = new ArrayList<>();
        AreaTag area = new AreaTag();
        area.name = "区域";
        area.isselect = false;
        tags.add(area);
        AreaTagAdapter area_adapter = new AreaTagAdapter(getActivity());
        recy1.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        area_adapter.add(tags);
        recy1.setAdapter(area_adapter);
        area_adapter.setOnClickListener(new AreaTagAdapter.OnClickListener() {
            @Override
            public void click(String name) {
                if ("地铁".equals(name)) {
                    recy2.setVisibility(View.INVISIBLE);
                    recy3.setVisibility(View.INVISIBLE);
                } else if ("区域".equals(name)) {
                    recy2.setVisibility(View.VISIBLE);
                    recy3.setVisibility(View.INVISIBLE);
                }
            }
        });
        area_adapter.notifyDataSetChanged();

        tag1_adapter = new AreaTag1Adapter(getActivity());
        recy2.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recy2.setAdapter(tag1_adapter);
        tag1_adapter.setOnClickListener(new AreaTag1Adapter.OnClickListener() {
            @Override
            public void click(String name, int position) {
                // Choosing "不限" hides the sub-area column; any other district shows its own
                // children in the third column.
                if("不限".equals(name)){
                    recy3.setVisibility(View.INVISIBLE);
                }else{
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
        // Uses only the first selected district. "不限" clears both codes; otherwise countyCode is
        // the district id and areaCode joins the ids of its selected children. Example: district
        // "d" with children "p" and "q" selected gives countyCode "d" and areaCode "p,q".
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaCode = "";
                countyCode = "";
                for (int m = 0; m < tag1_adapter.getDatas().size(); m++) {
                    if(tag1_adapter.getDatas().get(m).isselect){
                        if("不限".equals(tag1_adapter.getDatas().get(m).text)){
                            areaCode = "";
                            countyCode = "";
                        }else{
                            countyCode = tag1_adapter.getDatas().get(m).id;
                            for (int i = 0; i < tag1_adapter.getDatas().get(m).children.size(); i++) {
                                if(tag1_adapter.getDatas().get(m).children.get(i).isselect){
                                    if(TextUtils.isEmpty(areaCode)){
                                        areaCode = tag1_adapter.getDatas().get(m).children.get(i).id;
                                    }else{
                                        areaCode += ","+tag1_adapter.getDatas().get(m).children.get(i).id;
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
                maps.put("areaCode",""+areaCode);
                maps.put("countyCode",""+countyCode);
                pageNum = 1;
                maps.put("pageNum", "" + pageNum);
                recommendAdapter.clearDatas();
                mPresenter.getRCHouseData(maps);
                first_pop.dismiss();
            }
        });
        // Reset clears selections at every level and hides both columns, but maps keeps the old
        // codes until confirm runs.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recy2.setVisibility(View.INVISIBLE);
                recy3.setVisibility(View.INVISIBLE);
                for (int i = 0; i < tag1_adapter.getDatas().size(); i++) {
                    tag1_adapter.getDatas().get(i).isselect = false;
                    if(tag1_adapter.getDatas().get(i).children != null){
                        for (int s = 0; s < tag1_adapter.getDatas().get(i).children.size(); s++) {
                            tag1_adapter.getDatas().get(i).children.get(s).isselect = false;
                        }
                    }

                }
                tag1_adapter.notifyDataSetChanged();
                tag2_adapter.notifyDataSetChanged();

                for (int i = 0; i < tags.size(); i++) {
                    tags.get(i).isselect = false;
                }
                area_adapter.notifyDataSetChanged();
            }
        });
        // Reads the fields confirm last wrote, so closing by an outside tap keeps the tab colour
        // of the last confirmed choice.
        first_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(TextUtils.isEmpty(areaCode) && TextUtils.isEmpty(countyCode)){
                    i1.setTextColor(Color.parseColor("#000000"));
                    i1_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_sy));
                }else{
                    i1.setTextColor(Color.parseColor("#39BA9D"));
                    i1_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_down));
                }
            }
        });

    }

    /**
     * Shell for the two rental layout grids; getRentalHouseLabels fills them and binds reset and
     * confirm. Its height is screen height / 4 * 1.5, so 1920 gives 720.
     */
    private void initRetTypepopupwindow() {
        View view = getLayoutInflater().inflate(R.layout.ret_type_layout, null);
        ret_type = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4 *1.5));
        ret_type.setOutsideTouchable(true);
        ret_type.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The tab stays highlighted when either grid had a confirmed selection.
                if(TextUtils.isEmpty(bedroomNum) && TextUtils.isEmpty(bedroomNum2)){

                    i2.setTextColor(Color.parseColor("#000000"));
                    i2_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_sy));

                }else{
                    i2.setTextColor(Color.parseColor("#39BA9D"));
                    i2_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_down));

                }

            }
        });

    }
    /**
     * Builds the business-type list. Confirm stores the remarks of the first selected type as
     * "businessType", or "" when none is selected, and reloads page 1. The other business tabs
     * read this value to decide whether they may open.
     */
    private void initBusinessoffice_typepopupwindow() {
        View view = getLayoutInflater().inflate(R.layout.map_find_popup_sort_layout, null);
        RecyclerView rec = view.findViewById(R.id.rec);
        TextView reset = view.findViewById(R.id.reset);
        TextView sure = view.findViewById(R.id.sure);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rec.setLayoutManager(layoutManager);
        SortAdapter ad = new SortAdapter(getActivity());
        rec.setAdapter(ad);
        businessoffice_type = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4 * 1.5));
        businessoffice_type.setOutsideTouchable(true);

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for (int n = 0; n < ad.getDatas().size(); n++) {
                    ad.getDatas().get(n).isselect = false;
                }
                ad.notifyDataSetChanged();

            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = false;
                for (int n = 0; n < ad.getDatas().size(); n++) {
                    if (ad.getDatas().get(n).isselect) {
                        select = true;
                        // Filters already chosen under another business type stay in maps until
                        // their popups are confirmed again or a refresh rebuilds maps.
                        maps.put("businessType", ad.getDatas().get(n).remarks);

                        pageNum = 1;
                        maps.put("pageNum", "" + pageNum);
                        recommendAdapter.clearDatas();
                        mPresenter.getRCHouseData(maps);

                        break;
                    }
                }

                if (!select) {
                    maps.put("businessType", "");
                    pageNum = 1;
                    maps.put("pageNum", "" + pageNum);
                    recommendAdapter.clearDatas();
                    mPresenter.getRCHouseData(maps);
                }
                businessoffice_type.dismiss();
            }
        });
        businessoffice_type.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Colour follows maps, so an empty stored type turns the tab back to black.
                String type = maps.get("businessType");
                if(TextUtils.isEmpty(type)){
                    i2.setTextColor(Color.parseColor("#000000"));
                    i2_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_sy));
                }else{
                    i2.setTextColor(Color.parseColor("#39BA9D"));
                    i2_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_down));
                }

            }
        });
    }

    /**
     * Creates the empty price popup for types 0 and 1; the pager and its reset and confirm
     * handlers are added later by the label reply.
     */
    private void initPricepopupwindow() {
        View view = getLayoutInflater().inflate(R.layout.map_find_popup_price_layout, null);
        second_pop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4 * 2);
        second_pop.setOutsideTouchable(true);
        second_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                 // New houses stay highlighted if either price is set; second-hand houses set only
                 // totalPrice, so only that is checked.
                 if(houseType1 == 0){
                    if(TextUtils.isEmpty(totalPrice) && TextUtils.isEmpty(avgPrice)){

                        i2.setTextColor(Color.parseColor("#000000"));
                        i2_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_sy));

                    }else{
                        i2.setTextColor(Color.parseColor("#39BA9D"));
                        i2_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_down));

                    }
                 }else if(houseType1 == 1){
                     if(TextUtils.isEmpty(totalPrice)){

                         i2.setTextColor(Color.parseColor("#000000"));
                         i2_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_sy));

                     }else{
                         i2.setTextColor(Color.parseColor("#39BA9D"));
                         i2_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_down));

                     }
                 }

            }
        });
    }
    /**
     * Builds the rent list. Confirm writes the first selected item's remarks under the
     * "totalPrice" key, or "" when none is selected, and reloads page 1.
     */
    private void initRetHouseTypepopupwindow() {
        View view = getLayoutInflater().inflate(R.layout.ret_money, null);
        ret_house_type = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4 * 1.5));
        ret_house_type.setOutsideTouchable(true);
        RecyclerView rec = view.findViewById(R.id.rec);
        TextView reset = view.findViewById(R.id.reset);
        TextView sure = view.findViewById(R.id.sure);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rec.setLayoutManager(layoutManager);
        SortAdapter ad = new SortAdapter(getActivity());
        rec.setAdapter(ad);

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for (int n = 0; n < ad.getDatas().size(); n++) {
                    ad.getDatas().get(n).isselect = false;
                }
                ad.notifyDataSetChanged();

            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = false;
                for (int n = 0; n < ad.getDatas().size(); n++) {
                    if (ad.getDatas().get(n).isselect) {
                        select = true;
                        maps.put("totalPrice", ad.getDatas().get(n).remarks);
                        pageNum = 1;
                        maps.put("pageNum", "" + pageNum);
                        recommendAdapter.clearDatas();
                        mPresenter.getRCHouseData(maps);

                        break;
                    }
                }

                if (!select) {
                    maps.put("totalPrice", "");
                    pageNum = 1;
                    maps.put("pageNum", "" + pageNum);
                    recommendAdapter.clearDatas();
                    mPresenter.getRCHouseData(maps);
                }
                ret_house_type.dismiss();
            }
        });
        ret_house_type.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reads maps rather than the totalPrice field, since this popup's confirm writes
                // only to maps.
                String temp = maps.get("totalPrice");
                if(!TextUtils.isEmpty(temp)){

                    i3.setTextColor(Color.parseColor("#39BA9D"));
                    i3_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_down));

                }else{

                    i3.setTextColor(Color.parseColor("#000000"));
                    i3_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_sy));
                }

            }
        });

    }
    /**
     * Builds the sort list, created once per view in initView; the label replies fill it. Confirm
     * stores the first selected item's remarks as "sort", or "" when none is selected, and reloads
     * page 1.
     */
    private void initSortpopupwindow() {
        // 用于PopupWindow的View
        View view = getLayoutInflater().inflate(R.layout.map_find_popup_sort_layout, null);
        RecyclerView rec = view.findViewById(R.id.rec);
        TextView reset = view.findViewById(R.id.reset);
        TextView sure = view.findViewById(R.id.sure);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rec.setLayoutManager(layoutManager);
        SortAdapter ad = new SortAdapter(getActivity());
        rec.setAdapter(ad);
        // 创建PopupWindow对象，指定宽度和高度
        five_pop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4 *1.5));
        five_pop.setOutsideTouchable(true);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears sort_boolean, so dismissing right after it shows the plain icon
                // even though maps still holds the last confirmed sort.
                sort_boolean = false;
                for (int n = 0; n < ad.getDatas().size(); n++) {
                    ad.getDatas().get(n).isselect = false;
                }
                ad.notifyDataSetChanged();

            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = false;
                sort_boolean = false;
                for (int n = 0; n < ad.getDatas().size(); n++) {
                    if (ad.getDatas().get(n).isselect) {
                        // Set before the request so the dismiss listener below sees it when the
                        // popup closes.
                        sort_boolean = true;
                        select = true;
                        maps.put("sort", ad.getDatas().get(n).remarks);
                        pageNum = 1;
                        maps.put("pageNum", "" + pageNum);
                        recommendAdapter.clearDatas();
                        mPresenter.getRCHouseData(maps);

                        break;
                    }
                }

                if (!select) {
                    maps.put("sort", "");
                    pageNum = 1;
                    maps.put("pageNum", "" + pageNum);
                    recommendAdapter.clearDatas();
                    mPresenter.getRCHouseData(maps);
                }
                five_pop.dismiss();
            }
        });
        five_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(sort_boolean){
                    sort_found_img.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.sort_down));
                }else{
                    sort_found_img.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.sort));
                }

            }
        });

    }
    /**
     * Shell for the room-type grid; the label replies add the grid and bind reset and confirm to
     * their group.
     */
    private void initHouseTypepopupwindow() {
        View view = getLayoutInflater().inflate(R.layout.map_find_popup_housetype_layout, null);
        third_pop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4 *1.5));
        third_pop.setOutsideTouchable(true);
        third_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reads the bedroomNum field, which the room-type confirm fills before dismissing.
                if(!TextUtils.isEmpty(bedroomNum)){

                    i3.setTextColor(Color.parseColor("#39BA9D"));
                    i3_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_down));

                }else{

                    i3.setTextColor(Color.parseColor("#000000"));
                    i3_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_sy));
                }

            }
        });

    }
    /**
     * True when the last confirm of the more popup found at least one selected item in any group.
     */
    boolean fourth_select = false;
    /**
     * Builds the more popup, whose content receives one grid per unmatched label group. Reset and
     * confirm find the grids by walking the view tree instead of keeping adapter references, so
     * they also cover grids added later by label replies or showBusinessMore.
     */
    private void initMorepopupwindow() {
        View view = getLayoutInflater().inflate(R.layout.map_find_popup_more_layout, null);
        LinearLayout content = view.findViewById(R.id.content);
        view.findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fourth_select = false;
                for (int i = 0; i < content.getChildCount(); i++) {

                    if(content.getChildAt(i) instanceof LinearLayout){
                        for (int m = 0; m < ((LinearLayout)content.getChildAt(i)).getChildCount(); m++) {
                            if(((LinearLayout)content.getChildAt(i)).getChildAt(m) instanceof RelativeLayout){
                                RecyclerViewGridAdapterV1111 adapter = (RecyclerViewGridAdapterV1111) ((RecyclerView)((RelativeLayout) ((LinearLayout)content.getChildAt(i)).getChildAt(m)).findViewById(R.id.sr1)).getAdapter();
                                for (int n = 0; n < adapter.getDatas().size(); n++) {
                                    adapter.getDatas().get(n).isselect = false;
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        }
                    }


                }
            }
        });
        // Each grid's selections are comma-joined and stored under the dictCode of its first item;
        // groups with nothing selected store "". Example: a grid keyed "k" with "a" and "c"
        // selected puts k = "a,c".
        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fourth_select = false;
                recommendAdapter.clearDatas();
                pageNum = 1;
                maps.put("pageNum", "" + pageNum);
                for (int i = 0; i < content.getChildCount(); i++) {

                    if(content.getChildAt(i) instanceof LinearLayout){
                        for (int m = 0; m < ((LinearLayout)content.getChildAt(i)).getChildCount(); m++) {
                            if(((LinearLayout)content.getChildAt(i)).getChildAt(m) instanceof RelativeLayout){
                                RecyclerViewGridAdapterV1111 adapter = (RecyclerViewGridAdapterV1111) ((RecyclerView)((RelativeLayout) ((LinearLayout)content.getChildAt(i)).getChildAt(m)).findViewById(R.id.sr1)).getAdapter();

                                String temp = "";
                                for (int n = 0; n < adapter.getDatas().size(); n++) {

                                    if(adapter.getDatas().get(n).isselect){
                                        if(TextUtils.isEmpty(temp)){
                                            fourth_select = true;
                                            temp = adapter.getDatas().get(n).remarks;
                                        }else{
                                            temp += ","+adapter.getDatas().get(n).remarks;
                                        }
                                    }
                                }

                                // Each grid must hold at least one item, since the query key is
                                // taken from item 0.
                                maps.put(adapter.getDatas().get(0).dictCode,temp);
                            }
                        }
                    }


                }
                // One request is made after every group is written, rather than one per group.
                mPresenter.getRCHouseData(maps);
                fourth_pop.dismiss();
            }
        });
        // Height is screen height / 4 * 2.5, so a 1920-pixel screen gives 1200.
        fourth_pop = new PopupWindow(view,
                 ViewGroup.LayoutParams.MATCH_PARENT, (int) (getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4  * 2.5));
        fourth_pop.setOutsideTouchable(true);
        fourth_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                if(fourth_select){

                    i4.setTextColor(Color.parseColor("#39BA9D"));
                    i4_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_down));

                }else{

                    i4.setTextColor(Color.parseColor("#000000"));
                    i4_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_sy));
                }

            }
        });

    }
    /**
     * Creates the business area popup with an empty four-column grid; showBusinessTypeArea later
     * fills it from the chosen business type and binds its reset and confirm.
     */
    private void initBusinessTypepopupwindow() {
        View view = getLayoutInflater().inflate(R.layout.map_find_popup_housetype_layout, null);
        businessArea_pop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4 *1.5));
        businessArea_pop.setOutsideTouchable(true);
        RecyclerView sr = view.findViewById(R.id.sr1);
        sr.setHasFixedSize(true);
        sr.setNestedScrollingEnabled(false);
        int space = Utils.dip2px(getActivity(), 5);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滑动
                return false;
            }
        };
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        sr.setLayoutManager(layoutManager);
        RecyclerViewGridAdapterV1111 ada = new RecyclerViewGridAdapterV1111(getActivity());
        sr.addItemDecoration(new GridSpacingItemDecoration(4, space, false));
        sr.setAdapter(ada);
        ada.notifyDataSetChanged();
    }
    /**
     * Creates the business price popup; showBusinessPrice fills its pager and binds its handlers
     * each time the tab opens.
     */
    private void initBusinessPricepopupwindow() {
        View view = getLayoutInflater().inflate(R.layout.map_find_popup_price_layout, null);
        business_price_pop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4 *2));
        business_price_pop.setOutsideTouchable(true);
        business_price_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // These locals shadow the fields and read maps, so the tab reflects what was last
                // sent with the query.
                String avgPrice = maps.get("avgPrice");
                String totalPrice = maps.get("totalPrice");
                if (TextUtils.isEmpty(avgPrice) && TextUtils.isEmpty(totalPrice)) {
                    i3.setTextColor(Color.parseColor("#000000"));
                    i3_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_sy));
                } else {
                    i3.setTextColor(Color.parseColor("#39BA9D"));
                    i3_img.setImageDrawable(getResources().getDrawable(R.mipmap.pull_green_down));
                }

            }
        });

    }


    // Empties the child FragmentManager's internal lists so the pager can be refilled with new fragments
    private void clearSetAdapter(Fragment fragment) {
        // Uses reflection on the runtime class of the child FragmentManager; getDeclaredField sees
        // only fields declared on that exact class. A missing field or a different field type
        // throws, and the catch only prints the stack trace, so the pager is then refilled without
        // clearing.
        Class resultClazz = fragment.getChildFragmentManager().getClass();
        try {
            Field mAddList = resultClazz.getDeclaredField("mAdded");
            mAddList.setAccessible(true);
            ArrayList<Fragment> mAdd = (ArrayList<Fragment>) mAddList.get(fragment.getChildFragmentManager());
            mAdd.clear();

            Field mActiveList = resultClazz.getDeclaredField("mActive");
            mActiveList.setAccessible(true);
            HashMap<String, Fragment> mActive = (HashMap<String, Fragment>) mActiveList.get(fragment.getChildFragmentManager());
            mActive.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
