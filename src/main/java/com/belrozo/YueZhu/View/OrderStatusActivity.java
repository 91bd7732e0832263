/*
 * Shows one service order, which is a cleaning, moving or repair order chosen by the "type" extra,
 * and lets the user cancel it, mark it complete or pay for it through Alipay or WeChat. initView
 * reads the login token and user id from the "user" preferences and asks the presenter for the
 * order detail. Every presenter reply comes back into onSuccessV3 keyed by a tag string, which
 * fills the status header, the action buttons and an inflated detail view. Paying is a chain:
 * order_send posts price, body and order id, and the reply drives either an Alipay PayTask on a
 * background thread, whose result returns through mHandler, or a WeChat PayReq. Each payment path
 * ends in a server query, and any successful status change or query relaunches this same activity
 * with the same extras so the screen reloads from the server.
 */
package com.belrozo.YueZhu.View;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.BanjiaOrderStatus;
import com.belrozo.YueZhu.Bean.BaojieOrderStatus;
import com.belrozo.YueZhu.Bean.BaseModel;
import com.belrozo.YueZhu.Bean.WxPayBean;
import com.belrozo.YueZhu.Bean.WxPayModel;
import com.belrozo.YueZhu.Bean.WxQueryModel;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;

import java.util.Map;

/**
 * Acts as the presenter's view; only onSuccessV3 does any work, while the other five callbacks
 * have empty bodies.
 */
public class OrderStatusActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {
    @BindView(R.id.order_type_text)
    TextView order_type_text;
    @BindView(R.id.order_type_text_layout)
    LinearLayout order_type_text_layout;
    @BindView(R.id.service_layout)
    LinearLayout service_layout;
    @BindView(R.id.note_layout)
    LinearLayout note_layout;
    @BindView(R.id.service_text)
    TextView service_text;
    @BindView(R.id.note_text)
    TextView note_text;
    /**
     * Pay-now button inside the payment sheet; its text carries the amount and a click runs
     * order_send through onViewClicked.
     */
    @BindView(R.id.btbt)
    TextView btbt;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.note_ui)
    TextView note_ui;
    @BindView(R.id.img_layout)
    LinearLayout img_layout;
    @BindView(R.id.wx_pay_check)
    ImageView wx_pay_check;
    @BindView(R.id.ali_check)
    ImageView ali_check;
    @BindView(R.id.icon1)
    ImageView icon;
    @BindView(R.id.status_text)
    TextView status_text;
    @BindView(R.id.status_hint)
    TextView status_hint;
    /**
     * Bottom bar made visible only when the order status is "0", holding the cancel and go-to-pay
     * buttons.
     */
    @BindView(R.id.pay_layout)
    RelativeLayout pay_layout;
    /**
     * Bar made visible only when the order status is "1", holding the complete-order button.
     */
    @BindView(R.id.complete_layout)
    RelativeLayout complete_layout;
    @BindView(R.id.true_pay)
    TextView true_pay;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.goto_pay)
    TextView goto_pay;
    @BindView(R.id.complete_order_layout)
    TextView complete_order_layout;
    /**
     * Payment-method sheet, revealed by goto_pay and hidden again by the closes button.
     */
    @BindView(R.id.pay_layouttt)
    RelativeLayout pay_layouttt;
    /**
     * Cancel-confirmation dialog, held in a field because the button listeners are built before
     * builder.create() exists and reach the dialog through this field when clicked.
     */
    AlertDialog dia = null;
    @BindView(R.id.order_num)
    TextView order_num;
    /**
     * Holds the "user" preferences, read once in initView for the token and the user id.
     */
    private SharedPreferences usersp;
    /**
     * Login token from preferences, empty if none is stored; it is passed with the payment and
     * query calls but not with the detail or status calls.
     */
    private String token = "";
    /**
     * Selected payment method, switched by onViewClicked; order_send acts only on "ali" and
     * "weixin", and Alipay is the starting choice.
     */
    private String pay_type = "ali";
    /**
     * Description sent as "body" in the payment request: the category name for cleaning and
     * moving, the project name for repair. It stays empty until the detail reply has arrived.
     */
    private String body_temp = "";
    /**
     * Amount string sent as "price": advancePrice for cleaning and repair, cashPay for moving. It
     * is copied as text, with no number parsing.
     */
    private String pay_price = "";
    /**
     * Tag written into the Alipay result message's what field; handleMessage does not read it and
     * treats every message as an Alipay result.
     */
    private int SDK_PAY_FLAG = 8833;
    /**
     * User id from the "id" preference, 0 when absent, sent as userId in both order queries.
     */
    int userid;
    private PersonPickerRecevier recevier;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so this code runs where toasts and presenter calls that update views belong.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            Result result = new Result((Map<String, String>) msg.obj);
            String resultInfo = result.getResult();
            Logger.e("resultInfo:" + resultInfo);
            String resultStatus = result.getResultStatus();
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.show(resultInfo);
            } else {
                // 判断resultStatus 为非“9000”则代表可能支付失败
                ToastUtils.show(TextUtils.isEmpty(result.getMemo()) ? "支付失败" : result.getMemo());
            }

            // Runs whatever the payment outcome: asks the server for the Alipay order state, and
            // the "ali_queryOrder" reply relaunches the screen when the server returns result 1.
            JSONObject object = new JSONObject();
            object.put("outTradeNo", getIntent().getStringExtra("order_id"));
            object.put("packageId", "");
            object.put("userId", userid);
            object.put("type", "0");
            mPresenter.ali_queryOrder(object.toJSONString(), token);
        }
    };

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.order_status_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        settitle("订单详情");
        initboard();

        // Preferences must be read before any presenter call, because the payment and query
        // payloads use token and userid.
        usersp = getSharedPreferences("user", MODE_PRIVATE);

        token = usersp.getString("token", "");
        userid = usersp.getInt("id", 0);
        // The same order_id extra is the key for the detail fetch and later the outTradeNo for
        // payment and both queries.
        String order_id = getIntent().getStringExtra("order_id");
        // Exactly one of three fetches is started, and each reply arrives under its own tag in
        // onSuccessV3; a missing or different type starts none, so only the title is shown.
        if ("保洁".equals(getIntent().getStringExtra("type"))) {
            mPresenter.getCleanRepairOrderItem(order_id);
            order_type_text.setText("保洁订单信息");
        } else if ("搬家".equals(getIntent().getStringExtra("type"))) {

            order_type_text.setText("搬家订单信息");
            mPresenter.getMoveHouseOrderItem(order_id);
        } else if ("维修".equals(getIntent().getStringExtra("type"))) {
            order_type_text.setText("维修订单信息");
            mPresenter.getWeixiuCleanRepairOrderItem(order_id);
        }
    }


    @Override
    public void onSuccessV3(String from, String result) {
        // Each branch parses the raw JSON into its own model; result == 1 means the server
        // accepted the call, and any other value toasts the server message.
        if ("getCleanRepairOrderItem".equals(from)) {
            BaojieOrderStatus model = JSON.parseObject(result, BaojieOrderStatus.class);
            if (model.result == 1) {

                if (model.object != null) {
                    // Status "0" is the unpaid state: it shows the pay bar, the amount to pay, and
                    // wires the cancel and go-to-pay buttons for this order.
                    if ("0".equals(model.object.orderStatus)) {
                        pay_layout.setVisibility(View.VISIBLE);
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.order_loading));
                        status_text.setText("未支付");
                        status_hint.setText("订单30分钟未支付将自动取消");
                        true_pay.setText("¥" + model.object.advancePrice);
                        // The listeners capture this model, so cancelling or completing always
                        // targets the orderCode loaded in this reply.
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(OrderStatusActivity.this);
                                builder.setTitle("您确定要取消订单吗?");
                                builder.setNegativeButton("暂不取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Uses the field rather than the dialog argument; by the
                                        // time a button is clicked, dia has been set by
                                        // builder.create() below.
                                        dia.dismiss();
                                    }
                                });
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        JSONObject object = new JSONObject();
                                        object.put("orderCode", model.object.orderCode);
                                        object.put("orderStatus", "3");
                                        // Posts status "3", which this screen shows as cancelled;
                                        // success returns under the "orderStatus" tag and
                                        // relaunches the activity.
                                        mPresenter.orderStatus(object.toJSONString());
                                        dia.dismiss();
                                    }
                                });
                                dia = builder.create();
                                dia.show();
                            }
                        });
                        // Only reveals the payment sheet; no request is made until btbt is
                        // clicked.
                        goto_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pay_layouttt.setVisibility(View.VISIBLE);
                            }
                        });
                    } else if ("1".equals(model.object.orderStatus)) {
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.order_complete));
                        status_text.setText("已支付");
                        status_hint.setText("请耐心等待师傅联系您");
                        complete_layout.setVisibility(View.VISIBLE);

                        complete_order_layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                JSONObject object = new JSONObject();
                                object.put("orderCode", model.object.orderCode);
                                object.put("orderStatus", "2");
                                mPresenter.orderStatus(object.toJSONString());
                            }
                        });
                    } else if ("2".equals(model.object.orderStatus)) {
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.order_complete));
                        status_text.setText("已完成");
                        status_hint.setText("订单已完成");
                    } else if ("3".equals(model.object.orderStatus)) {
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.order_cancel));
                        status_text.setText("已取消");
                        status_hint.setText("订单超时未支付取消");
                    }


                    // The details below are filled for every status, not only for unpaid orders.
                    order_num.setText("订单编号：" + model.object.orderCode);
                    time.setText("创建时间：" + model.object.createTime);
                    note_ui.setText(model.object.remark);
                    // The detail card is inflated with no parent and appended to
                    // order_type_text_layout at the end of this branch.
                    View view = getLayoutInflater().inflate(R.layout.baojie_order_confirm_layout, null);
                    ((TextView) view.findViewById(R.id.location)).setText(model.object.address);
                    ((TextView) view.findViewById(R.id.phone)).setText(model.object.phone);
                    ((ImageView) view.findViewById(R.id.rightee)).setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.service_content)).setText(model.object.categoryName);
                    ((TextView) view.findViewById(R.id.service_list)).setText(model.object.projectName);
                    ((TextView) view.findViewById(R.id.service_time)).setText(model.object.visitingTime);
                    ((TextView) view.findViewById(R.id.price)).setText("¥" + model.object.advancePrice);
                    // For example, advancePrice "120.00" makes pay_price "120.00" and the button
                    // text end in ¥120.00.
                    pay_price = "";
                    pay_price = model.object.advancePrice;
                    btbt.setText("立即支付¥" + model.object.advancePrice);

                    body_temp = "";
                    body_temp = model.object.categoryName;
                    order_type_text_layout.addView(view);
                }

            } else {
                ToastUtils.show(model.message);
            }
        } else if (from.equals("getMoveHouseOrderItem")) {
            // The moving branch uses the same status handling as cleaning, but the amount is
            // cashPay, shown in both the advancePrice and price fields of the card.
            BanjiaOrderStatus model = JSON.parseObject(result, BanjiaOrderStatus.class);
            if (model.result == 1) {
                if (model.object != null) {
                    if ("0".equals(model.object.orderStatus)) {
                        pay_layout.setVisibility(View.VISIBLE);
                        true_pay.setText("¥" + model.object.cashPay);
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.order_loading));
                        status_text.setText("未支付");
                        status_hint.setText("订单30分钟未支付将自动取消");

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(OrderStatusActivity.this);
                                builder.setTitle("您确定要取消订单吗?");
                                builder.setNegativeButton("暂不取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dia.dismiss();
                                    }
                                });
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        JSONObject object = new JSONObject();
                                        object.put("orderCode", model.object.orderCode);
                                        object.put("orderStatus", "3");
                                        mPresenter.orderStatus(object.toJSONString());
                                        dia.dismiss();
                                    }
                                });
                                dia = builder.create();
                                dia.show();
                            }
                        });

                        goto_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pay_layouttt.setVisibility(View.VISIBLE);
                            }
                        });
                    } else if ("1".equals(model.object.orderStatus)) {
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.order_complete));
                        status_text.setText("已支付");
                        status_hint.setText("请耐心等待师傅联系您");
                        complete_layout.setVisibility(View.VISIBLE);

                        complete_order_layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                JSONObject object = new JSONObject();
                                object.put("orderCode", model.object.orderCode);
                                object.put("orderStatus", "2");
                                mPresenter.orderStatus(object.toJSONString());
                            }
                        });
                    } else if ("2".equals(model.object.orderStatus)) {
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.order_complete));
                        status_text.setText("已完成");
                        status_hint.setText("订单已完成");
                    } else if ("3".equals(model.object.orderStatus)) {
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.order_cancel));
                        status_text.setText("已取消");
                        status_hint.setText("订单超时未支付取消");
                    }


                    order_num.setText("订单编号：" + model.object.orderCode);

                    time.setText("创建时间：" + model.object.createTime);
                    note_ui.setText(model.object.remark);
                    View view = getLayoutInflater().inflate(R.layout.banjia_order_confirm_layout, null);
                    ((TextView) view.findViewById(R.id.from)).setText(model.object.startPlace);
                    ((TextView) view.findViewById(R.id.name)).setText(model.object.categoryName);
                    ((TextView) view.findViewById(R.id.to)).setText(model.object.endPlace);
                    ((TextView) view.findViewById(R.id.time)).setText(model.object.moveTime);
                    ((TextView) view.findViewById(R.id.advancePrice)).setText("¥" + model.object.cashPay);
                    ((TextView) view.findViewById(R.id.price)).setText("¥" + model.object.cashPay);
                    pay_price = "";
                    pay_price = model.object.cashPay;
                    btbt.setText("立即支付¥" + model.object.cashPay);

                    body_temp = "";
                    body_temp = model.object.categoryName;

                    // A floor value of "0" shows the elevator, no-floor-fee label; any other value
                    // is printed as a floor count, for example startFloor "5" gives "无电梯,5层".
                    TextView from_lab = ((TextView) view.findViewById(R.id.from_lab));
                    from_lab.setVisibility(View.VISIBLE);
                    if ("0".equals(model.object.startFloor)) {
                        from_lab.setText("有电梯,无楼层费");
                    } else {
                        from_lab.setText("无电梯," + model.object.startFloor + "层");
                    }


                    // Same rule for the destination floor, read from endFloor.
                    TextView to_lab = ((TextView) view.findViewById(R.id.to_lab));
                    to_lab.setVisibility(View.VISIBLE);
                    if ("0".equals(model.object.endFloor)) {
                        to_lab.setText("有电梯,无楼层费");
                    } else {
                        to_lab.setText("无电梯," + model.object.endFloor + "层");
                    }

                    order_type_text_layout.addView(view);

                }

            } else {
                ToastUtils.show(model.message);
            }
        } else if ("getWeixiuCleanRepairOrderItem".equals(from)) {
            // Repair orders reuse the cleaning model but inflate their own card, add an image
            // strip and send projectName as the payment body.
            BaojieOrderStatus model = JSON.parseObject(result, BaojieOrderStatus.class);
            if (model.result == 1) {
                if (model.object != null) {
                    if ("0".equals(model.object.orderStatus)) {
                        pay_layout.setVisibility(View.VISIBLE);
                        true_pay.setText("¥" + model.object.advancePrice);
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.order_loading));
                        status_text.setText("未支付");
                        status_hint.setText("订单30分钟未支付将自动取消");

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(OrderStatusActivity.this);
                                builder.setTitle("您确定要取消订单吗?");
                                builder.setNegativeButton("暂不取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dia.dismiss();
                                    }
                                });
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        JSONObject object = new JSONObject();
                                        object.put("orderCode", model.object.orderCode);
                                        object.put("orderStatus", "3");
                                        mPresenter.orderStatus(object.toJSONString());
                                        dia.dismiss();
                                    }
                                });
                                dia = builder.create();
                                dia.show();
                            }
                        });
                        goto_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pay_layouttt.setVisibility(View.VISIBLE);
                            }
                        });
                    } else if ("1".equals(model.object.orderStatus)) {
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.order_complete));
                        status_text.setText("已支付");
                        status_hint.setText("请耐心等待师傅联系您");
                        complete_layout.setVisibility(View.VISIBLE);

                        complete_order_layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                JSONObject object = new JSONObject();
                                object.put("orderCode", model.object.orderCode);
                                object.put("orderStatus", "2");
                                mPresenter.orderStatus(object.toJSONString());
                            }
                        });
                    } else if ("2".equals(model.object.orderStatus)) {
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.order_complete));
                        status_text.setText("已完成");
                        status_hint.setText("订单已完成");
                    } else if ("3".equals(model.object.orderStatus)) {
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.order_cancel));
                        status_text.setText("已取消");
                        status_hint.setText("订单超时未支付取消");
                    }

                    order_num.setText("订单编号：" + model.object.orderCode);
                    time.setText("创建时间：" + model.object.createTime);
                    note_ui.setText(model.object.remark);
                    View view = getLayoutInflater().inflate(R.layout.weixiu_order_confirm_layout, null);
                    ((TextView) view.findViewById(R.id.location)).setText(model.object.address);
                    ((TextView) view.findViewById(R.id.phone)).setText(model.object.phone);
                    ((TextView) view.findViewById(R.id.service_list)).setText(model.object.projectName);
                    ((TextView) view.findViewById(R.id.service_time)).setText(model.object.visitingTime);
                    ((TextView) view.findViewById(R.id.price)).setText("¥" + model.object.advancePrice);
                    btbt.setText("立即支付¥" + model.object.advancePrice);
                    pay_price = "";
                    pay_price = model.object.advancePrice;

                    // imageUrl holds comma-separated URLs: "a.jpg,b.jpg" adds two thumbnails to
                    // img_layout, each loaded by Glide. A null or empty value adds none.
                    if (!TextUtils.isEmpty(model.object.imageUrl)) {
                        String strs[] = model.object.imageUrl.split(",");
                        for (int i = 0; i < strs.length; i++) {
                            View view1 = getLayoutInflater().inflate(R.layout.img_dasd, null);
                            ImageView img = ((ImageView) view1.findViewById(R.id.img));

                            Glide.with(this).load(strs[i]).into((img));
                            img_layout.addView(view1);
                        }
                    }


                    body_temp = "";
                    body_temp = model.object.projectName;
                    order_type_text_layout.addView(view);
                }

            } else {
                ToastUtils.show(model.message);
            }
        } else if (from.equals("orderStatus")) {
            // On success this starts a fresh instance with the same type and order_id and finishes
            // this one. The new screen refetches the order and starts from empty containers
            // instead of appending to views that were already filled.
            BaseModel model = JSON.parseObject(result, BaseModel.class);
            if (model.result == 1) {
                Intent intent = new Intent(this, OrderStatusActivity.class);
                intent.putExtra("type", getIntent().getStringExtra("type"));
                intent.putExtra("order_id", getIntent().getStringExtra("order_id"));
                startActivity(intent);
                finish();
            } else {
                ToastUtils.show(model.message);
            }
        } else if ("WX_app".equals(from)) {
            // model.object is itself a JSON string of WeChat pay parameters; each one is copied
            // into WxPayBean, with the "package" key going into package_temp.
            WxPayModel model = JSON.parseObject(result, WxPayModel.class);
            if (model.result != 1) {
                ToastUtils.show(model.message);
            } else {
                JSONObject object = JSON.parseObject(model.object);
                //微信支付
                WxPayBean wxPayBean = new WxPayBean();
                wxPayBean.timestamp = object.getString("timestamp");
                wxPayBean.package_temp = object.getString("package");
                wxPayBean.appid = object.getString("appid");
                wxPayBean.sign = object.getString("sign");
                wxPayBean.partnerid = object.getString("partnerid");
                wxPayBean.prepayid = object.getString("prepayid");
                wxPayBean.noncestr = object.getString("noncestr");
                startWechatPay(wxPayBean);
            }
        } else if ("ali".equals(from)) {
            // For Alipay, model.object is the order string from the server, handed unchanged to
            // alipay().
            WxPayModel model = JSON.parseObject(result, WxPayModel.class);
            if (model.result != 1) {
                ToastUtils.show(model.message);
            } else {
                alipay(model.object);
            }
        } else if ("weixin_queryOrder".equals(from)) {
            // Reply to the query sent by the broadcast receiver; on success the screen is reloaded
            // the same way as after a status change.
            WxQueryModel model = JSON.parseObject(result, WxQueryModel.class);
            if (model.result != 1) {
                ToastUtils.show(model.message);
            } else {
                Intent intent = new Intent(OrderStatusActivity.this, OrderStatusActivity.class);
                intent.putExtra("order_id", getIntent().getStringExtra("order_id"));
                intent.putExtra("type", getIntent().getStringExtra("type"));
                startActivity(intent);
                finish();
            }
        } else if ("ali_queryOrder".equals(from)) {
            // Reply to the query sent from mHandler after Alipay returns.
            WxQueryModel model = JSON.parseObject(result, WxQueryModel.class);
            if (model.result != 1) {
                ToastUtils.show(model.message);
            } else {
                Intent intent = new Intent(OrderStatusActivity.this, OrderStatusActivity.class);
                intent.putExtra("order_id", getIntent().getStringExtra("order_id"));
                intent.putExtra("type", getIntent().getStringExtra("type"));
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onSuccess(String from) {

    }

    @Override
    public void onSuccessV2(String from) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onFailureV2(Throwable e) {

    }

    @Override
    public void onFailureV3(String from, Throwable e) {

    }

    /**
     * ButterKnife routes these four ids here. The two method rows only swap check icons and
     * pay_type, and nothing goes to the server until btbt.
     */
    @OnClick({R.id.btbt, R.id.ali_pay_layout, R.id.wx_pay_layout, R.id.closes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btbt:
                order_send();
                break;
            case R.id.ali_pay_layout:
                ali_check.setImageDrawable(getResources().getDrawable(R.drawable.pay_check));
                wx_pay_check.setImageDrawable(getResources().getDrawable(R.drawable.pay_uncheck));
                pay_type = "ali";
                break;
            case R.id.wx_pay_layout:
                ali_check.setImageDrawable(getResources().getDrawable(R.drawable.pay_uncheck));
                wx_pay_check.setImageDrawable(getResources().getDrawable(R.drawable.pay_check));
                pay_type = "weixin";
                break;
            case R.id.closes:
                pay_layouttt.setVisibility(View.GONE);
                break;
            default:
        }
    }

    /**
     * Sends {"body", "price", "outTradeNo"}, for example body "深度保洁", price "120.00" and
     * outTradeNo set to the order_id extra. The reply comes back under the "WX_app" or "ali" tag.
     */
    private void order_send() {


        JSONObject object = new JSONObject();
        object.put("body", body_temp);
        object.put("price", pay_price);
        object.put("outTradeNo", getIntent().getStringExtra("order_id"));
        if ("weixin".equals(pay_type)) {
            mPresenter.WX_app(object.toJSONString(), token);
        } else if ("ali".equals(pay_type)) {
            mPresenter.ali(object.toJSONString(), token);
        }
    }

    //启动微信支付
    private void startWechatPay(WxPayBean wxPayBean) {
        //注册appid
        IWXAPI api = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.wx_appid));
        //微信注册
        api.registerApp(getResources().getString(R.string.wx_appid));
        // The request fields are copied unchanged from the server reply, because the WeChat client
        // checks the sign against these exact values.
        PayReq request = new PayReq();
        request.appId = wxPayBean.appid;
        request.partnerId = wxPayBean.partnerid;
        request.prepayId = wxPayBean.prepayid;
        request.packageValue = wxPayBean.package_temp;
        request.nonceStr = wxPayBean.noncestr;
        request.timeStamp = wxPayBean.timestamp;
        request.sign = wxPayBean.sign;
        // Hands the request to the WeChat app, which must already be registered with the app id
        // from resources in the line above.
        api.sendReq(request);
    }

    /**
     * Listens for the "android.guestcount.choice.action" broadcast for the life of the activity;
     * it is called from initView and paired with unregisterReceiver in onDestroy.
     */
    private void initboard() {
        recevier = new PersonPickerRecevier();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.guestcount.choice.action");
        registerReceiver(recevier, filter);
    }

    /**
     * Any broadcast with that action sends a WeChat order query built like the Alipay one, and its
     * reply is handled under "weixin_queryOrder".
     */
    private class PersonPickerRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            JSONObject object = new JSONObject();
            object.put("outTradeNo", getIntent().getStringExtra("order_id"));
            object.put("packageId", "");
            object.put("userId", userid);
            object.put("type", "0");
            mPresenter.weixin_queryOrder(object.toJSONString(), token);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initboard, so the receiver does not outlive the
        // activity.
        unregisterReceiver(recevier);
    }

    /**
     * 支付宝支付业务
     */
    private void alipay(String order_) {
        // payV2 blocks while the Alipay flow runs, so it is started on a new thread, and the
        // result is posted back to mHandler on the main thread.
        final String orderInfo = order_;   // 订单信息

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderStatusActivity.this);
                // The second argument asks the SDK to show its own loading indicator while the
                // payment runs.
                Map<String, String> result = alipay.payV2(orderInfo, true);


                // The result map travels in msg.obj and is cast back to Map in handleMessage.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };


        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Wraps the Alipay result map, ignoring other keys. A null map leaves all three fields null:
     * resultStatus null does not equal "9000" and memo is empty, so handleMessage shows the
     * default failure toast.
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
        /**
         * Formats all three fields in one line, for example
         * "resultStatus={9000};memo={null};result={...}".
         */
        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo
                    + "};result={" + result + "}";
        }

        /**
         * @return the resultStatus
         */
        public String getResultStatus() {
            return resultStatus;
        }

        /**
         * @return the memo
         */
        public String getMemo() {
            return memo;
        }

        /**
         * @return the result
         */
        public String getResult() {
            return result;
        }
    }
}
