/*
 * Lets the user search communities by name and pick one, returning the choice to the caller as an
 * activity result, while the map view is centered on the device's position. Each edit of the
 * search box sends getCommunityList with the trimmed text, the fixed page values and the "type"
 * extra of the launching intent. onSuccessV3 replaces the list with each reply. Tapping a row
 * returns name, communityId and coordinates with result code 1001 and closes the screen. initmap
 * starts a one-shot location request whose listener moves the map, and onResume, onPause and
 * onDestroy forward to the map view.
 */
package com.belrozo.YueZhu.View;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrozo.YueZhu.Adapter.XiaoquAdapter;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.FindXiaoQuBean;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;

public class XiaoquActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {
    @BindView(R.id.recy_recommend_house)
    RecyclerView recy_recommend_house;
    XiaoquAdapter adapter;
    @BindView(R.id.eddd)
    EditText eddd;
    @BindView(R.id.no_location)
    MapView no_location;
    /**
     * Taken from no_location in initmap and null before that.
     */
    private BaiduMap baiduMap;
//声明LocationClient类
    LocationClient mLocationClient = null;
    /**
     * Filled in initView from the "position" preferences, with a fixed default when no city is
     * stored.
     */
    private String city = "";
    private SharedPreferences sp;
    private SharedPreferences usersp;
    /**
     * Sent unchanged with every search, and no code in this class changes them.
     */
    int pageNum = 0, pageSize = 50;

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.xiaoqu;
    }

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onFailure(Throwable ex) {

    }

    @Override
    public void onSuccessV2(String result) {

    }

    @Override
    public void onFailureV2(Throwable ex) {

    }

    @Override
    public void onSuccessV3(String type, String result) {
        if (type.equals("getCommunityList")) {
            FindXiaoQuBean bean = JSON.parseObject(result, FindXiaoQuBean.class);
            // The list is cleared before result is checked, so a failed search also leaves it
            // empty.
            adapter.clearDatas();
            if (bean.result == 1) {
                if (bean.object != null && bean.object.size() != 0) {
                    adapter.add(bean.object);
                }
                // Visibility depends on the adapter after the add. The map view shows when there
                // are no matches and hides otherwise. On a result other than 1 it keeps its last
                // state.
                if (adapter.getDatas().size() == 0) {
                    no_location.setVisibility(View.VISIBLE);
                } else {
                    no_location.setVisibility(View.GONE);
                }
            } else {
                ToastUtils.show(bean.message);

            }
            // Runs for both outcomes, so a cleared or refilled list is redrawn either way.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailureV3(String type, Throwable ex) {

    }


    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        adapter = new XiaoquAdapter(this);
        recy_recommend_house.setLayoutManager(llm);
        recy_recommend_house.setAdapter(adapter);
        sp = getSharedPreferences("position", MODE_PRIVATE);
        city = sp.getString("city", "北京");
        initmap();
        usersp = getSharedPreferences("user", MODE_PRIVATE);
        eddd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means input made only of whitespace sends nothing. Every other edit
                // sends a new request, and since each reply clears and refills the list, the last
                // reply handled decides what is shown.
                String name = s.toString().trim();
                Logger.e(name);
                if (!TextUtils.isEmpty(name)) {
                    mPresenter.getCommunityList(name, pageNum, pageSize, getIntent().getStringExtra("type"));
                }
            }
        });
        adapter.setOnClickListener(new XiaoquAdapter.OnClickListener() {
            @Override
            public void click(String name, String communityId, String latitude, String longitude) {
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("communityId", communityId);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                // The caller receives 1001 as the result code together with the four extras.
                // Coordinates are passed as the strings the adapter supplies.
                setResult(1001, intent);
                finish();
            }
        });


    }

    @Override
    protected void onDestroy() {
        // The client exists only after initmap has run, and it is stopped before the map view and
        // the superclass are torn down.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        // The map view has to be told about destroy, just as it is told about resume and pause
        // below.
        no_location.onDestroy();
        super.onDestroy();
    }

    private void initmap() {
        no_location.showZoomControls(false);//是否显示地图的放大缩小按钮
        baiduMap = no_location.getMap();
        baiduMap.setMyLocationEnabled(true);
        // Zoom is limited to levels 13 through 21. The first argument is the maximum and the
        // second the minimum.
        baiduMap.setMaxAndMinZoomLevel(21, 13);

        //定位初始化
        mLocationClient = new LocationClient(this);
//通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        // 为0时只定位一次
        option.setScanSpan(0);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        // Address lookup is enabled so the BDLocation carries the address string that the listener
        // logs.
        option.setNeedNewVersionRgc(true);
        option.setIsNeedAddress(true);

//注册监听函数
        mLocationClient.registerLocationListener(new MyLocationListener());
        mLocationClient.setLocOption(option);
        mLocationClient.start();// 定位开始
        // With a scan span of 0, starting and then requesting gives a single fix to the registered
        // listener.
        mLocationClient.requestLocation();
    }


    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored and the map stays where it was.
            if (location == null) {
                return;
            }
            Logger.e(location.getAddrStr());
            // The same coordinates are used both to pan the map and to place the location dot
            // below.
            LatLng geoPoint = new LatLng(location.getLatitude(), location.getLongitude());
            // 再次设置地图中心的位置
            no_location.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(geoPoint));
            // 构建定位参数
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())// 设置定位数据的精度信息，单位：米
                    .direction(location.getDirection())// 此处设置开发者获取到的方向信息，顺时针0-360
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // 设置定位数据
            no_location.getMap().setMyLocationData(locData);

        }
    }

    /**
     * Inflates the marker layout and loads the image at url into its head view, using a
     * placeholder and rounded corners. It then adds the view to the map as a draggable marker at
     * the given coordinates. zIndex 15 sets its stacking against other overlays, and grow animates
     * its appearance.
     */
    private void setMarker(String url, double latitude, double longitude) {
        View myvieByLayoutId = LayoutInflater.from(this).inflate(R.layout.maker_layout, null);
        ImageView head = (ImageView) myvieByLayoutId.findViewById(R.id.head);
        Glide.with(this).load(url).placeholder(R.mipmap.header).apply(RequestOptions.bitmapTransform(new RoundedCorners(27))).into(head);
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromView(myvieByLayoutId);
        // 构建MarkerOption，用于在地图上添加Marker
        LatLng point = new LatLng(latitude, longitude);
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap).zIndex(15).draggable(true).animateType(MarkerOptions.MarkerAnimateType.grow);
        Marker marker = (Marker) (no_location.getMap().addOverlay(option));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view gets the lifecycle call after the superclass does, and onPause below
        // follows the same order.
        no_location.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        no_location.onPause();
    }
}
