/*
 * Runs a screen with a search box, a horizontal menu list and a row of paired option views, with
 * no presenter. The search box cannot be typed into; tapping it opens SearchActivity for a result
 * instead. A single click handler finishes the activity on back. For the options it works like a
 * radio group: each option has two views, and tapping one option swaps it to its alternate view
 * while every other option returns to its first view.
 */
package com.belrozo.YueZhu.View;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.belrozo.YueZhu.Adapter.NewMenuAdapter;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.R;

public class NewHouseActivity extends BaseActivity {
    @BindView(R.id.refresh)
    ClassicsHeader refresh;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;
    @BindView(R.id.brand)
    ImageView brand;
    @BindView(R.id.position)
    ImageView position;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.preferred)
    ImageView preferred;
    @BindView(R.id.improving)
    ImageView improving;
    @BindView(R.id.qv_found)
    RelativeLayout qvFound;
    @BindView(R.id.schoolroom)
    ImageView schoolroom;
    @BindView(R.id.xing_found)
    RelativeLayout xingFound;
    @BindView(R.id.price_found)
    RelativeLayout priceFound;
    @BindView(R.id.more_found)
    RelativeLayout moreFound;
    @BindView(R.id.daike)
    RelativeLayout daike;
    @BindView(R.id.daike_n)
    RelativeLayout daikeN;
    @BindView(R.id.transportation)
    RelativeLayout transportation;
    @BindView(R.id.transportation_y)
    RelativeLayout transportationY;
    @BindView(R.id.low_age)
    RelativeLayout lowAge;
    @BindView(R.id.low_age_y)
    RelativeLayout lowAgeY;
    @BindView(R.id.low_payment)
    RelativeLayout lowPayment;
    @BindView(R.id.low_payment_y)
    RelativeLayout lowPaymentY;
    @BindView(R.id.hot_area)
    RelativeLayout hotArea;
    @BindView(R.id.hot_area_y)
    RelativeLayout hotAreaY;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.i1)
    TextView i1;
    @BindView(R.id.i2)
    TextView i2;
    @BindView(R.id.i3)
    TextView i3;
    @BindView(R.id.i4)
    TextView i4;
    @BindView(R.id.near_show)
    TextView nearShow;
    @BindView(R.id.recy_tagnew)
    RecyclerView recyTagnew;
    @BindView(R.id.recy_newhouse)
    RecyclerView recyNewhouse;
    @BindView(R.id.search_show)
    EditText searchShow;
    @BindView(R.id.re)
    RelativeLayout re;
    private SharedPreferences sp;
    private String cityCode;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_new_house;
    }

    @Override
    protected void initView() {
        super.initView();
        // Mode 0 opens the private preferences file named position; cityCode falls back to a fixed
        // default when no value has been stored.
        sp = getSharedPreferences("position", 0);
        cityCode = sp.getString("cityCode", "101010100");
        // TYPE_NULL keeps the soft keyboard from opening on tap, which leaves the click listener
        // below as the only response to the box.
        searchShow.setInputType(InputType.TYPE_NULL);
        //点击输入框进入新页面

        searchShow.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewHouseActivity.this, SearchActivity.class);
                // A result handler would match request code 3 when SearchActivity returns.
                startActivityForResult(intent, 3);
            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
        //常用查找的适配器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal orientation lays recyNewhouse out as a sideways strip.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyNewhouse.setLayoutManager(manager);
        NewMenuAdapter newMenuAdapter = new NewMenuAdapter(this);
        recyNewhouse.setAdapter(newMenuAdapter);
    }

    @Override
    protected BasePresenter providePresenter() {
        // Returning null means this screen runs without a presenter, and nothing here calls one.
        return null;
    }

    /**
     * One handler serves the back button and the option views; the switches below branch on the
     * clicked view's id.
     */
    @OnClick({R.id.back, 2131296892, R.id.daike_n, R.id.transportation, R.id.hot_area, R.id.low_payment, R.id.low_age})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                // Every case writes all ten option views, so the final state depends only on the
                // last tap. The pairs are (daikeN, daike), (transportation, transportationY),
                // (hotArea, hotAreaY), (lowPayment, lowPaymentY) and (lowAge, lowAgeY).
                switch (view.getId()) {
                    case R.id.hot_area:
                        daikeN.setVisibility(View.VISIBLE);
                        daike.setVisibility(View.GONE);
                        transportation.setVisibility(View.VISIBLE);
                        transportationY.setVisibility(View.GONE);
                        hotArea.setVisibility(View.GONE);
                        hotAreaY.setVisibility(View.VISIBLE);
                        lowPayment.setVisibility(View.VISIBLE);
                        lowPaymentY.setVisibility(View.GONE);
                        lowAge.setVisibility(View.VISIBLE);
                        lowAgeY.setVisibility(View.GONE);
                        break;
                    // The daike pair is named the other way round from the rest: daikeN is both
                    // the tapped id and the view shown in the resting state, while daike is shown
                    // after the tap.
                    case R.id.daike_n:
                        daikeN.setVisibility(View.GONE);
                        daike.setVisibility(View.VISIBLE);
                        transportation.setVisibility(View.VISIBLE);
                        transportationY.setVisibility(View.GONE);
                        hotArea.setVisibility(View.VISIBLE);
                        hotAreaY.setVisibility(View.GONE);
                        lowPayment.setVisibility(View.VISIBLE);
                        lowPaymentY.setVisibility(View.GONE);
                        lowAge.setVisibility(View.VISIBLE);
                        lowAgeY.setVisibility(View.GONE);
                        break;
                    case R.id.low_age:
                        daikeN.setVisibility(View.VISIBLE);
                        daike.setVisibility(View.GONE);
                        transportation.setVisibility(View.VISIBLE);
                        transportationY.setVisibility(View.GONE);
                        hotArea.setVisibility(View.VISIBLE);
                        hotAreaY.setVisibility(View.GONE);
                        lowPayment.setVisibility(View.VISIBLE);
                        lowPaymentY.setVisibility(View.GONE);
                        lowAge.setVisibility(View.GONE);
                        lowAgeY.setVisibility(View.VISIBLE);
                        break;
                    // Example: tapping low_payment hides lowPayment and shows lowPaymentY, while
                    // daikeN, transportation, hotArea and lowAge become visible again and their
                    // partners are hidden.
                    case R.id.low_payment:
                        daikeN.setVisibility(View.VISIBLE);
                        daike.setVisibility(View.GONE);
                        transportation.setVisibility(View.VISIBLE);
                        transportationY.setVisibility(View.GONE);
                        hotArea.setVisibility(View.VISIBLE);
                        hotAreaY.setVisibility(View.GONE);
                        lowPayment.setVisibility(View.GONE);
                        lowPaymentY.setVisibility(View.VISIBLE);
                        lowAge.setVisibility(View.VISIBLE);
                        lowAgeY.setVisibility(View.GONE);
                        break;
                    case R.id.transportation:
                        daikeN.setVisibility(View.VISIBLE);
                        daike.setVisibility(View.GONE);
                        transportation.setVisibility(View.GONE);
                        transportationY.setVisibility(View.VISIBLE);
                        hotArea.setVisibility(View.VISIBLE);
                        hotAreaY.setVisibility(View.GONE);
                        lowPayment.setVisibility(View.VISIBLE);
                        lowPaymentY.setVisibility(View.GONE);
                        lowAge.setVisibility(View.VISIBLE);
                        lowAgeY.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }
}
