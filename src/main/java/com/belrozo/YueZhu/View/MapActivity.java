/*
 * Screen with four tabs of nearby listings and a city title. initView loads the saved city,
 * province and code from the "position" preferences, falling back to Beijing, fills the hot-city
 * list and builds the tab pager. Choosing a city in the picker sets the title and asks the
 * presenter for its code, which returns through onSuccessV3 into cityCode. Choosing a place in
 * LocationFindActivity instead sets the title and broadcasts its coordinates under a fixed action
 * string.
 */
package com.belrozo.YueZhu.View;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.android.material.tabs.TabLayout;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;
import com.belrozo.YueZhu.Adapter.MyFragmentAdapter;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.CityCodeBean;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {
/**
 * Shortcut cities offered in the picker, each given as name, province and code.
 */
private List<HotCity> hotCities;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tab_show)
    TabLayout tab_show;
    /**
     * Current city, province and code; the picker shows them as the located city.
     */
    private String city="";
    private String province="";
    private String cityCode="";




    private SharedPreferences sp;
    @BindView(R.id.tit)
    TextView tit;
    private LatLng latLng;
    private AMap aMap;
    MyLocationStyle myLocationStyle;


    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initView() {
        super.initView();
        sp = getSharedPreferences("position", MODE_PRIVATE);
        // These defaults apply until values have been stored under these keys.
        city = sp.getString("city","北京");
        province = sp.getString("province","北京");
        cityCode = sp.getString("cityCode","110100");

        Logger.e(city);
        Logger.e(province);
        Logger.e(cityCode);

        hotCities=new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "110100"));
        hotCities.add(new HotCity("上海", "上海", "310100"));
        hotCities.add(new HotCity("广州", "广东", "440100"));
        hotCities.add(new HotCity("深圳", "广东", "440300"));
        hotCities.add(new HotCity("杭州", "浙江", "330100"));
        hotCities.add(new HotCity("南京", "江苏", "320100"));

        initviewpager();
    }

    @OnClick({R.id.city_name_layouts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city_name_layouts:
                // Request code 1000 is matched in onActivityResult together with result code 1001.
                startActivityForResult(new Intent(MapActivity.this,LocationFindActivity.class),1000);
                break;
        }
    }



    @Override
    public void onSuccess(String response) {

    }

    @Override
    public void onSuccessV2(String response) {

    }

    @Override
    public void onSuccessV3(String method,String response) {

        // Only replies to findCityCodeByName are handled. Result 1 keeps the returned code in
        // memory only, and any other result shows the server message.
        if ("findCityCodeByName".equals(method)) {
            CityCodeBean codeBean = JSONObject.parseObject(response, CityCodeBean.class);
            if (codeBean.getResult()==1){
                cityCode = codeBean.getObject().getCode();
            }else {
                ToastUtils.show(codeBean.getMessage());
            }

        }

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onFailureV2(Throwable e) {

    }

    @Override
    public void onFailureV3(String method, Throwable e) {

    }





    /**
     * Drops the last character when the name contains 市 before opening the picker, so "杭州市"
     * becomes "杭州".
     */
    private void showdialog() {
        if (city.contains("市")){
            city = city.substring(0, city.length() - 1);
        }
        CityPicker.getInstance().setFragmentManager(getSupportFragmentManager())
                .enableAnimation(true).setLocatedCity(new LocatedCity(city,province,cityCode))
                .setHotCities(hotCities).setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // A null pick changes nothing. Otherwise the title updates at once, and
                        // the code arrives later through onSuccessV3.
                        if (data != null) {
                            tit.setText(data.getName());
                            String cityname = data.getName();
                            mPresenter.findCityCodeByName(cityname);
                        }
                    }
                    @Override
                    public void onLocate() {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, 2000);
                    }
                }).show();

    }

    /**
     * Builds one NearByFragment per tab label from the same list, so tab titles and pages stay in
     * the same order.
     */
    private void initviewpager() {
        List<String> tabs = new ArrayList<>();
        tabs.add("买卖房");
        tabs.add("租房");
        tabs.add("装修");
        tabs.add("服务");
        List<BaseFragment> fragmentList = new ArrayList<>();
        // Every tab gets the same child_postio extra, defaulting to 0.
        for (String tab : tabs) {
            fragmentList.add(new NearByFragment(tab,getIntent().getIntExtra("child_postio",0)));
        }
        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragmentList, tabs);
        mViewPager.setAdapter(myFragmentAdapter);
        tab_show.setupWithViewPager(mViewPager);
        tab_show.setSmoothScrollingEnabled(true);
        // The limit equals the page count, so every tab fragment stays alive while switching.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        // The opening tab comes from the "postio" extra: 0 is buy/sell, 1 is rent, 2 renovation, 3 services.
        mViewPager.setCurrentItem(getIntent().getIntExtra("postio",0));

    }

    /**
     * Overloads Activity.setTitle(CharSequence) rather than overriding it. A String argument lands
     * here and changes only the tit text, not the window title.
     */
    public void setTitle(String title) {
        tit.setText(title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Any other result, such as a cancelled LocationFindActivity,
        // leaves the title unchanged and sends nothing.
        if (requestCode ==1000 && resultCode ==1001){
            String name = data.getStringExtra("name");
            setTitle(name);

            Intent intent = new Intent();
            // Latitude and longitude are passed on as the strings received, alongside type
            // "location".
            intent.setAction("com.belrozo.YueZhu.View.BroadcastReceiver");
            intent.putExtra("type","location");
            intent.putExtra("latitude",data.getStringExtra("latitude"));
            intent.putExtra("longitude",data.getStringExtra("longitude"));
            sendBroadcast(intent);
        }

    }
}
