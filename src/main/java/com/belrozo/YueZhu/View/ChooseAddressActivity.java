/*
 * Lets the user search for places by keyword in the city stored in preferences and save one as
 * their address. Each non-empty edit starts a city search, and its POI results replace the
 * adapter's rows. A tap sends the place's coordinates and name, with the stored user id, to the
 * presenter. The updateCurUserInfo reply closes the screen on result 1; otherwise it shows the
 * server message. The PoiSearch object lives from initView to onDestroy.
 */
package com.belrozo.YueZhu.View;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.belrozo.YueZhu.Adapter.LocationAdapter;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.BaiduSearchModel;
import com.belrozo.YueZhu.Bean.BaseModel;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the user's house ("所在房屋") by a place search in the stored city. A tapped place is saved
 * as the user's address and position, and the screen closes when the server accepts it.
 */
public class ChooseAddressActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {

    EditText eddd;
    RecyclerView re;
    LocationAdapter adapter;
    PoiSearch mPoiSearch;
    private String city;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        settitle("所在房屋");
        // Falls back to a fixed city when the position preferences have no city stored.
        city = getSharedPreferences("position", MODE_PRIVATE).getString("city", "北京");
        eddd = findViewById(R.id.eddd);
        re = findViewById(R.id.re);
        re.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LocationAdapter(this);
        re.setAdapter(adapter);
        adapter.setOnClickListener(new LocationAdapter.OnClickListener() {
            @Override
            public void click(String name, String latitude, String longitude) {
                // The id is 0 when no user id is stored; it is sent as is.
                int id = getSharedPreferences("user", MODE_PRIVATE).getInt("id", 0);
                // Posted as (id, longitude, latitude, address), whatever the presenter calls them.
                mPresenter.updateCurUserInfo(id, longitude, latitude, name);
            }
        });
        // Each screen makes its own search instance, and onDestroy releases it.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A null POI list keeps the previous results.
                List<PoiInfo> allPoi = poiResult.getAllPoi();
                if (allPoi != null) {
                    ArrayList<BaiduSearchModel> models = new ArrayList<>();
                    for (int i = 0; i < allPoi.size(); i++) {
                        BaiduSearchModel model = new BaiduSearchModel();
                        // Each POI is copied into a BaiduSearchModel; latitude and longitude
                        // become strings by concatenating them with an empty string, which the
                        // adapter hands back on a tap.
                        model.name = allPoi.get(i).name;
                        model.detail = allPoi.get(i).address;
                        model.latitude = allPoi.get(i).location.latitude + "";
                        model.longitude = allPoi.get(i).location.longitude + "";
                        models.add(model);
                    }
                    // Clearing before adding makes each result set replace the rows instead of
                    // piling up after them.
                    adapter.clearDatas();
                    adapter.add(models);
                    adapter.notifyDataSetChanged();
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
        eddd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();
                // Every edit with text starts a new search; blank or whitespace-only text searches
                // nothing and leaves the last results shown.
                if (!TextUtils.isEmpty(trim)) {
                    mPoiSearch.searchInCity((new PoiCitySearchOption()).city(city).keyword(trim));
                }
            }
        });
    }

    @Override
    public void onSuccessV3(String method, String json) {
        // PersenalDataActivity reloads the profile when it resumes, so closing is enough.
        if (method.equals("updateCurUserInfo")) {
            try {
                // If parsing throws, the error is only logged, and the screen stays open so the
                // user can tap again.
                BaseModel bean = JSON.parseObject(json, BaseModel.class);
                // Result 1 is success; any other value shows the server's message and keeps the
                // screen open.
                if (bean.result == 1) {
                    finish();
                } else {
                    ToastUtils.show(bean.message);
                }
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        }
    }

    @Override
    public void onFailureV3(String method, Throwable e) {
        // A network failure is only logged; nothing is shown, and the screen stays open.
        Logger.e(e.getMessage());
    }

    /**
     * The other CommonContract callbacks are empty, because this screen only reads the
     * method-tagged V3 pair.
     */
    @Override
    public void onSuccess(String json) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onSuccessV2(String json) {

    }

    @Override
    public void onFailureV2(Throwable e) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the search instance created in initView, after the base class has run its own
        // teardown.
        mPoiSearch.destroy();
    }
}
