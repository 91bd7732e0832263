/*
 * Fragment that asks the presenter for the project list of an id and shows the returned items in a
 * vertical list. The id is stored in the fragment arguments, so a fragment recreated through the
 * empty constructor still finds it in initView. Replies arrive in onSuccessV3 tagged by a type
 * string. Only "getProjectList" is handled: its JSON is parsed into a BaojieBean, which is kept
 * for getDatas and appended to the adapter.
 */
package com.belrozo.YueZhu.View;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.belrozo.YueZhu.Adapter.WeixiuAdapter;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.BaojieBean;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.ToastUtils;

public class WeixiuFragment extends BaseFragment<CommonPresenter> implements CommonContract.IView {
    @BindView(R.id.recy_recommend_house)
    RecyclerView recy_recommend_house;
    WeixiuAdapter adapter;
    public String id;
    BaojieBean bean;

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    /**
     * The id goes into the Bundle as well as the field, so it survives the system recreating the
     * fragment with the no-argument constructor.
     */
    public WeixiuFragment(String id) {
        this.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }
    public WeixiuFragment() {}

    @Override
    protected int provideLayoutId() {
        return R.layout.weixiu_layout;
    }

    /**
     * Returns null until a getProjectList reply has been parsed.
     */
    public BaojieBean getDatas(){
        return bean;
    }
    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onFailure(Throwable ex) {

    }

    @Override
    public void onSuccessV2(String result) {

    }

    @Override
    public void onFailureV2(Throwable ex) {

    }

    @Override
    public void onSuccessV3(String type, String result) {
        if (type.equals("getProjectList")){
            bean = JSON.parseObject(result,BaojieBean.class);
            // Only result 1 adds items, and a null or empty object list leaves the adapter as it
            // was. Any other result shows the bean's message.
            if (bean.result == 1){
                if (bean.object!=null&&bean.object.size()!=0){
                    adapter.add(bean.object);
                    adapter.notifyDataSetChanged();
                }
            }else {
                ToastUtils.show(bean.message);
            }
        }
    }

    @Override
    public void onFailureV3(String type, Throwable ex) {

    }


    @Override
    protected void initView() {
        super.initView();
        Bundle args = getArguments();
        if (args != null) {
            // The argument value wins, and the field is only the fallback when the "id" key is
            // absent.
            id = args.getString("id", id);
        }
        mPresenter.getProjectList(id);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);
        recy_recommend_house.setLayoutManager(llm);
        adapter = new WeixiuAdapter(getActivity());
        recy_recommend_house.setAdapter(adapter);
    }
}
