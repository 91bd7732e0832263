/*
 * Collects a new house listing from a form and submits it through the presenter. During data setup
 * it reads the city code from one shared-preference file and the token and user id from another.
 * With no token it opens the login screen and waits for its result; with a token it asks the
 * presenter for the district list, which comes back in onFindAreaSuccess as parallel name and code
 * lists. Row clicks open wheel pickers or the residential chooser, and each one writes its choice
 * into a text view. The submit click checks those texts and the two edit fields before calling the
 * presenter, whose success callback sets result 2 and closes the screen.
 */
package com.belrozo.YueZhu.View;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.AddHouseBean;
import com.belrozo.YueZhu.Bean.FindAreaBean;
import com.belrozo.YueZhu.Contract.AddHoudeContract;
import com.belrozo.YueZhu.Presenter.AddHoudePresenter;
import com.belrozo.YueZhu.R;

import java.util.ArrayList;
import java.util.List;

public class AddHouseActivity extends BaseActivity<AddHoudePresenter> implements AddHoudeContract.IView {
    private static final String TAG = "AddHouseActivity";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.cityarea_add)
    TextView cityareaAdd;
    @BindView(R.id.cityarea)
    RelativeLayout cityarea;
    @BindView(R.id.residential_add)
    TextView residentialAdd;
    @BindView(R.id.residential)
    RelativeLayout residential;
    @BindView(R.id.apartment_add)
    TextView apartmentAdd;
    @BindView(R.id.apartment)
    RelativeLayout apartment;
    @BindView(R.id.decoration_add)
    TextView decorationAdd;
    @BindView(R.id.decoration)
    RelativeLayout decoration;
    @BindView(R.id.housing_area_add)
    EditText housingAreaAdd;
    @BindView(R.id.housing_area)
    RelativeLayout housingArea;
    @BindView(R.id.purpose_add)
    TextView purposeAdd;
    @BindView(R.id.purpose)
    RelativeLayout purpose;
    @BindView(R.id.address_add)
    EditText addressAdd;
    @BindView(R.id.address)
    RelativeLayout address;
    @BindView(R.id.addhouse)
    Button addhouse;
    /**
     * sp holds only the stored city code, while user_sp holds the token and id and is read again
     * after login returns.
     */
    private SharedPreferences sp;
    private SharedPreferences user_sp;
    /**
     * citylist and codelist are parallel, so index i in each comes from the same area entry and
     * one picker index selects both; they stay null until the area request succeeds.
     */
    private ArrayList<String> citylist;
    private ArrayList<String> apartmentlist;
    private ArrayList<String> decorationlist;
    private ArrayList<String> purposelist;
    private ArrayList<String> codelist;
    /**
     * The four pickers are rebuilt on every row click, so these fields only keep the most recent
     * instance.
     */
    private OptionsPickerView pvOptions1;
    private OptionsPickerView pvOptions2;
    private OptionsPickerView pvOptions3;
    private OptionsPickerView pvOptions4;
    /**
     * name and firstImg are set only by the residential chooser's result and stay null until it
     * returns.
     */
    private String token;
    private int id;
    private String name;
    /**
     * Falls back to "110100" when the position preferences hold no city code.
     */
    private String cityCode;
    private String firstImg;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_add_house;
    }

    @Override
    protected AddHoudePresenter providePresenter() {
        return new AddHoudePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();

        // Both preference files must be read before the login check, because token decides which
        // branch runs and cityCode feeds the area request.
        sp = this.getSharedPreferences("position", Context.MODE_PRIVATE);
        user_sp = this.getSharedPreferences("user", Context.MODE_PRIVATE);
        /*获取城市code码*/
        cityCode = sp.getString("cityCode", "110100");
        /*获取token值*/
        token = user_sp.getString("token", "");
        /*获取用户id*/
        id = user_sp.getInt("id", 0);
        /*获取登录*/
        if (token.isEmpty()) {
            // Uses request code 0, which onActivityResult matches: result 1112 loads the areas,
            // and any other result closes this screen.
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 0);
        }
        /*判断是否登录*/
        if (!token.isEmpty()) {
            // The area fetch runs here only when a token exists; otherwise it runs after login
            // returns 1112.
            mPresenter.getFindAreaData(cityCode);
        }
        /*户型数据*/
        apartmentlist = new ArrayList<>();
        // The picker index maps straight into this list, and the chosen text is sent unchanged, so
        // the order and wording here are what the server receives.
        apartmentlist.add("1室");
        apartmentlist.add("2室");
        apartmentlist.add("3室");
        apartmentlist.add("4室");
        apartmentlist.add("5室及以上");
        /*装修数据*/
        decorationlist = new ArrayList<>();
        decorationlist.add("毛坯");
        decorationlist.add("普通装修");
        decorationlist.add("精装修");
        decorationlist.add("豪华装修");
        /*用途数据*/
        purposelist = new ArrayList<>();
        purposelist.add("婚房");
        purposelist.add("刚需");
        purposelist.add("养老");
        purposelist.add("投资");
    }

    /*添加房源成功*/
    @Override
    public void onAddOneMyHouseSuccess(AddHouseBean bean) {
        if (bean != null) {
            Log.d(TAG, "onAddOneMyHouseSuccess: " + bean.toString());
            // Only an exact match of this message counts as success; any other message leaves the
            // form open and shows no toast.
            if (bean.getMessage().equals("操作成功")) {
                Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
                /*成功代码*/
                this.setResult(2);
                finish();
            }
        }
    }

    /*添加房源失败*/
    @Override
    public void onAddOneMyHouseFailure(Throwable e) {
        // Failure is only logged, so the user sees no message and can tap submit again.
        Log.d(TAG, "onAddOneMyHouseFailure: " + e.getMessage());
    }

    /*获取城市数据成功*/
    @Override
    public void onFindAreaSuccess(FindAreaBean bean) {
        List<FindAreaBean.ObjectBean> list = bean.getObject();
        // When the list is null, citylist keeps its earlier value, which may still be null, and
        // the city row then ignores clicks.
        if (list != null) {
            Log.d(TAG, "onFindAreaSuccess: " + bean.toString());
            citylist = new ArrayList<>();
            codelist = new ArrayList<>();
            // Each entry adds its name and code at the same index, so entries {A, x} and {B, y}
            // give citylist [A, B] and codelist [x, y].
            for (int i = 0; i < list.size(); i++) {
                String name = list.get(i).getName();
                String code = list.get(i).getCode();
                citylist.add(name);
                codelist.add(code);
            }
        }
    }

    /*获取城市数据失败*/
    @Override
    public void onFindAreaFailure(Throwable e) {
        Log.d(TAG, "onFindAreaFailure: " + e.getMessage());
    }

    /*点击事件*/
    @OnClick({R.id.back, R.id.cityarea, R.id.residential, R.id.apartment, R.id.decoration, R.id.purpose, R.id.addhouse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /*返回*/
            case R.id.back:
                finish();
                break;
            /*城市区域*/
            case R.id.cityarea:
                // Clicks that arrive before the area data has loaded are ignored, so no empty
                // picker is shown.
                if (citylist == null) {
                    break;
                }
                // The picker shows names from citylist, but the listener reads codelist at the
                // same index, so the row displays the code and not the name.
                pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String content = codelist.get(options1);
                        cityareaAdd.setText(content);
                    }
                }).setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .setOutSideCancelable(false)
                        .build();
                pvOptions1.setPicker(citylist);
                pvOptions1.show();
                break;
            /*点击小区*/
            case R.id.residential:
                // Uses request code 1; a result of 2 from the chooser carries the "name" and
                // "firstImg" extras.
                Intent intent = new Intent(AddHouseActivity.this, ChoiceAreaActivity.class);
                intent.putExtra("cityCode", cityCode);
                startActivityForResult(intent, 1);
                break;
            /*户型*/
            case R.id.apartment:
                // Same pattern as the city picker, but the text shown and the text stored are the
                // same list entry.
                pvOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String content = apartmentlist.get(options1);
                        apartmentAdd.setText(content);
                    }
                }).setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .setOutSideCancelable(false)
                        .build();
                pvOptions2.setPicker(apartmentlist);
                pvOptions2.show();
                break;
            /*装修*/
            case R.id.decoration:
                pvOptions3 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String content = decorationlist.get(options1);
                        decorationAdd.setText(content);
                    }
                }).setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .setOutSideCancelable(false)
                        .build();
                pvOptions3.setPicker(decorationlist);
                pvOptions3.show();
                break;
            /*用途*/
            case R.id.purpose:
                pvOptions4 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String content = purposelist.get(options1);
                        purposeAdd.setText(content);
                    }
                }).setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .setOutSideCancelable(false)
                        .build();
                pvOptions4.setPicker(purposelist);
                pvOptions4.show();
                break;
            /*添加房源*/
            case R.id.addhouse:
                // Only the first failing check shows a toast and nothing is sent. The picker rows
                // are compared against fixed prompt strings and the two edit fields are checked
                // for emptiness. For example, if an area is picked but the residential row still
                // reads "选择小区", only the residential toast appears.
                String city = cityareaAdd.getText().toString(); //区域
                String residentialareaStr = residentialAdd.getText().toString();//小区
                String apartmentStr = apartmentAdd.getText().toString();//户型
                String decorationStr = decorationAdd.getText().toString();//装修
                String housing_area_addStr = housingAreaAdd.getText().toString();//面积
                String purposeStr = purposeAdd.getText().toString();//用途
                String address_addStr = addressAdd.getText().toString();//地址
                if (city.equals("选择城市区域")) {
                    Toast.makeText(this, "区域不能为空", Toast.LENGTH_SHORT).show();
                } else if (residentialareaStr.equals("选择小区")) {
                    Toast.makeText(this, "小区不能为空", Toast.LENGTH_SHORT).show();
                } else if (apartmentStr.equals("选择户型")) {
                    Toast.makeText(this, "户型不能为空", Toast.LENGTH_SHORT).show();
                } else if (decorationStr.equals("选择装修")) {
                    Toast.makeText(this, "装修不能为空", Toast.LENGTH_SHORT).show();
                } else if (housing_area_addStr.isEmpty()) {
                    Toast.makeText(this, "面积不能为空", Toast.LENGTH_SHORT).show();
                } else if (purposeStr.equals("选择用途")) {
                    Toast.makeText(this, "用途不能为空", Toast.LENGTH_SHORT).show();
                } else if (address_addStr.isEmpty()) {
                    Toast.makeText(this, "地址不能为空", Toast.LENGTH_SHORT).show();

                } else {
                    // name and firstImg come from the residential choice, and city is the picked
                    // district code. The area text is sent as an int, so "89" becomes 89.
                    mPresenter.AddOneMyHousePresenter(token, id, name, decorationStr, address_addStr, city,
                            apartmentStr, purposeStr, Integer.parseInt(housing_area_addStr), firstImg);
                }
                break;
        }
    }

    /*回调接收*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A single handler serves both the login request (0) and the residential chooser (1), so
        // the request codes here must match the ones used in initData and onViewClicked.
        super.onActivityResult(requestCode, resultCode, data);
        /*选择小区回调*/
        if (requestCode == 1 && resultCode == 2) {
            // Both values are kept in fields because the submit call sends them, and only name is
            // shown on screen.
            name = data.getStringExtra("name");
            firstImg = data.getStringExtra("firstImg");
            residentialAdd.setText(name);
        }
        /*登录回调*/
        if (requestCode == 0 && resultCode == 1112) {
            // Token and id are read again from user_sp and not from the intent, and the area list
            // is loaded only after that.
            token = user_sp.getString("token", "");
            id = user_sp.getInt("id", 0);
            mPresenter.getFindAreaData(cityCode);
        }else if (requestCode == 0 && resultCode != 1112){
            setResult(0);
            finish();
        }
    }

    /*返回*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here: it sets result 0 and finishes, and the event is still
        // passed to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(0);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
