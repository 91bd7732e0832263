/*
 * Shows a user's map orders in one list, in one of two modes picked by the index given to the
 * constructor. With index 1 it fetches the order list with the stored token on every resume and
 * fills the list from the reply. In that mode it also sends status changes for an order and
 * reloads the list whenever a change succeeds. With index 3 it fills a different adapter with five
 * empty rows, shows the no-data view and sends no request. Pull-to-refresh and load-more are
 * switched off in both modes, and any other index sets up no adapter.
 */
package com.belrozo.YueZhu.View;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrozo.YueZhu.Adapter.MyBusSaleOrderAdapter;
import com.belrozo.YueZhu.Adapter.MyMapOrderAdapter;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.BaseModel;
import com.belrozo.YueZhu.Bean.OrderMapBean;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyMapOrderFragment extends BaseFragment<CommonPresenter> implements CommonContract.IView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recy_recommend_house)
    RecyclerView recy_recommend_house;
    @BindView(R.id.no_datas)
    RelativeLayout no_datas;



    MyMapOrderAdapter orderAdapter;
    MyBusSaleOrderAdapter orderAdapter1;

    private SharedPreferences usersp;
    private String token;
    /**
     * Holds the cancel-confirmation dialog built last, so that both of its buttons can dismiss it;
     * each cancel click replaces it with a new one.
     */
    AlertDialog dia = null;
    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }
    public int index;
    /**
     * The index goes into the arguments as well as the field because a fragment recreated by the
     * system runs the empty constructor, and initView then reads the value back from the
     * arguments.
     */
    public MyMapOrderFragment(int index){
        this.index =index;
        Bundle args = new Bundle();
        args.putInt("index", index);
        setArguments(args);
    }
    public MyMapOrderFragment() {}
    @Override
    public void onSuccess(String tag) {

    }

    @Override
    public void onSuccessV2(String tag) {

    }

    @Override
    public void onSuccessV3(String tag, String result) {
        // Replies are told apart by tag: the order list reply fills the adapter, and a successful
        // status change reply triggers a reload.
        if ("getUserOrderList".equals(tag)){
            try{
                OrderMapBean orderMapBean=JSON.parseObject(result, OrderMapBean.class);
                // A result of 1 marks success; any other result shows the server message as a
                // toast, and a parse failure shows the exception message.
                if (orderMapBean.result==1){
                    // An empty or missing list only shows the no-data view; a non-empty one
                    // replaces the adapter's rows.
                    if (orderMapBean.object==null||orderMapBean.object.size()==0){
                        no_datas.setVisibility(View.VISIBLE);
                    }else{
                        orderAdapter.clearDatas();
                        orderAdapter.add(orderMapBean.object);
                        orderAdapter.notifyDataSetChanged();

                    }
                }else {
                    ToastUtils.show(orderMapBean.message);
                }

            }catch (Exception e){
                ToastUtils.show(e.getMessage());
            }
        }else if ("orderStatus".equals(tag)){
            BaseModel model=JSON.parseObject(result,BaseModel.class);
            if (model.result==1){
                // Reloads with the same empty first argument and token that onResume uses, so the
                // changed status appears in the list.
                mPresenter.getUserOrderList("",token);
            }else {
                ToastUtils.show(model.message);
            }

        }
    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onFailureV2(Throwable e) {

    }

    @Override
    public void onFailureV3(String tag, Throwable ex) {

    }

    @Override
    protected void initView() {
        super.initView();
        Bundle args = getArguments();
        if (args != null) {
            index = args.getInt("index", index);
        }
        // The token defaults to an empty string when the user preferences hold none, and requests
        // are still sent with it.
        usersp=getActivity().getSharedPreferences("user",getActivity().MODE_PRIVATE);
        token= usersp.getString("token","");
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        if (index==1){
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recy_recommend_house.setNestedScrollingEnabled(false);
            recy_recommend_house.setLayoutManager(manager);
            orderAdapter = new MyMapOrderAdapter(getActivity());
            // click sends the order code and target status straight away as a JSON string, while
            // cancelClick first asks for confirmation and sends the same body only from the
            // positive button.
            orderAdapter.setOnClickListener(new MyMapOrderAdapter.OnClickListener() {
                @Override
                public void click(String orderCode,String orderStatus) {
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("orderCode",orderCode);
                    jsonObject.put("orderStatus",orderStatus);
                    mPresenter.orderStatus(jsonObject.toJSONString());

                }

                @Override
                public void cancelClick(String orderCode, String orderStatus) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("您确定要取消订单吗?");
                    builder.setNegativeButton("暂不取消", new DialogInterface.OnClickListener() {
                        //设置取消
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismisses through the shared field, which by the time this runs
                            // points at the dialog created just below.
                            dia.dismiss();
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        //设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //关闭dialog
                            JSONObject jsonObject=new JSONObject();
                            jsonObject.put("orderCode",orderCode);
                            jsonObject.put("orderStatus",orderStatus);
                            mPresenter.orderStatus(jsonObject.toJSONString());
                            dia.dismiss();
                        }
                    });
                    dia = builder.create();
                    dia.show();
                }
            });
            recy_recommend_house.setAdapter(orderAdapter);

            orderAdapter.notifyDataSetChanged();
        } else if (index==3) {
            // Five empty strings give the bus sale adapter five rows, the no-data view is shown at
            // the same time, and nothing is fetched for this mode.
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recy_recommend_house.setNestedScrollingEnabled(false);
            recy_recommend_house.setLayoutManager(manager);
            orderAdapter1= new MyBusSaleOrderAdapter(getActivity());
            orderAdapter1.setOnClickListener(new MyBusSaleOrderAdapter.OnClickListener() {
                @Override
                public void click(String orderCode, String orderStatus) {

                }

            });
            List<String> l=new ArrayList<>();
            l.add("");
            l.add("");
            l.add("");
            l.add("");
            l.add("");
            orderAdapter1.add(l);
            recy_recommend_house.setAdapter(orderAdapter1);

            orderAdapter1.notifyDataSetChanged();
            no_datas.setVisibility(View.VISIBLE);
        }

    }


    @Override
    protected int provideLayoutId() {
        return R.layout.mymaporderfragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only mode 1 fetches on resume, so returning to the screen reloads the order list each
        // time.
        if (index==1){
            mPresenter.getUserOrderList("",token);
        }

    }
}
