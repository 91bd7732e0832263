/*
 * Hosts a web page in a WebView with a JavaScript bridge and answers the page's native requests:
 * phone calls, token and location lookups, chat screens, map navigation, sharing, photo and video
 * upload, image saving, file download and in-app payment. Every request enters through the one
 * "interactive" bridge handler. That handler stores the page's reply callback in the callback or
 * lastCallback field, then either answers at once or opens a native sheet or picker. Later answers
 * are delivered through those stored callbacks: upload, download and payment results from the
 * presenter's onSuccessV3/onFailureV3, the payment Handler, and the broadcast receiver. A newer
 * request therefore replaces the target of any reply still pending, and share and payment fields
 * set by one bridge call are read later by taps handled in onViewClicked.
 */
package com.belrozo.YueZhu.View;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.devil.library.media.MediaSelectorManager;
import com.devil.library.media.common.ImageLoader;
import com.devil.library.media.config.DVCameraConfig;
import com.devil.library.media.config.DVListConfig;
import com.devil.library.media.enumtype.DVMediaType;
import com.devil.library.media.listener.OnSelectMediaListener;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wang.avi.AVLoadingIndicatorView;
import com.belrozo.YueZhu.Api.Constant;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.CollectModel;
import com.belrozo.YueZhu.Bean.WxPayBean;
import com.belrozo.YueZhu.Bean.WxPayModel;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.FileSizeUtil;
import com.belrozo.YueZhu.Utils.GPSUtil;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.RetrofitUtil;
import com.belrozo.YueZhu.Utils.ToastUtils;
import com.belrozo.YueZhu.Utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * Acts as the view for CommonPresenter. Network results come back through the CommonContract.IView
 * callbacks, and of these only the typed pair, onSuccessV3 and onFailureV3, does any work here;
 * each result carries a type tag that tells it which flow it belongs to.
 */
public class CommonWebviewActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {
    /**
     * ButterKnife injects these views from the layout returned by provideLayoutId. pay_layout is
     * the payment sheet, share_show is the link-share sheet and share_show1 is the poster-share
     * sheet.
     */
    @BindView(R.id.aVLoadingIndicatorView)
    AVLoadingIndicatorView aVLoadingIndicatorView;
    @BindView(R.id.ali_check)
    ImageView ali_check;
    @BindView(R.id.btbt)
    TextView btbt;
    @BindView(R.id.webview)
    WVJBWebView mWebView;
    @BindView(R.id.pay_layout)
    RelativeLayout pay_layout;
    @BindView(R.id.share_show)
    RelativeLayout share_show;
    @BindView(R.id.share_show1)
    RelativeLayout share_show1;
    @BindView(R.id.wx_pay_check)
    ImageView wx_pay_check;
    /**
     * The "user" preferences hold both "token" and "token_no_encode". The "position" preferences
     * held in sp supply city, cityCode, getLatitude and getLongitude to the bridge.
     */
    private SharedPreferences usersp;
    private SharedPreferences sp;
    /**
     * Read once in initView. The payment requests and sendVideo use this copy, while uploadImg and
     * getToken read the preferences again on each call.
     */
    private String token = "";
    /**
     * Set from the "url" intent extra. init() loads it as is when it starts with "http"; otherwise
     * init() appends it to the fixed pages base.
     */
    private String url = "";
    private String temp = "";
    /**
     * The share fields below are overwritten by each "share" bridge call. shareUrl is also
     * replaced by "sharePoster", so whichever of the two calls ran last decides what the share
     * buttons send.
     */
    String shareTitle = "";
    String shareUrl = "";
    String shareDescription = "";
    String house_url = "";
    String house = "";
    String img_url = "";
    String agent_link = "";
    /**
     * The page that the haibao_layout button loads into the WebView.
     */
    private String link = "";
    /**
     * Registered in initboard and unregistered in onDestroy, so both happen once in each activity
     * lifetime.
     */
    private PersonPickerRecevier recevier;
    /**
     * Set by "downWord" and reused in onSuccessV3 to build the file path sent back to the page.
     */
    private String downloadTitle = "";

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.common_webview;
    }

    /**
     * The untyped callbacks stay empty. Every flow on this screen reports through onSuccessV3 and
     * onFailureV3 with a type tag.
     */
    @Override
    public void onSuccess(String object) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onSuccessV2(String object) {

    }

    /**
     * Routes each presenter success by its tag: the two payment tags start the matching payment
     * SDK, and the upload and download tags answer the page through the stored bridge callback.
     */
    @Override
    public void onSuccessV3(String type, String object) {
        if (type.equals("WX_app")) {
            WxPayModel wxPayModel = JSON.parseObject(object, WxPayModel.class);
            // A result other than 1 counts as a server refusal. The server's message is shown and
            // no payment starts.
            if (wxPayModel.result != 1) {
                ToastUtils.show(wxPayModel.message);
            } else {
                // On success the object field is itself a JSON string holding the signed order
                // fields. They are copied one by one into WxPayBean for startWechatPay.
                JSONObject jsonObject123 = JSON.parseObject(wxPayModel.object);
                WxPayBean wxPayBean = new WxPayBean();
                wxPayBean.timestamp = jsonObject123.getString("timestamp");
                wxPayBean.package_temp = jsonObject123.getString("package");
                wxPayBean.appid = jsonObject123.getString("appid");
                wxPayBean.sign = jsonObject123.getString("sign");
                wxPayBean.partnerid = jsonObject123.getString("partnerid");
                wxPayBean.prepayid = jsonObject123.getString("prepayid");
                wxPayBean.noncestr = jsonObject123.getString("noncestr");
                startWechatPay(wxPayBean);
            }
        } else if ("ali".equals(type)) {
            WxPayModel wxPayModel = JSON.parseObject(object, WxPayModel.class);
            if (wxPayModel.result != 1) {
                ToastUtils.show(wxPayModel.message);
            } else {
                alipay(wxPayModel.object);
            }
        } else if ("idRightPicture".equals(type)) {
            // Each finished image upload adds one to num_step and appends its returned value to a
            // comma-joined list. For example, with three uploads returning "a", "b" and "c",
            // str_img becomes "a,b,c".
            num_step++;
            if (TextUtils.isEmpty(str_img)) {
                str_img = object;
            } else {
                str_img = str_img + "," + object;
            }
            // The page gets one reply only, sent once every upload started in onActivityResult has
            // either succeeded or failed.
            if (num_step == num_sum) {
                aVLoadingIndicatorView.hide();
                Logger.e(str_img);
                callback.onResult(str_img);
            }
        } else if ("sendVideo".equals(type)) {
            aVLoadingIndicatorView.hide();
            Logger.e(object);
            callback.onResult(object);

        } else if ("download".equals(type)) {
            lastCallback.onResult(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + downloadTitle);
        }
    }

    @Override
    public void onFailureV2(Throwable e) {

    }

    /**
     * Failures are routed by the same tags used on success; other tags are ignored.
     */
    @Override
    public void onFailureV3(String type, Throwable e) {
        // A failed image still counts toward num_sum and adds nothing to str_img. With three
        // images where the second fails, the page receives "a,c" after the third response.
        if ("idRightPicture".equals(type)) {
            num_step++;
            if (num_step == num_sum) {
                aVLoadingIndicatorView.hide();
                callback.onResult(str_img);
            }
        } else if ("sendVideo".equals(type)) {
            // A failed video upload answers the page with an empty string so the page is not left
            // waiting.
            aVLoadingIndicatorView.hide();
            callback.onResult("");
        }
    }

    /**
     * Loads the stored token before initview, because init() and the bridge handler use it.
     */
    @Override
    protected void initView() {
        super.initView();
        usersp = getSharedPreferences("user", MODE_PRIVATE);
        sp = getSharedPreferences("position", MODE_PRIVATE);
        token = usersp.getString("token", "");
        initview();
    }

    /**
     * The "url" extra must be present; init() calls startsWith on it, so a null value would throw.
     */
    private void initview() {
        url = getIntent().getStringExtra("url");
        init();
        initboard();
    }

    /**
     * Listens for the "android.guestcount.choice.action" broadcast. PersonPickerRecevier turns
     * that broadcast into a reply on the stored callback.
     */
    private void initboard() {
        recevier = new PersonPickerRecevier();
        IntentFilter oIn = new IntentFilter();
        oIn.addAction("android.guestcount.choice.action");
        registerReceiver(recevier, oIn);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(recevier);
    }

    /**
     * The page's reply target for requests that finish later: appPay, share and getImgFormApp set
     * it, and uploads, payment results and the broadcast receiver answer through it.
     */
    WVJBWebView.WVJBResponseCallback callback;
    /**
     * Overwritten at the start of every bridge call, whatever its type. It is read only when a
     * download finishes.
     */
    WVJBWebView.WVJBResponseCallback lastCallback;

    /**
     * Configures the WebView, registers the bridge handler, installs a loading-indicator client
     * and loads the start page, in that order, so the handler exists before the page can call it.
     */
    @SuppressLint("JavascriptInterface")
    private void init() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // LOAD_NO_CACHE makes every load go to the network and ignore cached copies.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        // setMixedContentMode exists only from API 21, so older devices keep the default.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // JS bridge: each call is a JSON object dispatched on its "type" field
        mWebView.registerHandler("interactive", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, final WVJBWebView.WVJBResponseCallback bridgeCallback) {
                // The page must send a JSON string. The cast fails on any other object, and each
                // branch below reads the "type" field of the parsed object.
                String json = (String) data;
                Logger.e(json);
                JSONObject jsonObject = JSON.parseObject(json);
                Logger.e(jsonObject.toJSONString());
                // Stored before dispatch, so even calls that never reply replace the target of a
                // pending download reply.
                CommonWebviewActivity.this.lastCallback = bridgeCallback;
                if ("callPhone".equals(jsonObject.getString("type"))) {
                    Utils.callPhone(CommonWebviewActivity.this, jsonObject.getString("value"));
                } else if ("getToken".equals(jsonObject.getString("type"))) {
                    // The token is read again here, so a login that happened after this screen
                    // opened is still seen.
                    usersp = getSharedPreferences("user", MODE_PRIVATE);
                    String token_no_encode = usersp.getString("token_no_encode", "");
                    // Only the app's own pages, on its web host or its server's, get the token.
                    String page = String.valueOf(mWebView.getUrl());
                    // String.valueOf turns a null URL or host into the text "null". A page with no
                    // URL or no host therefore matches only through the fixed prefix.
                    boolean own = page.startsWith("https://webapp.example/")
                            || String.valueOf(Uri.parse(page).getHost()).equals(Uri.parse(RetrofitUtil.host(Constant.BASE_URL)).getHost());
                    bridgeCallback.onResult(own ? token_no_encode : "");
                } else if ("getCity".equals(jsonObject.getString("type"))) {
                    JSONObject jsonObject2 = new JSONObject();
                    // When "position" has no stored city or code, the defaults given here are
                    // returned.
                    jsonObject2.put("cityName", sp.getString("city", "北京"));
                    jsonObject2.put("cityCode", sp.getString("cityCode", "110100"));
                    Logger.e(jsonObject2.toJSONString());
                    bridgeCallback.onResult(jsonObject2.toJSONString());
                } else if ("navToApp".equals(jsonObject.getString("type"))) {
                    finish();
                } else if ("callIM".equals(jsonObject.getString("type"))) {
                    // The value field is a JSON string with "phone" and "name", passed to the chat
                    // screen as "friend" and "name".
                    JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("value"));
                    Intent intent1 = new Intent(CommonWebviewActivity.this, ChatingAvtivity.class);
                    intent1.putExtra("friend", jsonObject1.getString("phone"));
                    intent1.putExtra("name", jsonObject1.getString("name"));
                    startActivity(intent1);
                } else if ("showMapInApp".equals(jsonObject.getString("type"))) {
                    JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("value"));
                    showPicker(jsonObject1);
                } else if ("openSeacherRoom".equals(jsonObject.getString("type"))) {
                    Intent intent1 = new Intent(CommonWebviewActivity.this, MapFindActivity.class);
                    // getIntValue gives 0 when "value" is absent, so the map search screen then
                    // gets page1 = 0.
                    intent1.putExtra("page1", jsonObject.getIntValue("value"));
                    startActivity(intent1);
                } else if ("appPay".equals(jsonObject.getString("type"))) {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("value");
                    String body1 = jsonObject1.getString("body");
                    String outTradeNo1 = jsonObject1.getString("outTradeNo");
                    String price1 = jsonObject1.getString("price");
                    // The order fields are kept for the btbt tap. Nothing is sent to the server
                    // until the user confirms in the payment sheet.
                    body = body1;
                    outTradeNo = outTradeNo1;
                    price = price1;
                    CommonWebviewActivity.this.callback = bridgeCallback;
                    // An empty price keeps the sheet hidden and shows only a toast. The stored
                    // callback then waits for a later reply.
                    if (!TextUtils.isEmpty(price1)) {
                        pay_layout.setVisibility(View.VISIBLE);
                        btbt.setText("立即支付¥" + price1);
                    } else {
                        ToastUtils.show("数据异常");
                    }
                } else if ("share".equals(jsonObject.getString("type"))) {
                    JSONObject value = jsonObject.getJSONObject("value");
                    link = jsonObject.getString("link");
                    shareTitle = value.getString("title");
                    shareUrl = value.getString("url");
                    // The key "describestion" is read exactly as spelled; the page must send that
                    // key.
                    shareDescription = value.getString("describestion");
                    // house_url and shareUrl both come from "url", but only shareUrl is later
                    // replaced by "sharePoster".
                    house_url = value.getString("url");
                    img_url = value.getString("img");
                    agent_link = jsonObject.getString("agent_link");
                    house = jsonObject.getString("house");
                    Logger.e("house:" + house);
                    share_show.setVisibility(View.VISIBLE);
                    CommonWebviewActivity.this.callback = bridgeCallback;
                } else if ("getImgFormApp".equals(jsonObject.getString("type"))) {
                    // The callback is stored before validation. With a missing maxSize the handler
                    // returns early, and the page gets no reply.
                    CommonWebviewActivity.this.callback = bridgeCallback;
                    JSONObject value = JSON.parseObject(jsonObject.getString("value"));
                    String maxSize = value.getString("maxSize");
                    String type = value.getString("type");
                    // Type "1" opens the video picker and type "2" opens the image picker. Any
                    // other type opens nothing.
                    if ("1".equals(type)) {
                        showVideoPicker();
                    } else if ("2".equals(type)) {
                        if (TextUtils.isEmpty(maxSize)) {
                            ToastUtils.show("maxSize异常");
                            return;
                        }
                        // maxSize becomes the maximum number of images that can be picked.
                        // Non-numeric text makes parseInt throw.
                        showPicker(Integer.parseInt(maxSize));
                    }
                } else if ("getLongAndLat".equals(jsonObject.getString("type"))) {
                    // A local sp shadows the field but reads the same "position" file. Missing
                    // values come back as empty strings.
                    SharedPreferences sp = getSharedPreferences("position", Context.MODE_PRIVATE);
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("latitude", sp.getString("getLatitude", ""));
                    jsonObject1.put("longitude", sp.getString("getLongitude", ""));
                    Logger.e(jsonObject1.toJSONString());
                    bridgeCallback.onResult(jsonObject1.toJSONString());
                } else if ("saveImg".equals(jsonObject.getString("type"))) {
                    String url = jsonObject.getString("value");
                    // Glide loads the bitmap asynchronously and saveImage runs when it is ready.
                    // The page gets no bridge reply; the user sees only a toast.
                    Glide.with(CommonWebviewActivity.this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            saveImage(resource);
                        }
                    });
                } else if ("sharePoster".equals(jsonObject.getString("type"))) {
                    // The poster value replaces shareUrl, and the poster buttons share it as an
                    // image URL.
                    shareUrl = jsonObject.getString("value");
                    share_show1.setVisibility(View.VISIBLE);
                } else if ("shareToAgent".equals(jsonObject.getString("type"))) {
                    JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("value"));
                    String phone = jsonObject1.getString("phone");
                    String name = jsonObject1.getString("name");
                    if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(name)) {
                        // Builds the house card from state saved by the last "share" call: the
                        // house JSON, img_url, shareTitle and house_url. "share" must therefore
                        // run first.
                        JSONObject jsonObject2 = JSON.parseObject(house);
                        ArrayList<CollectModel.ObjectModel> cards = new ArrayList<>();
                        CollectModel.ObjectModel m = new CollectModel.ObjectModel();
                        m.firstImg = img_url;
                        m.name = shareTitle;
                        m.price = jsonObject2.getString("price");
                        m.url = house_url;
                        // For example, an area of "89" and a countyName of "Chaoyang" give
                        // "89m²/Chaoyang".
                        m.specialRecord = jsonObject2.getString("area") + "m²/" + jsonObject2.getString("countyName");
                        cards.add(m);
                        Intent intent1 = new Intent(CommonWebviewActivity.this, ChatingAvtivity.class);
                        intent1.putExtra("friend", phone);
                        intent1.putExtra("name", name);
                        intent1.putParcelableArrayListExtra("dattss", cards);
                        startActivity(intent1);
                    } else {
                        ToastUtils.show("经纪人名称或者账号不能为空");
                    }
                } else if ("toLogin".equals(jsonObject.getString("type"))) {
                    Intent intent = new Intent(context(), LoginActivity.class);
                    startActivity(intent);
                } else if ("downWord".equals(jsonObject.getString("type"))) {
                    JSONObject value = JSON.parseObject(jsonObject.getString("value"));
                    String url = value.getString("url");
                    String title = value.getString("title");
                    // The title is stored before the download starts, so onSuccessV3 can rebuild
                    // the path when the presenter reports "download".
                    downloadTitle = title;
                    mPresenter.download(url, title);
                }
            }
        });
        // Shows the loading indicator while a page loads and hides it when the page finishes. The
        // null checks cover callbacks that arrive while the views are not bound.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.e("url:" + url);
                Logger.e("onPageStarted");
                if (aVLoadingIndicatorView != null) {
                    aVLoadingIndicatorView.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.e("url:" + url);
                Logger.e("onPageFinished");
                if (aVLoadingIndicatorView != null) {
                    aVLoadingIndicatorView.hide();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.e("shouldOverrideUrlLoading");
                // Both overloads return the default decision, so the WebView keeps loading every
                // link itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Logger.e("shouldOverrideUrlLoading");
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        if (url.startsWith("http"))
            mWebView.loadUrl(url);
        else mWebView.loadUrl("https://webapp.example/pages/" + url);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first. Only when there is no earlier page does
        // the key close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The first two arguments become dlat and dlon in the route URI, and the third becomes the
     * destination name. When the package is not installed, only a toast is shown.
     */
    private void openGaoDeMap(String flat, String flon, String tlat) {
        if (checkMapAppsIsExist(this, "com.autonavi.minimap")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri = Uri.parse("androidamap://route?sourceApplication=" + R.string.app_name + "&sname=我的位置&dlat=" + flat + "&dlon=" + flon + "&dname=" + tlat + "&dev=0&m=0&t=1");
            intent.setData(uri);
            startActivity(intent);
        } else {
            ToastUtils.show("高德地图未安装");
        }
    }

    /**
     * getPackageInfo throws for an uninstalled package. The exception is caught, packageInfo stays
     * null, and the method returns false.
     */
    private boolean checkMapAppsIsExist(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * Returns a two-element array of {longitude, latitude}. The input pair is moved in polar form,
     * using its radius and angle with small sine and cosine terms, and then offset by fixed
     * amounts.
     */
    private double[] gaoDeToBaidu(double lon, double lat) {
        double[] bd_lon_lat = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = lon, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lon_lat[0] = z * Math.cos(theta) + 0.0065;
        bd_lon_lat[1] = z * Math.sin(theta) + 0.006;
        return bd_lon_lat;
    }

    /**
     * Opens a transit route whose destination carries both the name (third argument) and the
     * "lat,lng" pair. It relies on the baidumap URI scheme being handled by the installed app.
     */
    private void openBaiduMap(double ddlat, double dlon, String tlat) {
        if (checkMapAppsIsExist(this, "com.baidu.BaiduMap")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("baidumap://map/direction?origin=我的位置&destination=name:" + tlat + "|latlng:" + ddlat + "," + dlon + "&mode=transit&sy=3&index=0&target=1"));
            startActivity(intent);
        } else {
            ToastUtils.show("百度地图未安装");
        }
    }

    /**
     * The origin is given as "0,0" with the label for the user's own position. The destination
     * uses the third argument as its name and "flat,flon" as its coordinates.
     */
    private void openTencent(double flat, double flon, String tlat) {
        if (checkMapAppsIsExist(this, "com.tencent.map")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("qqmap://map/routeplan?type=bus&from=我的位置&fromcoord=0,0&to=" + tlat + "&tocoord=" + flat + "," + flon + "&policy=1&referer=myapp"));
            startActivity(intent);
        } else {
            ToastUtils.show("腾讯地图未安装");
        }
    }

    private AlertDialog.Builder builder;
    private JSONObject mapLocation;

    /**
     * The dialog and its listeners are built once. The listeners read mapLocation when clicked, so
     * each call only needs to replace that field before showing the dialog again. Each location
     * needs "lat", "lng" and "addree".
     */
    private void showPicker(JSONObject location) {

        mapLocation = location;
        if (builder == null) {
            builder = new AlertDialog.Builder(this);
            View v = getLayoutInflater().inflate(R.layout.map_select, null);
            builder.setView(v);
            dialog = builder.create();
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView baidu = v.findViewById(R.id.baidu);
            TextView gaode = v.findViewById(R.id.gaode);
            TextView tengxun = v.findViewById(R.id.tengxun);
            baidu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBaiduMap(mapLocation.getDouble("lat"), mapLocation.getDouble("lng"), mapLocation.getString("addree"));
                    dialog.dismiss();
                }
            });
            gaode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This option passes the location through GPSUtil.gcj02_To_Bd09 and hands the
                    // two resulting values to openGaoDeMap as strings.
                    double[] ds = GPSUtil.gcj02_To_Bd09(mapLocation.getDouble("lat"), mapLocation.getDouble("lng"));
                    openGaoDeMap(ds[0] + "", ds[1] + "", mapLocation.getString("addree"));
                    dialog.dismiss();
                }
            });
            tengxun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTencent(mapLocation.getDouble("lat"), mapLocation.getDouble("lng"), mapLocation.getString("addree"));
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    /**
     * Opens the share board offering only the WEIXIN target for a web link with the given title
     * and description. Failures and cancels are shown as toasts.
     */
    private void showShare(String link, String title, String text) {
        UMWeb web = new UMWeb(link);
        web.setTitle(title);//标题
        web.setDescription(text);//描述
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.show("分享失败");
                        Logger.e(throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.show("取消分享");
                    }
                })
                .open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets every activity result first, whatever the request code, so its own
        // callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // A cancelled picker returns no data and leaves the upload counters untouched.
            if (data == null) return;
            List<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            // The counters are reset before any upload starts, so responses from this batch are
            // counted from zero. With an empty list no upload starts and no reply is sent.
            num_sum = images.size();
            num_step = 0;
            str_img = "";
            for (int i = 0; i < images.size(); i++) {
                uploadImg(images.get(i));
                Logger.e(images.get(i));
            }
        }
    }

    private final int REQUEST_CODE_vd = 1235;

    /**
     * One click handler serves both share sheets, the payment sheet and its two method toggles.
     * Each share action hides the sheet it came from.
     */
    @OnClick({R.id.closeclosecloseclose, R.id.pengyouquan_layout1, R.id.weixin_layout1, R.id.qq_layout1, R.id.ioioioioio, R.id.wx_pay_layout,
            R.id.haibao_layout, R.id.jingjiren_layout, R.id.pengyouquan_layout, R.id.weixin_layout, R.id.link_layout, R.id.btbt, R.id.ali_pay_layout, R.id.closes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closes:
                pay_layout.setVisibility(View.GONE);
                break;
            case R.id.closeclosecloseclose:
                share_show.setVisibility(View.GONE);
                break;
            case R.id.jingjiren_layout:
                try {
                    share_show.setVisibility(View.GONE);
                    // With no agent_link from the last share call, the button closes the screen.
                    if (!TextUtils.isEmpty(agent_link)) {
                        mWebView.loadUrl(agent_link);
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.haibao_layout:
                mWebView.loadUrl(link);
                share_show.setVisibility(View.GONE);
                break;
            case R.id.ioioioioio:
                share_show1.setVisibility(View.GONE);
                break;
            case R.id.pengyouquan_layout1:
                // The poster buttons share shareUrl as an image, while the link-share buttons
                // below wrap the same field as a web page with a title and description.
                UMImage pengyouquan_layout_image1 = new UMImage(this, shareUrl);
                new ShareAction(this).withMedia(pengyouquan_layout_image1)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                ToastUtils.show("分享失败");
                                Logger.e(throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToastUtils.show("取消分享");
                            }
                        })
                        .share();
                share_show1.setVisibility(View.GONE);
                break;
            case R.id.weixin_layout1:
                UMImage weixin_layout_image1 = new UMImage(this, shareUrl);
                new ShareAction(this).withMedia(weixin_layout_image1)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                ToastUtils.show("分享失败");
                                Logger.e(throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToastUtils.show("取消分享");
                            }
                        })
                        .share();
                share_show1.setVisibility(View.GONE);
                break;
            case R.id.qq_layout1:
                share_show1.setVisibility(View.GONE);
                break;
            case R.id.pengyouquan_layout:
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(shareTitle);//标题
                web.setDescription(shareDescription);//描述
                new ShareAction(this).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                ToastUtils.show("分享失败");
                                Logger.e(throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToastUtils.show("取消分享");
                            }
                        })
                        .share();
                share_show.setVisibility(View.GONE);
                break;
            case R.id.weixin_layout:
                UMWeb weixinWeb = new UMWeb(shareUrl);
                weixinWeb.setTitle(shareTitle);//标题
                weixinWeb.setDescription(shareDescription);//描述
                new ShareAction(this).withMedia(weixinWeb)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                ToastUtils.show("分享失败");
                                Logger.e(throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToastUtils.show("取消分享");
                            }
                        })
                        .share();
                share_show.setVisibility(View.GONE);
                break;
            // Copies shareUrl as plain text. Any clipboard exception is swallowed, and the sheet
            // closes either way.
            case R.id.link_layout:
                try {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", shareUrl);
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.show("已复制到剪切板");
                } catch (Exception e) {
                }
                share_show.setVisibility(View.GONE);
                break;
            case R.id.btbt:
                // Rebuilds the order from the fields stored by the last appPay call and sends it
                // with the stored token. The sheet closes before any answer arrives.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("body", body);
                jsonObject.put("price", price);
                jsonObject.put("outTradeNo", outTradeNo);
                // pay_type starts as "ali", so paying without touching either toggle uses that
                // path.
                if ("weixin".equals(pay_type)) {
                    mPresenter.WX_app(jsonObject.toJSONString(), token);
                } else if ("ali".equals(pay_type)) {
                    mPresenter.ali(jsonObject.toJSONString(), token);
                }
                pay_layout.setVisibility(View.GONE);
                break;
            case R.id.wx_pay_layout:
                // Only one of the two check images is shown as selected at a time, matching
                // pay_type.
                ali_check.setImageDrawable(getResources().getDrawable(R.drawable.pay_uncheck));
                wx_pay_check.setImageDrawable(getResources().getDrawable(R.drawable.pay_check));
                pay_type = "weixin";
                break;
            case R.id.ali_pay_layout:
                ali_check.setImageDrawable(getResources().getDrawable(R.drawable.pay_check));
                wx_pay_check.setImageDrawable(getResources().getDrawable(R.drawable.pay_uncheck));
                pay_type = "ali";
                break;
        }
    }

    /**
     * Registers the app id from resources with the WeChat SDK, then sends a PayReq built only from
     * the server-signed fields. No payment result is handled inside this method.
     */
    private void startWechatPay(WxPayBean wechatPayBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(CommonWebviewActivity.this, getResources().getString(R.string.wx_appid));
        api.registerApp(getResources().getString(R.string.wx_appid));
        PayReq req = new PayReq();
        req.appId = wechatPayBean.appid;
        req.partnerId = wechatPayBean.partnerid;
        req.prepayId = wechatPayBean.prepayid;
        req.packageValue = wechatPayBean.package_temp;
        req.nonceStr = wechatPayBean.noncestr;
        req.timeStamp = wechatPayBean.timestamp;
        req.sign = wechatPayBean.sign;
        api.sendReq(req);
    }

    /**
     * payV2 blocks while the payment SDK runs, so it runs on a new thread. Its result map is
     * posted to mHandler to be handled on the thread that created the handler.
     */
    private void alipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(CommonWebviewActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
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
     * Created with the no-argument constructor during field setup, so it is bound to the
     * activity's main-thread looper. handleMessage treats each message as a payment result without
     * checking what.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result result = new Result((Map<String, String>) msg.obj);
            String resultInfo = result.getResult();
            String resultStatus = result.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            JSONObject jsonObject = new JSONObject();
            // Any status other than "9000", including a null status from an empty result map, is
            // reported to the page as "-2".
            if (TextUtils.equals(resultStatus, "9000")) {
                Logger.e("------------");
                jsonObject.put("staus", "1");
            } else {
                Logger.e("------------");
                jsonObject.put("staus", "-2");
            }
            Logger.e(jsonObject.toJSONString());
            // The JSONObject itself, not its string form, is passed to the stored callback set by
            // appPay.
            callback.onResult(jsonObject);
        }
    };

    /**
     * Builds the photo dialog once. picMaxSize is read when "photo" is clicked, so each call's
     * maxSize takes effect even though the listeners are reused.
     */
    private void showPicker(int maxSize) {
        picMaxSize = maxSize;
        if (builder_pic == null) {
            builder_pic = new AlertDialog.Builder(this);
            View v = getLayoutInflater().inflate(R.layout.dialog_select_photo, null);
            builder_pic.setView(v);
            dialog_pic = builder_pic.create();
            dialog_pic.getWindow().setGravity(Gravity.BOTTOM);
            TextView photograph = v.findViewById(R.id.photograph);
            TextView photo = v.findViewById(R.id.photo);
            TextView cancel = v.findViewById(R.id.cancel);
            photograph.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Below API 23, permissions are granted at install, so the camera opens
                    // directly.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (ContextCompat.checkSelfPermission(CommonWebviewActivity.this, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            // When the permission is missing it is requested with code 3 and the
                            // camera does not open. The user has to tap again after granting it.
                            ActivityCompat.requestPermissions(CommonWebviewActivity.this, new String[]{Manifest.permission.CAMERA}, 3);
                            return;
                        }
                    }
                    // Both options use REQUEST_CODE, so the chosen paths arrive in
                    // onActivityResult, which starts the uploads.
                    ImageSelector.builder().onlyTakePhoto(true).start(CommonWebviewActivity.this, REQUEST_CODE);// 打开相机
                    dialog_pic.dismiss();
                }
            });
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageSelector.builder()
                            // 使用相机
                            .useCamera(true)
                            // 设置为多选模式
                            .setSingle(false)
                            // 设置最大选择图片数目
                            .setMaxSelectCount(picMaxSize)
                            // 是否可预览图片
                            .canPreview(true)
                            // 开始选择
                            .start(CommonWebviewActivity.this, REQUEST_CODE); // 打开相册
                    dialog_pic.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_pic.dismiss();
                }
            });
        }
        dialog_pic.show();
    }

    private AlertDialog.Builder builder_pic;
    private int picMaxSize;
    private AlertDialog.Builder builder_vd;
    private AlertDialog dialog_pic;
    private AlertDialog dialog;
    private AlertDialog dialog_vd;
    /**
     * num_sum is the image count of the current batch and num_step counts the responses received
     * for it. str_img collects the returned values.
     */
    private int num_sum = 0;
    private int num_step = 0;
    private String str_img = "";
    /**
     * Request code shared by both image-picker options and checked in onActivityResult.
     */
    private final int REQUEST_CODE = 1234;
    String body = "";
    String outTradeNo = "";
    String price = "";
    /**
     * The selected payment method, switched by the two toggles in onViewClicked and read when btbt
     * is tapped.
     */
    private String pay_type = "ali";
    /**
     * Placed in each payment Message's what field; handleMessage does not read it.
     */
    private int SDK_PAY_FLAG = 8833;

    /**
     * Uploads one image as the multipart "file" part. The "idRightPicture" tag sends the response
     * to the counting branch in onSuccessV3 or onFailureV3.
     */
    private void uploadImg(String img_path) {
        // The indicator is shown only when hidden, so a batch of uploads does not call show
        // repeatedly.
        if (aVLoadingIndicatorView.getVisibility() != View.VISIBLE) {
            aVLoadingIndicatorView.show();
        }
        usersp = getSharedPreferences("user", MODE_PRIVATE);
        String token1 = usersp.getString("token", "");
        File file = new File(img_path);
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);
        mPresenter.uploadSingle("idRightPicture", token1, photo);
    }

    /**
     * Builds the video dialog once. Recording and picking each pass every returned path to
     * sendVideo.
     */
    private void showVideoPicker() {
        if (builder_vd == null) {
            builder_vd = new AlertDialog.Builder(this);
            View v = getLayoutInflater().inflate(R.layout.dialog_select_video, null);
            builder_vd.setView(v);
            dialog_vd = builder_vd.create();
            dialog_vd.getWindow().setGravity(Gravity.BOTTOM);
            TextView photograph = v.findViewById(R.id.photograph);
            TextView photo = v.findViewById(R.id.photo);
            TextView cancel = v.findViewById(R.id.cancel);
            photograph.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (ContextCompat.checkSelfPermission(CommonWebviewActivity.this, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(CommonWebviewActivity.this, new String[]{Manifest.permission.CAMERA}, 3);
                            return;
                        }
                    }
                    // The in-app recorder is limited to six seconds of video.
                    DVCameraConfig cameraConfig = MediaSelectorManager.getDefaultCameraConfigBuilder()
                            .isUseSystemCamera(false)
                            .mediaType(DVMediaType.VIDEO)
                            .maxDuration(6)//最大时长--秒
                            .build();
                    MediaSelectorManager.openCameraWithConfig(CommonWebviewActivity.this, cameraConfig, new OnSelectMediaListener() {
                        @Override
                        public void onSelectMedia(List<String> mediaPath) {
                            for (String str : mediaPath) {
                                Logger.e(str);
                                sendVideo(str);
                            }
                        }
                    });
                    dialog_vd.dismiss();
                }
            });
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image loader is set again on every pick so the gallery grid draws
                    // thumbnails with Glide.
                    MediaSelectorManager.getInstance().initImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, String path, ImageView imageView) {
                            Glide.with(context).load(path).into(imageView);
                        }
                    });
                    DVListConfig config = MediaSelectorManager
                            .getDefaultListConfigBuilder()
                            .multiSelect(false)
                            .needCamera(false)
                            .cameraIconResource(R.mipmap.ic_launcher)
                            .listSpanCount(4)
                            .sureBtnTextColor(0xffffffff)//设置确定按钮文字颜色
                            .statusBarColor(Color.parseColor("#39BA9D"))//设置状态栏颜色
                            .backResourceId(R.drawable.icon_back)//设置返回按钮图片
                            .titleBgColor(Color.parseColor("#39BA9D"))//设置标题栏颜色
                            .mediaType(DVMediaType.VIDEO)
                            .build();
                    MediaSelectorManager.openSelectMediaWithConfig(CommonWebviewActivity.this, config, new OnSelectMediaListener() {
                        @Override
                        public void onSelectMedia(List<String> mediaPath) {
                            for (String str : mediaPath) {
                                Logger.e(str);
                                sendVideo(str);
                            }
                        }
                    });
                    dialog_vd.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_vd.dismiss();
                }
            });
        }
        dialog_vd.show();
    }

    /**
     * Rejects a file whose size from FileSizeUtil with argument 3 is above 50, showing a toast;
     * the page then gets no reply. Otherwise it uploads the file as "video/mp4" under the
     * "sendVideo" tag.
     */
    private void sendVideo(String path) {
        double size = FileSizeUtil.getFileOrFilesSize(path, 3);
        Logger.e("size:" + size);
        if (size > 50) {
            ToastUtils.show("视频大于50M,请选择小视频");
            return;
        }
        aVLoadingIndicatorView.show();
        File file = new File(path);
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("video/mp4"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);
        mPresenter.uploadSingle("sendVideo", token, photo);
    }

    /**
     * Decodes Base64 text with the DEFAULT flags and then into a bitmap. BitmapFactory returns
     * null when the bytes are not an image it can read.
     */
    public Bitmap base64ToPicture(String str) {
        byte[] decode = Base64.decode(str, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    /**
     * 将图片保存到相册
     *
     * @param mBitmap bitmap格式的图片对象
     */
    public void savePictureToAlbum(Bitmap mBitmap) {
        if (mBitmap == null) {
            return;
        }
        // The bitmap is written into the system media store through the content resolver, so this
        // method never handles a file path.
        MediaStore.Images.Media.insertImage(this.getContentResolver(),
                mBitmap, null, null);
        this.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                .parse("file:///sdcard/namecard/")));
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into a "test" folder under the public Pictures
     * directory. A name such as "JPEG_down12345.jpg" comes from the current millisecond time.
     */
    private void saveImage(Bitmap bmp) {
        String random = "JPEG_down" + System.currentTimeMillis() + ".jpg";
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "test");
        // When the folder neither exists nor can be created, the method does nothing and shows no
        // toast.
        if (appDir.exists() || appDir.mkdirs()) {
            String fileName = random;
            File file = new File(appDir, fileName);
            String Fulldir = file.getAbsolutePath();
            // try-with-resources closes the stream even when compress fails. A failure shows a
            // toast and skips the media scan.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("保存失败");
                return;
            }
            galleryAddPic(Fulldir);
            ToastUtils.show("已保存到相册");
        }
    }

    /**
     * Asks the media scanner to index the new file so it shows up in gallery apps.
     */
    private void galleryAddPic(String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    private void getJIngweidu() {
        SharedPreferences sp = getSharedPreferences("position", Context.MODE_PRIVATE);
        String latitude = sp.getString("getLatitude", "");
        String longitude = sp.getString("getLongitude", "");
    }

    /**
     * On every resume, including returns from login, chat and payment screens, the current token
     * is pushed to the page's "getActiveToken" handler.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String token_no_encode = getSharedPreferences("user", MODE_PRIVATE).getString("token_no_encode", "");
        mWebView.callHandler("getActiveToken", token_no_encode, new WVJBWebView.WVJBResponseCallback() {
            @Override
            public void onResult(Object data) {
                Logger.e(data.toString());
            }
        });
    }

    /**
     * Turns the broadcast's "sstt" extra into a {"staus": ...} reply on the stored callback. That
     * callback is whatever appPay, share or getImgFormApp set most recently.
     */
    private class PersonPickerRecevier extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("staus", intent.getStringExtra("sstt"));
            Logger.e(jsonObject.toJSONString());
            callback.onResult(jsonObject);
        }
    }

    /**
     * Wraps the payment SDK's result map. Only the "resultStatus", "result" and "memo" keys are
     * kept; the rest are ignored.
     */
    private class Result {
        private String resultStatus;
        private String result;
        private String memo;

        public Result(Map<String, String> rawResult) {
            // A null map leaves all three fields null. handleMessage then reports the payment as
            // "-2".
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
            return "resultStatus={" + resultStatus + "};memo={"
                    + memo + "};result={" + result + "}";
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
}
