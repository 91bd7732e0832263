/*
 * Collects deal details (name, city, phone and amount) and three images, uploads the images
 * through the presenter, and then submits everything with notarize. commit() checks the form and
 * starts one upload for each image that needs it, and each upload is counted in pendingUploads.
 * onSuccessV3 stores every returned key and calls post(), which sends only when the counter is
 * back at zero and all three keys are set. In is_reset mode the screen first loads an existing
 * record through findById and fills the fields and image keys from it, so images left unchanged
 * are not uploaded again. onActivityResult ties a picked image to the ImageView tapped last.
 */
package com.belrozo.YueZhu.View;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.wang.avi.AVLoadingIndicatorView;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.CommanBean;
import com.belrozo.YueZhu.Bean.DetailBean;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommitInfoActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {

    @BindView(R.id.aVLoadingIndicatorView)
    AVLoadingIndicatorView aVLoadingIndicatorView;

    @BindView(R.id.city)
    TextView city_name;

    @BindView(R.id.city_select_layout)
    RelativeLayout city_select_layout;

    @BindView(R.id.id_1)
    ImageView id_1;

    @BindView(R.id.id_2)
    ImageView id_2;

    @BindView(R.id.id_3)
    ImageView id_3;


    @BindView(R.id.jkl)
    LinearLayout jkl;
    @BindView(R.id.jkll)
    LinearLayout jkll;

    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    /**
     * The three image fields hold server-side keys, either an upload result or the last path
     * segment of a loaded URL. idRightPicture pairs with id_1 and url1, idLeftPicture with id_2
     * and url2, and evidence with id_3 and url3. An empty key means the image still has to be
     * uploaded from its local path.
     */
    private String city,cityCode,province,evidence,idRightPicture,idLeftPicture;
    private SharedPreferences sp,usersp;
    private List<HotCity> hotCities;
    /**
     * Set when an image view is tapped, before the picker opens; onActivityResult compares it with
     * id_1, id_2 and id_3 to decide which slot the picked file fills.
     */
    private ImageView current_img;
    /**
     * Shared by the camera and gallery options and checked in onActivityResult.
     */
    private final int REQUEST_CODE = 1234;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    /**
     * Local file paths of the picked images for id_1, id_2 and id_3; each stays empty until an
     * image is picked for that slot.
     */
    private String url1 = "", url2 = "", url3 = "";
    /**
     * Uploads of the latest commit tap still waiting for a response; post() sends only at zero.
     */
    private int pendingUploads = 0;

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.commit_info;
    }

    @Override
    protected void initView() {
        super.initView();
        settitle("填写成交信息");
        // In reset mode the existing record is fetched first, and its reply arrives in onSuccessV3
        // under the type findById.
        if (getIntent().getBooleanExtra("is_reset",false)){
            mPresenter.findById(getIntent().getStringExtra("id"));
        }
        initdata();
        initview();
    }

    private void initview() {
        // The shown code never removes this listener, so it runs on every layout pass and sets
        // both row heights from id_1's current width.
        id_1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Keep the image rows at a 1.6 width-to-height ratio
                if(id_1.getLayoutParams()!=null) {
                    ViewGroup.LayoutParams l = jkl.getLayoutParams();
                    // Example: an id_1 width of 480 px gives rows 300 px high; the int cast drops
                    // any fraction.
                    l.height = (int) (id_1.getWidth() / 1.6);
                    ViewGroup.LayoutParams ll = jkll.getLayoutParams();
                    ll.height = (int) (id_1.getWidth() / 1.6);
                }
            }
        });
    }



    private void post(){

        // An upload still in flight means another reply will call post() again, so sending now
        // would use incomplete keys.
        if(pendingUploads != 0){
            return;
        }
        // A missing key means an upload failed or was never made; nothing is sent and no message
        // is shown.
        if(TextUtils.isEmpty(idLeftPicture)){
            return;
        }
        if(TextUtils.isEmpty(idRightPicture)){
            return;
        }
        if(TextUtils.isEmpty(evidence)){
            return;
        }

        String name_str = name.getText().toString().trim();
        String phone_str = phone.getText().toString().trim();
        String money_str = money.getText().toString().trim();
        // The record id is passed as it came in the intent; outside reset mode it may be absent,
        // and then it is null.
        String id = getIntent().getStringExtra("id");
        mPresenter.notarize(city_name.getText().toString(),name_str,phone_str, money_str, evidence, id,idRightPicture,idLeftPicture);

    }

    @Override
    public void onSuccessV2(String data) {

    }

    @Override
    public void onSuccess(String data) {

    }

    @Override
    public void onSuccessV3(String type, String key) {
        // Branches on the tag that identifies which request replied.
        if("notarize".equals(type)){
            aVLoadingIndicatorView.hide();
            CommanBean commanbean = JSON.parseObject(key,CommanBean.class);
            ToastUtils.show(commanbean.message);
            // Only result 1 closes the screen; any other result leaves the form open for another
            // try, with the server's message already shown.
            if (commanbean.result==1){
                finish();
            }
        }else if("findById".equals(type)){
            DetailBean detailBean = JSON.parseObject(key,DetailBean.class);
            if (detailBean.result==1){
                name.setText(detailBean.object.clientName);
                if (!TextUtils.isEmpty(detailBean.object.clientCity)){
                    // A city containing 市 anywhere loses its last character, so 杭州市 becomes 杭州;
                    // initdata trims the stored location the same way.
                    if (detailBean.object.clientCity.contains("市")){
                        city_name.setText(detailBean.object.clientCity.substring(0,detailBean.object.clientCity.length()-1));
                    }else {
                        city_name.setText(detailBean.object.clientCity);
                    }
                }
                phone.setText(detailBean.object.clientPhone);
                money.setText(detailBean.object.dealPrice);
                // Image types 0, 1 and 2 fill id_1, id_2 and id_3. The key kept is the text after
                // the last slash of imgUrl, so a/b/c.jpg gives c.jpg, and post() can reuse it
                // without a new upload.
                for (int i = 0; i <detailBean.object.imgs.size(); i++) {
                    if ("0".equals(detailBean.object.imgs.get(i).type)){
                        String[] imgurl = detailBean.object.imgs.get(i).imgUrl.split("/");
                        idRightPicture = imgurl[imgurl.length-1];
                        Glide.with(this).load(detailBean.object.imgs.get(i).imgUrl).placeholder(R.mipmap.holder).into(id_1);
                    }else if ("1".equals(detailBean.object.imgs.get(i).type)){
                        String[] imgurl = detailBean.object.imgs.get(i).imgUrl.split("/");
                        idLeftPicture = imgurl[imgurl.length-1];
                        Glide.with(this).load(detailBean.object.imgs.get(i).imgUrl).placeholder(R.mipmap.holder).into(id_2);
                    }else if ("2".equals(detailBean.object.imgs.get(i).type)){
                        String[] imgurl = detailBean.object.imgs.get(i).imgUrl.split("/");
                        evidence = imgurl[imgurl.length-1];
                        Glide.with(this).load(detailBean.object.imgs.get(i).imgUrl).placeholder(R.mipmap.holder).into(id_3);
                    }
                }
            }else {
                ToastUtils.show(detailBean.message);
            }
        }else if ("idRightPicture".equals(type)){
            // Each upload reply lowers the counter before calling post(), so only the last reply
            // of a batch can send.
            pendingUploads--;
            idRightPicture = key;
            post();
        }else if ("idLeftPicture".equals(type)){
            pendingUploads--;
            idLeftPicture = key;
            post();
        }else if ("evidence".equals(type)){
            pendingUploads--;
            evidence = key;
            post();
        }
    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onFailureV2(Throwable e) {

    }

    @Override
    public void onFailureV3(String type, Throwable e) {
        // An upload failure also lowers the counter so it stays balanced, but its key stays empty,
        // so later post() calls return without sending.
        if ("idRightPicture".equals(type) || "idLeftPicture".equals(type) || "evidence".equals(type)){
            pendingUploads--;
        }
        aVLoadingIndicatorView.hide();
    }

    @OnClick({R.id.city_select_layout,R.id.id_1,R.id.id_2,R.id.id_3,R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                commit();
                break;
            case R.id.city_select_layout:
                showdialog();
                break;
            case R.id.id_1:
                current_img = (ImageView) view;
                showPicker();
                break;
            case R.id.id_2:
                current_img = (ImageView) view;
                showPicker();
                break;
            case R.id.id_3:
                current_img = (ImageView) view;
                showPicker();
                break;
        }
    }

    private void commit() {
        // Starts the count afresh for this tap.
        pendingUploads = 0;
        // Becomes 1 if any upload starts; post() then runs from the upload replies instead of at
        // the end of this method.
        int extra =0;
        if (getIntent().getBooleanExtra("is_reset",false)){
            // In reset mode an image counts as present if either a loaded key or a newly picked
            // path exists.
            if (TextUtils.isEmpty(idRightPicture) && TextUtils.isEmpty(url1)){
                ToastUtils.show("请上传身份证正面");
                return;
            }
            if (TextUtils.isEmpty(url2) && TextUtils.isEmpty(idLeftPicture)){
                ToastUtils.show("请上传身份证反面");
                return;
            }
            if (TextUtils.isEmpty(url3) && TextUtils.isEmpty(evidence)){
                ToastUtils.show("请上传交易凭证");
                return;
            }
            if (TextUtils.isEmpty(name.getText().toString().trim())) {
                ToastUtils.show("请填写姓名");
                return;
            }
            if (TextUtils.isEmpty(city_name.getText().toString().trim())) {
                ToastUtils.show("请选择城市");
                return;
            }
            if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                ToastUtils.show("请输入电话");
                return;
            }
            if (TextUtils.isEmpty(money.getText().toString().trim())) {
                ToastUtils.show("请输入金额");
                return;
            }

            // Only upload the images that were replaced; post directly if none were
            if (TextUtils.isEmpty(idRightPicture) && !TextUtils.isEmpty(url1)){
                extra = 1;
                uploadImg(1);
            }
            if (TextUtils.isEmpty(idLeftPicture) && !TextUtils.isEmpty(url2)){
                extra = 1;
                uploadImg(2);
            }
            if (TextUtils.isEmpty(evidence) && !TextUtils.isEmpty(url3)){
                extra = 1;
                uploadImg(3);
            }
            if (extra==0){
                post();
            }
        }else {
            // A new record needs all three images picked locally.
            if (TextUtils.isEmpty(url1)){
                ToastUtils.show("请上传身份证正面");
                return;
            }
            if (TextUtils.isEmpty(url2)){
                ToastUtils.show("请上传身份证反面");
                return;
            }
            if (TextUtils.isEmpty(url3)){
                ToastUtils.show("请上传交易凭证");
                return;
            }

            if (TextUtils.isEmpty(name.getText().toString().trim())) {
                ToastUtils.show("请填写姓名");
                return;
            }
            if (TextUtils.isEmpty(city_name.getText().toString().trim())) {
                ToastUtils.show("请选择城市");
                return;
            }
            if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                ToastUtils.show("请输入电话");
                return;
            }
            if (TextUtils.isEmpty(money.getText().toString().trim())) {
                ToastUtils.show("请输入金额");
                return;
            }

            // Clearing the keys stops post() from sending until all three uploads reply with fresh
            // keys.
            idRightPicture = "";
            idLeftPicture = "";
            evidence = "";
            // Trace: pendingUploads goes from 0 to 3 across these calls. The three replies bring
            // it back down to 2, 1 and 0, and only the post() after the third reply gets past the
            // counter check.
            uploadImg(1);
            uploadImg(2);
            uploadImg(3);
        }
    }

    private void uploadImg(int i) {
        // The spinner is hidden on the notarize reply or on any failure reported through
        // onFailureV3.
        aVLoadingIndicatorView.show();
        pendingUploads++;
        if(i==1){
            // The token comes from the user preferences, or an empty string if none is stored. The
            // file is sent in the multipart field file with type image/jpg, and the tag tells
            // onSuccessV3 which key to store.
            String token = usersp.getString("token", "");
            File file = new File(url1);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            // The tag idRightPicture belongs to the id_1 slot, and onSuccessV3 matches on this
            // exact string.
            mPresenter.SinglePresenter("idRightPicture",token,part);
        }else if(i==2){
            String token = usersp.getString("token", "");
            File file = new File(url2);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            mPresenter.SinglePresenter("idLeftPicture",token,part);
        }else if(i==3){
            String token = usersp.getString("token", "");
            File file = new File(url3);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            mPresenter.SinglePresenter("evidence",token,part);
        }
    }


    /**
     * The hot-city list and the stored located city feed the city picker; the defaults here apply
     * when the position preferences hold no value.
     */
    private void initdata() {
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "110100"));
        hotCities.add(new HotCity("上海", "上海", "310100"));
        hotCities.add(new HotCity("广州", "广东", "440100"));
        hotCities.add(new HotCity("深圳", "广东", "440300"));
        hotCities.add(new HotCity("杭州", "浙江", "330100"));
        hotCities.add(new HotCity("南京", "江苏", "320100"));

        sp = getSharedPreferences("position",MODE_PRIVATE);
        usersp = getSharedPreferences("user",MODE_PRIVATE);
        city = sp.getString("city","北京");
        province = sp.getString("province","北京");
        cityCode = sp.getString("cityCode","110100");
        // Same trailing-character trimming as for loaded records.
        if (!TextUtils.isEmpty(city)){
            if (city.contains("市")){
                city = city.substring(0,city.length()-1);
            }
        }
    }

    private void showdialog(){
        CityPicker
                .getInstance()
                .setFragmentManager(getSupportFragmentManager())
                .enableAnimation(true)
                .setLocatedCity(new LocatedCity(city, province,cityCode))
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // A null pick leaves the city field unchanged.
                        if (data!=null){
                            city_name.setText(data.getName());
                        }
                    }

                    @Override
                    public void onLocate() {
                        // No real location lookup happens here: after 2000 ms the picker is simply
                        // given the stored city as the located one.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CityPicker.getInstance()
                                        .locateComplete(new LocatedCity(city, province, cityCode), 132);
                            }
                        }, 2000);
                    }
                })
                .show();
    }

    private void showPicker() {
        // The dialog and its listeners are built on the first tap and reused on later taps.
        if (builder == null) {
            builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_select_photo, null);
            builder.setView(view);
            dialog = builder.create();
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView photograph = (TextView) view.findViewById(R.id.photograph);
            TextView photo = (TextView) view.findViewById(R.id.photo);
            TextView cancel = (TextView) view.findViewById(R.id.cancel);

            photograph.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On API 23 and later, a missing camera permission is requested and this tap
                    // returns without opening the camera, leaving the dialog open.
                    if (Build.VERSION.SDK_INT >= 23) {
                        int checkWriteStoragePermission = ContextCompat.checkSelfPermission(CommitInfoActivity.this, Manifest.permission.CAMERA);
                        if (checkWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(CommitInfoActivity.this, new String[]{Manifest.permission.CAMERA}, 3);
                            return;
                        }
                    }
                    ImageSelector.builder()
                            .onlyTakePhoto(true)
                            .start(CommitInfoActivity.this, REQUEST_CODE);
                    dialog.dismiss();
                }
            });

            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The gallery option lets the user pick one image, crops it to a 1:1 ratio,
                    // and can also take a photo.
                    ImageSelector.builder()
                            .useCamera(true)
                            .setCrop(true)
                            .setCropRatio(1)
                            .setSingle(true)
                            .canPreview(true)
                            .start(CommitInfoActivity.this, REQUEST_CODE);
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
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked here; a missing or empty
        // select_result list ends the handling.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> selectPaths = data.getStringArrayListExtra("select_result");
            if (selectPaths == null || selectPaths.size() == 0){
                return;
            }
            for (int i = 0; i < selectPaths.size(); i++) {
                Logger.e(selectPaths.get(i));
            }
            try {
                // Only the first selected path is used, and a Glide error is caught and printed so
                // the path is still recorded below.
                Glide.with(this).load(selectPaths.get(0)).into(current_img);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Clearing the key marks the slot as replaced, which commit() reads in reset mode to
            // upload the new file.
            if (current_img==id_1){
                idRightPicture = "";
                url1 = selectPaths.get(0);
            }
            if (current_img==id_2){
                idLeftPicture = "";
                url2 = selectPaths.get(0);
            }
            if (current_img==id_3){
                evidence = "";
                url3 = selectPaths.get(0);
            }
        }
    }
}
