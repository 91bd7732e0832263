/*
 * Shows a map page whose bottom panel, forms and markers depend on the title the fragment was
 * created with: "买卖房" and "租房" get request forms, "装修" a renovation estimate form, and "服务" tabbed
 * moving, cleaning or repair order forms. initView inflates the panel into popup, starts a
 * one-shot location request and registers a non-exported broadcast receiver. The location listener
 * centres the map and then broadcasts the fix on the same action, and the receiver turns it into a
 * nearby query chosen by title. Presenter results come back through onSuccessV3 keyed by
 * request-code strings; there they either wire pickers and submit buttons onto views already in
 * popup, or clear the map and queue head-image markers on a shared Handler. Fields such as
 * lonn/latt, postio and the renovation fields carry state between these separate callbacks.
 */
package com.belrozo.YueZhu.View;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.belrozo.YueZhu.Adapter.MyFragmentAdapter;
import com.belrozo.YueZhu.Adapter.ZhuangxiuViewGridAdapter;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.BaojieBean;
import com.belrozo.YueZhu.Bean.BaseModel;
import com.belrozo.YueZhu.Bean.CalZhuxiuBean;
import com.belrozo.YueZhu.Bean.NearByHeadModel;
import com.belrozo.YueZhu.Bean.NearByHouseBean;
import com.belrozo.YueZhu.Bean.NearbyServiceWithChildrenBean;
import com.belrozo.YueZhu.Bean.ZhuangxiuModel;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;
import com.belrozo.YueZhu.Utils.Transformer;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Of the CommonContract.IView callbacks, only onSuccessV3 has a body. Failures and the other
 * success forms are ignored on this page.
 */
public class NearByMapFragment extends BaseFragment<CommonPresenter> implements CommonContract.IView {
    @Override
    protected CommonPresenter providePresenter() {
        // Supplies the presenter for the base class. Every request below goes through the
        // inherited mPresenter.
        return new CommonPresenter();
    }

    /**
     * Caller-supplied data whose runtime type depends on title. It is cast to
     * ZhuangxiuModel.ObjectBean under "装修" and to NearbyServiceWithChildrenBean.ObjectBean under
     * "服务". It lives only in this field and not in the arguments, so a fragment rebuilt through
     * the no-arg constructor has it null.
     */
    private Object ob;

    /**
     * Call this before the view is built, because initView reads ob to decide whether the "装修" and
     * "服务" panels and their receiver are set up at all.
     */
    public void setDatas(Object ob) {
        this.ob = ob;
    }

    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.popup)
    RelativeLayout popup;
    /**
     * Index last picked in a service-project picker, or -1 before any pick. It is sent as
     * "projectName_index" by the cleaning and repair publish handlers, which first require the
     * picker's text to be non-empty.
     */
    int postio = -1;
    /**
     * Preferences file "user". "token" is read at each submit click, and "head" supplies the image
     * URL for the user's own marker.
     */
    private SharedPreferences usersp;
    /**
     * Created and started in initView, stopped by the listener after its first non-null fix, and
     * stopped again in onDestroy.
     */
    LocationClient mLocationClient;
    private String title;

    /**
     * Copies the title into the arguments so that it survives recreation through the no-arg
     * constructor. initView reads it back from there and falls back to the field when the key is
     * missing.
     */
    public NearByMapFragment(String title) {
        this.title = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        setArguments(args);
    }
    /**
     * Used when the system recreates the fragment. In that case title comes only from the
     * arguments and ob stays null.
     */
    public NearByMapFragment() {}

    @Override
    public void onSuccessV3(String requestCode, String result) {
        if ("withChildren".equals(requestCode)) {
            NearbyServiceWithChildrenBean bean = JSON.parseObject(result, NearbyServiceWithChildrenBean.class);
            // This branch only reports failure; a successful response changes nothing on screen.
            if (bean.result != 1) {
                ToastUtils.show(bean.message);
            }
        } else if (requestCode.equals("treeList_Buy")) {
            // Buy/sell form: the first two tree levels feed a two-level picker, and the third
            // level under the chosen pair feeds the house-type picker.
            NearByHouseBean bean = JSON.parseObject(result, NearByHouseBean.class);
            if (bean.result == 1) {
                if (bean.object != null && bean.object.size() != 0) {
                    // datas holds the level-one labels; children holds, at the same index, the
                    // level-two labels of that entry; ObjectModell holds the level-three nodes
                    // under the current pick. All three are captured by the click listeners below
                    // and outlive this call.
                    List<String> datas = new ArrayList<>();
                    List<List<String>> children = new ArrayList<>();
                    List<NearByHouseBean.ObjectModell> ObjectModell = new ArrayList<>();
                    for (int i = 0; i < bean.object.size(); i++) {
                        datas.add(bean.object.get(i).label);
                        ArrayList<String> list = new ArrayList<>();
                        // Each level-one node is expected to carry a non-null children list, since
                        // its size is read without a check.
                        for (int k = 0; k < bean.object.get(i).children.size(); k++) {
                            list.add(bean.object.get(i).children.get(k).label);
                        }
                        children.add(list);
                    }
                    TextView buy_type = popup.findViewById(R.id.buy_type);
                    TextView houses_type = popup.findViewById(R.id.houses_type);
                    buy_type.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    // Example: options1 = 1 and option2 = 0 shows the label of
                                    // entry 1, a slash, and the first child label of entry 1. The
                                    // level-three list is replaced rather than appended, so the
                                    // house-type picker offers only nodes under this pick.
                                    buy_type.setText(datas.get(options1) + "/" + children.get(options1).get(option2));
                                    ObjectModell.clear();
                                    ObjectModell.addAll(bean.object.get(options1).children.get(option2).children);
                                }
                            }).build();
                            pvOptions.setPicker(datas, children);
                            pvOptions.show();
                        }
                    });
                    houses_type.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rebuilt on every click from ObjectModell, so it follows the latest
                            // buy_type pick. Before any buy_type pick it is empty.
                            List<String> data = new ArrayList<>();
                            for (int i = 0; i < ObjectModell.size(); i++) {
                                data.add(ObjectModell.get(i).label);
                            }
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    try {
                                        // The tag keeps the chosen node's id, which publish sends
                                        // as the house type. The text is used for display and for
                                        // the not-empty check.
                                        houses_type.setTag(ObjectModell.get(options1).id);
                                        houses_type.setText(data.get(options1));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).build();
                            pvOptions.setPicker(data);
                            pvOptions.show();
                        }
                    });
                    popup.findViewById(R.id.publish).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EditText edt = popup.findViewById(R.id.phone);
                            // Only the length is checked: exactly 11 characters pass, so a 10- or
                            // 12-character entry shows the toast.
                            if (TextUtils.isEmpty(edt.getText().toString()) || edt.getText().toString().length() != 11) {
                                ToastUtils.show("请填写您的正确的联系方式");
                                return;
                            }
                            EditText name = popup.findViewById(R.id.name);
                            if (TextUtils.isEmpty(name.getText().toString())) {
                                ToastUtils.show("请填写您的称呼");
                                return;
                            }
                            EditText needs = popup.findViewById(R.id.needs);
                            if (TextUtils.isEmpty(needs.getText().toString())) {
                                ToastUtils.show("请填写您的需求");
                                return;
                            }
                            // Checks run in this order: phone, name, needs, login token, house
                            // type. The first failure shows a toast and stops the click.
                            String token = usersp.getString("token", "");
                            if (TextUtils.isEmpty(token)) {
                                ToastUtils.show("请登录");
                                return;
                            } else {
                                if (TextUtils.isEmpty(houses_type.getText().toString())) {
                                    ToastUtils.show("请选择房屋类型");
                                    return;
                                }
                                // City is read from the "position" preferences at click time, with
                                // fixed defaults when the keys are unset, so a city changed after
                                // the form was wired is still picked up.
                                String cityName = sp.getString("city", "北京");
                                String cityCode = sp.getString("cityCode", "110100");
                                // Sends the id held in the house-type tag. The "insert_buy_sale"
                                // branch below clears phone, name and needs on success.
                                mPresenter.insert_buy_sale((String) houses_type.getTag(), "0", "1", needs.getText().toString(), edt.getText().toString(), name.getText().toString(), cityCode, cityName, token);
                            }
                        }
                    });
                }
            } else {
                ToastUtils.show(bean.message);
            }
        } else if (requestCode.equals("treeList_Ret")) {
            // Rental form: a one-level picker over the top tree level. The chosen node's id goes
            // into the tag of ret.
            NearByHouseBean bean = JSON.parseObject(result, NearByHouseBean.class);
            if (bean.result == 1) {
                if (bean.object != null && bean.object.size() != 0) {
                    List<String> datas = new ArrayList<>();
                    for (int i = 0; i < bean.object.size(); i++) {
                        datas.add(bean.object.get(i).label);
                    }
                    // Views are looked up once here and read at click time. This layout's phone
                    // field is phon, not phone, and the success branch clears it under that id.
                    TextView ret = popup.findViewById(R.id.ret);
                    EditText detail = popup.findViewById(R.id.detail);
                    EditText name = popup.findViewById(R.id.name);
                    EditText phon = popup.findViewById(R.id.phon);
                    ret.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    ret.setText(datas.get(options1));
                                    ret.setTag(bean.object.get(options1).id);
                                }
                            }).build();
                            pvOptions.setPicker(datas);
                            pvOptions.show();
                        }
                    });
                    popup.findViewById(R.id.publish).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checks run in this order: phone (11 characters), name, detail, login
                            // token. No city default differs from the buy form.
                            if (TextUtils.isEmpty(phon.getText().toString()) || phon.getText().toString().length() != 11) {
                                ToastUtils.show("请填写您的正确的联系方式");
                                return;
                            }
                            if (TextUtils.isEmpty(name.getText().toString())) {
                                ToastUtils.show("请填写您的称呼");
                                return;
                            }
                            if (TextUtils.isEmpty(detail.getText().toString())) {
                                ToastUtils.show("请填写您的需求");
                                return;
                            }
                            String token = usersp.getString("token", "");
                            if (TextUtils.isEmpty(token)) {
                                ToastUtils.show("请登录");
                                return;
                            } else {
                                String cityName = sp.getString("city", "北京");
                                String cityCode = sp.getString("cityCode", "110100");
                                // Sends the id stored in ret's tag. The "insert_ret" branch clears
                                // phon, name and detail on success.
                                mPresenter.insert_ret((String) ret.getTag(), "0", "3", detail.getText().toString(), phon.getText().toString(), name.getText().toString(), cityCode, cityName, token);
                            }
                        }
                    });
                }
            } else {
                ToastUtils.show(bean.message);
            }
        } else if (requestCode.equals("treeList_Renovation")) {
            // Renovation form: only the children of the first top-level node are used, as
            // standards. Each standard carries the id and the price value sent for the estimate.
            NearByHouseBean bean = JSON.parseObject(result, NearByHouseBean.class);
            if (bean.result == 1) {
                // All four guards are needed because both the picker and the estimate index
                // straight into object[0].children.
                if (bean.object != null && bean.object.size() != 0 && bean.object.get(0).children != null && bean.object.get(0).children.size() != 0) {
                    TextView stand = popup.findViewById(R.id.stand);
                    List<String> datas = new ArrayList<>();
                    for (int i = 0; i < bean.object.get(0).children.size(); i++) {
                        datas.add(bean.object.get(0).children.get(i).label);
                    }
                    stand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    stand.setText(datas.get(options1));
                                    // Stores the picked position as an Integer. The estimate later
                                    // uses it to index back into object[0].children for id and
                                    // value.
                                    stand.setTag(options1);
                                }
                            }).build();
                            pvOptions.setPicker(datas);
                            pvOptions.show();
                        }
                    });
                    TextView view = popup.findViewById(R.id.sure);
                    TextView hall = popup.findViewById(R.id.hall);
                    EditText area = popup.findViewById(R.id.area);
                    EditText phone = popup.findViewById(R.id.phone);
                    // Collects the form, saves it into fields and asks for an estimate. The
                    // getAssess branch then swaps the panel to its second step.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checks run in this order: spec, standard, area, phone (11 characters
                            // after trim). The first failure shows a toast and stops.
                            if (TextUtils.isEmpty(hall.getText().toString().trim())) {
                                ToastUtils.show("请选择装修规格");
                                return;
                            }
                            if (TextUtils.isEmpty(stand.getText().toString().trim())) {
                                ToastUtils.show("请选择装修标准");
                                return;
                            }
                            if (TextUtils.isEmpty(area.getText().toString().trim())) {
                                ToastUtils.show("请填写面积");
                                return;
                            }
                            if (TextUtils.isEmpty(phone.getText().toString().trim()) || phone.getText().toString().trim().length() != 11) {
                                ToastUtils.show("请填写正确的手机号码");
                                return;
                            } else {
                                // The spec text is built by the hall dialog in the order
                                // bedroom/hall/toilet/kitchen/balcony, so index 2 is the toilet
                                // and index 3 the kitchen. Example: "2室/1厅/1卫/1厨/1阳台" yields
                                // '2','1','1','1','1'. charAt(0) takes a single character, which
                                // fits because the wheel values run from 1 to 6.
                                String[] split = hall.getText().toString().trim().split("/");
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("bedroom", split[0].charAt(0));
                                jsonObject.put("hall", split[1].charAt(0));
                                jsonObject.put("kitchen", split[3].charAt(0));
                                jsonObject.put("toilet", split[2].charAt(0));
                                jsonObject.put("balcony", split[4].charAt(0));
                                jsonObject.put("area", area.getText().toString().trim());
                                jsonObject.put("dicId", bean.object.get(0).children.get((Integer) stand.getTag()).id);
                                jsonObject.put("renovationPrice", bean.object.get(0).children.get((Integer) stand.getTag()).value);
                                // Copies the form into fields because the getAssess branch and its
                                // publish handler run later and read these values from there, not
                                // from the views.
                                zhuangxiutyepe = stand.getText().toString().trim();
                                NearByMapFragment.this.area1 = area.getText().toString().trim();
                                NearByMapFragment.this.guige = hall.getText().toString().trim();
                                phone1 = phone.getText().toString().trim();
                                dicId = bean.object.get(0).children.get((Integer) stand.getTag()).id;
                                bedroom1 = split[0].charAt(0) + "";
                                hall1 = split[1].charAt(0) + "";
                                kitchen1 = split[3].charAt(0) + "";
                                toilet1 = split[2].charAt(0) + "";
                                balcony1 = split[4].charAt(0) + "";
                                mPresenter.getAssess(jsonObject.toJSONString());
                            }
                        }
                    });
                }
            } else {
                ToastUtils.show(bean.message);
            }


        } else if (requestCode.equals("getAssess")) {
            // Shows the estimate on the second step and wires that step's publish button to a
            // renovation-needs request. An exception thrown during parsing or setup falls into the
            // catch, which shows the same fixed toast whatever the cause.
            try {
                CalZhuxiuBean bean = JSON.parseObject(result, CalZhuxiuBean.class);
                if (bean.result == 1 && bean.object!=null) {
                    LinearLayout step1 = popup.findViewById(R.id.step1);
                    RelativeLayout step2 = popup.findViewById(R.id.step2);
                    RecyclerView recyclerView = popup.findViewById(R.id.recy_recommend_house);
                    // Hides the input step and shows the result step inside the same popup. There
                    // is no path back to step one in this code.
                    step1.setVisibility(View.GONE);
                    step2.setVisibility(View.VISIBLE);
                    ZhuangxiuViewGridAdapter adapter = new ZhuangxiuViewGridAdapter(getActivity());
                    List<CalZhuxiuBean.ObjectBean> list = new ArrayList<>();
                    // The list holds the same object that the next three lines update, so the
                    // adapter sees the area, spec and type even though they are set after the add.
                    list.add(bean.object);

                    bean.object.area = area1;
                    bean.object.guige = guige;
                    bean.object.zhuangxiutyepe = zhuangxiutyepe;


                    adapter.addDatas(list);
                    // Horizontal gallery with Transformer applied to the items. It shows the
                    // single estimate card built above.
                    GalleryLayoutManager manager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);

                    manager.attach(recyclerView);
                    manager.setItemTransformer(new Transformer());
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    step2.findViewById(R.id.publish).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the login token is checked here. Every other value comes from
                            // the fields saved by the sure handler and from this estimate.
                            String token = usersp.getString("token", "");
                            if (TextUtils.isEmpty(token)) {
                                ToastUtils.show("请登录");
                                return;
                            } else {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("dicId", dicId);
                                jsonObject.put("typeId", bean.object.typeId);
                                jsonObject.put("area", area1);
                                // Each price string is parsed as a double and truncated by the
                                // cast, for example "12345.67" becomes 12345. dealPrice repeats
                                // totalPrice.
                                jsonObject.put("totalPrice", (long) Double.parseDouble(bean.object.totalPrice));
                                jsonObject.put("bedroomPrice", (long) Double.parseDouble(bean.object.bedroomPrice));
                                jsonObject.put("hallPrice", (long) Double.parseDouble(bean.object.hallPrice));
                                jsonObject.put("kitchenPrice", (long) Double.parseDouble(bean.object.kitchenPrice));
                                jsonObject.put("toiletPrice", (long) Double.parseDouble(bean.object.toiletPrice));
                                jsonObject.put("balconyPrice", (long) Double.parseDouble(bean.object.balconyPrice));
                                jsonObject.put("otherPrice", (long) Double.parseDouble(bean.object.otherPrice));
                                jsonObject.put("workerPrice", (long) Double.parseDouble(bean.object.workerPrice));
                                jsonObject.put("makingsPrice", (long) Double.parseDouble(bean.object.makingsPrice));
                                jsonObject.put("phone", phone1);
                                jsonObject.put("dealPrice", (long) Double.parseDouble(bean.object.totalPrice));
                                // Example: type "S", area "90" and rooms 2,1,1,1,1 give
                                // "S,90平,2室1厅1卫1厨房1阳台". Toilet comes before kitchen here, matching
                                // the spec order.
                                jsonObject.put("needs", zhuangxiutyepe + "," + area1 + "平," + bedroom1 + "室" + hall1 + "厅" + toilet1 + "卫" + kitchen1 + "厨房" + balcony1 + "阳台");
                                jsonObject.put("type", zhuangxiutyepe);
                                jsonObject.put("provinceCode", "");
                                jsonObject.put("provinceName", "");
                                // cityCode and city are the snapshots taken in initView, unlike
                                // the buy and rental forms, which reread the preferences at click
                                // time.
                                jsonObject.put("cityCode", cityCode);
                                jsonObject.put("cityName", city);
                                jsonObject.put("countyCode", "");
                                jsonObject.put("countyName", "");
                                jsonObject.put("needsType", "2");

                                mPresenter.renovation_needs(jsonObject.toJSONString(), token);
                            }
                        }
                    });
                } else {
                    ToastUtils.show(bean.message);
                }
            } catch (Exception e) {
                ToastUtils.show("暂无此户型装修比例");
            }
        } else if (requestCode.equals("insert_buy_sale")) {
            // On success the three input fields are cleared. The picker texts and tags stay as
            // they were, so a second request can reuse them.
            BaseModel bean = JSON.parseObject(result, BaseModel.class);
            if (bean.result == 1) {
                ToastUtils.show("发布成功");
                ((EditText) popup.findViewById(R.id.phone)).setText("");
                ((EditText) popup.findViewById(R.id.name)).setText("");
                ((EditText) popup.findViewById(R.id.needs)).setText("");

            } else {
                ToastUtils.show(bean.message);
            }
        } else if (requestCode.equals("insert_ret")) {
            BaseModel bean = JSON.parseObject(result, BaseModel.class);
            if (bean.result == 1) {
                ToastUtils.show("发布成功");
                ((EditText) popup.findViewById(R.id.phon)).setText("");
                ((EditText) popup.findViewById(R.id.name)).setText("");
                ((EditText) popup.findViewById(R.id.detail)).setText("");
            } else {
                ToastUtils.show(bean.message);
            }
        } else if (requestCode.equals("renovation_needs")) {
            BaseModel bean = JSON.parseObject(result, BaseModel.class);
            if (bean.result == 1) {
                ToastUtils.show("联系成功");
            } else {
                ToastUtils.show(bean.message);
            }
        } else if ("getAgentsDtoList".equals(requestCode)) {
            // Agents near the broadcast fix. The clear also removes the user's own marker, which
            // navigateTo drew earlier.
            NearByHeadModel bean = JSON.parseObject(result, NearByHeadModel.class);
            bmapView.getMap().clear();
            if (bean.result == 1 && bean.object != null && bean.object.size() != 0) {
                for (int i = 0; i < bean.object.size(); i++) {
                    int m = i;
                    // Each marker is added 2000 ms later on the fragment's handler. The
                    // runnables are cancelled only at destroy, so they still add markers after a later
                    // clear.
                    markerHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setMarker(bean.object.get(m).headPicture, bean.object.get(m).lat, bean.object.get(m).lon);
                        }
                    }, 2000);
                }
                // Centres on the first agent, not on the user. Setting isFirstLocate to true just
                // before the check makes this branch animate on every response, and it leaves the
                // flag false, so navigateTo does not recentre afterwards.
                LatLng ll = new LatLng(bean.object.get(0).lat, bean.object.get(0).lon);
                isFirstLocate = true;
                //将地图移动到设置的中心点
                if (isFirstLocate) {
                    isFirstLocate = false;
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(ll);
                    bmapView.getMap().animateMapStatus(mapStatusUpdate);
                }

            } else {
                // Failed or empty result: the only marker is the user's head at lonn/latt, which
                // the marker methods set from the broadcast fix before their request. No message
                // is shown here.
                markerHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setMarker(usersp.getString("head", ""), latt, lonn);
                    }
                }, 2000);
                LatLng ll = new LatLng(latt, lonn);
                isFirstLocate = true;
                //将地图移动到设置的中心点
                if (isFirstLocate) {
                    isFirstLocate = false;
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(ll);
                    bmapView.getMap().animateMapStatus(mapStatusUpdate);
                }
            }
        } else if (requestCode.equals("getLifeUserList")) {
            // Same flow as the agents branch, with service workers and a 3000 ms delay.
            NearByHeadModel bean = JSON.parseObject(result, NearByHeadModel.class);
            bmapView.getMap().clear();
            if (bean.result == 1 && bean.object != null && bean.object.size() != 0) {
                for (int i = 0; i < bean.object.size(); i++) {
                    int m = i;
                    markerHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setMarker(bean.object.get(m).headPicture, bean.object.get(m).lat, bean.object.get(m).lon);
                        }
                    }, 3000);
                }
                LatLng ll = new LatLng(bean.object.get(0).lat, bean.object.get(0).lon);
                isFirstLocate = true;
                //将地图移动到设置的中心点
                if (isFirstLocate) {
                    isFirstLocate = false;
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(ll);
                    bmapView.getMap().animateMapStatus(mapStatusUpdate);
                }

            } else {
                // The fallback uses the user's head and the last broadcast position, like the
                // agents branch.
                markerHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setMarker(usersp.getString("head", ""), latt, lonn);
                    }
                }, 3000);
                LatLng ll = new LatLng(latt, lonn);
                isFirstLocate = true;
                //将地图移动到设置的中心点
                if (isFirstLocate) {
                    isFirstLocate = false;
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(ll);
                    bmapView.getMap().animateMapStatus(mapStatusUpdate);
                }
            }
        } else if (requestCode.equals("getProfessionList")) {
            // Professionals for the renovation page. In this branch ob must be a
            // ZhuangxiuModel.ObjectBean, because its label is read without a type check.
            ZhuangxiuModel bean = JSON.parseObject(result, ZhuangxiuModel.class);
            bmapView.getMap().clear();
            if (bean.result == 1) {
                String label = ((ZhuangxiuModel.ObjectBean) ob).label;
                // Only entries whose label equals ob's label are drawn. If none match, the map
                // stays cleared with no marker at all.
                if (bean.object != null && bean.object.size() != 0) {
                    for (int i = 0; i < bean.object.size(); i++) {
                        if (label.equals(bean.object.get(i).label)) {
                            if (bean.object.get(i).renovationProfessionParamsList != null && bean.object.get(i).renovationProfessionParamsList.size() != 0) {
                                for (int j = 0; j < bean.object.get(i).renovationProfessionParamsList.size(); j++) {
                                    // p and m are effectively final copies of the loop indexes, so
                                    // each delayed runnable reads its own entry.
                                    int p = i;
                                    int m = j;
                                    markerHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            setMarker(bean.object.get(p).renovationProfessionParamsList.get(m).headPicture, bean.object.get(p).renovationProfessionParamsList.get(m).lat, bean.object.get(p).renovationProfessionParamsList.get(m).lon);
                                        }
                                    }, 1000);
                                }
                                // Every matching entry recentres the map, so with several matches
                                // the last one decides the final centre.
                                LatLng ll = new LatLng(bean.object.get(i).renovationProfessionParamsList.get(0).lat, bean.object.get(i).renovationProfessionParamsList.get(0).lon);
                                isFirstLocate = true;
                                //将地图移动到设置的中心点
                                if (isFirstLocate) {
                                    isFirstLocate = false;
                                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(ll);
                                    bmapView.getMap().animateMapStatus(mapStatusUpdate);
                                }
                            } else {
                                // A matching entry with an empty list falls back to the user's
                                // head at the last broadcast position.
                                markerHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        setMarker(usersp.getString("head", ""), latt, lonn);
                                    }
                                }, 1000);
                                LatLng ll = new LatLng(latt, lonn);
                                isFirstLocate = true;
                                //将地图移动到设置的中心点
                                if (isFirstLocate) {
                                    isFirstLocate = false;
                                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(ll);
                                    bmapView.getMap().animateMapStatus(mapStatusUpdate);
                                }
                            }
                        }
                    }
                }
            } else {
                ToastUtils.show(bean.message);
            }
        }
    }

    @Override
    public void onSuccessV2(String requestCode) {

    }

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onFailureV2(Throwable e) {

    }

    @Override
    public void onFailureV3(String code, Throwable e) {

    }

    /**
     * Gates the one-time recentre in navigateTo. The marker branches of onSuccessV3 also set and
     * clear it.
     */
    boolean isFirstLocate = true;
    /**
     * Bound to the looper of the thread that constructs the fragment, and holds every delayed
     * marker runnable. onDestroy empties it.
     */
    private final Handler markerHandler = new Handler();

    @Override
    public void onDestroy() {
        super.onDestroy();
        markerHandler.removeCallbacksAndMessages(null);
        bmapView.onDestroy();
        mLocationClient.stop();
        // Unregisters only when mark shows that initView registered the receiver. Unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        if (receiver != null && mark) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    /**
     * Set to true in each initView branch that registers receiver.
     */
    private boolean mark = false;
    /**
     * Handles the shared action and tells broadcasts apart by the "type" extra and this fragment's
     * title. "weixiu" fills in the repair form; "location" starts the title's nearby query. Every
     * registered instance of this fragment receives the same broadcast and filters by its own
     * title.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {//定义广播跳出receiver
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "type" extra must be present, since equals is called on it. The repair branch
            // also needs ob to be a service bean named "维修"; any other service page returns early.
            if (intent.getStringExtra("type").equals("weixiu") && title.equals("服务")) {
                if (!((NearbyServiceWithChildrenBean.ObjectBean) ob).name.equals("维修")) {
                    return;
                }
                LinearLayout step1 = popup.findViewById(R.id.step1);
                RelativeLayout step2 = popup.findViewById(R.id.step2);
                // The project list comes from the broadcast's "data" extra. Without projects, the
                // from picker is left without a listener.
                BaojieBean.ObjectBean banBean = (BaojieBean.ObjectBean) intent.getSerializableExtra("data");
                TextView from = popup.findViewById(R.id.from);
                if (banBean != null && banBean.serviceProject != null && banBean.serviceProject.size() != 0) {
                    List<String> datas = new ArrayList<>();
                    for (int i = 0; i < banBean.serviceProject.size(); i++) {
                        datas.add(banBean.serviceProject.get(i).projectName);
                    }
                    from.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    // Remembers the position for the publish handler, which sends
                                    // the index rather than the label.
                                    postio = options1;
                                    from.setText(datas.get(options1));
                                }
                            }).build();
                            pvOptions.setPicker(datas);
                            pvOptions.show();
                        }
                    });

                }
                TextView time = popup.findViewById(R.id.time);
                TextView to = popup.findViewById(R.id.to);
                EditText phone = popup.findViewById(R.id.phone);
                TextView publish = popup.findViewById(R.id.publish);
                publish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in this order: address (held in the time view), phone,
                        // project, visiting time (held in to). The activity starts only when the
                        // broadcast carried data; otherwise the click does nothing.
                        Intent intent = new Intent(getActivity(), OrderConfirmActivity.class);
                        intent.putExtra("type", "维修");

                        if (TextUtils.isEmpty(time.getText().toString())) {
                            ToastUtils.show("请选择位置");
                            return;
                        }
                        intent.putExtra("address", time.getText().toString());
                        if (TextUtils.isEmpty(phone.getText().toString())) {
                            ToastUtils.show("请填写您的联系方式");
                            return;
                        }
                        intent.putExtra("phone", phone.getText().toString());
                        if (TextUtils.isEmpty(from.getText().toString())) {
                            ToastUtils.show("请选择服务项目");
                            return;
                        }
                        intent.putExtra("projectName_index", postio);
                        if (TextUtils.isEmpty(to.getText().toString())) {
                            ToastUtils.show("请选择上门时间");
                            return;
                        }
                        intent.putExtra("visitingTime", to.getText().toString());
                        if (banBean != null) {
                            intent.putExtra("data", banBean);
                            startActivity(intent);
                        }

                    }
                });
                time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The result comes back in onActivityResult under request 1003, which puts
                        // the picked name into time and "lat,lon" into its tag.
                        Intent intent = new Intent(getActivity(), LocationFindActivity.class);
                        startActivityForResult(intent, 1003);
                    }
                });

                to.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Year-to-minute picker with seconds off. The range starts at the current
                        // moment, so earlier times cannot be picked, and the choice is shown in
                        // the "yyyy-MM-dd HH:mm" pattern.
                        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {//选中事件回调
                                SimpleDateFormat sdd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                String da = sdd.format(date);
                                to.setText(da);
                            }
                        }).setType(new boolean[]{true, true, true, true, true, false})
                                .setContentTextSize(15)
                                .setTitleSize(15)
                                .isDialog(true)
                                .setRangDate(Calendar.getInstance(), null)
                                .build();
                        pvTime.show();
                    }
                });
                // Switches to the second step only after all listeners are in place.
                step1.setVisibility(View.GONE);
                step2.setVisibility(View.VISIBLE);
            } else if (intent.getStringExtra("type").equals("location") && title.equals("租房")) {
                // Coordinates arrive as strings and are parsed in the marker methods. Rental and
                // buy/sell share the same query.
                String latitude = intent.getStringExtra("latitude");
                String longitude = intent.getStringExtra("longitude");

                Logger.e("latitude:" + latitude);
                Logger.e("longitude:" + longitude);
                MaimaiFangAndZuFangMaker(longitude, latitude);
            } else if (intent.getStringExtra("type").equals("location") && title.equals("买卖房")) {
                String latitude = intent.getStringExtra("latitude");
                String longitude = intent.getStringExtra("longitude");
                Logger.e("latitude:" + latitude);
                Logger.e("longitude:" + longitude);
                MaimaiFangAndZuFangMaker(longitude, latitude);
            } else if (intent.getStringExtra("type").equals("location") && title.equals("服务")) {
                String latitude = intent.getStringExtra("latitude");
                String longitude = intent.getStringExtra("longitude");
                Logger.e("latitude:" + latitude);
                Logger.e("longitude:" + longitude);
                FUWUMaker(longitude, latitude);
            } else if (intent.getStringExtra("type").equals("location") && title.equals("装修")) {
                String latitude = intent.getStringExtra("latitude");
                String longitude = intent.getStringExtra("longitude");
                Logger.e("latitude:" + latitude);
                Logger.e("longitude:" + longitude);
                ZHUANGXIUMARKER(longitude, latitude);
            }

        }
    };

    @Override
    protected void initView() {
        super.initView();
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title", title);
        }
        // city and cityCode are read once here. The renovation publish sends these snapshots,
        // while other forms reread the preferences.
        sp = getActivity().getSharedPreferences("position", Context.MODE_PRIVATE);
        city = sp.getString("city", "北京");
        cityCode = sp.getString("cityCode", "110100");

        usersp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        bmapView.getMap().setMyLocationEnabled(true);
        // Only the zoom is set here; the centre comes later from the location fix or a marker
        // branch.
        MapStatus mMapStatus = new MapStatus.Builder()
                .zoom(14)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        bmapView.getMap().animateMapStatus(mMapStatusUpdate);
        // One-shot location: the listener stops the client after its first non-null fix, so the
        // fix requested here drives the receiver and every nearby query. Coordinates use the
        // bd09ll type, which is also what the markers use.
        mLocationClient = new LocationClient(getActivity());
        mLocationClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        option.setScanSpan(0);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setNeedNewVersionRgc(true);
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        mLocationClient.requestLocation();

        // The panel is added before the tree request so that the "treeList_Buy" branch can find
        // buy_type, houses_type and publish inside popup.
        if (title.equals("买卖房")) {
            View bottom = LayoutInflater.from(getActivity()).inflate(R.layout.nearby_house_layout, null);

            popup.addView(bottom);
            popup.setVisibility(View.VISIBLE);
            //房屋类型
            JSONObject jsonObject = new JSONObject();//购房套餐类型为buy_sale_house
            jsonObject.put("type", "buy_sale_house");
            mPresenter.treeList_Buy(jsonObject.toJSONString());

            mark = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.belrozo.YueZhu.View.BroadcastReceiver"); //只有持有相同的action的接受者才能接收此广播
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app, such
            // as the one navigateTo sends.
            ContextCompat.registerReceiver(getActivity(), receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else if (title.equals("租房")) {
            // The rental layout must contain ret, detail, name, phon and publish, which the
            // "treeList_Ret" branch looks up.
            View bottom = LayoutInflater.from(getActivity()).inflate(R.layout.nearby_zufang_layout, null);

            JSONObject jsonObject = new JSONObject();//租房套餐类型为renting_house
            jsonObject.put("type", "renting_house");
            mPresenter.treeList_Ret(jsonObject.toJSONString());
            popup.addView(bottom);
            popup.setVisibility(View.VISIBLE);

            mark = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.belrozo.YueZhu.View.BroadcastReceiver"); //只有持有相同的action的接受者才能接收此广播
            ContextCompat.registerReceiver(getActivity(), receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        } else if (title.equals("装修")) {
            // With ob null, this title gets no panel, no receiver and no markers.
            if (ob != null) {
                ZhuangxiuModel.ObjectBean obb = (ZhuangxiuModel.ObjectBean) ob;

                mark = true;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.belrozo.YueZhu.View.BroadcastReceiver"); //只有持有相同的action的接受者才能接收此广播
                ContextCompat.registerReceiver(getActivity(), receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);


                JSONObject jsonObject = new JSONObject();//房屋装修比例标准dicId renovation_type
                jsonObject.put("type", "renovation_type");
                mPresenter.treeList_Renovation(jsonObject.toJSONString());
                // Markers from ob's own list are queued with a 5000 ms delay. They are added even
                // if a later professions response clears the map first.
                if (obb.renovationProfessionParamsList != null && obb.renovationProfessionParamsList.size() != 0) {
                    for (int i = 0; i < obb.renovationProfessionParamsList.size(); i++) {
                        int m = i;
                        markerHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setMarker(obb.renovationProfessionParamsList.get(m).headPicture, obb.renovationProfessionParamsList.get(m).lat, obb.renovationProfessionParamsList.get(m).lon);
                            }
                        }, 5000);
                    }
                }
                View bottom = LayoutInflater.from(getActivity()).inflate(R.layout.zhuangxiu_bottom_layout, null);
                TextView hall = bottom.findViewById(R.id.hall);

                // The five lists run from 1 to 6, so each entry begins with a single digit. Their
                // order matches the confirm string and the split indexes used for the estimate.
                List<String> bedroom_datas = new ArrayList<>();
                bedroom_datas.add("1室");
                bedroom_datas.add("2室");
                bedroom_datas.add("3室");
                bedroom_datas.add("4室");
                bedroom_datas.add("5室");
                bedroom_datas.add("6室");
                List<String> hall_datas = new ArrayList<>();
                hall_datas.add("1厅");
                hall_datas.add("2厅");
                hall_datas.add("3厅");
                hall_datas.add("4厅");
                hall_datas.add("5厅");
                hall_datas.add("6厅");
                List<String> toilet_datas = new ArrayList<>();
                toilet_datas.add("1卫");
                toilet_datas.add("2卫");
                toilet_datas.add("3卫");
                toilet_datas.add("4卫");
                toilet_datas.add("5卫");
                toilet_datas.add("6卫");
                List<String> kitchen_datas = new ArrayList<>();
                kitchen_datas.add("1厨");
                kitchen_datas.add("2厨");
                kitchen_datas.add("3厨");
                kitchen_datas.add("4厨");
                kitchen_datas.add("5厨");
                kitchen_datas.add("6厨");
                List<String> balcony_datas = new ArrayList<>();
                balcony_datas.add("1阳台");
                balcony_datas.add("2阳台");
                balcony_datas.add("3阳台");
                balcony_datas.add("4阳台");
                balcony_datas.add("5阳台");
                balcony_datas.add("6阳台");
                hall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is built once and reused, so later clicks reopen it with the
                        // wheels where they were left.
                        if (builder == null) {
                            builder = new AlertDialog.Builder(getActivity());    //先得到构造器
                            View view = getLayoutInflater().inflate(R.layout.dialog_select_hall, null);
                            builder.setView(view);
                            dialog = builder.create();    //创建对话框
                            dialog.getWindow().setGravity(Gravity.BOTTOM);
                            WheelView wheelView = view.findViewById(R.id.wheelview1);
                            wheelView.setCyclic(false);// 是否可以循环滚动
                            wheelView.setAdapter(new ArrayWheelAdapter(bedroom_datas));// 设置显示数据

                            // The item listeners are empty; confirm reads getCurrentItem from each
                            // wheel directly.
                            wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(int index) {
                                }
                            });
                            WheelView wheelView2 = view.findViewById(R.id.wheelview2);
                            wheelView2.setCyclic(false);// 是否可以循环滚动
                            wheelView2.setAdapter(new ArrayWheelAdapter(hall_datas));// 设置显示数据
                            wheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(int index) {
                                }
                            });
                            WheelView wheelView3 = view.findViewById(R.id.wheelview3);
                            wheelView3.setCyclic(false);// 是否可以循环滚动
                            wheelView3.setAdapter(new ArrayWheelAdapter(toilet_datas));// 设置显示数据
                            wheelView3.setOnItemSelectedListener(new OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(int index) {
                                }
                            });
                            WheelView wheelView4 = view.findViewById(R.id.wheelview4);
                            wheelView4.setCyclic(false);// 是否可以循环滚动
                            wheelView4.setAdapter(new ArrayWheelAdapter(kitchen_datas));// 设置显示数据
                            wheelView4.setOnItemSelectedListener(new OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(int index) {
                                }
                            });
                            WheelView wheelView5 = view.findViewById(R.id.wheelview5);
                            wheelView5.setCyclic(false);// 是否可以循环滚动
                            wheelView5.setAdapter(new ArrayWheelAdapter(balcony_datas));// 设置显示数据
                            wheelView5.setOnItemSelectedListener(new OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(int index) {
                                }
                            });
                            TextView cancel = view.findViewById(R.id.cancel);
                            TextView confirm = view.findViewById(R.id.confirm);
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Example: wheel positions 1,0,0,0,0 give "2室/1厅/1卫/1厨/1阳台",
                                    // which the estimate splits on "/".
                                    hall.setText(bedroom_datas.get(wheelView.getCurrentItem()) + "/" + hall_datas.get(wheelView2.getCurrentItem()) + "/"
                                            + toilet_datas.get(wheelView3.getCurrentItem()) + "/"
                                            + kitchen_datas.get(wheelView4.getCurrentItem()) + "/"
                                            + balcony_datas.get(wheelView5.getCurrentItem()));
                                    dialog.dismiss();
                                }
                            });
                        }
                        dialog.show();
                    }
                });
                popup.addView(bottom);
                popup.setVisibility(View.VISIBLE);
                if ("设计师".equals(obb.label)) {

                } else if ("工长".equals(obb.label)) {

                } else if ("工人".equals(obb.label)) {

                } else if ("验房师".equals(obb.label)) {

                }
            }
        } else if (title.equals("服务")) {
            // A service page always registers the receiver, even for the moving and cleaning
            // forms, because location broadcasts drive its worker markers.
            if (ob != null) {
                mark = true;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.belrozo.YueZhu.View.BroadcastReceiver"); //只有持有相同的action的接受者才能接收此广播
                ContextCompat.registerReceiver(getActivity(), receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
                NearbyServiceWithChildrenBean.ObjectBean obb = (NearbyServiceWithChildrenBean.ObjectBean) ob;
                // Moving form: tabs hold one BanjiaFragment per child service. sure moves to step
                // two, where the addresses, time and floors are picked.
                if ("搬家".equals(obb.name)) {
                    View bottom = LayoutInflater.from(getActivity()).inflate(R.layout.banjia_bottom_layout, null);
                    TabLayout mTabLayout = (TabLayout) bottom.findViewById(R.id.tab_show);
                    TextView from = bottom.findViewById(R.id.from);
                    TextView to = bottom.findViewById(R.id.to);
                    TextView time = bottom.findViewById(R.id.time);
                    TextView publish = bottom.findViewById(R.id.publish);
                    TextView from_lab = bottom.findViewById(R.id.from_lab);
                    TextView to_lab = bottom.findViewById(R.id.to_lab);

                    NoScrollViewPager mViewPager = (NoScrollViewPager) bottom.findViewById(R.id.mViewPager);

                    initBanjiaTabAndPager(mTabLayout, mViewPager, obb);
                    popup.addView(bottom);
                    popup.setVisibility(View.VISIBLE);
                    LinearLayout step1 = bottom.findViewById(R.id.step1);
                    RelativeLayout step2 = bottom.findViewById(R.id.step2);
                    View sure = bottom.findViewById(R.id.sure);
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            step1.setVisibility(View.GONE);
                            step2.setVisibility(View.VISIBLE);
                        }
                    });
                    // Request 1001 fills from and request 1000 fills to. Each tag then holds
                    // "lat,lon" for publish to split.
                    from.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), LocationFindActivity.class);
                            startActivityForResult(intent, 1001);
                        }
                    });

                    to.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), LocationFindActivity.class);
                            startActivityForResult(intent, 1000);

                        }
                    });

                    time.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TimePickerView pvTime = new TimePickerBuilder(getActivity(), new
                                    com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                                        @Override
                                        public void onTimeSelect(Date date, View v) {//选中事件回调
                                            SimpleDateFormat sdd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                            String da = sdd.format(date);
                                            time.setText(da);
                                        }
                                    }).setType(new boolean[]{true, true, true, true, true, false})
                                    .setContentTextSize(15)
                                    .setTitleSize(15)
                                    .isDialog(true)

                                    .setRangDate(Calendar.getInstance(), null)
                                    .build();
                            pvTime.show();

                        }
                    });
                    // Checks run in this order: time, start, end, start floor, end floor. The
                    // activity starts only when the current tab's data has at least one object.
                    publish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), OrderConfirmActivity.class);
                            intent.putExtra("type", "搬家");

                            if (TextUtils.isEmpty(time.getText().toString())) {
                                ToastUtils.show("请选择搬家时间");
                                return;
                            }
                            intent.putExtra("time", time.getText().toString());
                            if (TextUtils.isEmpty(from.getText().toString())) {
                                ToastUtils.show("请选择搬家起点");
                                return;
                            }
                            intent.putExtra("from", from.getText().toString());
                            String fromTag = (String) from.getTag();
                            // The tag format is "lat,lon" as written in onActivityResult, for
                            // example "39.9,116.4" gives startLat "39.9" and startLon "116.4".
                            String[] fromTags = fromTag.split(",");
                            intent.putExtra("startLon", fromTags[1]);
                            intent.putExtra("startLat", fromTags[0]);
                            if (TextUtils.isEmpty(to.getText().toString())) {
                                ToastUtils.show("请选择搬家终点");
                                return;
                            }
                            intent.putExtra("to", to.getText().toString());
                            String toTag = (String) to.getTag();
                            String[] toTags = toTag.split(",");
                            intent.putExtra("endLon", toTags[1]);
                            intent.putExtra("endLat", toTags[0]);
                            if (TextUtils.isEmpty(from_lab.getText().toString())) {
                                ToastUtils.show("请选择出发地楼层");
                                return;
                            }
                            // The floor tag is the picked index as a string, not the label.
                            intent.putExtra("startFloor", (String) from_lab.getTag());
                            if (TextUtils.isEmpty(to_lab.getText().toString())) {
                                ToastUtils.show("请选择目的地楼层");
                                return;
                            }
                            intent.putExtra("endFloor", (String) to_lab.getTag());
                            // Asks the adapter for the fragment behind the current page, whose
                            // loaded mdoel supplies the order data.
                            MyFragmentAdapter myFragmentAdapter = (MyFragmentAdapter) mViewPager.getAdapter();

                            BanjiaFragment currentFragment = (BanjiaFragment) myFragmentAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
                            if (currentFragment.mdoel != null && currentFragment.mdoel.object != null && currentFragment.mdoel.object.size() != 0) {
                                intent.putExtra("data", currentFragment.mdoel.object.get(0));
                                startActivity(intent);
                            }
                        }
                    });

                    // Index 0 means a lift, and index n from 1 to 8 means floor n without a lift.
                    // Since the tag sends the index, "无电梯,3层" sends "3".
                    List<String> labs = new ArrayList<>();
                    labs.add("有电梯,无楼层费");
                    labs.add("无电梯,1层");
                    labs.add("无电梯,2层");
                    labs.add("无电梯,3层");
                    labs.add("无电梯,4层");
                    labs.add("无电梯,5层");
                    labs.add("无电梯,6层");
                    labs.add("无电梯,7层");
                    labs.add("无电梯,8层");
                    from_lab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    from_lab.setText(labs.get(options1));
                                    from_lab.setTag(options1 + "");
                                }
                            }).build();
                            pvOptions.setPicker(labs);
                            pvOptions.show();
                        }
                    });
                    to_lab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    to_lab.setText(labs.get(options1));
                                    to_lab.setTag(options1 + "");
                                }
                            }).build();
                            pvOptions.setPicker(labs);
                            pvOptions.show();
                        }
                    });


                } else if ("保洁".equals(obb.name)) {
                    // Cleaning form: tabs hold one BaojieFragment per child service. The project
                    // list comes from the current tab's loaded bean.
                    View bottom = LayoutInflater.from(getActivity()).inflate(R.layout.baojie_bottom_layout, null);
                    TabLayout mTabLayout = bottom.findViewById(R.id.tab_show);
                    NoScrollViewPager mViewPager = (NoScrollViewPager) bottom.findViewById(R.id.mViewPager);
                    initBaojieTabAndPager(mTabLayout, mViewPager, obb);

                    LinearLayout step1 = bottom.findViewById(R.id.step1);
                    RelativeLayout step2 = bottom.findViewById(R.id.step2);
                    View sure = bottom.findViewById(R.id.sure);
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            step1.setVisibility(View.GONE);
                            step2.setVisibility(View.VISIBLE);
                        }
                    });
                    TextView time = bottom.findViewById(R.id.time);
                    TextView to = bottom.findViewById(R.id.to);
                    TextView from = bottom.findViewById(R.id.from);
                    EditText phones = bottom.findViewById(R.id.phones);
                    TextView publish = bottom.findViewById(R.id.publish);
                    // Request 1002 writes the picked address name into time and "lat,lon" into its
                    // tag. Despite its id, this view holds the location.
                    time.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), LocationFindActivity.class);
                            startActivityForResult(intent, 1002);

                        }
                    });
                    // Despite its id, to holds the visiting time, using the same picker settings
                    // as the moving form.
                    to.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TimePickerView pvTime = new TimePickerBuilder(getActivity(), new
                                    com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                                        @Override
                                        public void onTimeSelect(Date date, View v) {//选中事件回调
                                            SimpleDateFormat sdd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                            String da = sdd.format(date);
                                            to.setText(da);
                                        }
                                    }).setType(new boolean[]{true, true, true, true, true, false})
                                    .setContentTextSize(15)
                                    .setTitleSize(15)
                                    .isDialog(true)

                                    .setRangDate(Calendar.getInstance(), null)
                                    .build();
                            pvTime.show();

                        }
                    });

                    from.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The current tab may not have loaded yet, in which case datas stays
                            // empty and the picker shows nothing.
                            BaojieFragment currentFragment = (BaojieFragment) mViewPager.getAdapter().instantiateItem(mViewPager, mViewPager.getCurrentItem());

                            List<String> datas = new ArrayList<>();
                            if (currentFragment.bean != null && currentFragment.bean.object != null && currentFragment.bean.object.size() != 0 && currentFragment.bean.object.get(0).serviceProject != null && currentFragment.bean.object.get(0).serviceProject.size() != 0) {

                                for (int i = 0; i < currentFragment.bean.object.get(0).serviceProject.size(); i++) {
                                    datas.add(currentFragment.bean.object.get(0).serviceProject.get(i).projectName);
                                }
                            }

                            OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    postio = options1;
                                    from.setText(datas.get(options1));
                                }
                            }).build();
                            pvOptions.setPicker(datas);
                            pvOptions.show();
                        }
                    });
                    // Checks run in this order: phone, address, project, visiting time. The
                    // activity starts only when the current tab's bean has at least one object.
                    publish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), OrderConfirmActivity.class);
                            intent.putExtra("type", "保洁");

                            if (TextUtils.isEmpty(phones.getText().toString())) {
                                ToastUtils.show("请填写您的联系方式");
                                return;
                            }
                            intent.putExtra("phone", phones.getText().toString());
                            if (TextUtils.isEmpty(time.getText().toString())) {
                                ToastUtils.show("请选择位置");
                                return;
                            }
                            intent.putExtra("address", time.getText().toString());
                            if (TextUtils.isEmpty(from.getText().toString())) {
                                ToastUtils.show("请选择服务项目");
                                return;
                            }
                            intent.putExtra("projectName_index", postio);
                            if (TextUtils.isEmpty(to.getText().toString())) {
                                ToastUtils.show("请选择上门时间");
                                return;
                            }
                            intent.putExtra("visitingTime", to.getText().toString());

                            BaojieFragment currentFragment = (BaojieFragment) ((MyFragmentAdapter) mViewPager.getAdapter()).instantiateItem(mViewPager, mViewPager.getCurrentItem());
                            if (currentFragment.bean != null && currentFragment.bean.object != null && currentFragment.bean.object.size() != 0) {
                                intent.putExtra("data", currentFragment.bean.object.get(0));
                                startActivity(intent);
                            }
                        }
                    });


                    popup.addView(bottom);
                    popup.setVisibility(View.VISIBLE);
                } else if ("维修".equals(obb.name)) {
                    // Repair form: only the tabs are set up here. The rest is wired by the
                    // receiver when a "weixiu" broadcast carrying project data arrives.
                    View bottom = LayoutInflater.from(getActivity()).inflate(R.layout.weixiu_bottom_layout, null);
                    TabLayout mTabLayout = (TabLayout) bottom.findViewById(R.id.tab_show);

                    NoScrollViewPager mViewPager = (NoScrollViewPager) bottom.findViewById(R.id.mViewPager);

                    initweixiuTabAndPager(mTabLayout, mViewPager, obb);

                    popup.addView(bottom);
                    popup.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Builds one WeixiuFragment per child of obb, titled by the child's name, and replaces the tab
     * views with custom ones. obb.children must be non-null and non-empty, since tab 0's custom
     * view is used at the end.
     */
    private void initweixiuTabAndPager(TabLayout mTabLayout, NoScrollViewPager mViewPager, NearbyServiceWithChildrenBean.ObjectBean obb) {
        List<BaseFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < obb.children.size(); i++) {
            fragments.add(new WeixiuFragment(obb.children.get(i).id));
            titles.add(obb.children.get(i).name);
        }
        // Toggles the background of the custom tab view. Tabs without a custom view are skipped,
        // which is the case until the loop below sets them.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.e("======我选中了====");
                View view = tab.getCustomView();
                if (view != null) {
                    LinearLayout layoutt = view.findViewById(R.id.layoutt);
                    layoutt.setBackground(getResources().getDrawable(R.drawable.nearby_bg_v6));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Logger.e("======我未被选中====");
                View view = tab.getCustomView();
                if (view != null) {
                    LinearLayout layoutt = view.findViewById(R.id.layoutt);
                    layoutt.setBackground(null);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Logger.e("再次选");
            }
        });
        mViewPager.setAdapter(new MyFragmentAdapter(getChildFragmentManager(), fragments, titles));
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit equal to the page count keeps every page alive, so reading the current page's
        // fragment later finds its loaded data.
        mViewPager.setOffscreenPageLimit(fragments.size());
        //给自定义的标题栏赋值
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                LayoutInflater layoutInflater = getLayoutInflater();
                //宫格的自定义tab
                View viewTabGride = layoutInflater.inflate(R.layout.nearby_banjia_custom_item, null);
                //赋值
                TextView textView = viewTabGride.findViewById(R.id.name);
                textView.setText(titles.get(i));

                tab.setCustomView(viewTabGride);
            }
        }
        // Highlights the first tab by hand, because its selection happened before it had a custom
        // view.
        TabLayout.Tab tabAt = mTabLayout.getTabAt(0);
        LinearLayout layoutt = tabAt.getCustomView().findViewById(R.id.layoutt);
        layoutt.setBackground(getResources().getDrawable(R.drawable.nearby_bg_v6));
    }

    /**
     * Same tab set-up as the repair tabs, with BaojieFragment pages; obb.children must be
     * non-empty here too.
     */
    private void initBaojieTabAndPager(TabLayout mTabLayout, NoScrollViewPager mViewPager, NearbyServiceWithChildrenBean.ObjectBean obb) {
        List<BaseFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < obb.children.size(); i++) {
            fragments.add(new BaojieFragment(obb.children.get(i).id));
            titles.add(obb.children.get(i).name);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.e("======我选中了====");
                View view = tab.getCustomView();
                if (view != null) {
                    LinearLayout layoutt = view.findViewById(R.id.layoutt);
                    layoutt.setBackground(getResources().getDrawable(R.drawable.nearby_bg_v6));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Logger.e("======我未被选中====");
                View view = tab.getCustomView();
                if (view != null) {
                    LinearLayout layoutt = view.findViewById(R.id.layoutt);
                    layoutt.setBackground(null);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Logger.e("再次选");
            }
        });
        mViewPager.setAdapter(new MyFragmentAdapter(getChildFragmentManager(), fragments, titles));
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOffscreenPageLimit(fragments.size());
        //给自定义的标题栏赋值
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                LayoutInflater layoutInflater = getLayoutInflater();
                //宫格的自定义tab
                View viewTabGride = layoutInflater.inflate(R.layout.nearby_banjia_custom_item, null);
                //赋值
                TextView textView = viewTabGride.findViewById(R.id.name);
                textView.setText(titles.get(i));

                tab.setCustomView(viewTabGride);
            }
        }
        TabLayout.Tab tabAt = mTabLayout.getTabAt(0);
        LinearLayout layoutt = tabAt.getCustomView().findViewById(R.id.layoutt);
        layoutt.setBackground(getResources().getDrawable(R.drawable.nearby_bg_v6));
    }

    /**
     * Preferences file "position", holding "city" and "cityCode". It is read in initView and again
     * at submit clicks.
     */
    private SharedPreferences sp;
    private String city;
    private String cityCode;


    /**
     * Last broadcast position, parsed by the marker methods. Used for the user's fallback marker
     * when a query returns nothing.
     */
    private double lonn;
    private double latt;
    /**
     * Lazily built hall-spec dialog, kept so the wheel positions persist between openings.
     */
    AlertDialog.Builder builder;
    AlertDialog dialog;

    /**
     * Renovation values saved by the sure click and read by the getAssess branch and its publish
     * handler.
     */
    public String zhuangxiutyepe;
    public String area1;
    public String bedroom1;
    public String hall1;
    public String kitchen1;
    public String toilet1;
    public String balcony1;
    public String guige;
    public String phone1;
    public String dicId;

    /**
     * Same tab set-up as the repair tabs, with BanjiaFragment pages whose mdoel the moving publish
     * reads.
     */
    private void initBanjiaTabAndPager(TabLayout mTabLayout, NoScrollViewPager mViewPager, NearbyServiceWithChildrenBean.ObjectBean obb) {
        List<BaseFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < obb.children.size(); i++) {
            fragments.add(new BanjiaFragment(obb.children.get(i).id));
            titles.add(obb.children.get(i).name);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.e("======我选中了====");
                View view = tab.getCustomView();
                if (view != null) {
                    LinearLayout layoutt = view.findViewById(R.id.layoutt);
                    layoutt.setBackground(getResources().getDrawable(R.drawable.nearby_bg_v6));
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Logger.e("======我未被选中====");
                View view = tab.getCustomView();
                if (view != null) {
                    LinearLayout layoutt = view.findViewById(R.id.layoutt);
                    layoutt.setBackground(null);

                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Logger.e("再次选");
            }
        });
        mViewPager.setAdapter(new MyFragmentAdapter(getChildFragmentManager(), fragments, titles));
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOffscreenPageLimit(fragments.size());
        //给自定义的标题栏赋值
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                LayoutInflater layoutInflater = getLayoutInflater();
                //宫格的自定义tab
                View viewTabGride = layoutInflater.inflate(R.layout.nearby_banjia_custom_item, null);
                //赋值
                TextView textView = viewTabGride.findViewById(R.id.name);
                textView.setText(titles.get(i));

                tab.setCustomView(viewTabGride);
            }
        }
        TabLayout.Tab tabAt = mTabLayout.getTabAt(0);
        LinearLayout layoutt = tabAt.getCustomView().findViewById(R.id.layoutt);
        layoutt.setBackground(getResources().getDrawable(R.drawable.nearby_bg_v6));

    }


    /**
     * Needs the host activity to be a MapActivity, since the address is written into its title
     * through a cast.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                Logger.e(location.getAddrStr());
                ((MapActivity) getActivity()).setTitle(location.getAddrStr());
                navigateTo(location);
                // Stopping after the first non-null fix makes each page load a single location
                // update.
                mLocationClient.stop();
            }
        }
    }

    /**
     * Centres on the fix only while isFirstLocate is still set, then draws the location layer and
     * the user's head marker. It finally broadcasts the fix so that the receiver can start the
     * query for this title.
     */
    private void navigateTo(BDLocation location) {
        LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
        if (isFirstLocate) {
            isFirstLocate = false;
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(ll);
            bmapView.getMap().animateMapStatus(mapStatusUpdate);
        }
        // The radius and direction come from the fix. The location layer enabled in initView draws
        // this data.
        MyLocationData locationData = new MyLocationData.Builder().accuracy(location.getRadius())
                .direction(location.getDirection())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        bmapView.getMap().setMyLocationData(locationData);
        //marker
        setMarker(usersp.getString("head", ""), location.getLatitude(), location.getLongitude());
        // The action matches the filter registered in initView. latitude and longitude travel as
        // strings, built by concatenating each double with "".
        Intent intent = new Intent();
        intent.setAction("com.belrozo.YueZhu.View.BroadcastReceiver"); //action与接收器相同
        intent.putExtra("type", "location");
        intent.putExtra("latitude", location.getLatitude() + "");
        intent.putExtra("longitude", location.getLongitude() + "");
        getActivity().sendBroadcast(intent);
    }

    /**
     * Adds one draggable marker showing a rounded head image at the given point. The marker is
     * added once the image loads, with the placeholder when the load fails or the URL is empty.
     */
    private void setMarker(String imgUrl, double latitude, double longtude) {

        View bottom = LayoutInflater.from(getActivity()).inflate(R.layout.maker_layout, null);
        ImageView headView = bottom.findViewById(R.id.head);
        // Glide.with(this) ties the load to the fragment's lifecycle. A marker is added only if
        // the load finishes or fails while the fragment is alive.
        Glide.with(this)
                .load(imgUrl)
                .placeholder(R.mipmap.header)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(27)))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        headView.setImageDrawable(resource);
                        addHeadMarker(bottom, latitude, longtude);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        headView.setImageResource(R.mipmap.header);
                        addHeadMarker(bottom, latitude, longtude);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    private void addHeadMarker(View bottom, double latitude, double longtude) {
        // fromView renders the view as it is now, which is why the callers set the head image
        // before calling here.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(bottom);

        LatLng latLng = new LatLng(latitude, longtude);
        //覆盖物参数类
        MarkerOptions optionA = new MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor)
                .zIndex(15)
                .draggable(true)
                .animateType(MarkerOptions.MarkerAnimateType.grow);
        //创建覆盖物
        final Marker marker = (Marker) bmapView.getMap().addOverlay(optionA);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view is given the fragment's resume and pause so it follows the page's
        // lifecycle.
        bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.nearby_map;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == 1001) {
                String name = data.getStringExtra("name");
                TextView textView = popup.findViewById(R.id.to);
                textView.setText(name);
                String latitude = data.getStringExtra("latitude");
                String longitude = data.getStringExtra("longitude");
                textView.setTag(latitude + "," + longitude);
            }
        } else if (requestCode == 1001) {
            if (resultCode == 1001) {
                String name = data.getStringExtra("name");
                TextView textView = popup.findViewById(R.id.from);
                textView.setText(name);
                String latitude = data.getStringExtra("latitude");
                String longitude = data.getStringExtra("longitude");
                textView.setTag(latitude + "," + longitude);
            }
        } else if (requestCode == 1002) {
            if (resultCode == 1001) {
                String name = data.getStringExtra("name");
                TextView textView = popup.findViewById(R.id.time);
                textView.setText(name);
                String latitude = data.getStringExtra("latitude");
                String longitude = data.getStringExtra("longitude");
                textView.setTag(latitude + "," + longitude);
            }
        } else if (requestCode == 1003) {
            if (resultCode == 1001) {
                String name = data.getStringExtra("name");
                TextView textView = popup.findViewById(R.id.time);
                textView.setText(name);
                String latitude = data.getStringExtra("latitude");
                String longitude = data.getStringExtra("longitude");
                textView.setTag(latitude + "," + longitude);
            }
        }
    }

    /**
     * Stores the parsed position for the fallback marker, then sends the original strings;
     * appending "" to a String leaves it unchanged. A non-numeric extra makes parseDouble throw
     * before any request is sent.
     */
    private void MaimaiFangAndZuFangMaker(String lon, String lat) {
        lonn = Double.parseDouble(lon);
        latt = Double.parseDouble(lat);
        Logger.e("ZuFangMaker");
        String cityCode = sp.getString("cityCode", "110100");
        mPresenter.getAgentsDtoList(cityCode, lon + "", lat + "");
    }

    /**
     * Chooses a fixed worker-type code from ob's name. For any other name no request is sent,
     * although lonn and latt are still updated.
     */
    private void FUWUMaker(String lon, String lat) {
        lonn = Double.parseDouble(lon);
        latt = Double.parseDouble(lat);
        Logger.e("FUWUMaker");
        NearbyServiceWithChildrenBean.ObjectBean obb = (NearbyServiceWithChildrenBean.ObjectBean) ob;
        if (obb.name.equals("搬家")) {
            mPresenter.getLifeUserList(lon, lat, "bjry");
        } else if (obb.name.equals("保洁")) {
            mPresenter.getLifeUserList(lon, lat, "bjy");
        } else if (obb.name.equals("维修")) {
            mPresenter.getLifeUserList(lon, lat, "wxgcs");
        }
    }

    /**
     * Sends the parsed doubles converted back to text, so for example "116.40" goes out as
     * "116.4".
     */
    private void ZHUANGXIUMARKER(String lon, String lat) {
        lonn = Double.parseDouble(lon);
        latt = Double.parseDouble(lat);
        Logger.e("ZHUANGXIUMARKER");
        String cityCode = sp.getString("cityCode", "110100");
        mPresenter.getProfessionList("profession", lonn + "", latt + "");
    }
}
