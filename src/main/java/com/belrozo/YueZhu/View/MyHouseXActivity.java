/*
 * Lets the user view, edit and delete one house, identified by the "id" extra. initData reads the
 * token, user id and city code from SharedPreferences. It then asks the presenter to load the
 * house and, when a token exists, the district list, and it fills the fixed option lists for the
 * pickers. Presenter callbacks copy the loaded house into the form and build parallel district
 * name and code lists. Clicks open pickers or the community chooser, check and submit the form, or
 * confirm deletion. An update or delete reply whose result is 1 closes the screen.
 */
package com.belrozo.YueZhu.View;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.FindAreaBean;
import com.belrozo.YueZhu.Bean.FindOneHouseBean;
import com.belrozo.YueZhu.Bean.UpdateHStausBean;
import com.belrozo.YueZhu.Contract.FindOneHouseContract;
import com.belrozo.YueZhu.Presenter.FindOneHousePresenter;
import com.belrozo.YueZhu.R;

import java.util.ArrayList;
import java.util.List;

public class MyHouseXActivity extends BaseActivity<FindOneHousePresenter> implements FindOneHouseContract.IView {

    private static final String TAG = "MyHouseXActivity";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.del_myhouse)
    TextView delMyhouse;
    @BindView(R.id.cityarea_upd)
    TextView cityareaUpd;
    @BindView(R.id.cityarea)
    RelativeLayout cityarea;
    @BindView(R.id.residential_upd)
    TextView residentialUpd;
    @BindView(R.id.residential)
    RelativeLayout residential;
    @BindView(R.id.apartment_upd)
    TextView apartmentUpd;
    @BindView(R.id.apartment)
    RelativeLayout apartment;
    @BindView(R.id.decoration_upd)
    TextView decorationUpd;
    @BindView(R.id.decoration)
    RelativeLayout decoration;
    @BindView(R.id.housing_area_upd)
    EditText housingAreaUpd;
    @BindView(R.id.housing_area)
    RelativeLayout housingArea;
    @BindView(R.id.purpose_upd)
    TextView purposeUpd;
    @BindView(R.id.purpose)
    RelativeLayout purpose;
    @BindView(R.id.address_upd)
    EditText addressUpd;
    @BindView(R.id.address)
    RelativeLayout address;
    @BindView(R.id.save_upd)
    Button saveUpd;
    private SharedPreferences usersp;
    private String token;
    private int userid;
    /**
     * House id taken from the launching intent (0 when the extra is absent); it is sent with the
     * load, update and delete requests.
     */
    private int id;
    /**
     * Loaded area after the int cast; the save handler parses the EditText text instead of reading
     * this field.
     */
    private int acreage;
    /**
     * Community name sent on update: set when the house loads, then replaced by the chooser's
     * result in onActivityResult.
     */
    private String name;
    private SharedPreferences sp;
    /**
     * City code used for the district query and passed to the community chooser; the fallback
     * applies when the "position" prefs hold no value.
     */
    private String cityCode;
    /**
     * Each picker is rebuilt on every click of its row, so a picker never keeps the previous
     * selection.
     */
    private OptionsPickerView pvOptions1;
    private OptionsPickerView pvOptions2;
    private OptionsPickerView pvOptions3;
    private OptionsPickerView pvOptions4;
    private ArrayList<String> purposelist;
    private ArrayList<String> decorationlist;
    private ArrayList<String> apartmentlist;
    /**
     * citylist and codelist are parallel: index i of each comes from the same district object.
     * Both stay null until onFindAreaSuccess runs, which the district click checks before opening
     * the picker.
     */
    private ArrayList<String> citylist;
    private ArrayList<String> codelist;
    /**
     * Holds the last delete dialog so the cancel button and the delete success callback can
     * dismiss it.
     */
    private AlertDialog alertDialog;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_myhousex;
    }

    @Override
    protected FindOneHousePresenter providePresenter() {
        return new FindOneHousePresenter();
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        usersp = getSharedPreferences("user", Context.MODE_PRIVATE);
        token = usersp.getString("token", "");
        userid = usersp.getInt("id", 0);
        sp = getSharedPreferences("position", Context.MODE_PRIVATE);
        // The district query further down uses this code, so the fallback also decides which
        // districts are listed.
        cityCode = sp.getString("cityCode", "110100");
        // The house load is sent even with an empty token, but the district query below needs a
        // non-empty one.
        mPresenter.FindonehousePresenter(token, id);
        //区域查询
        if (!token.isEmpty()) {
            mPresenter.getFindAreaData(cityCode);
        }
        //初始化数据
        apartmentlist = new ArrayList<>();
        apartmentlist.add("1室");
        apartmentlist.add("2室");
        apartmentlist.add("3室");
        apartmentlist.add("4室");
        apartmentlist.add("5室及以上");


        decorationlist = new ArrayList<>();
        decorationlist.add("毛坯");
        decorationlist.add("普通装修");
        decorationlist.add("精装修");
        decorationlist.add("豪华装修");


        purposelist = new ArrayList<>();
        //数据
        purposelist.add("婚房");
        purposelist.add("刚需");
        purposelist.add("养老");
        purposelist.add("投资");

    }

    @OnClick({R.id.back, R.id.cityarea, R.id.residential, R.id.apartment, R.id.decoration, R.id.housing_area, R.id.purpose, R.id.address, R.id.save_upd, R.id.del_myhouse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cityarea:
                //城市区域
                if (citylist == null) {
                    Toast.makeText(this, "区域数据未加载", Toast.LENGTH_SHORT).show();
                    break;
                }
                pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String s = codelist.get(options1);
                        // The picker shows names from citylist, but the field gets the code at the
                        // same index, e.g. picking the third name writes codelist.get(2).
                        cityareaUpd.setText(s);
                    }
                }).setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                        .setContentTextSize(20)
                        .setOutSideCancelable(false)
                        .build();
                // A single list gives a one-level picker, so only options1 is meaningful in the
                // callback.
                pvOptions1.setPicker(citylist);
                pvOptions1.show();
                break;
            case R.id.residential:
                //小区
                Intent intent = new Intent(this, ChoiceAreaActivity.class);
                intent.putExtra("cityCode", cityCode);
                // Request code 1 is the one onActivityResult accepts for the community choice.
                startActivityForResult(intent, 1);
                break;
            case R.id.apartment:
                //户型

                pvOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String s = apartmentlist.get(options1);
                        apartmentUpd.setText(s);
                    }
                }).setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                        .setContentTextSize(20)
                        .setOutSideCancelable(false)
                        .build();
                pvOptions2.setPicker(apartmentlist);
                pvOptions2.show();
                break;
            case R.id.decoration:
                //装修

                pvOptions3 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String s = decorationlist.get(options1);
                        decorationUpd.setText(s);
                    }
                }).setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                        .setContentTextSize(20)
                        .setOutSideCancelable(false)
                        .build();
                pvOptions3.setPicker(decorationlist);
                pvOptions3.show();
                break;
            // The row click does nothing; the area is typed straight into the EditText, and the
            // same holds for the address row below.
            case R.id.housing_area:
                //面积
                break;
            case R.id.purpose:
                //用途

                pvOptions4 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String s = purposelist.get(options1);
                        purposeUpd.setText(s);
                    }
                }).setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                        .setContentTextSize(20)
                        .setOutSideCancelable(false)
                        .build();
                pvOptions4.setPicker(purposelist);
                pvOptions4.show();
                break;
            case R.id.address:
                //地址

                break;
            case R.id.save_upd:
                // Each value is read from the displayed text, which came from the loaded house, a
                // picker, the chooser or typing.
                String city = cityareaUpd.getText().toString();
                String residential = residentialUpd.getText().toString();
                String apartment = apartmentUpd.getText().toString();
                String decoration = decorationUpd.getText().toString();
                String acreage = housingAreaUpd.getText().toString();
                String purpose = purposeUpd.getText().toString();
                String address = addressUpd.getText().toString();

                // Checks run in this order and stop at the first failure with one toast. Picker
                // fields count as unset while they still show their fixed prompt text. The two
                // typed fields count as unset only when empty.
                if (city.equals("选择城市区域")) {
                    Toast.makeText(this, "区域不能为空", Toast.LENGTH_SHORT).show();
                } else if (residential.equals("选择小区")) {
                    Toast.makeText(this, "小区不能为空", Toast.LENGTH_SHORT).show();
                } else if (apartment.equals("选择户型")) {
                    Toast.makeText(this, "户型不能为空", Toast.LENGTH_SHORT).show();
                } else if (decoration.equals("选择装修")) {
                    Toast.makeText(this, "装修不能为空", Toast.LENGTH_SHORT).show();
                } else if (acreage.isEmpty()) {
                    Toast.makeText(this, "面积不能为空", Toast.LENGTH_SHORT).show();
                } else if (purpose.equals("选择用途")) {
                    Toast.makeText(this, "用途不能为空", Toast.LENGTH_SHORT).show();
                } else if (address.isEmpty()) {
                    Toast.makeText(this, "地址不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The area text must be an integer, since acreage is sent as int. name is the
                    // community name from the loaded house or from onActivityResult, not the text
                    // shown in residentialUpd.
                    mPresenter.getUpdateOneMyHouseData(token, userid, id, name, decoration, address, city, apartment, purpose, Integer.parseInt(acreage));
                }

                break;
            case R.id.del_myhouse:
                //删除我的房屋
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Inflated with a null root because the builder's dialog hosts the view.
                View view1 = getLayoutInflater().inflate(R.layout.dialog_date_del, null);
                Button btn_null = view1.findViewById(R.id.btn_null);
                Button btn_ok = view1.findViewById(R.id.btn_ok);
                builder.setView(view1);
                btn_null.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                // Confirming only sends the delete; the dialog stays open until
                // onDeleteOneMyHouseSuccess sees result 1.
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.DeleteOneMyHousePresenter(token, id);
                    }
                });

                // alertDialog is assigned before show, so both button listeners see this dialog
                // when they run.
                alertDialog = builder.create();
                alertDialog.show();
                break;
        }
    }

    @Override
    public void onFindonehouseSuccess(FindOneHouseBean findOneHouseBean) {
        if (findOneHouseBean != null) {
            Log.d(TAG, "onFindonehouseSuccess: " + findOneHouseBean.toString());
            FindOneHouseBean.ObjectBean object = findOneHouseBean.getObject();
            if (object != null) {
                // Appending "" turns each getter value into text for the view.
                cityareaUpd.setText(object.getDistrictCode() + "");
                residentialUpd.setText(object.getCommunityName() + "");
                name = object.getCommunityName();
                apartmentUpd.setText(object.getHouseTypeName() + "");
                decorationUpd.setText(object.getDecorateCondition() + "");
                // The cast drops any fractional part (e.g. 89.6 shows as 89), so the field holds
                // an integer that the save handler can parse.
                acreage = (int) object.getHouseAcreage();
                housingAreaUpd.setText(acreage + "");
                purposeUpd.setText(object.getUsing() + "");
                addressUpd.setText(object.getDetailAddress() + "");
            }
        }
    }

    @Override
    public void onFindonehouseFailure(Throwable throwable) {
        // Load failures are only logged; the form keeps whatever text it already had.
        Log.d(TAG, "onFindonehouseFailure: " + throwable.getMessage());
    }


    @Override
    public void onDeleteOneMyHouseSuccess(UpdateHStausBean updateHStausBean) {
        if (updateHStausBean != null) {
            Log.d(TAG, "onDeleteOneMyHouseSuccess: " + updateHStausBean.toString());
            // Only result 1 closes the dialog and the screen; any other result leaves both open.
            if (updateHStausBean.getResult() == 1) {
                alertDialog.dismiss();
                finish();
            }
        }
    }

    @Override
    public void onDeleteOneMyHouseFailure(Throwable throwable) {
        Log.d(TAG, "onDeleteOneMyHouseFailure: " + throwable.getMessage());
    }

    @Override
    public void onUpdateOneMyHouseSuccess(UpdateHStausBean updateHStausBean) {
        if (updateHStausBean != null) {
            Log.d(TAG, "onUpdateOneMyHouseSuccess: " + updateHStausBean.toString());
            // Only result 1 closes the screen; any other result keeps the edited form shown.
            if (updateHStausBean.getResult() == 1) {
                finish();
            }
        }
    }

    @Override
    public void onUpdateOneMyHouseFailure(Throwable throwable) {
        Log.d(TAG, "onUpdateOneMyHouseFailure: " + throwable.getMessage());
    }

    @Override
    public void onFindAreaSuccess(FindAreaBean JointPropertyBean) {
        List<FindAreaBean.ObjectBean> object = JointPropertyBean.getObject();
        if (object != null) {
            Log.d(TAG, "onFindAreaSuccess: " + JointPropertyBean.toString());
            // Fresh lists replace earlier ones, so names and codes stay index-aligned with this
            // reply only.
            citylist = new ArrayList<>();
            codelist = new ArrayList<>();
            for (int i = 0; i < object.size(); i++) {
                String name = object.get(i).getName();
                String code = object.get(i).getCode();
                citylist.add(name);
                codelist.add(code);
            }
        }
    }

    @Override
    public void onFindAreaFailure(Throwable throwable) {
        Log.d(TAG, "onFindAreaFailure: " + throwable.getMessage());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 marks the community chooser, and only result code 2 is accepted; the
        // chosen name replaces both the field and the name sent on update.
        if (requestCode == 1 && resultCode == 2) {
            Intent intent = data;
            name = intent.getStringExtra("name");
            residentialUpd.setText(name);
        }
    }

}
