/*
 * Lets the user pick house-search tags, laid out as tabs of option groups, and hands the choices
 * back to the calling screen. initView asks the presenter for tag data. onSuccessV3 takes the bean
 * from the "ai_tag" preference if one is stored, otherwise from the reply, and builds one
 * AiFindTagFragment page and one custom tab view per entry of the first object's list. Turning to
 * a page marks that entry selected and clears the flags, price bounds and fragment display of
 * every other entry. Tapping sure joins the selected remarks into one comma-separated string per
 * field, reads the price bounds, returns everything with result code 2000, stores it with the
 * whole bean in the "user" preferences and finishes.
 */
package com.belrozo.YueZhu.View;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.belrozo.YueZhu.Adapter.MyFragmentAdapter;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.AiFindTagBean;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives presenter callbacks through CommonContract.IView; only onSuccessV3 has a body, and it
 * builds the page only for the "relate" reply.
 */
public class AiFindTagActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {

    @BindView(R.id.tab_show)
    TabLayout tab_show;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    /**
     * The "user" preferences hold the cached bean under "ai_tag", the last page index under
     * "post", and the last filter values under the same names as the result extras.
     */
    private SharedPreferences usersp;
    /**
     * One editor is shared by every write in this class, and each group of writes ends with
     * commit().
     */
    private SharedPreferences.Editor useredit;
    /**
     * Null until onSuccessV3 parses it, so a sure tap before the reply does nothing; each fragment
     * is built with one entry's group list taken from it, and the sure handler reads its isselect
     * flags.
     */
    private AiFindTagBean bean = null;

    @Override
    protected int provideLayoutId() {
        return R.layout.ai_find_tag;
    }

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        settitle("帮我找房");
        usersp = getSharedPreferences("user", Context.MODE_PRIVATE);
        useredit = usersp.edit();
        // Starts the tag request; the tabs and pages are built only later, in onSuccessV3.
        mPresenter.relate();

    }

    /**
     * Collects the chosen tags into eleven strings, returns them to the caller and saves them; the
     * sure button is the only view bound here.
     */
    @OnClick(R.id.sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:
                // Guards a tap that comes before onSuccessV3 has set the bean; the screen stays
                // open and no result is set.
                if (bean == null) {
                    break;
                }
                Intent intent = new Intent();
                String type = "";
                String bathroomNum = "";
                String bedroomNum = "";
                String businessType = "";
                String decoration = "";
                String houseType = "";
                String priceStart = "";
                String priceEnd = "";
                String livingroomNum = "";
                String releaseType = "";
                String rentalHouseStatus = "";
                //我的寻找
                for (int i = 0; i < bean.object.get(0).list.size(); i++) {
                    if (bean.object.get(0).list.get(i).isselect) {
                        // The same joining rule is used for every field: the first value is taken
                        // as is and later ones follow a comma, so remarks "2" then "5" give "2,5",
                        // while no selection leaves the empty string.
                        if (TextUtils.isEmpty(type)) {
                            type = bean.object.get(0).list.get(i).remarks;
                        } else {
                            type = type + "," + bean.object.get(0).list.get(i).remarks;
                        }
                        // Each group is tested against every name below independently and by
                        // substring, so a group whose name contains two of the keys feeds both
                        // fields, and a group matching none is skipped.
                        for (int j = 0; j < bean.object.get(0).list.get(i).list.size(); j++) {
                            if (bean.object.get(0).list.get(i).list.get(j).name.contains("卫生间")) {
                                for (int k = 0; k < bean.object.get(0).list.get(i).list.get(j).list.size(); k++) {
                                    if (bean.object.get(0).list.get(i).list.get(j).list.get(k).isselect) {
                                        if (TextUtils.isEmpty(bathroomNum)) {
                                            bathroomNum = bean.object.get(0).list.get(i).list.get(j).list.get(k).remarks;
                                        } else {
                                            bathroomNum = bathroomNum + "," + bean.object.get(0).list.get(i).list.get(j).list.get(k).remarks;
                                        }
                                    }
                                }
                            }
                            // Groups named with either key land in bedroomNum, so selections from
                            // both kinds of group join into one string.
                            if (bean.object.get(0).list.get(i).list.get(j).name.contains("卧室") || bean.object.get(0).list.get(i).list.get(j).name.contains("房型")) {
                                for (int k = 0; k < bean.object.get(0).list.get(i).list.get(j).list.size(); k++) {
                                    if (bean.object.get(0).list.get(i).list.get(j).list.get(k).isselect) {
                                        if (TextUtils.isEmpty(bedroomNum)) {
                                            bedroomNum = bean.object.get(0).list.get(i).list.get(j).list.get(k).remarks;
                                        } else {
                                            bedroomNum = bedroomNum + "," + bean.object.get(0).list.get(i).list.get(j).list.get(k).remarks;
                                        }
                                    }
                                }
                            }
                            if (bean.object.get(0).list.get(i).list.get(j).name.contains("客餐厅")) {
                                for (int k = 0; k < bean.object.get(0).list.get(i).list.get(j).list.size(); k++) {
                                    if (bean.object.get(0).list.get(i).list.get(j).list.get(k).isselect) {
                                        if (TextUtils.isEmpty(livingroomNum)) {
                                            livingroomNum = bean.object.get(0).list.get(i).list.get(j).list.get(k).remarks;
                                        } else {
                                            livingroomNum = livingroomNum + "," + bean.object.get(0).list.get(i).list.get(j).list.get(k).remarks;
                                        }
                                    }
                                }
                            }

                            if (bean.object.get(0).list.get(i).list.get(j).name.contains("商业类型")) {
                                for (int k = 0; k < bean.object.get(0).list.get(i).list.get(j).list.size(); k++) {
                                    if (bean.object.get(0).list.get(i).list.get(j).list.get(k).isselect) {
                                        if (TextUtils.isEmpty(businessType)) {
                                            businessType = bean.object.get(0).list.get(i).list.get(j).list.get(k).remarks;
                                        } else {
                                            businessType = businessType + "," + bean.object.get(0).list.get(i).list.get(j).list.get(k).remarks;
                                        }
                                    }
                                }
                            }
                            if (bean.object.get(0).list.get(i).list.get(j).name.contains("装修")) {
                                for (int k = 0; k < bean.object.get(0).list.get(i).list.get(j).list.size(); k++) {
                                    if (bean.object.get(0).list.get(i).list.get(j).list.get(k).isselect) {
                                        if (TextUtils.isEmpty(decoration)) {
                                            decoration = bean.object.get(0).list.get(i).list.get(j).list.get(k).remarks;
                                        } else {
                                            decoration = decoration + "," + bean.object.get(0).list.get(i).list.get(j).list.get(k).remarks;
                                        }
                                    }
                                }
                            }
                            if (bean.object.get(0).list.get(i).list.get(j).name.contains("房屋类型")) {
                                for (int k = 0; k < bean.object.get(0).list.get(i).list.get(j).list.size(); k++) {
                                    if (bean.object.get(0).list.get(i).list.get(j).list.get(k).isselect) {
                                        if (TextUtils.isEmpty(houseType)) {
                                            houseType = bean.object.get(0).list.get(i).list.get(j).list.get(k).remarks;
                                        } else {
                                            houseType = houseType + "," + bean.object.get(0).list.get(i).list.get(j).list.get(k).remarks;
                                        }
                                    }
                                }
                            }
                            // Unlike the other fields, the isselect flag is not checked here: each
                            // option overwrites both bounds, so the group's last option decides
                            // them; options ("1000","3000") then ("","") leave both empty.
                            if (bean.object.get(0).list.get(i).list.get(j).name.contains("区间")) {
                                for (int k = 0; k < bean.object.get(0).list.get(i).list.get(j).list.size(); k++) {
                                    priceStart = bean.object.get(0).list.get(i).list.get(j).list.get(k).priceStart;
                                    priceEnd = bean.object.get(0).list.get(i).list.get(j).list.get(k).priceEnd;
                                }
                            }
                            if (bean.object.get(0).list.get(i).list.get(j).name.contains("交易类型")) {
                                for (int k = 0; k < bean.object.get(0).list.get(i).list.get(j).list.size(); k++) {
                                    if (bean.object.get(0).list.get(i).list.get(j).list.get(k).isselect) {
                                        if (TextUtils.isEmpty(releaseType)) {
                                            releaseType = bean.object.get(0).list.get(i).list.get(j).list.get(k).remarks;
                                        } else {
                                            releaseType = releaseType + "," + bean.object.get(0).list.get(i).list.get(j).list.get(k).remarks;
                                        }
                                    }
                                }
                            }
                            if (bean.object.get(0).list.get(i).list.get(j).name.contains("租赁方式")) {
                                for (int k = 0; k < bean.object.get(0).list.get(i).list.get(j).list.size(); k++) {
                                    if (bean.object.get(0).list.get(i).list.get(j).list.get(k).isselect) {
                                        if (TextUtils.isEmpty(rentalHouseStatus)) {
                                            rentalHouseStatus = bean.object.get(0).list.get(i).list.get(j).list.get(k).remarks;
                                        } else {
                                            rentalHouseStatus = rentalHouseStatus + "," + bean.object.get(0).list.get(i).list.get(j).list.get(k).remarks;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The extra names match the preference keys written below, so the same values can
                // be read from either place.
                intent.putExtra("type", type);
                intent.putExtra("bathroomNum", bathroomNum);
                intent.putExtra("bedroomNum", bedroomNum);
                intent.putExtra("businessType", businessType);
                intent.putExtra("decoration", decoration);
                intent.putExtra("houseType", houseType);
                intent.putExtra("priceStart", priceStart);
                intent.putExtra("priceEnd", priceEnd);
                intent.putExtra("releaseType", releaseType);
                intent.putExtra("rentalHouseStatus", rentalHouseStatus);
                intent.putExtra("livingroomNum", livingroomNum);
                // Result code 2000 with these extras is what the caller receives once finish()
                // runs.
                setResult(2000, intent);

                useredit.putString("type", type);
                useredit.putString("bathroomNum", bathroomNum);
                useredit.putString("bedroomNum", bedroomNum);
                useredit.putString("businessType", businessType);
                useredit.putString("decoration", decoration);
                useredit.putString("houseType", houseType);
                useredit.putString("priceStart", priceStart);
                useredit.putString("priceEnd", priceEnd);
                useredit.putString("releaseType", releaseType);
                useredit.putString("rentalHouseStatus", rentalHouseStatus);
                useredit.putString("livingroomNum", livingroomNum);
                // Stores the whole bean with its current isselect flags and price bounds;
                // onSuccessV3 prefers this cache, so the next visit reopens with these selections.
                useredit.putString("ai_tag", JSONObject.toJSONString(bean));
                // commit() writes synchronously, so the values are stored before finish() closes
                // the screen.
                useredit.commit();
                finish();
                break;
        }
    }


    /**
     * Handles replies; only the "relate" reply builds the page, but the saved page index is
     * restored after any reply.
     */
    @Override
    public void onSuccessV3(String user, String string) {
        if (user.equals("relate")) {
            // A non-empty "ai_tag" preference wins over the reply, so while one is stored the
            // string argument is ignored and the screen shows the cached bean with its saved
            // selections.
            if(!TextUtils.isEmpty(usersp.getString("ai_tag",""))){
                Logger.e("缓存中获取");
                bean = JSON.parseObject(usersp.getString("ai_tag",""), AiFindTagBean.class);
            }else{
                Logger.e("网络获取");
                bean = JSON.parseObject(string, AiFindTagBean.class);
                // Caches the raw reply; the sure handler later replaces it with the bean as
                // modified on this screen.
                useredit.putString("ai_tag",string);
                useredit.commit();
            }
            // Only result 1 builds the page; any other value shows the bean's message and leaves
            // the tabs empty.
            if (bean.result == 1) {
                if (bean.object != null && bean.object.size() != 0) {
                    // Pages are built only when the first object's name equals "我的寻找"; otherwise
                    // the screen stays empty.
                    if (bean.object.get(0).name.equals("我的寻找")) {
                        List<String> strings = new ArrayList<>();
                        List<Fragment> mFragments = new ArrayList<>();
                        // Index i lines up across strings, mFragments and the bean's list, which
                        // onPageSelected relies on when it casts and refreshes mFragments.get(i).
                        for (int i = 0; i < bean.object.get(0).list.size(); i++) {
                            strings.add(bean.object.get(0).list.get(i).dictName);
                            mFragments.add(new  AiFindTagFragment(bean.object.get(0).list.get(i).list));
                        }

                        // Styles the custom tab view from the model: a selected tab gets the
                        // #39BA9D text and nearrrrby_bg_v6 only when its entry's isselect flag is
                        // set, otherwise the grey #717783 style; a tab without a custom view yet
                        // is left alone.
                        tab_show.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                TextView textView;
                                Logger.e("======我选中了====");
                                View v = tab.getCustomView();
                                if (v != null) {
                                    if (bean.object.get(0).list.get(tab_show.getSelectedTabPosition()).isselect) {
                                        textView = v.findViewById(R.id.new_tag);
                                        textView.setTextColor(Color.parseColor("#39BA9D"));
                                        textView.setBackground(getResources().getDrawable(R.drawable.nearrrrby_bg_v6));
                                    } else {
                                        textView = v.findViewById(R.id.new_tag);
                                        textView.setTextColor(Color.parseColor("#717783"));
                                        textView.setBackground(getResources().getDrawable(R.drawable.neeearby_bg_v6));
                                    }
                                }
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {
                                TextView textView;
                                Logger.e("======我未被选中====");
                                View v = tab.getCustomView();
                                if (v != null) {
                                    textView = v.findViewById(R.id.new_tag);
                                    textView.setTextColor(Color.parseColor("#717783"));
                                    textView.setBackground(getResources().getDrawable(R.drawable.neeearby_bg_v6));

                                }
                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {
                                Logger.e("再次选");
                            }
                        });

                        // The adapter supplies the fragments as pages and strings as their titles.
                        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), mFragments, strings);
                        mViewPager.setAdapter(myFragmentAdapter);
                        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the
                        // custom views are attached after it, in the loop below, not before.
                        tab_show.setupWithViewPager(mViewPager);
                        // A limit equal to the page count keeps every page instantiated, so
                        // refresh() in onPageSelected reaches fragments that are off screen.
                        mViewPager.setOffscreenPageLimit(mFragments.size());



                        // Makes the tabs single-select: the page shown is the only entry whose
                        // isselect flag stays set.
                        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }

                            @Override
                            public void onPageScrolled(int position, float positionOffset,
                                                       int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                Logger.e("onPageSelected------------------");
                                // Saves the index under "post" so the next onSuccessV3 reopens the
                                // same page.
                                useredit.putInt("post",position);
                                useredit.commit();
                                // Set before the loop; the loop skips position, so only the other
                                // entries are cleared.
                                bean.object.get(0).list.get(position).isselect = true;
                                for (int i = 0; i < bean.object.get(0).list.size(); i++) {
                                    if (i != position) {
                                        bean.object.get(0).list.get(i).isselect = false;
                                        // Null and empty checks at both levels let an entry
                                        // without groups, or a group without options, pass; for
                                        // every option the flag and both price bounds are reset
                                        // and that page's fragment is refreshed.
                                        if (bean.object.get(0).list.get(i).list != null && bean.object.get(0).list.get(i).list.size() != 0) {
                                            for (int j = 0; j < bean.object.get(0).list.get(i).list.size(); j++) {
                                                if (bean.object.get(0).list.get(i).list.get(j).list != null && bean.object.get(0).list.get(i).list.get(j).list.size() != 0) {
                                                    for (int k = 0; k < bean.object.get(0).list.get(i).list.get(j).list.size(); k++) {
                                                        bean.object.get(0).list.get(i).list.get(j).list.get(k).isselect = false;
                                                        bean.object.get(0).list.get(i).list.get(j).list.get(k).priceStart = "";
                                                        bean.object.get(0).list.get(i).list.get(j).list.get(k).priceEnd = "";
                                                        ((AiFindTagFragment) mFragments.get(i)).refresh();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        });


                        // Replaces each tab's content with an inflated yh layout holding the title
                        // in new_tag; getTabAt may return null, and such a tab keeps its default
                        // view.
                        for (int i = 0; i < strings.size(); i++) {
                            TabLayout.Tab tab = tab_show.getTabAt(i);
                            if (tab != null) {
                                View view = getLayoutInflater().inflate(R.layout.yh, null);
                                TextView te = view.findViewById(R.id.new_tag);
                                te.setText(strings.get(i));
                                tab.setCustomView(view);
                            }
                        }
                        // The first tab is highlighted by hand because any selection event during
                        // setup found no custom view; entry 0 is flagged so a sure tap without
                        // turning the page still collects it.
                        View v = tab_show.getTabAt(0).getCustomView();
                        TextView textView = v.findViewById(R.id.new_tag);
                        textView.setTextColor(Color.parseColor("#39BA9D"));
                        textView.setBackground(getResources().getDrawable(R.drawable.nearrrrby_bg_v6));
                        bean.object.get(0).list.get(0).isselect = true;
                    }
                }
            } else {
                ToastUtils.show(bean.message);
            }
        }
        // Runs for every reply, not only "relate", and turns to the saved "post" index, default 0;
        // for a saved 2 the pager fires onPageSelected(2), which flags entry 2 and clears entry 0,
        // flagged above.
        mViewPager.setCurrentItem(usersp.getInt("post",0));
    }

    /**
     * Empty body, like the other four callbacks below: replies or errors delivered through them
     * change nothing on this screen.
     */
    @Override
    public void onSuccess(String string) {

    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onSuccessV2(String string) {

    }

    @Override
    public void onFailureV2(Throwable throwable) {

    }

    @Override
    public void onFailureV3(String s, Throwable throwable) {

    }
}
