/*
 * Requests the project list for an id and shows the first project's image, name and description.
 * The id travels through the fragment arguments so a re-created fragment can repeat the request in
 * initView. The parsed reply is kept in bean, and getDatas hands it to other code.
 */
package com.belrozo.YueZhu.View;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.BaojieBean;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.ToastUtils;

public class BaojieFragment extends BaseFragment<CommonPresenter> implements CommonContract.IView{
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    /**
     * Null until the first getProjectList reply arrives. After that it holds the last reply,
     * including one with a non-success result.
     */
    public BaojieBean bean;
    public String id;

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    /**
     * Putting the id into the arguments lets the system-created no-arg instance read it back in
     * initView.
     */
    public BaojieFragment(String id){
        this.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }
    public BaojieFragment() {}
    @Override
    protected int provideLayoutId() {
        return R.layout.baojie_layout;
    }

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onSuccessV2(String result) {

    }

    @Override
    public void onFailureV2(Throwable throwable) {

    }

    @Override
    public void onSuccessV3(String url, String result) {
        // Replies for other requests pass through this same callback and are ignored.
        if(url.equals("getProjectList")){
            bean = JSON.parseObject(result,BaojieBean.class);
            if(bean.result==1){
                // With result 1 but no projects, the views keep the layout defaults.
                if(bean.object!=null&&bean.object.size()!=0){
                    Glide.with(BaojieFragment.this).load(bean.object.get(0).imageUrl).placeholder(R.mipmap.holder).into(img);
                    text1.setText(bean.object.get(0).goodsName);
                    text2.setText(bean.object.get(0).description);
                }
            }else{
                ToastUtils.show(bean.message);
            }
        }
    }

    @Override
    public void onFailureV3(String url, Throwable throwable) {

    }

    /**
     * Callers must handle null before the reply arrives and must check result themselves.
     */
    public BaojieBean getDatas(){
        return bean;
    }
    @Override
    protected void initView() {
        super.initView();
        Bundle args = getArguments();
        if (args != null) {
            id = args.getString("id", id);
        }
        // The request is sent on every initView call, so each view re-creation fetches again.
        mPresenter.getProjectList(id);
    }
}
