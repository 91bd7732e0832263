/*
 * Shows the signed-in user's profile and sends edits to the server through the presenter. initData
 * reads the token and id from the "user" preferences and opens the login screen when there is no
 * token. onResume then fetches the profile, and onUserInfosSuccess fills the rows. Gender,
 * birthday and address are edited in pickers on this screen; nickname, signature and other fields
 * are edited in other screens. Each accepted update triggers a fresh fetch, which redraws the
 * rows. A new avatar goes through the image selector, then onActivityResult, an upload,
 * onSingleSuccess and finally UpdateSinglePresenter.
 */
package com.belrozo.YueZhu.View;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrozo.YueZhu.Api.URLS;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.MyHouseBean;
import com.belrozo.YueZhu.Bean.PersionalBean;
import com.belrozo.YueZhu.Bean.ShengBean;
import com.belrozo.YueZhu.Bean.SingleBean;
import com.belrozo.YueZhu.Bean.UpSexBean;
import com.belrozo.YueZhu.Bean.UpdateHStausBean;
import com.belrozo.YueZhu.Bean.UpdateSingleBean;
import com.belrozo.YueZhu.Contract.PersionalContract;
import com.belrozo.YueZhu.Presenter.PersionalPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.GetJsonDataUtil;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;
import com.belrozo.YueZhu.View.UpdateActivity.NickActivity;
import com.belrozo.YueZhu.View.UpdateActivity.SignActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人中心界面的个人资料界面
 */
public class PersenalDataActivity extends BaseActivity<PersionalPresenter> implements PersionalContract.IView {
    private static final String TAG = "PersenalDataActivity";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.yuezhuid)
    RelativeLayout yuezhuid;
    @BindView(R.id.userhead)
    RelativeLayout userhead;
    @BindView(R.id.usernick)
    RelativeLayout usernick;
    @BindView(R.id.sex)
    RelativeLayout sex;
    @BindView(R.id.birthday)
    RelativeLayout birthday;
    @BindView(R.id.arae)
    RelativeLayout arae;
    @BindView(R.id.signature)
    RelativeLayout signature;
    @BindView(R.id.realname)
    RelativeLayout realname;
    @BindView(R.id.realbroker)
    RelativeLayout realbroker;
    @BindView(R.id.ercode)
    RelativeLayout ercode;
    @BindView(R.id.detail_arae)
    RelativeLayout detail_arae;
    @BindView(R.id.yznum_per)
    TextView yznumPer;//id
    @BindView(R.id.nick_per)
    TextView nickPer;//用户昵称
    @BindView(R.id.sex_per)
    TextView sexPer;//性别
    @BindView(R.id.birth_per)//生日
            TextView birthPer;
    @BindView(R.id.area_per)//所在房屋
            TextView areaPer;
    @BindView(R.id.detail_area_per)
    TextView detail_area_per;//详细的地址
    @BindView(R.id.head_per)//头像
            ImageView headPer;
    @BindView(R.id.signature_per)//个人签名
            TextView signaturePer;
    @BindView(R.id.realname_per)
    TextView realnamePer;
    @BindView(R.id.realbroker_per)
    TextView realbrokerPer;
    /**
     * Avatar URL from the last successful profile fetch; it is loaded only when non-empty.
     */
    private String headPicture;
    private LayoutInflater inflater;
    private View layout;
    /**
     * Last successfully fetched profile. The area row reads it even when a later callback carries
     * a null bean.
     */
    private PersionalBean.ObjectBean object;
    /**
     * Built once in initView, so the birthday click only has to show it; every confirmed date is
     * sent to the server straight away.
     */
    TimePickerView pvTime;
    /**
     * Rebuilt on every sex-row click, so it always starts from a fresh two-item list.
     */
    private OptionsPickerView pvOptions1;
    /**
     * Province names. They are filled by parseData and stay index-aligned with the next two lists.
     */
    private List<String> options1Items = new ArrayList<>();
    /**
     * options2Items.get(p) holds the city names of province p, in the same order as in the JSON.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * options3Items.get(p).get(c) holds the districts of city c in province p; it is never empty
     * because parseData inserts "" for a city without districts.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * The "user" preferences. They are read again after a login returns, to pick up the new token
     * and id.
     */
    private SharedPreferences usersp;
    /**
     * An empty value means not logged in. It is passed to the profile fetch and the avatar upload.
     */
    private String token;
    /**
     * Nickname returned by the nickname screen; it is shown locally without a refetch.
     */
    private String usernick1;
    /**
     * The last chosen birthday, as "yyyy-MM-dd".
     */
    private String times;
    private MultipartBody.Part formData;
    /**
     * Value the server returns for the uploaded image; it is then saved as the profile's avatar.
     */
    private String headPic;
    /**
     * User id from preferences, defaulting to 0 when absent. Every update call is keyed by it.
     */
    private int id;
    /**
     * 0 is shown as 女 and any other value as 男. The sex picker sends 1 for 男 and 0 for 女 to match.
     */
    private int gender;//性别
    /**
     * Bottom photo dialog. showPicker builds it once, together with builder, and reuses it
     * afterwards.
     */
    private AlertDialog dialog;
    /**
     * A null builder is how showPicker knows the dialog has not been built yet.
     */
    private AlertDialog.Builder builder;
    /**
     * Result code for the image selector. It is kept apart from 0, 2 and 8, which are used for
     * login, nickname and signature.
     */
    private final int REQUEST_CODE = 1234;

    @Override
    protected PersionalPresenter providePresenter() {
        return new PersionalPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_persenaldata;
    }

    /**
     * Builds the date picker here so that it exists before any birthday click.
     */
    @Override
    protected void initView() {
        super.initView();

        initTimePicker();

    }

    /**
     * The token defaults to "" so the isEmpty test cannot see null from preferences. Without a
     * token the login screen opens with request code 0, and onActivityResult closes this screen
     * unless login returns 1112. The detail-address row passes its current text under "datas" so
     * the next screen can start from it.
     */
    @Override
    protected void initData() {
        super.initData();
        //得到存储的token值
        usersp = getSharedPreferences("user", MODE_PRIVATE);
        token = usersp.getString("token", "");
        id = usersp.getInt("id", 0);
        if (token.isEmpty()) {
            startActivityForResult(new Intent(this, LoginActivity.class), 0);
        }
        detail_arae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersenalDataActivity.this, DetailAddressActivity.class);
                intent.putExtra("datas", detail_area_per.getText().toString());
                startActivity(intent);
            }
        });

    }

    /**
     * Refetches every time the screen comes to the front, so changes made in screens opened
     * without a result, such as the address chooser, appear on return. Without a token it waits
     * for the login result, which starts its own fetch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!token.isEmpty()) {
            mPresenter.UserInfosPresenter(token);
        }
    }

    /**
     * A result of 1 means success. Any other result shows the server message and returns early,
     * leaving every row, the area row included, as it was. Each text row is overwritten only when
     * the new value is non-empty, so a blank field keeps the previous text. A null bean skips
     * straight to the area update, which then uses the previously stored profile.
     */
    @Override
    public void onUserInfosSuccess(PersionalBean bean) {
        if (bean != null) {
            if (bean.getResult() == 1) {
                Log.d(TAG, "onUserInfosSuccess: " + bean.toString());
                object = bean.getObject();
                headPicture = object.getHeadPicture();
                if (!headPicture.isEmpty()) {//头像链接
                    // RoundedCorners(100) rounds the avatar with a 100-pixel radius; the header
                    // mipmap shows while the image loads.
                    Glide.with(this).load(headPicture).placeholder(R.mipmap.header).apply(RequestOptions.bitmapTransform(new RoundedCorners(100))).into(headPer);
                }

                String nickName = object.getNickName();//用户昵称
                if (!nickName.isEmpty()) {
                    nickPer.setText(nickName);
                }

                String yuezhuNum = object.getYuezhuNum();//月住ID
                if (!yuezhuNum.isEmpty()) {
                    yznumPer.setText(yuezhuNum);
                }

                gender = object.getGender();//性别
                if (gender == 0) {
                    sexPer.setText("女");
                } else {
                    sexPer.setText("男");
                }

                String birthday = object.getBirthday();//生日
                if (!birthday.isEmpty()) {
                    birthPer.setText(birthday);
                }

                String cityDistrict = object.getCityDistrict();//详细的地址
                if (!cityDistrict.isEmpty()) {
                    detail_area_per.setText(cityDistrict);
                }

                String selfSignature = object.getSelfSignature();//个人签名
                if (!selfSignature.isEmpty()) {
                    signaturePer.setText(selfSignature);
                }

                String idCardStatus = object.getIdCardStatus();//实名认证
                // This callback runs again after every update, so the old listener is cleared
                // first. Otherwise a row made clickable while the status was "1" would stay
                // clickable after it moved to "2" or "3".
                realnamePer.setOnClickListener(null);
                // Statuses "1" (unverified) and "4" (rejected) open the real-name web page. "2"
                // (pending) and "3" (verified) are display-only. Any other value leaves the
                // previous text in place.
                if (idCardStatus.equals("1")) {
                    realnamePer.setText("未认证");

                    realnamePer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent =  new Intent(PersenalDataActivity.this,CommonWebviewActivity.class);
                            intent.putExtra("url", URLS.SHIMINGRENZHENG);
                            startActivity(intent);
                        }
                    });
                } else if (idCardStatus.equals("2")) {
                    realnamePer.setText("待审核");
                } else if (idCardStatus.equals("3")) {
                    realnamePer.setText("已认证");
                } else if (idCardStatus.equals("4")) {
                    realnamePer.setText("审核失败");
                    realnamePer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent =  new Intent(PersenalDataActivity.this,CommonWebviewActivity.class);
                            intent.putExtra("url", URLS.SHIMINGRENZHENG);
                            startActivity(intent);
                        }
                    });
                }

                  //经纪人认证
                realbrokerPer.setOnClickListener(null);
                // The agent page opens only for agent status "0" or "3", and only once the
                // real-name status is "3". For example, agent "0" with real-name "2" shows 未认证,
                // but tapping it does nothing.
                String agentStatus = object.getAgentStatus();
                if(agentStatus.equals("0")){
                    realbrokerPer.setText("未认证");
                    if(idCardStatus.equals("3")) {
                        realbrokerPer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent =  new Intent(PersenalDataActivity.this,CommonWebviewActivity.class);
                                intent.putExtra("url", URLS.JINGJIRENRENZHENG);
                                startActivity(intent);
                            }
                        });
                    }
                }else if (agentStatus.equals("1")){
                    realbrokerPer.setText("待审核");
                }else if (agentStatus.equals("2")){
                    realbrokerPer.setText("已认证");
                }else if (agentStatus.equals("3")){
                    realbrokerPer.setText("审核失败");
                    if(idCardStatus.equals("3")) {
                        realbrokerPer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent =  new Intent(PersenalDataActivity.this,CommonWebviewActivity.class);
                                intent.putExtra("url", URLS.JINGJIRENRENZHENG);
                                startActivity(intent);
                            }
                        });
                    }
                }else if (agentStatus.equals("4")){
                    realbrokerPer.setText("禁用");
                }

            } else {
                ToastUtils.show(bean.getMessage());
                return;
            }
        }
        // The area row reads the public address field and is cleared when there is no profile or
        // the address is blank.
        if (object == null || TextUtils.isEmpty(object.address)){
            areaPer.setText("");
        }else {
            areaPer.setText(object.address);
        }
    }

    @Override
    public void onUserInfosFailure(Throwable e) {
        // Failures are only logged, so the rows keep their last shown values.
        Log.d(TAG, "onUserInfosFailure: " + e.getMessage());
    }

    /**
     * Success is judged by the exact message text "操作成功", not by a result code. A match refetches
     * the profile so the rows redraw; any other message is ignored without feedback.
     */
    @Override
    public void onUpdateSexSuccess(UpSexBean bean) {
        if (bean != null) {
            Log.d(TAG, "onUpdateSexSuccess: " + bean.toString());
            if (bean.getMessage().equals("操作成功")) {
                mPresenter.UserInfosPresenter(token);
            }
        }
    }

    @Override
    public void onUpdateSexFailure(Throwable e) {
        Log.d(TAG, "onUpdateSexFailure: " + e.getMessage());
    }

    /**
     * Same rule as the sex update: only the exact success message triggers a refetch.
     */
    @Override
    public void onUpdatebirthSuccess(UpSexBean bean) {
        if (bean != null) {
            Log.d(TAG, "onUpdatebirthSuccess: " + bean.toString());
            if (bean.getMessage().equals("操作成功")) {
                mPresenter.UserInfosPresenter(token);
            }
        }
    }

    @Override
    public void onUpdatebirthFailure(Throwable e) {
        Log.d(TAG, "onUpdatebirthFailure: " + e.getMessage());
    }

    /**
     * Address updates come from showPickerView and follow the same message check and refetch.
     */
    @Override
    public void onUpdateAddressSuccess(UpSexBean bean) {
        if (bean != null) {
            Log.d(TAG, "onUpdateAddressSuccess: " + bean.toString());
            if (bean.getMessage().equals("操作成功")) {
                mPresenter.UserInfosPresenter(token);
            }
        }
    }

    @Override
    public void onUpdateAddressFailure(Throwable e) {
        Log.d(TAG, "onUpdateAddressFailure: " + e.getMessage());
    }

    /**
     * Signature updates come from the signature screen's result (request 8), with the same refetch
     * on success.
     */
    @Override
    public void onUpdateSignatureSuccess(UpSexBean bean) {
        if (bean != null) {
            Log.d(TAG, "onUpdateSignatureSuccess: " + bean.toString());
            if (bean.getMessage().equals("操作成功")) {
                mPresenter.UserInfosPresenter(token);
            }
        }
    }

    @Override
    public void onUpdateSignatureFailure(Throwable e) {
        Log.d(TAG, "onUpdateSignatureFailure: " + e.getMessage());
    }

    /**
     * On result 1 the returned object is saved as the avatar for this id. It is logged whether or
     * not the upload succeeded.
     */
    @Override
    public void onSingleSuccess(SingleBean bean) {
        if (bean.getResult() == 1) {
            headPic = bean.getObject();
            mPresenter.UpdateSinglePresenter(id, headPic);
        }
        Logger.e("onSingleSuccess: " + bean.getObject());
    }

    @Override
    public void onSingleFailure(Throwable e) {

    }

    /**
     * Only logs the outcome and does not refetch; the picked image is already shown from
     * onActivityResult.
     */
    @Override
    public void onUpdateSingleSuccess(UpdateSingleBean bean) {
        Logger.e("onUpdateSingleSuccess: " + bean.toString());

    }

    @Override
    public void onUpdateSingleFailure(Throwable e) {
        Log.d(TAG, "onUpdateSingleFailure: " + e.getMessage());
    }
    /**
     * Required by PersionalContract.IView; this screen does nothing with house-status, house-list
     * or count results.
     */
    @Override
    public void onUpHStatusSuccess(UpdateHStausBean bean) {

    }

    @Override
    public void onUpHStatusFailure(Throwable e) {

    }
    @Override
    public void onFindMyHouseSuccess(MyHouseBean bean) {

    }

    @Override
    public void onFindMyHouseFailure(Throwable e) {

    }

    @Override
    public void myCountSuccess(String bean) {

    }

    @Override
    public void myCountFailure(Throwable e) {

    }




    /**
     * The dialog is built on the first call and reused afterwards, so the listeners are attached
     * only once.
     */
    private void showPicker() {
        if (builder == null) {
            builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_select_photo, null);
            builder.setView(view);
            dialog = builder.create();
            // Anchors the dialog window to the bottom of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView photograph = view.findViewById(R.id.photograph);//拍照
            TextView photo = view.findViewById(R.id.photo);//选择照片
            TextView cancel = view.findViewById(R.id.cancel);//取消

            photograph.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // From Android M on, the camera needs a runtime grant. Without it, a request
                    // is made with code 3 and the dialog stays open.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && ContextCompat.checkSelfPermission(PersenalDataActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PersenalDataActivity.this, new String[]{Manifest.permission.CAMERA}, 3);
                    } else {
                        // Camera-only capture. The result arrives in onActivityResult under
                        // REQUEST_CODE.
                        ImageSelector.builder()
                                .onlyTakePhoto(true)   // 仅拍照
                                .start(PersenalDataActivity.this, REQUEST_CODE);
                        dialog.dismiss();
                    }
                }
            });

            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Gallery pick of one image with a 1:1 crop, so the avatar is square before it
                    // is rounded for display.
                    ImageSelector.builder()
                            .useCamera(true) // 设置是否使用拍照
                            .setCrop(true)  // 设置是否使用图片剪切功能
                            .setCropRatio(1) // 图片剪切的宽高比
                            .setSingle(true)  //设置是否单选
                            .canPreview(true) //是否可以预览图片
                            .start(PersenalDataActivity.this, REQUEST_CODE); // 打开相册
                    dialog.dismiss();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }


    /**
     * yuezhuid, realname and realbroker are bound here but have no case, so a tap on those rows
     * does nothing in this handler; the status text views get their own listeners in
     * onUserInfosSuccess.
     */
    @OnClick({R.id.userhead, R.id.usernick, R.id.yuezhuid, R.id.sex, R.id.birthday, R.id.arae, R.id.signature, R.id.realname, R.id.realbroker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.usernick:
                // Passes the current nickname as the starting text. A result of 2 with "usernick"
                // updates the row locally.
                String nick = nickPer.getText().toString();
                Intent intent = new Intent(this, NickActivity.class);
                intent.putExtra("nickname", nick);
                startActivityForResult(intent, 2);
                break;
            case R.id.sex:
                // Index 0 is 男 and index 1 is 女. The selection is mapped by text, not by index, to
                // 1 or 0, so reordering the list would not change what is sent.
                ArrayList<String> sexList = new ArrayList<>();
                sexList.add("男");
                sexList.add("女");

                //条件选择器
                pvOptions1 = new OptionsPickerBuilder(PersenalDataActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String s3 = sexList.get(options1);
                        if (s3.equals("男")) {
                            mPresenter.UpdateSexPresenter(id, 1);
                        }
                        if (s3.equals("女")) {
                            mPresenter.UpdateSexPresenter(id, 0);
                        }
                    }
                })
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(20)
                        .setOutSideCancelable(false)
                        .build();
                pvOptions1.setPicker(sexList);//一级选择器
                pvOptions1.show();

                break;
            case R.id.birthday:

                // pvTime is built in initView; the check only guards against a click before that.
                if (pvTime != null) {
                    pvTime.show(view);
                }
                break;
            case R.id.arae:
                // Not started for a result; onResume's refetch shows the new address on return.
                Intent intent1 = new Intent(this, ChooseAddressActivity.class);
                startActivity(intent1);
                break;
            case R.id.signature:
                // Request 8. A matching result carries "sign", which is sent to the server rather
                // than shown directly.
                Intent intent2 = new Intent(this, SignActivity.class);
                startActivityForResult(intent2, 8);
                break;
            case R.id.userhead:
                showPicker();
                break;
        }
    }

    /**
     * Returns the current nickname with result code 0 so the caller can refresh its own display.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        Intent intent0 = new Intent();
        intent0.putExtra("nickname", nickPer.getText().toString());
        setResult(0, intent0);
        finish();
    }

    //  接收返回值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles four request codes: REQUEST_CODE for the avatar, 0 for login, 2 for nickname and
        // 8 for signature.
        if (requestCode == REQUEST_CODE && data != null) {
            // The selector returns paths under "select_result". Selection is single, so only the
            // first path is used.
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            if (pathList == null || pathList.size() == 0) {
                return;
            }
            for (int i = 0; i < pathList.size(); i++) {
                Logger.e(pathList.get(i));
            }
            try {

                Glide.with(this).load(pathList.get(0)).into(headPer);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Shows the picked image, rounded, right away, before the upload finishes.
            Glide.with(this).load(pathList.get(0)).placeholder(R.mipmap.header).apply(RequestOptions.bitmapTransform(new RoundedCorners(100))).into(headPer);
            //上传头像
            File file = new File(pathList.get(0));
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part formData = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            mPresenter.uploadImgWithTemp(token, formData);

        }
        // 1112 means the login succeeded: the new token drives the fetch, and the id is refreshed
        // for later updates. Any other result for request 0, such as backing out of login, closes
        // this screen because no profile can be loaded.
        if (requestCode == 0 && resultCode == 1112) {
            token = usersp.getString("token", "");
            mPresenter.UserInfosPresenter(token);
            id = usersp.getInt("id", 0);
        } else if (requestCode == 0 && resultCode != 1112) {
            finish();
        }

        // data is read only when the result code matches, which is the case where those screens
        // put their extra.
        if (requestCode == 2 && resultCode == 2) {
            usernick1 = data.getStringExtra("usernick");
            nickPer.setText(usernick1);
        }
        if (requestCode == 8 && resultCode == 8) {
            String sign = data.getStringExtra("sign");
            mPresenter.UpdateSignaturePresenter(id, sign);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the nickname the same way as the back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent3 = new Intent();
            intent3.putExtra("nickname", nickPer.getText().toString());
            setResult(0, intent3);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Works out today's year, month and day by formatting with a trailing space and parsing as a
     * double, which ignores the space. For example, "05 " becomes 5.0 and then 5, and it is stored
     * as 4 because Calendar months start at 0. The range runs from 1900-01-01 to today, only year,
     * month and day columns are shown, and the initial selection is now.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        Date date = new Date(System.currentTimeMillis());
        String yearAsString = new SimpleDateFormat("yyyy ").format(date);
        String monthAsString = new SimpleDateFormat("MM ").format(date);
        String dayAsString = new SimpleDateFormat("dd ").format(date);

        double year2 = Double.parseDouble(yearAsString);
        double month2 = Double.parseDouble(monthAsString);
        double day2 = Double.parseDouble(dayAsString);

        int currentYear = (int) year2;
        int currentMonth = (int) month2;
        int currentDay = (int) day2;
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(currentYear, currentMonth - 1, currentDay);//月份是从0开始的

        pvTime = new TimePickerBuilder(PersenalDataActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The date goes to the server as "yyyy-MM-dd" together with the id; the row
                // updates only after the refetch.
                times = getTimes(date);
                mPresenter.UpdatebirthPresenter(id, times);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false}) //年月日时分秒 的显示与否
                .setDividerColor(Color.DKGRAY)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

        Dialog mDialog = pvTime.getDialog();
        // Applies only when the picker provides a dialog: the content is laid out full width at
        // the bottom and slides with the picker animation style.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    //时间格式化
    private String getTimes(Date date) {
        // A new formatter on each call, using the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Reads province.json from assets and flattens it into the three index-aligned lists. Each
     * call appends to the lists rather than replacing them.
     */
    private void parseData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        Gson gson = new Gson();
        List<ShengBean> jsonBean = gson.fromJson(JsonData, new TypeToken<List<ShengBean>>() {
        }.getType());//使用gson直接转成实体类

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            String name = jsonBean.get(i).getPickerViewText();
            options1Items.add(name);
            ArrayList<String> cityName = new ArrayList<>();//遍历该省份的所有城市
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();

            for (int c = 0; c < jsonBean.get(i).city.size(); c++) {
                cityName.add(jsonBean.get(i).city.get(c).name);
                ArrayList<String> city_AreaList = new ArrayList<>();
                // A city with a null or empty area list gets a single "" entry, so the third
                // column always has an index 0 to select.
                if (jsonBean.get(i).city.get(c).area == null || jsonBean.get(i).city.get(c).area.size() == 0) {
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(jsonBean.get(i).city.get(c).area);
                }
                province_AreaList.add(city_AreaList);
            }
            options2Items.add(cityName);
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Needs parseData to have filled the lists first; the picker indexes straight into them.
     */
    private void showPickerView() {// 弹出省市区三级选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(PersenalDataActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1);
                String tt = options2Items.get(options1).get(option2);
                // When the province and city names are equal, the city part is dropped. For
                // example, province "A", city "A" and district "B" give "A B", while city "C"
                // gives "A C B".
                if (tx.equals(tt)) {
                    String opt2Tx = options1Items.get(options1) + " " + options3Items.get(options1).get(option2).get(options3);

                    mPresenter.UpdateAddressPresenter(id, opt2Tx);
                } else {
                    String opt1tx2 = options1Items.get(options1) + " " + options2Items.get(options1).get(option2) + " " + options3Items.get(options1).get(option2).get(options3);

                    mPresenter.UpdateAddressPresenter(id, opt1tx2);//所在房屋
                }

            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


}
