/*
 * Shows housing search results as a swipeable card stack, with a map that marks the card currently
 * on top. Search filters come from the "user" preferences and the city code from the "position"
 * preferences. They are sent through the presenter's search call, and the reply arrives in
 * onSuccessV3 under the "search" tag, which replaces the cards and marks the first one. Swiping
 * the last loaded card increments pageNum and requests the next page, and every swipe moves the
 * marker to the following card. A keyword returned by SearchActivity, a filter result from
 * AiFindTagActivity, or clearing the keyword resets pageNum to zero before searching again.
 */
package com.belrozo.YueZhu.View;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.wang.avi.AVLoadingIndicatorView;
import com.belrozo.YueZhu.Adapter.SwipeFlingAdapter;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.AiFindBean;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;
import com.belrozo.YueZhu.Utils.Utils;

import link.fls.swipestack.SwipeStack;

public class AIFindActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {


    @BindView(R.id.swipeStack)
    SwipeStack swipeStack;
    @BindView(R.id.no_location)
    MapView no_location;
    @BindView(R.id.no_datakkk)
    RelativeLayout no_datakkk;
    @BindView(R.id.detee)
    ImageView detee;
    @BindView(R.id.search_show)
    EditText searchShow;
    @BindView(R.id.aVLoadingIndicatorView)
    AVLoadingIndicatorView aVLoadingIndicatorView;

    private SharedPreferences sp;
    private String cityCode;
    private SwipeFlingAdapter adapter;
    /**
     * Zero-based page index sent to the search as a string. It is reset to 0 whenever the keyword
     * or filters change, and incremented when the last loaded card is swiped away.
     */
    private int pageNum = 0;
    private final int pageSize = 10;

    private SharedPreferences usersp;
    /**
     * User id read from the "user" preferences, defaulting to 0 when none is saved, and sent as
     * userId with every like or dislike record.
     */
    private int id;
    private SharedPreferences.Editor useredit;
    /**
     * An empty string means no keyword filter. It is set from SearchActivity's result and cleared
     * by the delete icon.
     */
    private String keywords = "";
    /**
     * Carries the delayed page load after a right swipe; its pending callbacks are removed in
     * onDestroy.
     */
    private final Handler handler = new Handler();

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    /**
     * This screen reacts only to the tagged V3 callbacks, so these untagged ones do nothing.
     */
    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onSuccessV2(String msg) {

    }

    @Override
    public void onFailureV2(Throwable e) {

    }


    /**
     * The loader is hidden for every tag, but only "search" replies are parsed; any other tag
     * stops after hiding it. A result of 1 with a non-empty content list replaces the cards. A
     * result of 1 with null or empty content clears the map and shows the empty-state layout. Any
     * other result shows the server message as a toast.
     */
    @Override
    public void onSuccessV3(String stag, String msg) {
        aVLoadingIndicatorView.smoothToHide();
        if ("search".equals(stag)) {
            AiFindBean aiFindBean = JSON.parseObject(msg, AiFindBean.class);
            if (aiFindBean.result == 1) {
                if (aiFindBean.object != null && aiFindBean.object.content != null && aiFindBean.object.content.size() != 0) {
                    no_datakkk.setVisibility(View.GONE);
                    // Old cards are dropped and the stack rewound before adding, so each page
                    // replaces the previous one and positions restart at 0. The marker(0) call and
                    // the swipe listeners' last-position check both rely on this.
                    adapter.getDatas().clear();
                    swipeStack.resetStack();
                    adapter.Add(aiFindBean.object.content);
                    adapter.notifyDataSetChanged();
                    marker(0);
                } else {
                    no_location.getMap().clear();
                    no_datakkk.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtils.show(aiFindBean.message);
            }
        }
    }

    @Override
    public void onFailureV3(String stag, Throwable e) {
        // On failure only the loader is hidden; the current cards stay and no message is shown.
        aVLoadingIndicatorView.smoothToHide();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ai_find;
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter must exist before loaddatas runs, because the search reply writes into it.
        initview();
        sp = getSharedPreferences("position", 0);
        // Falls back to a fixed default city code when no city has been saved.
        cityCode = sp.getString("cityCode", "110100");
        usersp = getSharedPreferences("user", 0);
        id = usersp.getInt("id", 0);
        useredit = usersp.edit();
        loaddatas();
        // TYPE_NULL keeps the soft keyboard from opening, so the field behaves as a button that
        // opens SearchActivity with request code 2.
        searchShow.setInputType(InputType.TYPE_NULL);
        searchShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AIFindActivity.this, SearchActivity.class);
                intent.putExtra("from", "AI");
                startActivityForResult(intent, 2);
            }
        });
        //定位初始化
        no_location.getMap().setMyLocationEnabled(true);
        MapStatus mMapStatus = new MapStatus.Builder().zoom(14f).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        no_location.getMap().animateMapStatus(mMapStatusUpdate);
        //隐藏地图的缩放控件和比例尺
        no_location.showZoomControls(false);
        no_location.showScaleControl(false);
    }

    /**
     * Reads all eleven filter values again on each call, so values saved to the "user" preferences
     * since the last request are used; missing ones are sent as empty strings. Paging goes out as
     * text, for example page 2 with size 10 sends "2" and "10".
     */
    private void loaddatas() {
        //参数
        String businessType = usersp.getString("businessType", "");
        String decoration = usersp.getString("decoration", "");
        String houseType = usersp.getString("houseType", "");
        String priceStart = usersp.getString("priceStart", "");
        String priceEnd = usersp.getString("priceEnd", "");
        String releaseType = usersp.getString("releaseType", "");
        String rentalHouseStatus = usersp.getString("rentalHouseStatus", "");
        String bedroomNum = usersp.getString("bedroomNum", "");
        String bathroomNum = usersp.getString("bathroomNum", "");
        String type = usersp.getString("type", "");
        String livingroomNum = usersp.getString("livingroomNum", "");
        mPresenter.search(businessType, decoration, houseType, priceStart, priceEnd, releaseType,
                rentalHouseStatus, bedroomNum, bathroomNum, type, cityCode, pageNum + "", pageSize +
                        "", keywords, livingroomNum);
    }

    private void initview() {
        adapter = new SwipeFlingAdapter(this);
        adapter.setOnClickListener(new SwipeFlingAdapter.OnClickListener() {
            @Override
            public void click(String esHouseId, String loveFlag, String professionId,
                              String professionType) {
                // A loveFlag of "1" swipes the card right; any other value swipes it left. Either
                // way the choice is then posted as a record with the user id.
                if (loveFlag.equals("1")) {
                    swipeStack.swipeTopViewToRight();
                } else {
                    swipeStack.swipeTopViewToLeft();
                }
                JSONObject object = new JSONObject();
                object.put("esHouseId", esHouseId);
                object.put("loveFlag", loveFlag);
                object.put("professionId", professionId);
                object.put("professionType", professionType);
                object.put("userId", id);
                mPresenter.addOneAiLoveRecord(object.toJSONString());
            }
        });
        swipeStack.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        swipeStack.setListener(new SwipeStack.SwipeStackListener() {


            @Override
            public void onViewSwipedToLeft(int position) {
                Logger.e("left:" + position);
                // With 10 cards loaded, swiping position 9 is the last card, so the next page is
                // requested at once. marker(10) then fails its list lookup, and its catch leaves
                // the map cleared until the reply calls marker(0).
                if ((adapter.getDatas().size() - 1) == position) {
                    pageNum = pageNum + 1;
                    loaddatas();
                }
                marker(position + 1);
            }

            @Override
            public void onViewSwipedToRight(int position) {
                Logger.e("right:" + position);
                if ((adapter.getDatas().size() - 1) == position) {
                    // Unlike a left swipe, a right swipe on the last card shows the loader and
                    // waits 2000 ms before requesting the next page.
                    aVLoadingIndicatorView.smoothToShow();

                    pageNum = pageNum + 1;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loaddatas();
                        }
                    }, 2000);
                }
                marker(position + 1);
            }

            @Override
            public void onStackEmpty() {
                // The indicator shown here is hidden again by the next onSuccessV3 or onFailureV3.
                aVLoadingIndicatorView.smoothToShow();
            }
        });
    }

    /**
     * Draws one marker, labelled with the card's title, at that card's coordinates and centres the
     * map on it. After 500 ms it shifts the centre so the marker sits above the middle of the
     * screen. Any exception, such as an out-of-range position or an unparsable latitude, is
     * swallowed, leaving the map cleared.
     */
    private void marker(final int position) {
        try {
            no_location.getMap().clear();
            View view = LayoutInflater.from(this).inflate(R.layout.maker_qu_qu, null);


            LinearLayout layout = view.findViewById(R.id.layout);
            // The label box is sized at 161 by 30 dp and converted to pixels for the current
            // screen density.
            int width = 161;
            int height = 30;
            width = Utils.dip2px(AIFindActivity.this, width);
            height = Utils.dip2px(AIFindActivity.this, height);

            LinearLayout.LayoutParams parmasgg = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            parmasgg.width = width;
            parmasgg.height = height;
            parmasgg.setMargins(Utils.dip2px(AIFindActivity.this, 5), Utils.dip2px(AIFindActivity.this, 5), Utils.dip2px(AIFindActivity.this, 5), Utils.dip2px(AIFindActivity.this, 0));
            layout.setLayoutParams(parmasgg);


            TextView tv = view.findViewById(R.id.area);
            ImageView loc = view.findViewById(R.id.locationdd);
            LinearLayout.LayoutParams parmasdd = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            parmasdd.width = Utils.dip2px(AIFindActivity.this, 23);
            parmasdd.height = Utils.dip2px(AIFindActivity.this, 40);
            loc.setLayoutParams(parmasdd);


            tv.setText(adapter.getDatas().get(position).title);
            //fromView就是吧一个VIEW转化为图片
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
            LatLng latLng = new LatLng(Double.parseDouble(adapter.getDatas().get(position).latitude), Double.parseDouble(adapter.getDatas().get(position).longitude));
            // zIndex 15 draws the marker above lower overlays, and grow animates it in when added.
            OverlayOptions overlayOptions = new MarkerOptions()
                    .position(latLng)
                    .icon(bitmap)
                    .zIndex(15)
                    .draggable(true)
                    .animateType(MarkerOptions.MarkerAnimateType.grow);


            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });

            no_location.getMap().addOverlay(overlayOptions);


            latLng = new LatLng(Double.parseDouble(adapter.getDatas().get(position).latitude), Double.parseDouble(adapter.getDatas().get(position).longitude));
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(latLng)
                    .build();
            no_location.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The list may have been cleared by a new search during the 500 ms wait, so an
                    // out-of-range position skips the re-centring.
                    if (position >= adapter.getDatas().size()) {
                        return;
                    }
                    {//算第三个经纬度


                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);

                        Point pp = new Point();
                        pp.x = 0;
                        pp.y = 0;

                        // Screen point (0,0) is the map view's top-left corner; its latitude, kept
                        // in x, is the top edge used below.
                        LatLng ll = no_location.getMap().getProjection().fromScreenLocation(pp);
                        Logger.e("左上角经纬度 x:" + ll.latitude + " y:" + ll.longitude);
                        String x = "" + ll.latitude;
                        String y = "" + ll.longitude;


                        pp = new Point();
                        pp.x = dm.widthPixels;
                        pp.y = dm.heightPixels;
                        ll = no_location.getMap().getProjection().fromScreenLocation(pp);
                        Logger.e("右下角经纬度 x:" + ll.latitude + " y:" + ll.longitude);
                        String xx = "" + ll.latitude;
                        String yy = "" + ll.longitude;


                        // The new centre mirrors the top-edge latitude about the marker, then adds
                        // 0.025. For example, a marker at 39.90 with a top edge of 39.95 gives
                        // 39.90 - 0.05 + 0.025 = 39.875. The centre moves south while longitude
                        // stays the same, so the marker shows above centre.
                        LatLng p = new LatLng(Double.parseDouble(adapter.getDatas().get(position).latitude) - (Double.parseDouble(x) - Double.parseDouble(adapter.getDatas().get(position).latitude)) + 0.025f, Double.parseDouble(adapter.getDatas().get(position).longitude));
                        MapStatus mMapStatus = new MapStatus.Builder()
                                .target(p)
                                .build();
                        no_location.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));//地图中点

                    }
                }
            }, 500);

        } catch (Exception e) {

        }

    }


    @OnClick({R.id.select, R.id.detee})
    public void onViewClicked(View view) {
        // "select" opens AiFindTagActivity with request code 1000. "detee" drops the keyword,
        // restarts at page 0 and searches again.
        switch (view.getId()) {
            case R.id.select:
                startActivityForResult(new Intent(AIFindActivity.this, AiFindTagActivity.class), 1000);
                break;
            case R.id.detee:
                searchShow.setText("");
                detee.setVisibility(View.GONE);
                keywords = "";
                pageNum = 0;
                adapter.getDatas().clear();
                loaddatas();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both requests act only on result code 2000. Request 1000 reloads from page 0 with the
        // current saved filters, and request 2 applies the returned "key" as the new keyword.
        if (requestCode == 1000) {
            if (resultCode == 2000) {
                pageNum = 0;
                loaddatas();
            }
        } else if (requestCode == 2) {
            if (resultCode == 2000) {
                Logger.e("key:" + data.getStringExtra("key"));
                // A null or empty key hides the delete icon, since there is no keyword to clear.
                if (TextUtils.isEmpty(data.getStringExtra("key"))) {
                    detee.setVisibility(View.GONE);
                } else {
                    detee.setVisibility(View.VISIBLE);
                }
                searchShow.setText(data.getStringExtra("key"));
                keywords = data.getStringExtra("key");
                pageNum = 0;
                adapter.getDatas().clear();
                loaddatas();
            }
        }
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

    @Override
    public void onDestroy() {
        // Pending delayed page loads are dropped first, so loaddatas cannot run after the activity
        // is gone. Errors from destroying the map are printed rather than thrown.
        handler.removeCallbacksAndMessages(null);
        try {
            no_location.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
