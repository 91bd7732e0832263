/*
 * Shows system messages in a RecyclerView, one row each with title, message text and creation
 * time, and opens a screen chosen by the title when a row is tapped. Items are added one at a time
 * with addDatas or dropped all at once with clearDatas, and neither call notifies the
 * RecyclerView. A "订单通知" title opens OrderStatusActivity, a "奖励通知" title opens WalletActivity, and
 * any other title loads skipUrl in CommonWebviewActivity.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Bean.SysModel;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.View.CommonWebviewActivity;
import com.belrozo.YueZhu.View.OrderStatusActivity;
import com.belrozo.YueZhu.View.WalletActivity;

import java.util.ArrayList;
import java.util.List;

public class SysMessageAdapter extends RecyclerView.Adapter<SysMessageAdapter.MyViewHolder> {

    private List<SysModel.ObjectModel> list = new ArrayList<>();
    private Context context;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.sys_message_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    public SysMessageAdapter(Context context) {
        this.context = context;
    }

    public void addDatas(SysModel.ObjectModel data) {
        list.add(data);
    }

    public void clearDatas() {
        list.clear();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.type.setText(list.get(position).title);
        holder.text.setText(list.get(position).message);
        holder.timetime.setText(list.get(position).createTime);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("订单通知".equals(list.get(position).title)) {
                    Intent intent = new Intent(context, OrderStatusActivity.class);
                    // For order notices skipUrl holds a code: "1", "2" and "3" each map to a type
                    // extra, and any other value leaves the type extra unset.
                    if ("1".equals(list.get(position).skipUrl)) {
                        intent.putExtra("type", "保洁");
                    } else if ("2".equals(list.get(position).skipUrl)) {
                        intent.putExtra("type", "维修");
                    } else if ("3".equals(list.get(position).skipUrl)) {
                        intent.putExtra("type", "搬家");
                    }
                    // param is passed on as the order id.
                    intent.putExtra("order_id", list.get(position).param);
                    context.startActivity(intent);
                } else if ("奖励通知".equals(list.get(position).title)) {
                    Intent intent = new Intent(context, WalletActivity.class);
                    context.startActivity(intent);
                } else {
                    // Any other title treats skipUrl as the page address.
                    Intent intent = new Intent(context, CommonWebviewActivity.class);
                    intent.putExtra("url", list.get(position).skipUrl);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * type shows the title and timetime shows createTime.
         */
        public TextView type, text, timetime;
        public RelativeLayout layout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            timetime = (TextView) itemView.findViewById(R.id.timetime);
            type = (TextView) itemView.findViewById(R.id.type);
            text = (TextView) itemView.findViewById(R.id.text);
            layout = (RelativeLayout) itemView.findViewById(R.id.layout);
        }
    }

    /**
     * Holds the listener passed to setOnClickListener; its click() method takes no arguments.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void click();
    }

}
