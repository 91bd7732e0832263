/*
 * Shows the signed-in user's profile page and routes its taps. On each onResume it rereads the
 * token from the "user" SharedPreferences and asks the PersionalPresenter for three things: the
 * profile, the user's houses and four counters. It also puts the affected views into a waiting
 * state. The onUserInfosSuccess, onFindMyHouseSuccess and myCountSuccess callbacks then fill the
 * header, the role menu grid, the horizontal house list and the counter labels. Taps open native
 * screens or CommonWebviewActivity with a URLS address, and many of them open LoginActivity
 * instead while the token is empty. The fields token, persionalBean, businessServiceStatus and
 * role carry state between the callbacks, the click handlers and onActivityResult, which reloads
 * data after screens started with request codes 200, 857 and 2 return.
 */
package com.belrozo.YueZhu.View;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrozo.YueZhu.Adapter.MyHouseAdapter;
import com.belrozo.YueZhu.Adapter.RecyclerViewGridMenuAdapterV1111;
import com.belrozo.YueZhu.Api.URLS;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.MyHouseBean;
import com.belrozo.YueZhu.Bean.PersionalBean;
import com.belrozo.YueZhu.Bean.RoleBean;
import com.belrozo.YueZhu.Bean.SingleBean;
import com.belrozo.YueZhu.Bean.UpSexBean;
import com.belrozo.YueZhu.Bean.UpdateHStausBean;
import com.belrozo.YueZhu.Bean.UpdateSingleBean;
import com.belrozo.YueZhu.Contract.PersionalContract;
import com.belrozo.YueZhu.Model.MyCountModel;
import com.belrozo.YueZhu.Presenter.PersionalPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.GridSpacingItemDecoration;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;
import com.belrozo.YueZhu.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter reports through the PersionalContract.IView callbacks below. Only the user-info,
 * house-list, house-status and counter callbacks act here; the profile-update callbacks have empty
 * bodies.
 */
public class MyFragment extends BaseFragment<PersionalPresenter> implements PersionalContract.IView {
    /**
     * Filled by Glide from the profile's head picture with rounded corners, and reset to the
     * default header mipmap when the settings screen returns result 300.
     */
    @BindView(R.id.user_header)
    ImageView userHeader;
    @BindView(R.id.renzheng_ic)
    ImageView renzheng_ic;
    /**
     * Hidden when the settings screen returns result 300; nothing else here changes it.
     */
    @BindView(R.id.renzheng)
    ImageView renzheng;
    @BindView(R.id.user_name)
    TextView userName;
    /**
     * Tapping this label opens the same profile screen as tapping the header, with request code
     * 857, so its return is handled the same way.
     */
    @BindView(R.id.user_message)
    TextView userMessage;
    @BindView(R.id.payment_my)
    RelativeLayout paymentMy;
    @BindView(R.id.repair_my)
    RelativeLayout repairMy;
    @BindView(R.id.steward_my)
    RelativeLayout stewardMy;
    /**
     * Opens the entrustment web page without checking the token, unlike the neighbouring counters.
     */
    @BindView(R.id.trust_my)
    ImageView trustMy;
    @BindView(R.id.go_in)
    RelativeLayout goIn;
    /**
     * te1 to te4 are written together by myCountSuccess, in order from collectionCount,
     * attentionCount, footprint and myFansCount.
     */
    @BindView(R.id.te1)
    TextView te1;
    @BindView(R.id.te2)
    TextView te2;
    @BindView(R.id.te3)
    TextView te3;
    @BindView(R.id.te4)
    TextView te4;

    @BindView(R.id.my_redbag)
    RelativeLayout myRedbag;
    @BindView(R.id.apply)
    RelativeLayout apply;
    @BindView(R.id.customer)
    RelativeLayout customer;
    @BindView(R.id.about)
    RelativeLayout about;
    @BindView(R.id.my_issue)
    RelativeLayout myIssue;
    @BindView(R.id.my_issusset)
    RelativeLayout myIssusset;
    /**
     * Made INVISIBLE on each resume, VISIBLE once a profile with result 1 arrives, and GONE again
     * when that profile has no menu permissions.
     */
    @BindView(R.id.tagiiiii)
    RelativeLayout tagiiiii;
    /**
     * Set to the "已认证" prefix followed by the chosen role name when the profile has menu
     * permissions.
     */
    @BindView(R.id.tagiiiii_text)
    TextView tagiiiii_text;
    /**
     * Its visibility follows businessServiceStatus, both when the profile arrives and when the
     * view itself is tapped.
     */
    @BindView(R.id.entry)
    RelativeLayout entry;
    /**
     * Horizontal list of the user's houses; it is shown only while no_house_text is hidden, and
     * the two are always switched together.
     */
    @BindView(R.id.recy_myhouse)
    RecyclerView recyMyhouse;
    /**
     * Its click listener is replaced on every successful profile: it leads to verification when
     * there are no menu permissions, and to role switching otherwise.
     */
    @BindView(R.id.re_kjkl)
    RelativeLayout re_kjkl;
    @BindView(R.id.rela)
    RelativeLayout rela;

    @BindView(R.id.addhouse)
    RelativeLayout addhouse;

    /**
     * Shown while the house list is empty or still loading; tapping it starts AddHouseActivity
     * with request code 2, like addhouse.
     */
    @BindView(R.id.no_house_text)
    LinearLayout no_house_text;
    /**
     * Text switches between the personal-verification label and the switch-role label, depending
     * on whether the profile has menu permissions.
     */
    @BindView(R.id.renz_tex)
    TextView renz_tex;


    @BindView(R.id.i1)
    ImageView i1;
    @BindView(R.id.i2)
    ImageView i2;
    @BindView(R.id.i3)
    ImageView i3;
    @BindView(R.id.i4)
    ImageView i4;
    @BindView(R.id.i5)
    ImageView i5;

    @BindView(R.id.setting)
    ImageView setting;

    @BindView(R.id.property)
    ImageView property;

    /**
     * Four-column grid of role menu items backed by ada; it is set up once in initView and
     * refilled in onUserInfosSuccess.
     */
    @BindView(R.id.sr1)
    RecyclerView sr1;

    /**
     * Receives the "我是" prefix plus the active role name, next to the verified tag.
     */
    @BindView(R.id.gvgv)
    TextView gvgv;

    /**
     * Made visible only when the active role is "经纪人"; onResume and the logout result hide it
     * again.
     */
    @BindView(R.id.jjr_model)
    RelativeLayout jjrModel;

    @BindView(R.id.my_fans)
    RelativeLayout myFans;

    @BindView(R.id.my_collect)
    RelativeLayout myCollect;

    @BindView(R.id.my_concern)
    RelativeLayout myConcern;

    @BindView(R.id.my_footmark)
    RelativeLayout myFootmark;

    @BindView(R.id.my_notes)
    RelativeLayout myNotes;

    @BindView(R.id.my_money)
    RelativeLayout myMoney;

    @BindView(R.id.domenstic_my)
    RelativeLayout domensticMy;

    @BindView(R.id.eir_my)
    RelativeLayout eirMy;

    @BindView(R.id.sheet_my)
    RelativeLayout sheetMy;

    @BindView(R.id.my_plset)
    RelativeLayout myPlset;

    @BindView(R.id.my_lease)
    RelativeLayout myLease;

    @BindView(R.id.my_daike)
    RelativeLayout myDaike;

    @BindView(R.id.im1)
    ImageView im1;

    @BindView(R.id.im3)
    ImageView im3;

    @BindView(R.id.im4)
    ImageView im4;

    @BindView(R.id.img1)
    ImageView img1;

    @BindView(R.id.img2)
    ImageView img2;

    @BindView(R.id.img3)
    ImageView img3;

    @BindView(R.id.img4)
    ImageView img4;

    @BindView(R.id.img11)
    ImageView img11;

    @BindView(R.id.img12)
    ImageView img12;

    @BindView(R.id.img13)
    ImageView img13;

    @BindView(R.id.im2)
    ImageView im2;

    @BindView(R.id.my_order)
    RelativeLayout myOrder;

    @BindView(R.id.myorder_my)
    RelativeLayout myorderMy;

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Creates the presenter whose requests lead back into the IView callbacks of this fragment.
     */
    @Override
    protected PersionalPresenter providePresenter() {
        return new PersionalPresenter();
    }

    /**
     * Last head picture address from the profile; an empty value skips the Glide load, so the
     * previous image stays.
     */
    private String head;
    private String nickname;
    /**
     * An empty string means no login: each token-gated click checks isEmpty() and opens
     * LoginActivity instead. The value is reread from preferences on resume and after some
     * activity results.
     */
    private String token;
    /**
     * Assigned in initData; onResume and onActivityResult read the token and role1 from it, so
     * they depend on initData having run.
     */
    private SharedPreferences usersp;
    /**
     * Holds the house list from the latest successful response; the MyHouseAdapter receives this
     * same list object.
     */
    private List<MyHouseBean.ObjectBean> list;
    /**
     * Created once in initView; onUserInfosSuccess replaces its items through retDatas when the
     * role matches a known name.
     */
    RecyclerViewGridMenuAdapterV1111 ada;

    /**
     * Builds the role menu grid before any data arrives; the items themselves come later from
     * onUserInfosSuccess.
     */
    @Override
    protected void initView() {
        super.initView();
        // The grid's size does not depend on its content changes, which lets RecyclerView skip a
        // full relayout when items change.
        sr1.setHasFixedSize(true);
        sr1.setNestedScrollingEnabled(false);

        // Gap between grid cells, converted from 5 dp to pixels for the current screen by
        // Utils.dip2px.
        final int spacing = Utils.dip2px(getActivity(), 5);
        // Four spans per row, so 3 items fill part of one row and 13 items fill four rows
        // (4+4+4+1).
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4) {
            // Returning false, together with disabling nested scrolling above, keeps the grid from
            // scrolling by itself, so any outer scrolling container handles the drags.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        sr1.setLayoutManager(manager);

        ada = new RecyclerViewGridMenuAdapterV1111(getActivity());
        // The first argument must stay equal to the layout manager's span count of 4, or the
        // spacing is computed for the wrong number of columns.
        sr1.addItemDecoration(new GridSpacingItemDecoration(4, spacing, false));
        sr1.setAdapter(ada);
        // The adapter holds no role items at this point; they are supplied by retDatas once the
        // profile arrives.
        ada.notifyDataSetChanged();
    }

    private int code = 1;

    @Override
    protected void initData() {
        super.initData();
        usersp = getActivity().getSharedPreferences("user", getActivity().MODE_PRIVATE);
        token = usersp.getString("token", "");
        // Opens SettingActivity with request code 200; onActivityResult acts on result codes 300
        // and 1113 for this request.
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), SettingActivity.class), 200);
            }
        });
    }

    /**
     * Opens the profile editor with request code 857; when it returns with result code 0
     * (RESULT_CANCELED), the profile is requested again.
     */
    @OnClick(R.id.user_header)
    public void onViewClicked() {
        startActivityForResult(new Intent(getActivity(), PersenalDataActivity.class), 857);
    }

    /**
     * Stays null until the first successful profile callback; the entry click handler reads it.
     */
    PersionalBean persionalBean = null;

    /**
     * Dispatches every bound tap by view id. Some cases just open a screen; the token-gated ones
     * open LoginActivity while token is empty. Because onResume rereads the token, a login made
     * there is seen once this fragment resumes.
     */
    @OnClick({R.id.payment_my, R.id.repair_my,
            R.id.steward_my, R.id.eir_my, R.id.sheet_my,
            R.id.about, R.id.entry,
            R.id.addhouse, R.id.my_redbag,
            R.id.customer, R.id.apply, R.id.my_issue, R.id.my_issusset, R.id.myorder_my,
            R.id.no_house_text, R.id.my_money, R.id.my_notes, R.id.my_collect, R.id.my_concern,
            R.id.property, R.id.my_daike, R.id.my_plset, R.id.my_lease, R.id.my_footmark, R.id.my_fans, R.id.trust_my, R.id.my_order,
            R.id.user_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both this empty-state text and the add button start AddHouseActivity with request
            // code 2, and onActivityResult reloads houses for result codes 2 and 0.
            case R.id.no_house_text:
                //添加房源
                startActivityForResult(new Intent(getContext(), AddHouseActivity.class), 2);
                break;
            case R.id.addhouse:
                //添加房源
                startActivityForResult(new Intent(getContext(), AddHouseActivity.class), 2);
                break;
            case R.id.customer:
                // Passes a fixed number to Utils.callPhone; no login is needed.
                Utils.callPhone(getActivity(), "12345678900");
                break;
            case R.id.apply:
                // The web page address travels in the "url" extra; every CommonWebviewActivity
                // launch in this class uses that key.
                Intent in = new Intent(getActivity(), CommonWebviewActivity.class);
                in.putExtra("url", URLS.HUKEHEHUOREN);
                startActivity(in);
                break;
            case R.id.about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            // The three service tiles open MapActivity with "postio" 3, and differ only in
            // "child_postio": 2 for payment, 1 for repair and 0 for steward.
            case R.id.payment_my:
                Intent paymentIntent = new Intent(getActivity(), MapActivity.class);
                paymentIntent.putExtra("postio", 3);
                paymentIntent.putExtra("child_postio", 2);
                startActivity(paymentIntent);
                break;
            case R.id.repair_my:
                Intent repairIntent = new Intent(getActivity(), MapActivity.class);
                repairIntent.putExtra("postio", 3);
                repairIntent.putExtra("child_postio", 1);
                startActivity(repairIntent);
                break;
            case R.id.steward_my:
                Intent stewardIntent = new Intent(getActivity(), MapActivity.class);
                stewardIntent.putExtra("postio", 3);
                stewardIntent.putExtra("child_postio", 0);
                startActivity(stewardIntent);
                break;
            // From here down to my_lease, each case repeats one pattern: with a token it opens its
            // own URLS page in CommonWebviewActivity, and without one it opens LoginActivity.
            case R.id.my_collect:
                if (!token.isEmpty()) {
                    Intent intent = new Intent(getActivity(), CommonWebviewActivity.class);
                    intent.putExtra("url", URLS.SHOUCANG_URL);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.my_concern:
                if (!token.isEmpty()) {
                    Intent intent = new Intent(getActivity(), CommonWebviewActivity.class);
                    intent.putExtra("url", URLS.GUANZHU_URL);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.my_footmark:
                if (!token.isEmpty()) {
                    Intent intent = new Intent(getActivity(), CommonWebviewActivity.class);
                    intent.putExtra("url", URLS.ZUJI_URL);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.my_redbag:
                if (!token.isEmpty()) {
                    Intent intent = new Intent(getActivity(), CommonWebviewActivity.class);
                    intent.putExtra("url", URLS.HONGBAOYOUHUIQUAN);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.my_notes:
                if (!token.isEmpty()) {
                    Intent intent = new Intent(getActivity(), CommonWebviewActivity.class);
                    intent.putExtra("url", URLS.YUEKANJILU_URL);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.my_plset:
                if (!token.isEmpty()) {
                    Intent intent = new Intent(getActivity(), CommonWebviewActivity.class);
                    intent.putExtra("url", URLS.PINGLUNGUANLO_URL);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.my_fans:
                if (!token.isEmpty()) {
                    Intent intent = new Intent(getActivity(), CommonWebviewActivity.class);
                    intent.putExtra("url", URLS.FANC_URL);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.my_daike:
                if (!token.isEmpty()) {
                    Intent intent = new Intent(getActivity(), CommonWebviewActivity.class);
                    intent.putExtra("url", URLS.MYDAIKEHUI_URL);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.my_lease:
                if (!token.isEmpty()) {
                    Intent intent = new Intent(getActivity(), CommonWebviewActivity.class);
                    intent.putExtra("url", URLS.WODEZUYUE_URL);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            // Started through the host activity, so no result is delivered back to this fragment;
            // none is expected.
            case R.id.my_order:
                if (!token.isEmpty()) {
                    getActivity().startActivity(new Intent(getActivity(), MyMapOrderActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.my_money:
                if (!token.isEmpty()) {
                    getActivity().startActivity(new Intent(getActivity(), WalletActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            // Opens its web page whether or not a token is present.
            case R.id.trust_my:
                //我的委托
                Intent wyy = new Intent(getActivity(), CommonWebviewActivity.class);
                wyy.putExtra("url", URLS.WODEWEITUO_URL);
                startActivity(wyy);
                break;
            // No login check here, unlike my_order above; MyOrderActivity opens with or without a
            // token.
            case R.id.myorder_my:
                //我的订单
                Intent order = new Intent(getContext(), MyOrderActivity.class);
                getActivity().startActivity(order);
                break;
            // Invoices and receipts share ReceiptActivity; the "page" extra selects 0 for invoices
            // and 1 for receipts.
            case R.id.eir_my:
                //发票
                Intent eir = new Intent(getContext(), ReceiptActivity.class);
                eir.putExtra("page", 0);
                getActivity().startActivity(eir);
                break;
            case R.id.sheet_my:
                //小票
                Intent sheet = new Intent(getContext(), ReceiptActivity.class);
                sheet.putExtra("page", 1);
                getActivity().startActivity(sheet);
                break;
            // My-issue and issue-settings pages use the same token gate as the other web pages.
            case R.id.my_issue:
                if (!token.isEmpty()) {
                    Intent intent = new Intent(getActivity(), CommonWebviewActivity.class);
                    intent.putExtra("url", URLS.MYPUBLISH_URL);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.my_issusset:
                if (!token.isEmpty()) {
                    Intent intent = new Intent(getActivity(), CommonWebviewActivity.class);
                    intent.putExtra("url", URLS.FABUGUANLI_URL);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            // The outcome depends on businessServiceStatus from the last profile. For "-1" or "2"
            // the entry stays visible and idCardStatus picks the route. For "0" or "1" the entry
            // is hidden. For "3", or for "" before the profile arrives after a resume, the tap
            // does nothing.
            case R.id.entry:
                if (!token.isEmpty()) {
                    if ("-1".equals(businessServiceStatus)) {
                        entry.setVisibility(View.VISIBLE);
                        // Status "1" and "4" both show a toast and open the real-name page, "2"
                        // only shows a toast, and "3" opens the business service page. For
                        // example, businessServiceStatus "2" with idCardStatus "4" shows the
                        // failure toast and then opens SHIMINGRENZHENG.
                        if (persionalBean.getObject().getIdCardStatus().equals("1")) {
                            ToastUtils.show("请先实名认证");
                            Intent yy = new Intent(getActivity(), CommonWebviewActivity.class);
                            yy.putExtra("url", URLS.SHIMINGRENZHENG);
                            startActivity(yy);
                        } else if (persionalBean.getObject().getIdCardStatus().equals("2")) {
                            ToastUtils.show("实名审核中");
                        } else if (persionalBean.getObject().getIdCardStatus().equals("3")) {
                            Intent yy = new Intent(getActivity(), CommonWebviewActivity.class);
                            yy.putExtra("url", URLS.SHANGJIAFUWU_URL);
                            startActivity(yy);
                        } else if (persionalBean.getObject().getIdCardStatus().equals("4")) {
                            ToastUtils.show("实名审核失败，请重新审核");
                            Intent yy = new Intent(getActivity(), CommonWebviewActivity.class);
                            yy.putExtra("url", URLS.SHIMINGRENZHENG);
                            startActivity(yy);
                        }
                    } else if ("0".equals(businessServiceStatus)) {
                        entry.setVisibility(View.GONE);
                    } else if ("1".equals(businessServiceStatus)) {
                        entry.setVisibility(View.GONE);
                    } else if ("2".equals(businessServiceStatus)) {
                        entry.setVisibility(View.VISIBLE);
                        if (persionalBean.getObject().getIdCardStatus().equals("1")) {
                            ToastUtils.show("请先实名认证");
                            Intent yy = new Intent(getActivity(), CommonWebviewActivity.class);
                            yy.putExtra("url", URLS.SHIMINGRENZHENG);
                            startActivity(yy);
                        } else if (persionalBean.getObject().getIdCardStatus().equals("2")) {
                            ToastUtils.show("实名审核中");
                        } else if (persionalBean.getObject().getIdCardStatus().equals("3")) {
                            Intent yy = new Intent(getActivity(), CommonWebviewActivity.class);
                            yy.putExtra("url", URLS.SHANGJIAFUWU_URL);
                            startActivity(yy);
                        } else if (persionalBean.getObject().getIdCardStatus().equals("4")) {
                            ToastUtils.show("实名审核失败，请重新审核");
                            Intent yy = new Intent(getActivity(), CommonWebviewActivity.class);
                            yy.putExtra("url", URLS.SHIMINGRENZHENG);
                            startActivity(yy);
                        }
                    } else if ("3".equals(businessServiceStatus)) {
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            // Property valuation page, opened without a token check.
            case R.id.property:
                //房产估价
                Intent fcgj = new Intent(getActivity(), CommonWebviewActivity.class);
                fcgj.putExtra("url", URLS.FANGCHANGUJIA_URL);
                startActivity(fcgj);
                break;
            // Same target and request code as the header tap.
            case R.id.user_message:
                startActivityForResult(new Intent(getActivity(), PersenalDataActivity.class), 857);
                break;
        }
    }

    /**
     * Copied from the profile in onUserInfosSuccess and cleared to "" in onResume, so the entry
     * tap handler ignores taps until a fresh profile has arrived.
     */
    private String businessServiceStatus = "";

    /**
     * Only logs. Data is reloaded in onResume, not when the fragment is shown again through
     * hide/show.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.e("hidden:" + hidden);
    }

    @Override
    public void onUserInfosSuccess(final PersionalBean persionalBean) {
        if (persionalBean != null) {
            this.persionalBean = persionalBean;
            if (persionalBean.getResult() == 1) {
                Log.d(EventBus.TAG, "onUserInfosSuccess: " + persionalBean.toString());
                head = persionalBean.getObject().getHeadPicture();
                // An empty head address skips loading, leaving whatever image the header already
                // shows; RoundedCorners(100) rounds with a 100-pixel radius.
                if (!head.isEmpty()) {
                    Glide.with(getContext()).load(head).
                            placeholder(R.mipmap.header)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(100)))//圆角
                            .into(userHeader);
                }
                nickname = persionalBean.getObject().getNickName();
                // An empty nickname leaves the previous name text in place, which can be the "未登录"
                // text from a logout result.
                if (!nickname.isEmpty()) {
                    userName.setText(nickname);
                }
                // Uses the same status-to-visibility mapping as the entry click handler: "-1" and
                // "2" show the entry, "0" and "1" hide it, and "3" leaves it as it is.
                businessServiceStatus = persionalBean.getObject().businessServiceStatus;
                if ("-1".equals(businessServiceStatus)) {
                    entry.setVisibility(View.VISIBLE);
                } else if ("0".equals(businessServiceStatus)) {
                    entry.setVisibility(View.GONE);
                } else if ("1".equals(businessServiceStatus)) {
                    entry.setVisibility(View.GONE);
                } else if ("2".equals(businessServiceStatus)) {
                    entry.setVisibility(View.VISIBLE);
                } else if ("3".equals(businessServiceStatus)) {
                }

                // These two views were made INVISIBLE in onResume; showing them here means they
                // appear only after a successful profile.
                re_kjkl.setVisibility(View.VISIBLE);
                tagiiiii.setVisibility(View.VISIBLE);

                // Without menu permissions the user is treated as having no role: the tag and
                // broker views are hidden, and the badge leads to personal verification.
                if (persionalBean.getObject().menuPermissions == null || persionalBean.getObject().menuPermissions.size() == 0) {
                    tagiiiii.setVisibility(View.GONE);
                    jjrModel.setVisibility(View.GONE);
                    renzheng_ic.setImageDrawable(getResources().getDrawable(R.drawable.renzheng1));
                    renz_tex.setText("个人认证");
                    // The listener reads the callback's own persionalBean parameter, not the
                    // field, so it keeps the idCardStatus of this response. Status "3" opens
                    // GERENRENZHENG here, where the entry handler opens SHANGJIAFUWU_URL.
                    re_kjkl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (persionalBean.getObject().getIdCardStatus().equals("1")) {
                                ToastUtils.show("请先实名认证");
                                Intent yy = new Intent(getActivity(), CommonWebviewActivity.class);
                                yy.putExtra("url", URLS.SHIMINGRENZHENG);
                                startActivity(yy);
                            } else if (persionalBean.getObject().getIdCardStatus().equals("2")) {
                                ToastUtils.show("实名审核中");
                            } else if (persionalBean.getObject().getIdCardStatus().equals("3")) {
                                Intent yy = new Intent(getActivity(), CommonWebviewActivity.class);
                                yy.putExtra("url", URLS.GERENRENZHENG);
                                startActivity(yy);
                            } else if (persionalBean.getObject().getIdCardStatus().equals("4")) {
                                ToastUtils.show("实名审核失败，请重新审核");
                                Intent yy = new Intent(getActivity(), CommonWebviewActivity.class);
                                yy.putExtra("url", URLS.SHIMINGRENZHENG);
                                startActivity(yy);
                            }
                        }
                    });
                } else {
                    // This local role shadows the field. A non-empty role1 preference, read on
                    // resume, wins over the first permission name; for example, with role1 empty
                    // and permissions ["设计师", "工长"], the role is "设计师".
                    String role;
                    if (TextUtils.isEmpty(this.role)) {
                        tagiiiii_text.setText("已认证" + persionalBean.getObject().menuPermissions.get(0).name);
                        gvgv.setText("我是" + persionalBean.getObject().menuPermissions.get(0).name);
                        role = persionalBean.getObject().menuPermissions.get(0).name;
                    } else {
                        tagiiiii_text.setText("已认证" + this.role);
                        gvgv.setText("我是" + this.role);
                        role = this.role;
                    }

                    // The broker role gets three order items with no url; the other five known
                    // roles get the same thirteen items, with urls set from the fourth item on. A
                    // role matching none of the names leaves the grid's previous items.
                    List<RoleBean> datas = new ArrayList<>();
                    // The broker branch is the only one that shows jjrModel; the other branches
                    // leave it as onResume set it, which is hidden.
                    if (role.equals("经纪人")) {
                        jjrModel.setVisibility(View.VISIBLE);
                        RoleBean bean = new RoleBean();
                        bean.icon = R.drawable.jidd;
                        bean.text = "一键抢单";
                        datas.add(bean);

                        RoleBean bean1 = new RoleBean();
                        bean1.icon = R.drawable.qjdd;
                        bean1.text = "一键接单";
                        datas.add(bean1);

                        RoleBean bean2 = new RoleBean();
                        bean2.icon = R.drawable.jedd;
                        bean2.text = "我的接单";
                        datas.add(bean2);

                        ada.retDatas(datas);
                    } else if (role.equals("设计师")) {
                        RoleBean bean = new RoleBean();
                        bean.icon = R.drawable.jidd;
                        bean.text = "一键抢单";
                        datas.add(bean);

                        RoleBean bean1 = new RoleBean();
                        bean1.icon = R.drawable.qjdd;
                        bean1.text = "一键接单";
                        datas.add(bean1);

                        RoleBean bean2 = new RoleBean();
                        bean2.icon = R.drawable.jedd;
                        bean2.text = "我的接单";
                        datas.add(bean2);

                        RoleBean bean3 = new RoleBean();
                        bean3.icon = R.drawable.cjddd;
                        bean3.text = "成交管理";
                        bean3.url = URLS.CHENGJIAOGUANLI;
                        datas.add(bean3);

                        RoleBean bean4 = new RoleBean();
                        bean4.icon = R.drawable.yjdddd;
                        bean4.text = "佣金管理";
                        bean4.url = URLS.YONGJIGUANLI;
                        datas.add(bean4);

                        RoleBean bean5 = new RoleBean();
                        bean5.icon = R.drawable.kehuddd;
                        bean5.text = "客户管理";
                        bean5.url = URLS.KEHUGUANLI;
                        datas.add(bean5);

                        RoleBean bean6 = new RoleBean();
                        bean6.icon = R.drawable.bbbdddddd;
                        bean6.text = "报表管理";
                        bean6.url = URLS.BAOBIAOTONGJI;
                        datas.add(bean6);

                        RoleBean bean7 = new RoleBean();
                        bean7.icon = R.drawable.pjdddd;
                        bean7.text = "评价管理";
                        bean7.url = URLS.PINGJIAGUANLI;
                        datas.add(bean7);

                        RoleBean bean8 = new RoleBean();
                        bean8.icon = R.drawable.wzddd;
                        bean8.text = "文章管理";
                        bean8.url = URLS.WENZHANGGUANLI;
                        datas.add(bean8);

                        RoleBean bean9 = new RoleBean();
                        bean9.icon = R.drawable.gcjddd;
                        bean9.text = "工程进度";
                        bean9.url = URLS.GONGCHENGJINDU;
                        datas.add(bean9);

                        RoleBean bean10 = new RoleBean();
                        bean10.icon = R.drawable.zhuangddd;
                        bean10.text = "装修计算器";
                        bean10.url = URLS.ZHUANGXIUJISUANQI;
                        datas.add(bean10);

                        RoleBean bean11 = new RoleBean();
                        bean11.icon = R.drawable.hbhbdd;
                        bean11.text = "房源海报";
                        bean11.url = URLS.HAIBAO;
                        datas.add(bean11);

                        RoleBean bean12 = new RoleBean();
                        bean12.icon = R.drawable.fkddd;
                        bean12.text = "访客轨迹";
                        bean12.url = URLS.FANGKEGUIJI;
                        datas.add(bean12);

                        ada.retDatas(datas);
                    } else if (role.equals("监理")) {
                        RoleBean bean = new RoleBean();
                        bean.icon = R.drawable.jidd;
                        bean.text = "一键抢单";
                        datas.add(bean);

                        RoleBean bean1 = new RoleBean();
                        bean1.icon = R.drawable.qjdd;
                        bean1.text = "一键接单";
                        datas.add(bean1);

                        RoleBean bean2 = new RoleBean();
                        bean2.icon = R.drawable.jedd;
                        bean2.text = "我的接单";
                        datas.add(bean2);

                        RoleBean bean3 = new RoleBean();
                        bean3.icon = R.drawable.cjddd;
                        bean3.text = "成交管理";
                        bean3.url = URLS.CHENGJIAOGUANLI;
                        datas.add(bean3);

                        RoleBean bean4 = new RoleBean();
                        bean4.icon = R.drawable.yjdddd;
                        bean4.text = "佣金管理";
                        bean4.url = URLS.YONGJIGUANLI;
                        datas.add(bean4);

                        RoleBean bean5 = new RoleBean();
                        bean5.icon = R.drawable.kehuddd;
                        bean5.text = "客户管理";
                        bean5.url = URLS.KEHUGUANLI;
                        datas.add(bean5);

                        RoleBean bean6 = new RoleBean();
                        bean6.icon = R.drawable.bbbdddddd;
                        bean6.text = "报表管理";
                        bean6.url = URLS.BAOBIAOTONGJI;
                        datas.add(bean6);

                        RoleBean bean7 = new RoleBean();
                        bean7.icon = R.drawable.pjdddd;
                        bean7.text = "评价管理";
                        bean7.url = URLS.PINGJIAGUANLI;
                        datas.add(bean7);

                        RoleBean bean8 = new RoleBean();
                        bean8.icon = R.drawable.wzddd;
                        bean8.text = "文章管理";
                        bean8.url = URLS.WENZHANGGUANLI;
                        datas.add(bean8);

                        RoleBean bean9 = new RoleBean();
                        bean9.icon = R.drawable.gcjddd;
                        bean9.text = "工程进度";
                        bean9.url = URLS.GONGCHENGJINDU;
                        datas.add(bean9);

                        RoleBean bean10 = new RoleBean();
                        bean10.icon = R.drawable.zhuangddd;
                        bean10.text = "装修计算器";
                        bean10.url = URLS.ZHUANGXIUJISUANQI;
                        datas.add(bean10);

                        RoleBean bean11 = new RoleBean();
                        bean11.icon = R.drawable.hbhbdd;
                        bean11.text = "房源海报";
                        bean11.url = URLS.HAIBAO;
                        datas.add(bean11);

                        RoleBean bean12 = new RoleBean();
                        bean12.icon = R.drawable.fkddd;
                        bean12.text = "访客轨迹";
                        bean12.url = URLS.FANGKEGUIJI;
                        datas.add(bean12);

                        ada.retDatas(datas);
                    } else if (role.equals("验房师")) {
                        RoleBean bean = new RoleBean();
                        bean.icon = R.drawable.jidd;
                        bean.text = "一键抢单";
                        datas.add(bean);

                        RoleBean bean1 = new RoleBean();
                        bean1.icon = R.drawable.qjdd;
                        bean1.text = "一键接单";
                        datas.add(bean1);

                        RoleBean bean2 = new RoleBean();
                        bean2.icon = R.drawable.jedd;
                        bean2.text = "我的接单";
                        datas.add(bean2);

                        RoleBean bean3 = new RoleBean();
                        bean3.icon = R.drawable.cjddd;
                        bean3.text = "成交管理";
                        bean3.url = URLS.CHENGJIAOGUANLI;
                        datas.add(bean3);

                        RoleBean bean4 = new RoleBean();
                        bean4.icon = R.drawable.yjdddd;
                        bean4.text = "佣金管理";
                        bean4.url = URLS.YONGJIGUANLI;
                        datas.add(bean4);

                        RoleBean bean5 = new RoleBean();
                        bean5.icon = R.drawable.kehuddd;
                        bean5.text = "客户管理";
                        bean5.url = URLS.KEHUGUANLI;
                        datas.add(bean5);

                        RoleBean bean6 = new RoleBean();
                        bean6.icon = R.drawable.bbbdddddd;
                        bean6.text = "报表管理";
                        bean6.url = URLS.BAOBIAOTONGJI;
                        datas.add(bean6);

                        RoleBean bean7 = new RoleBean();
                        bean7.icon = R.drawable.pjdddd;
                        bean7.text = "评价管理";
                        bean7.url = URLS.PINGJIAGUANLI;
                        datas.add(bean7);

                        RoleBean bean8 = new RoleBean();
                        bean8.icon = R.drawable.wzddd;
                        bean8.text = "文章管理";
                        bean8.url = URLS.WENZHANGGUANLI;
                        datas.add(bean8);

                        RoleBean bean9 = new RoleBean();
                        bean9.icon = R.drawable.gcjddd;
                        bean9.text = "工程进度";
                        bean9.url = URLS.GONGCHENGJINDU;
                        datas.add(bean9);

                        RoleBean bean10 = new RoleBean();
                        bean10.icon = R.drawable.zhuangddd;
                        bean10.text = "装修计算器";
                        bean10.url = URLS.ZHUANGXIUJISUANQI;
                        datas.add(bean10);

                        RoleBean bean11 = new RoleBean();
                        bean11.icon = R.drawable.hbhbdd;
                        bean11.text = "房源海报";
                        bean11.url = URLS.HAIBAO;
                        datas.add(bean11);

                        RoleBean bean12 = new RoleBean();
                        bean12.icon = R.drawable.fkddd;
                        bean12.text = "访客轨迹";
                        bean12.url = URLS.FANGKEGUIJI;
                        datas.add(bean12);

                        ada.retDatas(datas);
                    } else if (role.equals("工长")) {
                        RoleBean bean = new RoleBean();
                        bean.icon = R.drawable.jidd;
                        bean.text = "一键抢单";
                        datas.add(bean);

                        RoleBean bean1 = new RoleBean();
                        bean1.icon = R.drawable.qjdd;
                        bean1.text = "一键接单";
                        datas.add(bean1);

                        RoleBean bean2 = new RoleBean();
                        bean2.icon = R.drawable.jedd;
                        bean2.text = "我的接单";
                        datas.add(bean2);

                        RoleBean bean3 = new RoleBean();
                        bean3.icon = R.drawable.cjddd;
                        bean3.text = "成交管理";
                        bean3.url = URLS.CHENGJIAOGUANLI;
                        datas.add(bean3);

                        RoleBean bean4 = new RoleBean();
                        bean4.icon = R.drawable.yjdddd;
                        bean4.text = "佣金管理";
                        bean4.url = URLS.YONGJIGUANLI;
                        datas.add(bean4);

                        RoleBean bean5 = new RoleBean();
                        bean5.icon = R.drawable.kehuddd;
                        bean5.text = "客户管理";
                        bean5.url = URLS.KEHUGUANLI;
                        datas.add(bean5);

                        RoleBean bean6 = new RoleBean();
                        bean6.icon = R.drawable.bbbdddddd;
                        bean6.text = "报表管理";
                        bean6.url = URLS.BAOBIAOTONGJI;
                        datas.add(bean6);

                        RoleBean bean7 = new RoleBean();
                        bean7.icon = R.drawable.pjdddd;
                        bean7.text = "评价管理";
                        bean7.url = URLS.PINGJIAGUANLI;
                        datas.add(bean7);

                        RoleBean bean8 = new RoleBean();
                        bean8.icon = R.drawable.wzddd;
                        bean8.text = "文章管理";
                        bean8.url = URLS.WENZHANGGUANLI;
                        datas.add(bean8);

                        RoleBean bean9 = new RoleBean();
                        bean9.icon = R.drawable.gcjddd;
                        bean9.text = "工程进度";
                        bean9.url = URLS.GONGCHENGJINDU;
                        datas.add(bean9);

                        RoleBean bean10 = new RoleBean();
                        bean10.icon = R.drawable.zhuangddd;
                        bean10.text = "装修计算器";
                        bean10.url = URLS.ZHUANGXIUJISUANQI;
                        datas.add(bean10);

                        RoleBean bean11 = new RoleBean();
                        bean11.icon = R.drawable.hbhbdd;
                        bean11.text = "房源海报";
                        bean11.url = URLS.HAIBAO;
                        datas.add(bean11);

                        RoleBean bean12 = new RoleBean();
                        bean12.icon = R.drawable.fkddd;
                        bean12.text = "访客轨迹";
                        bean12.url = URLS.FANGKEGUIJI;
                        datas.add(bean12);

                        ada.retDatas(datas);
                    } else if (role.equals("工人")) {
                        RoleBean bean = new RoleBean();
                        bean.icon = R.drawable.jidd;
                        bean.text = "一键抢单";
                        datas.add(bean);

                        RoleBean bean1 = new RoleBean();
                        bean1.icon = R.drawable.qjdd;
                        bean1.text = "一键接单";
                        datas.add(bean1);

                        RoleBean bean2 = new RoleBean();
                        bean2.icon = R.drawable.jedd;
                        bean2.text = "我的接单";
                        datas.add(bean2);

                        RoleBean bean3 = new RoleBean();
                        bean3.icon = R.drawable.cjddd;
                        bean3.text = "成交管理";
                        bean3.url = URLS.CHENGJIAOGUANLI;
                        datas.add(bean3);

                        RoleBean bean4 = new RoleBean();
                        bean4.icon = R.drawable.yjdddd;
                        bean4.text = "佣金管理";
                        bean4.url = URLS.YONGJIGUANLI;
                        datas.add(bean4);

                        RoleBean bean5 = new RoleBean();
                        bean5.icon = R.drawable.kehuddd;
                        bean5.text = "客户管理";
                        bean5.url = URLS.KEHUGUANLI;
                        datas.add(bean5);

                        RoleBean bean6 = new RoleBean();
                        bean6.icon = R.drawable.bbbdddddd;
                        bean6.text = "报表管理";
                        bean6.url = URLS.BAOBIAOTONGJI;
                        datas.add(bean6);

                        RoleBean bean7 = new RoleBean();
                        bean7.icon = R.drawable.pjdddd;
                        bean7.text = "评价管理";
                        bean7.url = URLS.PINGJIAGUANLI;
                        datas.add(bean7);

                        RoleBean bean8 = new RoleBean();
                        bean8.icon = R.drawable.wzddd;
                        bean8.text = "文章管理";
                        bean8.url = URLS.WENZHANGGUANLI;
                        datas.add(bean8);

                        RoleBean bean9 = new RoleBean();
                        bean9.icon = R.drawable.gcjddd;
                        bean9.text = "工程进度";
                        bean9.url = URLS.GONGCHENGJINDU;
                        datas.add(bean9);

                        RoleBean bean10 = new RoleBean();
                        bean10.icon = R.drawable.zhuangddd;
                        bean10.text = "装修计算器";
                        bean10.url = URLS.ZHUANGXIUJISUANQI;
                        datas.add(bean10);

                        RoleBean bean11 = new RoleBean();
                        bean11.icon = R.drawable.hbhbdd;
                        bean11.text = "房源海报";
                        bean11.url = URLS.HAIBAO;
                        datas.add(bean11);

                        RoleBean bean12 = new RoleBean();
                        bean12.icon = R.drawable.fkddd;
                        bean12.text = "访客轨迹";
                        bean12.url = URLS.FANGKEGUIJI;
                        datas.add(bean12);

                        ada.retDatas(datas);
                    }

                    // Refreshes the grid after whichever branch ran, including the case where no
                    // branch matched and the items were not replaced.
                    ada.notifyDataSetChanged();

                    // With permissions, the badge shows the second icon and the switch-role label
                    // instead of the verification prompt.
                    renzheng_ic.setImageDrawable(getResources().getDrawable(R.drawable.renzheng2));
                    renz_tex.setText("切换角色");

                    // Opens JueSeActivity with every permission name concatenated without
                    // separators in the "data" extra; for example, permissions "经纪人" and "设计师"
                    // give "经纪人设计师".
                    re_kjkl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), JueSeActivity.class);
                            String all = "";
                            for (int i = 0; i < persionalBean.getObject().menuPermissions.size(); i++) {
                                all += persionalBean.getObject().menuPermissions.get(i).name;
                            }

                            intent.putExtra("data", all);

                            startActivity(intent);
                        }
                    });
                }
            } else {
                ToastUtils.show(persionalBean.getMessage());
            }
        }

    }

    @Override
    public void onUserInfosFailure(Throwable t) {
        Log.d(EventBus.TAG, "onUserInfosFailure: " + t.getMessage());
    }

    @Override
    public void onFindMyHouseSuccess(final MyHouseBean bean) {
        Log.d(EventBus.TAG, "onFindMyHouseSuccess: " + bean.toString());
        if (bean != null) {
            list = bean.getObject();
            if (list == null || list.size() == 0) {
                recyMyhouse.setVisibility(View.GONE);
                no_house_text.setVisibility(View.VISIBLE);
            } else {
                recyMyhouse.setVisibility(View.VISIBLE);
                no_house_text.setVisibility(View.GONE);

                LinearLayoutManager sx = new LinearLayoutManager(getActivity());
                sx.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyMyhouse.setLayoutManager(sx);
                final MyHouseAdapter adapter = new MyHouseAdapter(list, getActivity());
                recyMyhouse.setAdapter(adapter);
                adapter.setOnClickListener(new MyHouseAdapter.OnClickListener() {
                    @Override
                    public void click(int ids1, int status) {
                        // Each thread gets this tap's values, so a later tap cannot change them.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The presenter call uses the token held at tap time; the house
                                // list shown here is not refetched after the status update.
                                mPresenter.UpHStatusPresenter(token, ids1, status);
                            }
                        }).start();
                    }
                });
            }
        }
    }

    @Override
    public void onFindMyHouseFailure(Throwable t) {
        Log.d(EventBus.TAG, "onFindMyHouseFailure: " + t.getMessage());
    }

    @Override
    public void onUpHStatusSuccess(UpdateHStausBean bean) {
        Log.d(EventBus.TAG, "onUpHStatusSuccess: " + bean.toString());
    }

    @Override
    public void onUpHStatusFailure(Throwable t) {
        Log.d(EventBus.TAG, "onUpHStatusFailure: " + t.getMessage());
    }

    /**
     * These profile-update callbacks are part of PersionalContract.IView and have empty bodies in
     * this fragment.
     */
    @Override
    public void onUpdateSingleSuccess(UpdateSingleBean bean) {

    }

    @Override
    public void onUpdateSingleFailure(Throwable t) {

    }

    @Override
    public void onSingleSuccess(SingleBean bean) {

    }

    @Override
    public void onSingleFailure(Throwable t) {

    }

    @Override
    public void onUpdatebirthSuccess(UpSexBean bean) {

    }

    @Override
    public void onUpdatebirthFailure(Throwable t) {

    }

    @Override
    public void onUpdateAddressSuccess(UpSexBean bean) {

    }

    @Override
    public void onUpdateAddressFailure(Throwable t) {

    }

    @Override
    public void onUpdateSignatureSuccess(UpSexBean bean) {

    }

    @Override
    public void onUpdateSignatureFailure(Throwable t) {

    }

    @Override
    public void onUpdateSexSuccess(UpSexBean bean) {

    }

    @Override
    public void onUpdateSexFailure(Throwable t) {

    }

    @Override
    public void myCountSuccess(String json) {
        try {
            MyCountModel myCountModel = JSON.parseObject(json, MyCountModel.class);
            // For example, a response with result 0 takes the else branch, and te1 to te4 each
            // read "0".
            if (myCountModel.result == 1) {
                if (myCountModel.object != null) {
                    te1.setText(myCountModel.object.collectionCount);
                    te2.setText(myCountModel.object.attentionCount);
                    te3.setText(myCountModel.object.footprint);
                    te4.setText(myCountModel.object.myFansCount);
                }
            } else {
                te1.setText("0");
                te2.setText("0");
                te3.setText("0");
                te4.setText("0");
            }
        } catch (Exception e) {
            te1.setText("");
            te2.setText("");
            te3.setText("");
            te4.setText("");
        }
    }

    @Override
    public void myCountFailure(Throwable t) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings result 300 puts the header into its logged-out look; the token itself is not
        // cleared here, and onResume reads it again from preferences.
        if (requestCode == 200 && resultCode == 300) {
            userHeader.setImageResource(R.mipmap.header);
            userName.setText("未登录");
            renzheng.setVisibility(View.GONE);
            jjrModel.setVisibility(View.GONE);
        }
        // Settings result 1113 rereads the token and reloads both the profile and the houses.
        if (requestCode == 200 && resultCode == 1113) {
            token = usersp.getString("token", "");
            mPresenter.UserInfosPresenter(token);
            mPresenter.FindMyHousePresenter(token);
        }
        // Code 0 is RESULT_CANCELED, which a screen returns when it finishes without setting a
        // result; the profile is then requested again with a freshly read token.
        if (requestCode == 857 && resultCode == 0) {
            token = usersp.getString("token", "");
            mPresenter.UserInfosPresenter(token);
        }
        // Result 2 from AddHouseActivity reloads only the house list, using the token already
        // held.
        if (requestCode == 2 && resultCode == 2) {
            mPresenter.FindMyHousePresenter(token);
        }
        // The house request here goes out with the token held before the reread on the next line;
        // only the profile request uses the refreshed value.
        if (requestCode == 2 && resultCode == 0) {
            mPresenter.FindMyHousePresenter(token);
            token = usersp.getString("token", "");
            mPresenter.UserInfosPresenter(token);
        }
    }

    /**
     * Read from the "role1" preference on each resume; when it is non-empty it overrides the first
     * permission name when the role menu is built.
     */
    String role = "";

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("onresume");
        token = usersp.getString("token", "");

        mPresenter.UserInfosPresenter(token);
        mPresenter.FindMyHousePresenter(token);

        // The house list starts in its empty state until onFindMyHouseSuccess decides which of the
        // two views to show.
        recyMyhouse.setVisibility(View.GONE);
        no_house_text.setVisibility(View.VISIBLE);

        mPresenter.myCount(token);

        // Clearing the status makes entry taps do nothing until the new profile sets it again.
        businessServiceStatus = "";

        // INVISIBLE keeps the space these views take, so the layout does not resize when
        // onUserInfosSuccess makes them visible.
        re_kjkl.setVisibility(View.INVISIBLE);
        tagiiiii.setVisibility(View.INVISIBLE);

        role = usersp.getString("role1", "");

        // Hidden until the profile shows the active role is "经纪人".
        jjrModel.setVisibility(View.GONE);
    }
}
