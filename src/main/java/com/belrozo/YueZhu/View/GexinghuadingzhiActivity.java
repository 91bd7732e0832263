/*
 * Loads a list of selectable labels from the server, spreads them over two pages of a ViewPager,
 * and sends the chosen ones back. initView builds the two fragment pages and asks the presenter
 * for the labels. onSuccessV3 handles every reply by its method name: the label reply fills both
 * pages, and the update reply closes the screen. The bottom button changes role with the page. On
 * page one it moves on; on page two it joins the marked labels and posts them with the token from
 * the "user" preferences.
 */
package com.belrozo.YueZhu.View;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrozo.YueZhu.Adapter.MyFragmentAdapter;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.BaseModel;
import com.belrozo.YueZhu.Bean.GexinghuaModel;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GexinghuadingzhiActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {


    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @BindView(R.id.bt)
    TextView bt;

    @BindView(R.id.text)
    TextView text;

    @BindView(R.id.hit)
    TextView hit;

    /**
     * onSuccessV3 casts entries 0 and 1 to GexinghuaFragment, so this list must hold at least two
     * pages of that type.
     */
    List<BaseFragment> mFragments = new ArrayList<>();
    ArrayList<String> tablist = new ArrayList<>();

    private SharedPreferences usersp;


    /**
     * Holds the last parsed label reply and stays null until one arrives. Both the page fill and
     * the submit read labels from this same object.
     */
    GexinghuaModel labelModel;


    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onSuccessV2(String msg) {

    }

    @Override
    public void onSuccessV3(String method, String msg) {
        // Replies from every presenter call arrive here and are told apart by the method name.
        if ("getPersonalizedLabel".equals(method)){
            labelModel = JSON.parseObject(msg, GexinghuaModel.class);
            if (labelModel.result==1){
                // Only the first group's list is used, and its size picks the branch in order.
                // With 25 labels the "up to 18" branch fails, so page one gets items 0 to 17 and
                // page two gets items 18 to 24. With 10 labels only a toast is shown, and with 40
                // the last branch is reached.
                if (labelModel.object==null){

                }else if (labelModel.object.size()==0){

                }else if (labelModel.object.get(0).list==null){

                }else if (labelModel.object.get(0).list.size()==0){

                }else if (labelModel.object.get(0).list.size()>0 && labelModel.object.get(0).list.size()<=18){
                    ToastUtils.show("数据少于两页");
                }else if(16 <labelModel.object.get(0).list.size() && labelModel.object.get(0).list.size()<=32){
                    ((GexinghuaFragment) mFragments.get(0)).setDatas(labelModel.object.get(0).list.subList(0,18));
                    ((GexinghuaFragment) mFragments.get(1)).setDatas(labelModel.object.get(0).list.subList(18,labelModel.object.get(0).list.size()));
                }else{
                    //数据多余两页
                    ToastUtils.show("数据多余两页");
                }
            }else{
                ToastUtils.show(labelModel.message);
            }
        }else if ("updatePersonalizedLabel".equals(method)){
            BaseModel baseModel = JSONObject.parseObject(msg, BaseModel.class);
            if (baseModel.result==1){

            }else {
                ToastUtils.show(baseModel.message);
            }
            // The screen closes after any update reply; a result other than 1 only adds a toast
            // first.
            finish();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onFailureV2(Throwable throwable) {

    }

    @Override
    public void onFailureV3(String method, Throwable throwable) {
        // Any failed request, load or update, shows the same toast and leaves the screen open.
        ToastUtils.show("网络错误，请重试");
    }
    @Override
    protected void initView() {
        super.initView();

        get();


        mFragments.add(new GexinghuaFragment());

        mFragments.add(new GexinghuaFragment());

        tablist.add("");
        tablist.add("");
        MyFragmentAdapter mAdapter = new MyFragmentAdapter(getSupportFragmentManager(), mFragments, tablist);
        mViewPager.setAdapter(mAdapter);
        // Setting the limit to the page count keeps both pages created while the user swipes.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // bt gets its text and click action here. i is the leftmost visible page, so the button
        // switches once page two fills the screen.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if (i == 0) {
                    hit.setVisibility(View.GONE);
                    bt.setText("（1/2) 下一页");
                    bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mViewPager.setCurrentItem(1);
                        }
                    });
                } else if (i==1){
                    hit.setVisibility(View.VISIBLE);
                    bt.setText("（2/2) 选好了");
                    bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Nothing is sent until a label reply has been parsed.
                            if (labelModel == null) {
                                return;
                            }
                            // The token comes from the preferences assigned at the end of
                            // initView; if none is stored, an empty string is sent.
                            String token = usersp.getString("token", "");

                            JSONObject jsonObject = new JSONObject();
                            String strTag = "";
                            if (labelModel.object==null || labelModel.object.size()==0){

                            }else if (labelModel.object.get(0).list==null){

                            }else if (labelModel.object.get(0).list.size()==0){

                            }else{
                                // Marks are read from labelModel's full list, and the pages were
                                // given subList views of that same list. For example, if labels A,
                                // B and C exist and A and C are marked, strTag becomes "A,C". If
                                // nothing is marked, an empty strTag is still sent.
                                for (int j = 0; j < labelModel.object.get(0).list.size(); j++) {
                                    if (labelModel.object.get(0).list.get(j).mark){
                                        if (TextUtils.isEmpty(strTag)){
                                            strTag = labelModel.object.get(0).list.get(j).dictName;
                                        }else{
                                            strTag = strTag+","+labelModel.object.get(0).list.get(j).dictName;
                                        }

                                    }
                                }
                            }

                            jsonObject.put("strTag", strTag);
                            // The reply is matched in onSuccessV3 under "updatePersonalizedLabel",
                            // which ends the screen.
                            mPresenter.updatePersonalizedLabel(jsonObject.toJSONString(), token);

                        }
                    });
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        usersp = getSharedPreferences("user", Context.MODE_PRIVATE);

        // text closes the screen without sending anything.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void get(){
        // The reply is matched in onSuccessV3 under the method name "getPersonalizedLabel".
        mPresenter.getPersonalizedLabel();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.gexinghuadingzhi;
    }

}
