/*
 * Builds one row per tag group in the list passed to the constructor and adds each row to the
 * content layout. A row whose name contains 区间 gets a two-thumb range slider, and any other row
 * gets a fixed three-column grid of its options. Slider moves write priceStart and priceEnd back
 * into the first option of that group. The list is held by reference, so the caller that passed it
 * sees those edits. refresh() later resets each row's slider and redraws its grid, so it relies on
 * initView having built the rows.
 */
package com.belrozo.YueZhu.View;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.belrozo.YueZhu.Adapter.RecyclerViewGridAdapterV11;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.AiFindTagBean;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.GridSpacingItemDecoration;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.Utils;

import java.util.List;

public class AiFindTagFragment extends BaseFragment<CommonPresenter> implements CommonContract.IView {
    @BindView(R.id.content)
    LinearLayout content;
    /**
     * Shared with the caller and read again by every slider listener, so rows and list entries
     * line up by index.
     */
    public List<AiFindTagBean.ObjectModelItem> list;

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    public AiFindTagFragment(List<AiFindTagBean.ObjectModelItem> list) {
        this.list = list;
    }

    /**
     * Used when the system re-creates the fragment. The list is then null and no rows are built.
     */
    public AiFindTagFragment() {
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.tag_ai_find;
    }

    @Override
    protected void initView() {
        super.initView();
        // A fragment re-created through the no-arg constructor, or given an empty list, shows an
        // empty content layout.
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // A final copy of the loop index for the anonymous listener, which cannot capture the
            // changing i.
            final int index = i;
            // Inflated without a parent and attached to content only at the end of the iteration.
            View v = getLayoutInflater().inflate(R.layout.tag_item_v6, null);
            TextView tag_name = v.findViewById(R.id.tag_name);
            tag_name.setText(list.get(i).name);
            RecyclerView recyclerView = v.findViewById(R.id.sr1);
            RangeSeekBar age_seekbar = v.findViewById(R.id.age_seekbar);
            // The widget is chosen from the displayed group name, not from any type field, so
            // renaming a group changes which widget it gets.
            if (tag_name.getText().toString().contains("区间")) {
                age_seekbar.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // A range group with no options keeps a visible slider that has no range or
                // listener set.
                if (list.get(i).list != null && list.get(i).list.size() != 0) {
                    age_seekbar.setIndicatorTextDecimalFormat("0");
                    // Only the first option is used, and its dictName must be two integers joined
                    // by a dash. For example "0-5000" splits into {"0","5000"}, which gives a
                    // slider range of 0 to 5001.
                    String[] ss = list.get(i).list.get(0).dictName.split("-");
                    // One is added to the top bound so the last position lies past any real price.
                    // The listener treats that position as no limit.
                    age_seekbar.setRange(Float.valueOf(ss[0]), Float.valueOf(ss[1]) + 1, 0);
                    int priceStart;
                    int priceEnd;
                    // An empty stored bound starts its thumb at 0. A non-empty value that is not
                    // an integer makes parseInt throw NumberFormatException.
                    if (TextUtils.isEmpty(list.get(i).list.get(0).priceStart)) {
                        age_seekbar.getLeftSeekBar().setIndicatorText("0元/㎡");
                        priceStart = 0;
                    } else {
                        age_seekbar.getLeftSeekBar().setIndicatorText(Integer.parseInt(list.get(i).list.get(0).priceStart) + "元/㎡");
                        priceStart = Integer.parseInt(list.get(i).list.get(0).priceStart);
                    }
                    if (TextUtils.isEmpty(list.get(i).list.get(0).priceEnd)) {
                        age_seekbar.getRightSeekBar().setIndicatorText("0元/㎡");
                        priceEnd = 0;
                    } else {
                        age_seekbar.getRightSeekBar().setIndicatorText(Integer.parseInt(list.get(i).list.get(0).priceEnd) + "元/㎡");
                        priceEnd = Integer.parseInt(list.get(i).list.get(0).priceEnd);
                    }
                    age_seekbar.setProgress(priceStart, priceEnd);
                    age_seekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
                        @Override
                        public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                            Logger.e("leftValue:" + leftValue);
                            Logger.e("rightValue:" + rightValue);
                            int leftV = (int) leftValue;
                            // Both 0 and the extra top position are stored as an empty string, so
                            // an unset bound and an open bound look the same in the data. With
                            // range 0..5001, a value of 5001 stores "", and 3200 stores "3200".
                            if (leftV == 0 || leftValue == age_seekbar.getMaxProgress()) {
                                list.get(index).list.get(0).priceStart = "";
                            } else {
                                list.get(index).list.get(0).priceStart = leftV + "";
                            }
                            int rightV = (int) rightValue;
                            if (rightV == 0 || rightValue == age_seekbar.getMaxProgress()) {
                                list.get(index).list.get(0).priceEnd = "";
                            } else {
                                list.get(index).list.get(0).priceEnd = "" + rightV;
                            }
                            // The top position is labelled 不限 instead of a price. Fractional
                            // values are truncated by the int casts above, so 3200.7 shows as
                            // 3200元/㎡.
                            if (leftValue == age_seekbar.getMaxProgress()) {
                                age_seekbar.getLeftSeekBar().setIndicatorText("不限");
                            } else {
                                age_seekbar.getLeftSeekBar().setIndicatorText(leftV + "元/㎡");
                            }
                            if (rightValue == age_seekbar.getMaxProgress()) {
                                age_seekbar.getRightSeekBar().setIndicatorText("不限");
                            } else {
                                age_seekbar.getRightSeekBar().setIndicatorText(rightV + "元/㎡");
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                        }

                        @Override
                        public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

                        }
                    });
                }
            } else {
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                // A 15dp gap between cells, converted to pixels for GridSpacingItemDecoration.
                int space = Utils.dip2px(getActivity(), 15);
                // Vertical scrolling is switched off so the grid lays out all its rows inside the
                // row view and does not scroll by itself.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(gridLayoutManager);
                RecyclerViewGridAdapterV11 adapter = new RecyclerViewGridAdapterV11(getActivity(), list.get(i).list);
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, space, false));
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapter.setOnItemClickListener(new RecyclerViewGridAdapterV11.OnItemClickListener() {
                    @Override
                    public void onClick(int level) {

                    }
                });
            }
            content.addView(v);
        }
    }


    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onSuccessV2(String result) {

    }

    @Override
    public void onFailureV2(Throwable throwable) {

    }

    @Override
    public void onSuccessV3(String url, String result) {

    }

    @Override
    public void onFailureV3(String url, Throwable throwable) {

    }

    /**
     * Safe to call before the view is bound, because content is null then and nothing happens.
     */
    public void refresh() {
        if (content != null) {
            for (int i = 0; i < content.getChildCount(); i++) {
                // Assumes each child of content is an inflated row whose second child is the
                // RangeSeekBar and whose third child is a RelativeLayout wrapping the grid. A
                // different row layout would make these casts fail.
                LinearLayout linearLayout = (LinearLayout) content.getChildAt(i);
                RangeSeekBar rangeSeekBar = (RangeSeekBar) linearLayout.getChildAt(1);
                // Sets both thumbs to 0 on every row, including grid rows whose slider is hidden.
                rangeSeekBar.setProgress(0, 0);
                RelativeLayout relativeLayout = (RelativeLayout) linearLayout.getChildAt(2);
                RecyclerView recyclerView = (RecyclerView) relativeLayout.getChildAt(0);
                if (recyclerView.getAdapter() != null) {
                    // Redraws each grid from the option objects it already holds, so selection
                    // changes made in the shared list show up.
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }
}
