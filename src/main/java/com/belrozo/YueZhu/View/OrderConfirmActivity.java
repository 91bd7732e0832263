/*
 * Shows the order confirmation screen for a move (搬家), cleaning (保洁) or repair (维修) order, picked
 * by the "type" extra, then places the order and takes payment through WeChat or Alipay. initView
 * builds per-type views from Intent extras, and for moves it also asks the presenter for a budget
 * price. The btbt button calls order_send; for repairs any chosen photos are uploaded first, and
 * createWeixiuOrder runs once every upload reply is counted. Presenter replies arrive in
 * onSuccessV3 keyed by a tag string, and each reply starts the next request. Payment results come
 * back through mHandler for Alipay or the registered broadcast receiver for WeChat; both query the
 * order and open OrderStatusActivity on success. The fields outTradeNo, body, pay_price, pay_type,
 * imageUrl and step carry state between these steps.
 */
package com.belrozo.YueZhu.View;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wang.avi.AVLoadingIndicatorView;
import com.belrozo.YueZhu.Adapter.TakePicAdapter;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.AdvanceBean;
import com.belrozo.YueZhu.Bean.BaojieBean;
import com.belrozo.YueZhu.Bean.ServiceCarBean;
import com.belrozo.YueZhu.Bean.ServiceOrderModel;
import com.belrozo.YueZhu.Bean.WxPayBean;
import com.belrozo.YueZhu.Bean.WxPayModel;
import com.belrozo.YueZhu.Bean.WxQueryModel;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 订单确认页面(搬家/保洁/维修)
 */
public class OrderConfirmActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {

    /**
     * Submit-and-pay button; its label shows the price to pay and a click runs order_send through
     * onViewClicked.
     */
    @BindView(R.id.btbt)
    TextView btbt;
    @BindView(R.id.service_text_text)
    TextView service_text_text;
    /**
     * Number of photo upload replies received in the current repair submission; it is compared
     * with the adapter's photo count to know when every upload has finished.
     */
    private int step = 0;
    private SharedPreferences usersp;
    private String type = "";//类型: 搬家/保洁/维修
    @BindView(R.id.order_type_text)
    TextView order_type_text;
    @BindView(R.id.order_type_text_layout)
    LinearLayout order_type_text_layout;
    @BindView(R.id.fare_detail_type_text)
    TextView fare_detail_type_text;
    @BindView(R.id.fare_detail_type_text_layout)
    LinearLayout fare_detail_type_text_layout;
    @BindView(R.id.exra_fare_detail_type_text)
    TextView exra_fare_detail_type_text;
    @BindView(R.id.exra_fare_detail_type_text_layout)
    LinearLayout exra_fare_detail_type_text_layout;
    @BindView(R.id.note_layout)
    LinearLayout note_layout;
    /**
     * Login token read from the "user" preferences; every presenter call in this class passes it.
     */
    private String token = "";
    /**
     * User id from the same preferences, 0 when absent; it goes into both payment status queries.
     */
    int userid;
    /**
     * Goods name of the current order, sent as the payment description and cut to 126 characters
     * when longer.
     */
    private String body = "";
    /**
     * Price sent with the payment request; cleaning and repair set it in initView, while moves
     * leave it empty until the getAdvancePrice reply fills it.
     */
    private String pay_price = "";
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.pay_layout)
    RelativeLayout pay_layout;
    @BindView(R.id.ali_check)
    ImageView ali_check;
    @BindView(R.id.wx_pay_check)
    ImageView wx_pay_check;
    @BindView(R.id.aVLoadingIndicatorView)
    AVLoadingIndicatorView aVLoadingIndicatorView;
    /**
     * Built lazily by showPicker; a non-null builder means the photo dialog and its listeners
     * already exist.
     */
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    //支付方式
    private String pay_type = "ali";
    //选择图片的请求码
    private final int REQUEST_CODE = 1234;
    //照片地址
    private String imageUrl = "";
    //服务订单编号
    private String outTradeNo = "";
    /**
     * Receives the Alipay result map that the pay thread posts, so the toast and the query run on
     * the thread that created the handler rather than the pay thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")

        public void handleMessage(Message msg) {
            // Result pulls the resultStatus, result and memo entries from the map; a null map
            // leaves all three null.
            Result resultInfo = new Result((Map<String, String>) msg.obj);
            String resultStatus = resultInfo.getResult();
            Logger.e("resultInfo:"+resultStatus);
            String resultStat = resultInfo.getResultStatus();
            // Only status "9000" shows the result text; any other status shows the memo, or "支付失败"
            // when the memo is empty.
            if (TextUtils.equals(resultStat, "9000")) {
                ToastUtils.show(resultStatus);
            } else {
                ToastUtils.show(TextUtils.isEmpty(resultInfo.getMemo()) ? "支付失败" : resultInfo.getMemo());
            }
            //查询支付宝订单结果
            JSONObject object = new JSONObject();
            // The order query runs after success and failure alike, so the server's answer in the
            // "ali_queryOrder" reply decides whether the status screen opens.
            object.put("outTradeNo",outTradeNo);
            object.put("packageId","");
            object.put("userId",userid);
            object.put("type","0");
            mPresenter.ali_queryOrder(object.toJSONString(),token);
        }
    };

    /**
     * Set as msg.what on the Alipay message; handleMessage does not read what.
     */
    private int SDK_PAY_FLAG = 8833;

    @Override
    protected int provideLayoutId() {
        return R.layout.order_confirm_layout;
    }

    @Override
    protected void initView() {
        // initboard registers the payment broadcast receiver here, before any payment can start;
        // onDestroy unregisters it.
        super.initView();
        initboard();
        usersp = getSharedPreferences("user", MODE_PRIVATE);
        token = usersp.getString("token", "");
        // Reading "token" and "id" here means a later login in another screen does not update this
        // activity.
        userid = usersp.getInt("id", 0);
        settitle("订单确认");
        // When the extra is missing or matches none of the three types, no branch runs and only
        // the base layout shows.
        type = getIntent().getStringExtra("type");
        if ("搬家".equals(type)) {
            //搬家
            order_type_text.setText("搬家订单");
            // 订单信息
            View view = LayoutInflater.from(this).inflate(R.layout.banjia_order_confirm_layout, null);
            ((TextView)view.findViewById(R.id.time)).setText(getIntent().getStringExtra("time"));
            ((TextView)view.findViewById(R.id.from)).setText(getIntent().getStringExtra("from"));
            ((TextView)view.findViewById(R.id.to)).setText(getIntent().getStringExtra("to"));

            // Move goods data from a Parcelable extra; its advancePrice field is written by the
            // getAdvancePrice reply and checked by order_send.
            ServiceCarBean.ObjectBean data = getIntent().getParcelableExtra("data");
            ((TextView)view.findViewById(R.id.name)).setText(data.goodsName);
            order_type_text_layout.addView(view);

            //订单备注
            View view1 = LayoutInflater.from(this).inflate(R.layout.note_layout,null);
            // The inflated note view supplies the R.id.note field that order_send reads as the
            // order remark.
            note_layout.addView(view1);

            //运费明细
            fare_detail_type_text.setVisibility(View.VISIBLE);
            fare_detail_type_text_layout.setVisibility(View.VISIBLE);
            View view2 = LayoutInflater.from(this).inflate(R.layout.fare_detail_type_text_layout,null);
            fare_detail_type_text_layout.addView(view2);
            ((TextView)view2.findViewById(R.id.startingPrice)).setText("¥" + data.startingPrice);

            //额外运费
            exra_fare_detail_type_text.setVisibility(View.VISIBLE);
            exra_fare_detail_type_text_layout.setVisibility(View.VISIBLE);
            View view3 = LayoutInflater.from(this).inflate(R.layout.exra_fare_detail_type_text_layout,null);
            exra_fare_detail_type_text_layout.addView(view3);
            ((TextView)view3.findViewById(R.id.joiningPrice)).setText("¥" + data.joiningPrice + "/人");
            ((TextView)view3.findViewById(R.id.unloadingPrice)).setText("¥" + data.unloadingPrice + "/点");
            ((TextView)view3.findViewById(R.id.platformPrice)).setText("¥" + data.platformPrice + "/米");
            //楼层搬运费
            RelativeLayout congcengbanyunfei_layout = view2.findViewById(R.id.congcengbanyunfei_layout);
            TextView congcengbanyunfei_text = view2.findViewById(R.id.congcengbanyunfei_text);
            String congcengbanyunfei_string = "";
            // Floor "0" means a lift is available (see the labels below), so floor handling is
            // charged only on sides with a nonzero floor; when both are zero the row is hidden.
            if("0".equals(getIntent().getStringExtra("startFloor")) && "0".equals(getIntent().getStringExtra("endFloor"))){
                //两边都无楼层搬运，不显示此项
                congcengbanyunfei_layout.setVisibility(View.GONE);
            }else{
                congcengbanyunfei_layout.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(data.floorHandling)) {
                    // floorHandling is a JSON object keyed by floor text; the first key that
                    // contains the floor string supplies the price. For example, startFloor "3"
                    // with key "3" and value "20" gives "搬出：3层 ¥20".
                    JSONObject object = JSONObject.parseObject(data.floorHandling);
                    if (!"0".equals(getIntent().getStringExtra("startFloor"))) {
                        Iterator it = object.keySet().iterator();
                        while (it.hasNext()) {
                            String key = (String) it.next();
                            if (key.contains(getIntent().getStringExtra("startFloor"))) {
                                congcengbanyunfei_string = "搬出：" + getIntent().getStringExtra("startFloor") + "层 ¥" + object.getString(key);
                                break;
                            }
                        }
                    }
                    // The newline is added only when a move-out line exists, so a move-in line
                    // either starts the text or goes on a second line, e.g. "搬出：3层 ¥20\n搬入：5层
                    // ¥30".
                    if(!TextUtils.isEmpty(congcengbanyunfei_string)){
                        congcengbanyunfei_string = congcengbanyunfei_string + "\n";
                    }
                    if (!"0".equals(getIntent().getStringExtra("endFloor"))) {
                        Iterator it = object.keySet().iterator();
                        while (it.hasNext()) {
                            String key = (String) it.next();
                            if (key.contains(getIntent().getStringExtra("endFloor"))) {
                                congcengbanyunfei_string = congcengbanyunfei_string + "搬入：" + getIntent().getStringExtra("endFloor") + "层 ¥" + object.getString(key);
                                break;
                            }
                        }
                    }
                }else {
                    // With empty floorHandling the row stays visible with empty text and a toast
                    // reports the bad field.
                    ToastUtils.show("floorHandling字段数据异常");
                }
            }
            congcengbanyunfei_text.setText(congcengbanyunfei_string);
            body = data.goodsName;
            //各种人性化说明
            TextView from_lab = (TextView)view.findViewById(R.id.from_lab);
            from_lab.setVisibility(View.VISIBLE);
            // from_lab and to_lab repeat the floor rule in words: floor "0" shows as lift and no
            // floor fee, any other value as no lift on that floor.
            if("0".equals(getIntent().getStringExtra("startFloor"))){
                from_lab.setText("有电梯,无楼层费");
            }else{
                from_lab.setText("无电梯," + getIntent().getStringExtra("startFloor") + "层");
            }
            TextView to_lab = (TextView)view.findViewById(R.id.to_lab);
            to_lab.setVisibility(View.VISIBLE);
            if("0".equals(getIntent().getStringExtra("endFloor"))){
                to_lab.setText("有电梯,无楼层费");
            }else{
                to_lab.setText("无电梯," + getIntent().getStringExtra("endFloor") + "层");
            }
            //预算接口
            JSONObject object = new JSONObject();
            object.put("startLon",getIntent().getStringExtra("startLon"));
            object.put("startLat",getIntent().getStringExtra("startLat"));
            object.put("endLon",getIntent().getStringExtra("endLon"));
            object.put("endLat",getIntent().getStringExtra("endLat"));
            object.put("startFloor",getIntent().getStringExtra("startFloor"));
            object.put("endFloor",getIntent().getStringExtra("endFloor"));
            object.put("floorHandling",data.floorHandling);
            object.put("startingPrice",data.startingPrice);
            object.put("exceedPrice",data.exceedPrice);
            mPresenter.getAdvancePrice(object.toJSONString(),token);
            //文字说明部分
            service_text_text.setText("1、除搬运上楼外，纯人工搬运距离不超过50m，超过部分，由客户和司机协商搬运费用；\n" +
                    "2、如有与订单不符的物品，需要以实际情况为准，与司机根据费用参考协商搬运费用；\n" +
                    "3、如需货物拆装，增加额外搬运工，需要与司柧协商搬运费用。\n" +
                    "注：以上通过和司机协商产生的搬运费用，可在司机接单后，在APP内通过订单额外费用去支付。");
        } else if ("保洁".equals(type)) {
            //保洁
            order_type_text.setText("保洁订单信息");
            // Cleaning and repair both read a Serializable BaojieBean; "projectName_index"
            // (default 0) selects the chosen entry in serviceProject for name and price.
            BaojieBean.ObjectBean data = (BaojieBean.ObjectBean) getIntent().getSerializableExtra("data");
            View view = LayoutInflater.from(this).inflate(R.layout.baojie_order_confirm_layout,null);
            // Opens LocationFindActivity with request code 1000; a 1001 result replaces the
            // location text, and order_send reads that text as the address.
            view.findViewById(R.id.location_layout).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderConfirmActivity.this,LocationFindActivity.class);
                    startActivityForResult(intent, 1000);

                }
            });
            ((TextView)view.findViewById(R.id.service_content)).setText(data.goodsName);
            ((TextView)view.findViewById(R.id.location)).setText(getIntent().getStringExtra("address"));
            ((TextView)view.findViewById(R.id.phone)).setText(getIntent().getStringExtra("phone"));
            ((TextView)view.findViewById(R.id.service_list)).setText(data.serviceProject.get(getIntent().getIntExtra("projectName_index",0)).projectName);
            ((TextView)view.findViewById(R.id.service_time)).setText(getIntent().getStringExtra("visitingTime"));
            ((TextView)view.findViewById(R.id.price)).setText("¥" + data.serviceProject.get(getIntent().getIntExtra("projectName_index",0)).price);
            order_type_text_layout.addView(view);
            //订单备注
            View view1 = LayoutInflater.from(this).inflate(R.layout.note_layout,null);
            note_layout.addView(view1);
            // For cleaning the price is known from the chosen project, so the button label and
            // pay_price are set at once and no budget call is made.
            btbt.setText("立即支付¥" + data.serviceProject.get(getIntent().getIntExtra("projectName_index",0)).price);
            body = data.goodsName;
            pay_price = data.serviceProject.get(getIntent().getIntExtra("projectName_index",0)).price + "";
            //文字说明部分
            service_text_text.setText("1.如您无要更改服务时司.只需是前12小时通过好慷在家公众号、APP进行订单更改。\n" +
                    "2.国家法定书假月元旦(1月1日)、五一(5月1日)将提前短信或电话告如您.");
        } else if ("维修".equals(type)) {
            //维修
            order_type_text.setText("维修订单信息");
            // Repair shows the same project fields as cleaning but has no service content line and
            // adds a photo row instead of a plain note.
            BaojieBean.ObjectBean data = (BaojieBean.ObjectBean) getIntent().getSerializableExtra("data");
            View view = LayoutInflater.from(this).inflate(R.layout.weixiu_order_confirm_layout,null);
            view.findViewById(R.id.location_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderConfirmActivity.this,LocationFindActivity.class);
                    startActivityForResult(intent, 1000);

                }
            });
            ((TextView)view.findViewById(R.id.location)).setText(getIntent().getStringExtra("address"));
            ((TextView)view.findViewById(R.id.phone)).setText(getIntent().getStringExtra("phone"));
            ((TextView)view.findViewById(R.id.service_list)).setText(data.serviceProject.get(getIntent().getIntExtra("projectName_index",0)).projectName);
            ((TextView)view.findViewById(R.id.service_time)).setText(getIntent().getStringExtra("visitingTime"));
            ((TextView)view.findViewById(R.id.price)).setText("¥" + data.serviceProject.get(getIntent().getIntExtra("projectName_index",0)).price);
            order_type_text_layout.addView(view);

            //照片选取RecyclerView
            View view1 = LayoutInflater.from(this).inflate(R.layout.note_layout_pic,null);
            // This RecyclerView exists only in the repair layout; onActivityResult, order_send and
            // the upload reply all look it up by this id.
            RecyclerView recyclerView = view1.findViewById(R.id.recy_recommend_house);
            recyclerView.setNestedScrollingEnabled(false);
            LinearLayoutManager ms = new LinearLayoutManager(OrderConfirmActivity.this);
            ms.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(ms);
            TakePicAdapter takePicAdapter = new TakePicAdapter(OrderConfirmActivity.this);
            recyclerView.setAdapter(takePicAdapter);
            // Tapping the adapter's add item opens the camera/gallery dialog, whose result comes
            // back under REQUEST_CODE.
            takePicAdapter.setOnClickListener(new TakePicAdapter.OnClickListener() {
                @Override
                public void click() {
                    //选择拍照方式
                    showPicker();
                }
            });
            note_layout.addView(view1);
            btbt.setText("立即支付¥" + data.serviceProject.get(getIntent().getIntExtra("projectName_index",0)).price);
            body = data.goodsName;
            pay_price = data.serviceProject.get(getIntent().getIntExtra("projectName_index",0)).price + "";
            //文字说明部分
            service_text_text.setText("1、客户通过文字、图片的方式提供设备品牌、型号、故障现象、错误代码等详细信息，通过进一步交流预判故障后给与预先报价；\n" +
                    "2、客户方原因不接受维修，将视情况而定收取相应的检测费用，并将设备退回客户；");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Location pick result; the null check covers screens whose layout has no location view.
        if(requestCode == 1000 && resultCode == 1001){
            TextView location = (TextView) findViewById(R.id.location);
            if(location != null){
                location.setText(data.getStringExtra("name"));
            }
        }
        // Image picker result: only the first returned path is added to the adapter, so each pick
        // adds at most one photo.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images == null || images.size() == 0)
                return;
            for (int i = 0; i < images.size(); i++) {
                Logger.e(images.get(i));
            }
            TakePicAdapter recommendAdapter = (TakePicAdapter) ((RecyclerView) findViewById(R.id.recy_recommend_house)).getAdapter();
            recommendAdapter.add(images.get(0));
            recommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The two pay layouts swap the check icons and set pay_type; pay and closes show and hide the
     * payment panel; btbt places the order.
     */
    @OnClick({R.id.wx_pay_layout, R.id.pay, R.id.closes, R.id.ali_pay_layout, R.id.btbt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_pay_layout:
                ali_check.setImageDrawable(getResources().getDrawable(R.drawable.pay_uncheck));
                wx_pay_check.setImageDrawable(getResources().getDrawable(R.drawable.pay_check));
                pay_type = "weixin";
                break;
            case R.id.pay:
                pay_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.closes:
                pay_layout.setVisibility(View.GONE);
                break;
            case R.id.ali_pay_layout:
                ali_check.setImageDrawable(getResources().getDrawable(R.drawable.pay_check));
                wx_pay_check.setImageDrawable(getResources().getDrawable(R.drawable.pay_uncheck));
                pay_type = "ali";
                break;
            case R.id.btbt:
                order_send();
                break;
        }
    }

    /**
     * 下单以及支付操作
     */
    private void order_send() {
        //下单接口
        if ("搬家".equals(type)) {
            // The budget reply writes advancePrice onto this bean, so an empty value means that
            // reply has not yet succeeded.
            ServiceCarBean.ObjectBean data = getIntent().getParcelableExtra("data");
            if (TextUtils.isEmpty(data.advancePrice)) {
                ToastUtils.show("预算价格获取中,请稍后");
                return;
            }
            JSONObject object = new JSONObject();
            object.put("professionId", "");
            object.put("professionCode", "");
            object.put("addType", "");                    //新增订单的方式
            object.put("name", data.goodsName);                      //商品名称
            object.put("startPlace", getIntent().getStringExtra("from"));                 //起始位置
            object.put("startFloor",getIntent().getStringExtra("startFloor"));
            object.put("endPlace", getIntent().getStringExtra("to"));                  //结束位置
            object.put("endFloor",getIntent().getStringExtra("endFloor"));
            object.put("goodsId", data.id);                     //商品ID
            // The remark comes from the note view added to note_layout in initView.
            object.put("remark", ((TextView)note_layout.findViewById(R.id.note)).getText().toString());                          //订单备注
            object.put("couponPrice", "");                //优惠券金额
            // parseDouble throws when advancePrice is not numeric. An empty advancePrice returns
            // above, so the budget reply must have filled it first.
            object.put("cashPay", Double.parseDouble(data.advancePrice));                      //预付金额
            object.put("moveTime", getIntent().getStringExtra("time"));                   //搬家时间
            // cashPay is sent as a number, while orderMoney keeps the budget text as returned.
            object.put("orderMoney", data.advancePrice);
            // The reply arrives in onSuccessV3 as "moveHouseOrder" and leads on to the payment
            // request.
            mPresenter.moveHouseOrder(token, object.toJSONString());
        }else if ("保洁".equals(type)) {
            // The address comes from the shown location text, so a place picked through
            // LocationFindActivity replaces the "address" extra.
            TextView textview = order_type_text_layout.findViewById(R.id.location);
            TextView note = note_layout.findViewById(R.id.note);
            BaojieBean.ObjectBean data = (BaojieBean.ObjectBean) getIntent().getSerializableExtra("data");
            JSONObject object = new JSONObject();
            object.put("type","1");
            object.put("name",data.goodsName);
            object.put("professionId","");
            object.put("professionCode","0");
            object.put("orderMoney",data.serviceProject.get(getIntent().getIntExtra("projectName_index",0)).price);
            object.put("remark",note.getText().toString());
            object.put("addType","0");
            object.put("phone",getIntent().getStringExtra("phone"));
            object.put("address",textview.getText().toString());
            object.put("projectName",data.serviceProject.get(getIntent().getIntExtra("projectName_index",0)).projectName);
            object.put("visitingTime",getIntent().getStringExtra("visitingTime"));
            object.put("imageUrl","");
            object.put("couponPrice","");
            object.put("advancePrice",data.serviceProject.get(getIntent().getIntExtra("projectName_index",0)).price);
            object.put("categoryName",type);
            object.put("goodsId",data.id);
            // The "1" argument and type "1" mark a cleaning order; the reply arrives as
            // "cleanRepairOrder".
            mPresenter.cleanRepairOrder(token,"1",object.toJSONString());
        }else if("维修".equals(type)){
            RecyclerView recommendRecyclerView = findViewById(R.id.recy_recommend_house);
            TakePicAdapter adapter = (TakePicAdapter) recommendRecyclerView.getAdapter();
            //清空数据
            imageUrl = "";
            // Both are reset on every submission so a second press neither appends earlier URLs
            // nor counts earlier replies.
            step = 0;
            // With no photos the repair order is created at once with an empty imageUrl.
            if (adapter.getDatas().size() == 0) {
                //无图片
                createWeixiuOrder();
                return;
            }
            // The spinner stays up until the "cleanRepairOrder" reply or any failure callback
            // hides it.
            aVLoadingIndicatorView.show();
            // All uploads start together, each tagged "SinglePresenter"; replies are joined in the
            // order they arrive, not the order of the photos.
            for (int i = 0; i < adapter.getDatas().size(); i++) {
                File file = new File(adapter.getDatas().get(i));
                // Every file is sent with media type image/jpg whatever its extension.
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                //上传接口
                mPresenter.uploadSingle("SinglePresenter", token, body);
            }
        }
    }

    /**
     * Builds the repair order like the cleaning one but with type "2" and imageUrl holding the
     * comma-joined upload replies.
     */
    private void createWeixiuOrder(){
        TextView textview = order_type_text_layout.findViewById(R.id.location);
        TextView note = note_layout.findViewById(R.id.note);
        BaojieBean.ObjectBean data = (BaojieBean.ObjectBean) getIntent().getSerializableExtra("data");
        JSONObject object = new JSONObject();
        object.put("type","2");
        object.put("name",data.goodsName);
        object.put("professionId","");
        object.put("professionCode","0");
        object.put("orderMoney",data.serviceProject.get(getIntent().getIntExtra("projectName_index",0)).price);
        object.put("remark",note.getText().toString());
        object.put("addType","0");
        object.put("phone",getIntent().getStringExtra("phone"));
        object.put("address",textview.getText().toString());
        object.put("projectName",data.serviceProject.get(getIntent().getIntExtra("projectName_index",0)).projectName);
        object.put("visitingTime",getIntent().getStringExtra("visitingTime"));
        //照片地址
        object.put("imageUrl",imageUrl);
        object.put("couponPrice","");
        object.put("advancePrice",data.serviceProject.get(getIntent().getIntExtra("projectName_index",0)).price);
        object.put("categoryName",type);
        object.put("goodsId",data.id);
        // The reply also uses the "cleanRepairOrder" tag, so repair and cleaning share one payment
        // path.
        mPresenter.cleanRepairOrder(token,"2",object.toJSONString());
    }

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    private PersonPickerRecevier recevier;

    /**
     * Any broadcast with this action triggers a WeChat order query for the current outTradeNo; it
     * is registered once per activity and released in onDestroy.
     */
    private void initboard() {
        recevier = new PersonPickerRecevier();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.guestcount.choice.action");
        registerReceiver(recevier, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(recevier);
    }

    /**
     * This screen handles presenter results only through onSuccessV3 and onFailureV3; these
     * callbacks do nothing here.
     */
    @Override
    public void onSuccess(String url) {

    }

    @Override
    public void onSuccessV2(String imgaeurl) {

    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onFailureV2(Throwable throwable) {

    }


    /**
     * Receiver for the WeChat payment broadcast; it ignores the intent's contents and only starts
     * the status query.
     */
    private class PersonPickerRecevier extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // If the broadcast comes before an order exists, outTradeNo is still empty and that
            // empty value is what gets queried.
            JSONObject object = new JSONObject();
            object.put("outTradeNo",outTradeNo);
            object.put("packageId","");
            object.put("userId", userid);
            object.put("type","0");
            mPresenter.weixin_queryOrder(object.toJSONString(),token);
        }
    }

    /**
     * Dispatch on the request tag; the second parameter holds the raw JSON reply for that tag.
     */
    @Override
    public void onSuccessV3(String url, String imgaeurl) {
        if (url.equals("cleanRepairOrder")) {
            aVLoadingIndicatorView.hide();
            //维修 保洁下单返回结果
            ServiceOrderModel serviceOrderModel = JSON.parseObject(imgaeurl,ServiceOrderModel.class);
            // result 1 marks success, and object then carries the order number used as outTradeNo
            // by payment and both queries.
            if(serviceOrderModel.result == 1){
                outTradeNo = serviceOrderModel.object;
                //服务订单下单成功
                String et_body;
                // substring(0, 126) throws for bodies shorter than 126 characters, so the catch
                // keeps the whole body; only longer names are cut, e.g. a 4-character name is sent
                // unchanged.
                try {
                    et_body = body.substring(0, 126);
                } catch (Exception e) {
                    et_body = body;
                    e.printStackTrace();
                }
                JSONObject object = new JSONObject();
                object.put("body",et_body);
                object.put("price",pay_price);
                object.put("outTradeNo",outTradeNo);
                // pay_type starts as "ali", so Alipay is used unless the WeChat row was tapped;
                // any other value sends no payment request.
                if("weixin".equals(pay_type)){
                    mPresenter.WX_app(object.toJSONString(),token);
                }else if("ali".equals(pay_type)){
                    mPresenter.ali(object.toJSONString(),token);
                }
            }else{
                ToastUtils.show(serviceOrderModel.message);
            }
        }else if ("WX_app".equals(url)) {
            // The WeChat reply's object is a JSON string whose fields are copied one by one into
            // WxPayBean for the pay request.
            WxPayModel wxPayModel = JSON.parseObject(imgaeurl, WxPayModel.class);
            if (wxPayModel.result != 1) {
                ToastUtils.show(wxPayModel.message);
            } else {
                JSONObject object = JSON.parseObject(wxPayModel.object);
                //微信支付方式
                WxPayBean wxPayBean = new WxPayBean();
                wxPayBean.timestamp = object.getString("timestamp");
                // The reply key "package" is stored in package_temp.
                wxPayBean.package_temp = object.getString("package");
                wxPayBean.appid = object.getString("appid");
                wxPayBean.sign = object.getString("sign");
                wxPayBean.partnerid = object.getString("partnerid");
                wxPayBean.prepayid = object.getString("prepayid");
                wxPayBean.noncestr = object.getString("noncestr");
                startWechatPay(wxPayBean);
            }
        }else if ("ali".equals(url)) {
            // The Alipay reply's object is the signed order string passed straight to PayTask.
            WxPayModel wxPayModel = JSON.parseObject(imgaeurl, WxPayModel.class);
            if (wxPayModel.result != 1) {
                ToastUtils.show(wxPayModel.message);
            } else {
                alipay(wxPayModel.object);
            }
        }else if ("weixin_queryOrder".equals(url)) {
            // A successful query opens the status screen with the order number and type and closes
            // this screen, so Back does not return here.
            WxQueryModel wxQueryModel = JSON.parseObject(imgaeurl, WxQueryModel.class);
            if (wxQueryModel.result != 1) {
                ToastUtils.show(wxQueryModel.message);
            } else {
                Intent intent = new Intent(OrderConfirmActivity.this, OrderStatusActivity.class);
                intent.putExtra("order_id", outTradeNo);
                intent.putExtra("type", type);
                startActivity(intent);
                finish();
            }
        } else if ("ali_queryOrder".equals(url)) {
            WxQueryModel wxQueryModel = JSON.parseObject(imgaeurl, WxQueryModel.class);
            if (wxQueryModel.result != 1) {
                ToastUtils.show(wxQueryModel.message);
            } else {
                Intent intent = new Intent(OrderConfirmActivity.this, OrderStatusActivity.class);
                intent.putExtra("order_id", outTradeNo);
                intent.putExtra("type", type);
                startActivity(intent);
                finish();
            }
        } else if(url.equals("moveHouseOrder")){
            //搬家下单返回数据
            ServiceOrderModel serviceOrderModel = JSON.parseObject(imgaeurl,ServiceOrderModel.class);
            // Move orders follow the same payment path as cleanRepairOrder, with pay_price holding
            // the budget value.
            if(serviceOrderModel.result == 1){
                outTradeNo = serviceOrderModel.object;
                //服务订单下单成功
                String et_body;
                try {
                    et_body = body.substring(0, 126);
                } catch (Exception e) {
                    et_body = body;
                    e.printStackTrace();
                }
                JSONObject object = new JSONObject();
                object.put("body",et_body);
                object.put("price",pay_price);
                object.put("outTradeNo",outTradeNo);
                if("weixin".equals(pay_type)){
                    mPresenter.WX_app(object.toJSONString(),token);
                }else if("ali".equals(pay_type)){
                    mPresenter.ali(object.toJSONString(),token);
                }
            }else{
                ToastUtils.show(serviceOrderModel.message);
            }
        }else if ("SinglePresenter".equals(url)) {
            //单张图片上传成功
            step++;
            RecyclerView recommendRecyclerView = findViewById(R.id.recy_recommend_house);
            TakePicAdapter adapter = (TakePicAdapter) recommendRecyclerView.getAdapter();
            // Joins replies with commas in arrival order, e.g. "a.jpg" then "b.jpg" gives
            // "a.jpg,b.jpg".
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = imgaeurl;
            } else {
                imageUrl = imageUrl + "," + imgaeurl;
            }
            // The order is created only when the count equals the photo count; a failed upload
            // goes to onFailureV3 and is not counted, so no order is made until the next press
            // resets the count.
            if (adapter.getDatas().size() == step) {
                createWeixiuOrder();
            }
        }else if(url.equals("getAdvancePrice")){
            //预算
            AdvanceBean advanceBean = JSON.parseObject(imgaeurl,AdvanceBean.class);
            // A successful reply with a null object leaves the prices untouched, and btbt stays
            // blocked for moves.
            if(advanceBean.result == 1){
                if(advanceBean.object != null){
                    ServiceCarBean.ObjectBean objectBean = getIntent().getParcelableExtra("data");
                    // Storing the budget on the bean is what lets order_send pass its advancePrice
                    // check.
                    objectBean.advancePrice = advanceBean.object.advancePrice;
                    pay_price = objectBean.advancePrice;
                    ((TextView)findViewById(R.id.advancePrice)).setText("¥" + objectBean.advancePrice);
                    ((TextView)findViewById(R.id.price)).setText("¥" + objectBean.advancePrice);
                    btbt.setText("立即支付¥" + objectBean.advancePrice);

                    TextView exceed_price = findViewById(R.id.exceedPrice);
                    ServiceCarBean.ObjectBean exceed = getIntent().getParcelableExtra("data");
                    // Extra-distance cost is unit price times exceed amount: exceedPrice "3" and
                    // exceed "4" give 12.0, shown as "3元/公里*4=¥12.0".
                    double exceeds = Double.parseDouble(exceed.exceedPrice) * Double.parseDouble(advanceBean.object.exceed);
                    exceed_price.setText(exceed.exceedPrice + "元/公里*" + advanceBean.object.exceed + "=¥" + exceeds);
                }
            } else {
                ToastUtils.show(advanceBean.message);
            }
        }
    }

    @Override
    public void onFailureV3(String url, Throwable throwable) {
        // Every failure hides the spinner, so a failed upload also stops the loading state.
        aVLoadingIndicatorView.hide();
        if("SinglePresenter".equals(url)){
            // Upload failures show a timeout message; failures on other tags show a generic one.
            ToastUtils.show("超时....");
        } else {
            ToastUtils.show("网络请求失败");
        }
    }

//    ---------------------------以下是微信支付逻辑------------------------------------------

    private void startWechatPay(WxPayBean bean) {
        // The app id comes from resources and is registered before sending; this screen learns the
        // outcome only through the broadcast handled by PersonPickerRecevier.
        IWXAPI api = WXAPIFactory.createWXAPI(OrderConfirmActivity.this, getResources().getString(R.string.wx_appid));
        api.registerApp(getResources().getString(R.string.wx_appid));
        PayReq req = new PayReq();
        req.appId = bean.appid;
        req.partnerId = bean.partnerid;
        req.prepayId = bean.prepayid;
        req.packageValue = bean.package_temp;
        req.nonceStr = bean.noncestr;
        req.timeStamp = bean.timestamp;
        req.sign = bean.sign;
        api.sendReq(req);
    }

    //    ---------------------------以下是支付宝逻辑------------------------------------------
    private void alipay(String orderinfo) {
        final String orderInfo = orderinfo;
        // PayTask.payV2 blocks until payment ends, so it runs on a new thread and hands its result
        // map to mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderConfirmActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Holder for the Alipay result map that keeps only the resultStatus, result and memo entries;
     * any key that is missing stays null.
     */
    private class Result {

        private String resultStatus;

        private String result;

        private String memo;

        public Result(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }
            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo
                    + "};result={" + result + "}";
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public String getMemo() {
            return memo;
        }

        public String getResult() {
            return result;
        }

    }


    //    --------------------------选择图片-----------------------------------------------
    private void showPicker() {
        // The dialog and its three listeners are built on the first call only; later calls just
        // show it again.
        if (builder == null) {
            builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_select_photo, null);
            builder.setView(view);
            dialog = builder.create();
            // Bottom gravity makes the dialog appear as a sheet at the bottom of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView photograph = view.findViewById(R.id.photograph);
            TextView photo = view.findViewById(R.id.photo);
            TextView cancel = view.findViewById(R.id.cancel);
            photograph.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Below API 23 the camera permission is granted at install, so the runtime
                    // check runs only on newer versions.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (ContextCompat.checkSelfPermission(OrderConfirmActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // Without permission it asks for it with request code 3 and returns
                            // with the dialog still open, so the user taps again after granting.
                            ActivityCompat.requestPermissions(OrderConfirmActivity.this, new String[]{Manifest.permission.CAMERA}, 3);
                            return;
                        }
                    }
                    // Camera-only capture; the photo path returns to onActivityResult under
                    // REQUEST_CODE.
                    ImageSelector.builder()
                            .onlyTakePhoto(true)
                            .start(OrderConfirmActivity.this, REQUEST_CODE);
                    dialog.dismiss();
                }
            });
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Gallery pick of a single image with camera access, preview and a square crop
                    // at ratio 1.0, returned under REQUEST_CODE.
                    ImageSelector.builder()
                            .useCamera(true)
                            .setCrop(true)
                            .setCropRatio(1.0f)
                            .setSingle(true)
                            .canPreview(true)
                            .start(OrderConfirmActivity.this, REQUEST_CODE);
                    dialog.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
        // Shows the dialog on every call, whether just built or reused.
        dialog.show();
    }

}
