/*
 * Lists the user's one-to-one JMessage conversations together with two summary rows whose text
 * comes from the server's getUserMessage reply. The conversation list is rebuilt from
 * JMessageClient on resume, when the page becomes visible, and on the SDK's offline,
 * conversation-refresh and new-message events. Those events reach the onEventMainThread overloads
 * by parameter type once initView registers this fragment. The summary rows are requested in
 * onResume and again by the broadcast receiver, and onSuccessV3 writes the first item of each
 * reply into the adapter's fields. initView must run before onDestroy, which unregisters both
 * receivers.
 */
package com.belrozo.YueZhu.View;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;

import com.alibaba.fastjson.JSON;
import com.belrozo.YueZhu.Adapter.MessageAdapter;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.SysModel;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;

import java.util.List;

public class MessageFragment extends BaseFragment<CommonPresenter> implements CommonContract.IView {
    @BindView(R.id.recy_recommend_house)
    RecyclerView recy_recommend_house;
    /**
     * Created in initView; refresh, the callbacks and the receiver all use it, so it must exist
     * before any of them runs.
     */
    MessageAdapter adpter;

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.message_fragment;
    }

    @Override
    public void onSuccess(String json) {

    }

    @Override
    public void onSuccessV2(String json) {

    }

    @Override
    public void onSuccessV3(String method, String json) {
        if (method.equals("getUserMessage")) {
            try {
                // A result of 1 with a non-empty list fills one row from the first item only. A
                // pushModel of "1" sets msg_sys_detail and msg_sys_time, "2" sets msg_yuyue_detail
                // and msg_yuyue_time, and any other value changes nothing. Any other result shows
                // the server's message as a toast, and a parse or access error is only logged.
                SysModel sysModel = JSON.parseObject(json, SysModel.class);
                if (sysModel.result==1){
                    if (sysModel.object!=null&&sysModel.object.list!=null&&sysModel.object.list.size()!=0){
                        if ("1".equals(sysModel.object.list.get(0).pushModel)){
                            adpter.msg_sys_detail=sysModel.object.list.get(0).message;
                            adpter.msg_sys_time=sysModel.object.list.get(0).createTime;

                        }else if ("2".equals(sysModel.object.list.get(0).pushModel)){
                            adpter.msg_yuyue_detail=sysModel.object.list.get(0).message;
                            adpter.msg_yuyue_time=sysModel.object.list.get(0).createTime;

                        }

                    }

                }else {
                    ToastUtils.show(sysModel.message);

                }
                // Runs for both branches, so a row that was cleared or newly filled is redrawn.
                adpter.notifyDataSetChanged();
            }catch (Exception e){

                Logger.e(e.getMessage());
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
    public void onFailureV3(String method, Throwable e) {

    }

    @Override
    protected void initView() {
        super.initView();
        settitle("消息");
        JMessageClient.registerEventReceiver(this);
        recy_recommend_house.setHasFixedSize(true);
        recy_recommend_house.setNestedScrollingEnabled(false);
        adpter = new MessageAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_recommend_house.setLayoutManager(linearLayoutManager);
        recy_recommend_house.setAdapter(adpter);
        setBackVisible(View.INVISIBLE);
        adpter.notifyDataSetChanged();

        // 注册
        IntentFilter intentFilter = new IntentFilter();
        // Any broadcast with this action reaches the receiver below until onDestroy unregisters
        // it.
        intentFilter.addAction("com.belrozo.YueZhu.View.MsGBroadcastReceiver");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    /**
     * Rebuilds the adapter from the SDK's current conversation list, keeping only single
     * conversations in the SDK's order.
     */
    private void refresh() {
        adpter.clearDatas();
        List<Conversation> tempConversationList = JMessageClient.getConversationList();
        if (tempConversationList != null && tempConversationList.size() != 0) {
            for (int i = 0; i < tempConversationList.size(); i++) {
                Conversation con = tempConversationList.get(i);
                if (con.getType() == ConversationType.single) {
                    adpter.addData(con);
                }
            }
            adpter.notifyDataSetChanged();
        }
    }

    /**
     * Same rebuild as refresh, except for the conversation whose newest stored message has the
     * event message's id. Its unread count is clamped at zero and then raised by one, so 2 becomes
     * 3 and a negative count becomes 1. Conversations with no stored messages are added unchanged.
     */
    private void refreshV6(MessageEvent event) {
        adpter.clearDatas();
        List<Conversation> tempConversationList = JMessageClient.getConversationList();
        if (tempConversationList != null) {
            for (int i = 0; i < tempConversationList.size(); i++) {
                Conversation con = tempConversationList.get(i);

                if (con.getType() == ConversationType.single) {
                    if (con.getAllMessage() != null && con.getAllMessage().size() != 0) {
                        if (event.getMessage().getId() == con.getAllMessage().get(con.getAllMessage().size() - 1).getId()) {
                            int unReadCtn = con.getUnReadMsgCnt();
                            unReadCtn = unReadCtn <= 0 ? 0 : con.getUnReadMsgCnt();
                            unReadCtn += 1;
                            con.setUnReadMessageCnt(unReadCtn);
                        }
                    }
                    adpter.addData(con);
                }
            }
            adpter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException if initView never registered the
        // receiver.
        super.onDestroy();
        JMessageClient.unRegisterEventReceiver(this);
        getActivity().unregisterReceiver(receiver);
    }

    public void onEventMainThread(OfflineMessageEvent event) {
        Logger.e("----OfflineMessageEvent");
        refresh();
    }

    public void onEventMainThread(ConversationRefreshEvent event) {
        Logger.e("----ConversationRefreshEvent");
        refresh();
    }


    //接收消息
    public void onEventMainThread(MessageEvent event) {
        Logger.e("----MessageEvent");
        refreshV6(event);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.e("MessageFragment--------------setUserVisibleHint:" + isVisibleToUser);
        // Rebuilds the list each time the page becomes visible inside a pager; hiding it does
        // nothing.
        if (isVisibleToUser) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
        // The token comes from the "user" preferences and is empty if absent. Both requests pass
        // "1" and "10" and differ only in the last argument, "1" or "2".
        String token = getActivity().getSharedPreferences("user", Activity.MODE_PRIVATE).getString("token", "");
        mPresenter.getUserMessage("1","10",token,"1");
        mPresenter.getUserMessage("1","10",token,"2");
        // The summary fields are blanked after both requests are issued; onSuccessV3 fills a row
        // again only when its reply has a matching first item.
        adpter.msg_sys_detail="";
        adpter.msg_sys_time="";
        adpter.msg_yuyue_detail="";
        adpter.msg_yuyue_time="";
        adpter.notifyDataSetChanged();
    }


    /**
     * Re-requests one summary row per broadcast. An "extra" of "1" or "2" repeats the matching
     * onResume request, and any other value only redraws the list.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("user", Activity.MODE_PRIVATE);
            String token = sharedPreferences.getString("token", "");
            if ("1".equals(intent.getStringExtra("extra"))){
                mPresenter.getUserMessage("1","10",token,"1");

            } else if ("2".equals(intent.getStringExtra("extra"))){
                mPresenter.getUserMessage("1","10",token,"2");

            }

            adpter.notifyDataSetChanged();

        }
    };
}
