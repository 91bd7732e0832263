/*
 * Shows a tag-based search form for one housing category and passes the chosen filters to
 * TagFindActivity. initView reads dictCateId from the arguments and asks the presenter for
 * search_relate. The reply arrives in onSuccessV3, which picks the tag group whose dictName fits
 * the category and hands its list to inititemV6. inititemV6 adds a header of selectors
 * (addotherview for 36 and 41, addotherview_ret for 15) and then one four-column grid per tag
 * group, all appended to content. Header listeners write lifeState, area and rentalHouseStatus,
 * and onViewClicked reads them with the isselect flags in model when commit is pressed.
 */
package com.belrozo.YueZhu.View;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.belrozo.YueZhu.Adapter.RecyclerViewGridAdapter;
import com.belrozo.YueZhu.Adapter.RecyclerViewGridAdapterV1;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.TagV6FindModel;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.GridSpacingItemDecoration;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;
import com.belrozo.YueZhu.Utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发现的标签详情
 */

public class FindTagFragment extends BaseFragment<CommonPresenter> implements CommonContract.IView {
    /**
     * Category id that picks the tag group, the header layout and the type sent on commit; only
     * 36, 41 and 15 lead to any content or a type value.
     */
    private int dictCateId;

    /**
     * Tag groups of the current category, kept so onViewClicked can read their isselect flags;
     * while it is null, commit sends no tag keys.
     */
    List<TagV6FindModel.ObjectBeanModelModel> model = null;

    /**
     * Empty means no choice; it is set to the tapped label itself or cleared when the adapter
     * reports -1.
     */
    private String lifeState = "";//人群单身青年等
    /**
     * Sent as-is on commit; the 36/41 header writes "0+", "200+", "N+" or "N-M", the rental header
     * writes "", "N" or "250+".
     */
    private String area = "";//面积

    /**
     * Only the rental header writes this, so the other categories commit it as an empty string.
     */
    private String rentalHouseStatus = "";
    @BindView(R.id.content)
    LinearLayout content;

    /**
     * The id goes into both the field and the arguments, so a re-created fragment can restore it
     * in initView.
     */
    public FindTagFragment(int dictCateId) {
        this.dictCateId = dictCateId;
        Bundle args = new Bundle();
        args.putInt("dictCateId", dictCateId);
        setArguments(args);

    }
    /**
     * Used when the fragment is re-created; dictCateId stays 0 until initView reads it from the
     * arguments.
     */
    public FindTagFragment() {}

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.find_tag_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle args = getArguments();
        if (args != null) {
            // The stored argument wins; the current field value is only the fallback when the key
            // is absent.
            dictCateId = args.getInt("dictCateId", dictCateId);
        }
        loaddatas();
    }
    private void loaddatas() {// 加载接口数据
        // The reply comes back through onSuccessV3 with the key "search_relate".
        mPresenter.search_relate();
    }
    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onFailureV2(Throwable e) {

    }

    @Override
    public void onFailureV3(String key, Throwable t) {

    }

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onSuccessV2(String result) {
    }

    /**
     * Only the first entry of object is searched; each child group whose dictName fits the
     * category (新房 with 36, 二手房 with 41, 租房 with 15) and has a non-empty list is built by
     * inititemV6. A result other than 1 shows the server message, and other keys are ignored.
     */
    @Override
    public void onSuccessV3(String key, String result) {
        if ("search_relate".equals(key)) {
            TagV6FindModel findModel = JSON.parseObject(result, TagV6FindModel.class);
            if (findModel.result == 1) {//成功
                if (findModel.object != null && findModel.object.size() != 0) {
                    if (findModel.object.get(0).list != null && findModel.object.get(0).list.size() != 0) {
                        for (int i = 0; i < findModel.object.get(0).list.size(); i++) {


                            if ("新房".equals(findModel.object.get(0).list.get(i).dictName) && dictCateId == 36) {
                                if (findModel.object.get(0).list.get(i).list != null && findModel.object.get(0).list.get(i).list.size() != 0) {
                                    inititemV6(findModel.object.get(0).list.get(i).list);
                                }
                            } else if ("二手房".equals(findModel.object.get(0).list.get(i).dictName) && 41 == dictCateId) {
                                if (findModel.object.get(0).list.get(i).list != null && findModel.object.get(0).list.get(i).list.size() != 0) {
                                    inititemV6(findModel.object.get(0).list.get(i).list);
                                }
                            } else if ("租房".equals(findModel.object.get(0).list.get(i).dictName) && 15 == dictCateId) {
                                if (findModel.object.get(0).list.get(i).list != null && findModel.object.get(0).list.get(i).list.size() != 0) {
                                    inititemV6(findModel.object.get(0).list.get(i).list);
                                }
                            }
                        }
                    }
                }
            } else {
                ToastUtils.show(findModel.message);
            }
        }

    }

    /**
     * Each call appends a header and then one titled grid per entry to content in list order;
     * nothing removes earlier views, and model is replaced by this list so commit reads the same
     * lists that were given to the adapters.
     */
    private void inititemV6(final List<TagV6FindModel.ObjectBeanModelModel> findModel) {
        model = findModel;
        if (dictCateId == 36 || 41 == dictCateId) {
            addotherview();
        }
        if (dictCateId == 15) {
            addotherview_ret();
        }
        for (int i = 0; i < findModel.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.tag_item, null);
            TextView tag_name = (TextView) view.findViewById(R.id.tag_name);
            tag_name.setText(findModel.get(i).name);
            RecyclerView sr1 = (RecyclerView) view.findViewById(R.id.sr1);
            sr1.setHasFixedSize(true);
            sr1.setNestedScrollingEnabled(false);
            // 10 dp converted to pixels, used as the gap by the grid decoration.
            int spacingInPixels = Utils.dip2px(getActivity(), 10);
            // Vertical scrolling is turned off, together with the nested scrolling flag above, so
            // each grid lays out all its rows inside the outer page.
            GridLayoutManager layout = new GridLayoutManager(getActivity(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            layout.setOrientation(GridLayoutManager.VERTICAL);
            sr1.setLayoutManager(layout);
            RecyclerViewGridAdapterV1 adapter = new RecyclerViewGridAdapterV1(getActivity(), findModel.get(i).list, false);
            sr1.addItemDecoration(new GridSpacingItemDecoration(4, spacingInPixels, false));
            sr1.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The listener does nothing, so any change to an item's selection happens inside the
            // adapter itself.
            adapter.setOnItemClickListener(new RecyclerViewGridAdapterV1.OnItemClickListener() {
                @Override
                public void onClick(int z) {

                }
            });
            content.addView(view);
        }
    }

    /**
     * Header for categories 36 and 41: a four-option life-stage grid, age, income and thinking
     * sliders that only relabel their left thumb, and an area slider that also writes area.
     */
    public void addotherview() {
        View view1 = getLayoutInflater().inflate(R.layout.tag_find_new_top, null);
        RecyclerView sr1 = (RecyclerView) view1.findViewById(R.id.sr1);
        final List<String> datas1 = new ArrayList<>();
        datas1.add("单身青年");
        datas1.add("新婚夫妇");
        datas1.add("家有儿女");
        datas1.add("暮年养老");
        int spacingInPixels = Utils.dip2px(getActivity(), 10);
        GridLayoutManager layout = new GridLayoutManager(getActivity(), 4);
        layout.setOrientation(GridLayoutManager.VERTICAL);
        sr1.setLayoutManager(layout);
        RecyclerViewGridAdapter adapter = new RecyclerViewGridAdapter(getActivity(), datas1);
        sr1.addItemDecoration(new GridSpacingItemDecoration(4, spacingInPixels, false));
        sr1.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerViewGridAdapter.OnItemClickListener() {
            @Override
            public void onClick(int z) {
                // -1 is how the adapter reports no selection, so the filter is cleared; any other
                // position stores that label.
                if (z == -1) {
                    lifeState = "";
                } else {
                    lifeState = datas1.get(z);
                }
            }
        });
        final RangeSeekBar age_seekbar = (RangeSeekBar) view1.findViewById(R.id.age_seekbar);
        age_seekbar.setIndicatorTextDecimalFormat("0");
        // The age, income and thinking listeners change labels only and write no field, so these
        // sliders never reach the commit map.
        age_seekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                Logger.e("leftValue:" + leftValue);
                Logger.e("rightValue:" + rightValue);
                // The left thumb at the maximum shows "不限"; otherwise the value is truncated to an
                // int, so 25.7 shows as 25 with the 岁 suffix.
                if (leftValue == age_seekbar.getMaxProgress()) {
                    age_seekbar.getLeftSeekBar().setIndicatorText(
                            "不限");
                } else {
                    age_seekbar.getLeftSeekBar().setIndicatorText(((int) leftValue) + "岁");
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        final RangeSeekBar income_seekbar = (RangeSeekBar) view1.findViewById(R.id.income_seekbar);
        income_seekbar.setIndicatorTextDecimalFormat("0");
        income_seekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                Logger.e("leftValue:" + leftValue);
                Logger.e("rightValue:" + rightValue);
                // Same labeling rule as the age slider, with the 万 suffix.
                if (leftValue == income_seekbar.getMaxProgress()) {
                    income_seekbar.getLeftSeekBar().setIndicatorText(
                            "不限");
                } else {
                    income_seekbar.getLeftSeekBar().setIndicatorText(((int) leftValue) + "万");
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        final RangeSeekBar thinking_seekbar = (RangeSeekBar) view1.findViewById(R.id.thinking_seekbar);
        thinking_seekbar.setIndicatorTextDecimalFormat("0");
        thinking_seekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                Logger.e("leftValue:" + leftValue);
                Logger.e("rightValue:" + rightValue);
                // Same labeling rule with the 万 suffix; this slider also writes nothing.
                if (leftValue == thinking_seekbar.getMaxProgress()) {
                    thinking_seekbar.getLeftSeekBar().setIndicatorText(
                            "不限");
                } else {
                    thinking_seekbar.getLeftSeekBar().setIndicatorText(((int) leftValue) + "万");
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        //面积
        final RangeSeekBar area_seekbar = (RangeSeekBar) view1.findViewById(R.id.area_seekbar);
        area_seekbar.setIndicatorTextDecimalFormat("0");
        // Range 0 to 201 with no minimum gap; the top stop 201 is the one labeled "不限", one past
        // 200.
        area_seekbar.setRange(0, 201, 0);
        area_seekbar.getLeftSeekBar().setIndicatorText(
                "0㎡");
        area_seekbar.getRightSeekBar().setIndicatorText(
                "不限");
        // Starting at the full range with area preset to "0+" means commit sends "0+" even if the
        // user never moves this slider.
        area_seekbar.setProgress(0, 201);
        area = "0+";
        area_seekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                Logger.e("leftValue:" + leftValue);
                Logger.e("rightValue:" + rightValue);
                // Both thumbs at 201 give "200+"; only the right at 201 gives an open range from
                // the left, e.g. 50.6 gives "50+"; otherwise a closed range, e.g. 30 and 120 give
                // "30-120".
                if (leftValue == area_seekbar.getMaxProgress() && rightValue == area_seekbar.getMaxProgress()) {
                    area_seekbar.getLeftSeekBar().setIndicatorText(
                            "不限");
                    area_seekbar.getRightSeekBar().setIndicatorText(
                            "不限");
                    area = "200+";
                } else if (rightValue == area_seekbar.getMaxProgress()) {
                    area_seekbar.getRightSeekBar().setIndicatorText(
                            "不限");
                    area_seekbar.getLeftSeekBar().setIndicatorText(((int) leftValue) + "㎡");
                    area = ((int) leftValue) + "+";
                } else {
                    area_seekbar.getLeftSeekBar().setIndicatorText(((int) leftValue) + "㎡");
                    area_seekbar.getRightSeekBar().setIndicatorText(((int) rightValue) + "㎡");
                    area = ((int) leftValue) + "-" + ((int) rightValue);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        content.addView(view1);
    }

    /**
     * Header for category 15: a rental-mode grid, the same life-stage grid and sliders as
     * addotherview, and an area slider with its own rules; setRange is not called here, so that
     * slider keeps its layout-defined range.
     */
    public void addotherview_ret() {
        View view1 = getLayoutInflater().inflate(R.layout.tag_find_new_top_ret, null);
        int spacingInPixels = Utils.dip2px(getActivity(), 10);
        //是否合租
        RecyclerView rentalHouseStatus_sr1 = (RecyclerView) view1.findViewById(R.id.rentalHouseStatus_sr1);
        final List<String> datas1 = new ArrayList<>();
        datas1.add("整租");
        datas1.add("合租");

        GridLayoutManager layout1 = new GridLayoutManager(getActivity(), 4);
        layout1.setOrientation(GridLayoutManager.VERTICAL);
        rentalHouseStatus_sr1.setLayoutManager(layout1);
        RecyclerViewGridAdapter adapter = new RecyclerViewGridAdapter(getActivity(), datas1);
        rentalHouseStatus_sr1.addItemDecoration(new GridSpacingItemDecoration(4, spacingInPixels, false));
        rentalHouseStatus_sr1.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerViewGridAdapter.OnItemClickListener() {
            @Override
            public void onClick(int z) {
                // The first option (整租) sends "2", the second (合租) sends "1", -1 clears it; any
                // other position keeps the previous value.
                if (z == -1) {
                    rentalHouseStatus = "";
                } else if (z == 0) {
                    rentalHouseStatus = "2";
                } else if (z == 1) {
                    rentalHouseStatus = "1";
                }
            }
        });

        RecyclerView sr1 = (RecyclerView) view1.findViewById(R.id.sr1);
        final List<String> datas = new ArrayList<>();
        datas.add("单身青年");
        datas.add("新婚夫妇");
        datas.add("家有儿女");
        datas.add("暮年养老");
        GridLayoutManager layout = new GridLayoutManager(getActivity(), 4);
        layout.setOrientation(GridLayoutManager.VERTICAL);
        sr1.setLayoutManager(layout);
        RecyclerViewGridAdapter adapter1 = new RecyclerViewGridAdapter(getActivity(), datas);
        sr1.addItemDecoration(new GridSpacingItemDecoration(4, spacingInPixels, false));
        sr1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new RecyclerViewGridAdapter.OnItemClickListener() {
            @Override
            public void onClick(int z) {
                // Same rule as the life-stage grid in addotherview, writing the shared lifeState
                // field.
                if (z == -1) {
                    lifeState = "";
                } else {
                    lifeState = datas.get(z);
                }
            }
        });
        final RangeSeekBar age_seekbar = (RangeSeekBar) view1.findViewById(R.id.age_seekbar);
        age_seekbar.setIndicatorTextDecimalFormat("0");
        age_seekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                Logger.e("leftValue:" + leftValue);
                Logger.e("rightValue:" + rightValue);
                if (leftValue == age_seekbar.getMaxProgress()) {
                    age_seekbar.getLeftSeekBar().setIndicatorText(
                            "不限");
                } else {
                    age_seekbar.getLeftSeekBar().setIndicatorText(((int) leftValue) + "岁");
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        final RangeSeekBar income_seekbar = (RangeSeekBar) view1.findViewById(R.id.income_seekbar);
        income_seekbar.setIndicatorTextDecimalFormat("0");
        income_seekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                Logger.e("leftValue:" + leftValue);
                Logger.e("rightValue:" + rightValue);
                if (leftValue == income_seekbar.getMaxProgress()) {
                    income_seekbar.getLeftSeekBar().setIndicatorText(
                            "不限");
                } else {
                    income_seekbar.getLeftSeekBar().setIndicatorText(((int) leftValue) + "万");
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        final RangeSeekBar thinking_seekbar = (RangeSeekBar) view1.findViewById(R.id.thinking_seekbar);
        thinking_seekbar.setIndicatorTextDecimalFormat("0");
        thinking_seekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                Logger.e("leftValue:" + leftValue);
                Logger.e("rightValue:" + rightValue);
                if (leftValue == thinking_seekbar.getMaxProgress()) {
                    thinking_seekbar.getLeftSeekBar().setIndicatorText(
                            "不限");
                } else {
                    thinking_seekbar.getLeftSeekBar().setIndicatorText(((int) leftValue) + "万");
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        //面积
        final RangeSeekBar area_seekbar = (RangeSeekBar) view1.findViewById(R.id.area_seekbar);
        area_seekbar.setIndicatorTextDecimalFormat("0");
        area_seekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                Logger.e("leftValue:" + leftValue);
                Logger.e("rightValue:" + rightValue);
                // Only the left thumb feeds area: at the maximum it becomes "250+", at 0 it is
                // cleared to "", otherwise the bare number, e.g. 80.9 gives "80".
                if (leftValue == area_seekbar.getMaxProgress()) {
                    area_seekbar.getLeftSeekBar().setIndicatorText(
                            "不限");
                    area = "250+";
                } else {
                    area_seekbar.getLeftSeekBar().setIndicatorText(((int) leftValue) + "㎡");
                    if ((int) leftValue == 0) {
                        area = "";
                    } else {
                        area = (int) leftValue + "";
                    }

                }
                // The right thumb only changes its label and never reaches area.
                if (rightValue == area_seekbar.getMaxProgress()) {
                    area_seekbar.getRightSeekBar().setIndicatorText(
                            "不限");
                } else {
                    area_seekbar.getRightSeekBar().setIndicatorText(((int) rightValue) + "㎡");
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        content.addView(view1);
    }

    /**
     * type is "1", "2" or "3" for 36, 41 and 15 and absent otherwise; the three header fields are
     * always put, even when empty. For each tag group the selected items are joined with commas in
     * list order, remarks into map and dictName into map_name, e.g. selected remarks a and c give
     * "a,c"; a group with nothing selected still puts an empty string.
     */
    @OnClick({R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                Intent intent = new Intent(getActivity(), TagFindActivity.class);
                Map<String, String> map = new HashMap<>();
                Map<String, String> map_name = new HashMap<>();

                if (dictCateId == 36) {
                    map.put("type", "1");
                } else if (41 == dictCateId) {
                    map.put("type", "2");
                } else if (15 == dictCateId) {
                    map.put("type", "3");
                }
                map.put("lifeState", lifeState);
                map.put("area",area);
                map.put("rentalHouseStatus",rentalHouseStatus);

                if (model != null) {
                    // Groups whose first item shares a dictCode write to the same key, so the
                    // later group's values replace the earlier ones.
                    for (int i = 0; i < model.size(); i++) {
                        String name = "";
                        String remarks = "";
                        for (int j = 0; j < model.get(i).list.size(); j++) {

                            if (model.get(i).list.get(j).isselect) {
                                // Empty remarks marks that nothing has been joined yet, so the
                                // first selected item is taken without a leading comma.
                                if (TextUtils.isEmpty(remarks)) {
                                    remarks = model.get(i).list.get(j).remarks;
                                    name = model.get(i).list.get(j).dictName;
                                } else {
                                    remarks = remarks + "," + model.get(i).list.get(j).remarks;
                                    name = name + "," + model.get(i).list.get(j).dictName;
                                }
                            }
                        }
                        // Each group is keyed by the dictCode of its first item, so both maps
                        // share keys. map holds the remarks and map_name holds the display names.
                        // A group with no items has no key and sends nothing.
                        if (model.get(i).list.isEmpty()) {
                            continue;
                        }
                        map.put(model.get(i).list.get(0).dictCode, remarks);
                        map_name.put(model.get(i).list.get(0).dictCode, name);
                    }
                }
                // HashMap implements Serializable, so the cast lets both maps travel as intent
                // extras under "data" and "data_name".
                intent.putExtra("data", (Serializable) map);
                intent.putExtra("data_name", (Serializable) map_name);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

}
