/*
 * Loads the move-service items for an id through the presenter and shows the first item's image,
 * spec and description. The id goes into the fragment arguments so it survives system re-creation.
 * initView reads it back and starts the request. The reply arrives in onSuccessV3, where it is
 * recognised by its request key and bound to the views.
 */
package com.belrozo.YueZhu.View;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.ServiceCarBean;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.ToastUtils;

public class BanjiaFragment extends BaseFragment<CommonPresenter> implements CommonContract.IView{
     @BindView(R.id.img)
     ImageView img;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    /**
     * Keeps the last parsed reply, whether or not it was a success.
     */
    public ServiceCarBean mdoel;
    public String id ;
    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    /**
     * Storing the id in the arguments bundle lets the no-arg constructor path recover it after
     * re-creation.
     */
    public BanjiaFragment(String id){
        this.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }
    public BanjiaFragment() {}




    @Override
    protected int provideLayoutId() {
        return R.layout.banjia_layout;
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
         // onSuccessV3 handles replies for any request, so only the getMoveItems key is handled
         // here.
         if (url.equals("getMoveItems")){
             mdoel = JSON.parseObject(result, ServiceCarBean.class);
             // A result of 1 means success. Any other value shows the server message as a toast.
             if(mdoel.result ==1){
                 // An empty item list leaves the layout's default content in place. Only the first
                 // item is shown.
                 if(mdoel.object!=null&&mdoel.object.size()!=0){
                     Glide.with(BanjiaFragment.this).load(mdoel.object.get(0).imageUrl).placeholder(R.mipmap.holder).into(img);
                     text1.setText(mdoel.object.get(0).spec);
                     text2.setText(mdoel.object.get(0).description);
                     // This screen never uses the third text line.
                     text3.setVisibility(View.GONE);
                 }
             }else{
                 ToastUtils.show(mdoel.message);
             }
         }
    }

    @Override
    public void onFailureV3(String url, Throwable throwable) {

    }



    @Override
    protected void initView() {
        super.initView();
        Bundle args = getArguments();
        if (args != null) {
            // Falls back to the field value when the bundle has no id.
            id = args.getString("id", id);
        }
        mPresenter.getMoveItems(id);
    }
}
