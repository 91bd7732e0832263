/*
 * Lets the user search for a place by keyword and returns the picked name and coordinates to the
 * screen that started it. initView sets up the list, reads the stored city, starts the map and a
 * location client, and attaches a text watcher that sends a city keyword search on each non-empty
 * edit. Search results come back in onGetPoiResult, are turned into BaiduSearchModel rows that
 * replace the adapter's data, and a row tap sets result code 1001 with those values and finishes.
 * The search callbacks show the MapView when the list is empty and hide it otherwise. The MapView
 * also receives the activity's resume, pause and destroy calls.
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
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrozo.YueZhu.Adapter.LocationAdapter;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.BaiduSearchModel;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class LocationFindActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {

    @BindView(R.id.recy_recommend_house)
    RecyclerView recy_recommend_house;
    @BindView(R.id.eddd)
    EditText eddd;
    /**
     * Shared by both search callbacks, which replace its rows, and by the row click handler, which
     * reads the chosen values.
     */
    LocationAdapter adapter;
    /**
     * Created in initView after the text watcher is attached; the watcher only reads it on later
     * edits, so the order is fine. It is released in onDestroy.
     */
    PoiSearch mPoiSearch;

    private SharedPreferences usersp;
    @BindView(R.id.no_location)
    MapView no_location;
    private SharedPreferences sp;
    private BaiduMap baiduMap;
    LocationClient mLocationClient;
    /**
     * Scope for every keyword search; read once in initView, so a city stored later is not seen
     * while this screen is open.
     */
    private String city = "";

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.location_find;
    }


    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new LocationAdapter(this);
        recy_recommend_house.setLayoutManager(layoutManager);
        recy_recommend_house.setAdapter(adapter);
        sp = getSharedPreferences("position", MODE_PRIVATE);
        // When the position preferences have no city key, the literal default is used as the
        // search city.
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
                // Trimming makes whitespace-only input empty, so typing only spaces sends no
                // search and leaves the current rows in place.
                String trim = s.toString().trim();
                Logger.e(trim);
                if (!TextUtils.isEmpty(trim)) {
                    // Each edit starts a new asynchronous search; its result is handled in
                    // onGetPoiResult below.
                    mPoiSearch.searchInCity((new PoiCitySearchOption())
                            .city(city)
                            .keyword(trim));
                }

            }
        });

        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // When getAllPoi returns null, the adapter keeps its earlier rows and the
                // visibility check below works on those.
                List<PoiInfo> allPoi = poiResult.getAllPoi();
                poiResult.getAllAddr();
                if (allPoi != null) {
                    ArrayList<BaiduSearchModel> baiduSearchModels = new ArrayList<>();
                    for (int i = 0; i < allPoi.size(); i++) {
                        BaiduSearchModel model = new BaiduSearchModel();
                        model.name = allPoi.get(i).name;
                        model.detail = allPoi.get(i).address;
                        // Coordinates are stored as strings by concatenation, for example a
                        // latitude of 39.915 becomes "39.915".
                        model.latitude = allPoi.get(i).location.latitude + "";
                        model.longitude = allPoi.get(i).location.longitude + "";
                        baiduSearchModels.add(model);
                    }
                    // Clearing before adding makes each result replace the list instead of
                    // appending to it.
                    adapter.clearDatas();
                    adapter.add(baiduSearchModels);
                    adapter.notifyDataSetChanged();
                }
                // The MapView no_location is shown when there are no rows and hidden when there
                // are.
                if (adapter.getDatas().size() == 0) {
                    no_location.setVisibility(View.VISIBLE);
                } else {
                    no_location.setVisibility(View.GONE);
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        adapter.setOnClickListener(new LocationAdapter.OnClickListener() {
            @Override
            public void click(String name, String latitude, String longitude) {
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                // The caller receives code 1001 with name, latitude and longitude as String
                // extras, and must parse the coordinates back if it needs numbers.
                setResult(1001, intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the map is destroyed, since the location listener
        // writes to no_location's map.
        mLocationClient.stop();
        no_location.onDestroy();
        super.onDestroy();
        mPoiSearch.destroy();
    }

    /**
     * Follows the same path as the POI callback, but takes the row name from each suggestion's key
     * and the coordinates from getPt.
     */
    OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            // A null result or a null suggestion list leaves the rows unchanged and only refreshes
            // the map visibility.
            if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                if (adapter.getDatas().size() == 0) {
                    no_location.setVisibility(View.VISIBLE);
                } else {
                    no_location.setVisibility(View.GONE);
                }
                return;
            }
            ArrayList<BaiduSearchModel> baiduSearchModels = new ArrayList<>();
            List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();
            for (int i = 0; i < allSuggestions.size(); i++) {
                Logger.e("result: ", "city" + allSuggestions.get(i).city + " dis " + allSuggestions.get(i).district + "key " + allSuggestions.get(i).key);
                BaiduSearchModel baiduSearchModel = new BaiduSearchModel();
                baiduSearchModel.name = allSuggestions.get(i).key;
                baiduSearchModel.detail = allSuggestions.get(i).address;
                baiduSearchModel.latitude = allSuggestions.get(i).getPt().latitude + "";
                baiduSearchModel.longitude = allSuggestions.get(i).getPt().longitude + "";
                baiduSearchModels.add(baiduSearchModel);
            }
            adapter.clearDatas();
            adapter.add(baiduSearchModels);
            if (adapter.getDatas().size() == 0) {
                no_location.setVisibility(View.VISIBLE);
            } else {
                no_location.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    };

    private void initmap() {
        // Hides the zoom buttons, and the my-location layer is enabled so that setMyLocationData
        // in the listener is drawn.
        no_location.showZoomControls(false);
        baiduMap = no_location.getMap();
        baiduMap.setMyLocationEnabled(true);
        // Limits zooming to the range from level 13 up to level 21.
        baiduMap.setMaxAndMinZoomLevel(21, 13);
        //定位初始化
        mLocationClient = new LocationClient(this);
        // Registered before start so the first fix reaches the listener.
        mLocationClient.registerLocationListener(new MyLocationListener());//注册定位监听
        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setScanSpan(0);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setNeedNewVersionRgc(true);
        // Asks for an address with each fix, which the listener logs through getAddrStr.
        option.setIsNeedAddress(true);
        //设置locationClientOption
        mLocationClient.setLocOption(option);
        // start runs the client, and requestLocation then asks it for a fix.
        mLocationClient.start();
        mLocationClient.requestLocation();
    }

    /**
     * Builds a map marker from the maker_layout view, with the head image loaded from url.
     */
    private void setMarker(String url, double latitude, double longitude) {
        View localView = LayoutInflater.from(this).inflate(R.layout.maker_layout, null);
        final ImageView imageView = localView.findViewById(R.id.head);
        // Glide shows the header placeholder until the image loads and rounds its corners with a
        // radius of 27 pixels.
        Glide.with(this)
                .load(url)
                .placeholder(R.mipmap.header)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(27)))
                .into(imageView);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(localView);
        LatLng point = new LatLng(latitude, longitude);
        // zIndex 15 orders this marker against other overlays; it can be dragged and grows in when
        // added.
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(icon)
                .zIndex(15)
                .draggable(true)
                .animateType(MarkerOptions.MarkerAnimateType.grow);
        Marker marker = (Marker) no_location.getMap().addOverlay(option);
    }

    @Override
    public void onResume() {
        super.onResume();
        no_location.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        no_location.onPause();
    }

    /**
     * These presenter callbacks take no action on this screen; search and location run through the
     * map SDK listeners instead.
     */
    @Override
    public void onSuccess(String mothodName) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onSuccessV2(String mothodName) {

    }

    @Override
    public void onFailureV2(Throwable e) {

    }

    @Override
    public void onSuccessV3(String key, String mothodName) {

    }

    @Override
    public void onFailureV3(String key, Throwable e) {

    }

    /**
     * 定位监听
     */
    private class MyLocationListener implements BDLocationListener {

        /**
         * On each non-null fix, pans the map to the fix and updates the my-location marker; a null
         * fix is ignored.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {

            //构造定位数据
            if (location != null) {
                Logger.e(location.getAddrStr());
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                // Pans with animation to the new point and keeps the current zoom.
                no_location.getMap().animateMapStatus(MapStatusUpdateFactory
                        .newLatLng(ll));

                // The accuracy radius and heading come from the fix, so the marker shows its error
                // circle and direction.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(location.getDirection())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                no_location.getMap().setMyLocationData(locData);
            }
        }
    }
}
