/*
 * Holds a list of strings for the bought and sold order list and supplies one
 * v6_my_order_buy_sale_item row per entry. The row count always equals the list size. The holder
 * looks up the order row's views once per inflated item. A click callback taking an order id and a
 * status can be registered, and getCurrentOrderId reports the stored order id.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我买的和我卖的的adapter
 */
public class MyBusSaleOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> list = new ArrayList<>();
    OnClickListener onClickListener;//按钮回调
    /**
     * getCurrentOrderId returns this field, which starts as an empty string.
     */
    private String order_id = ""; //当前点击订单ID
    private int index;

    public void clearDatas() {
        list.clear();
    }

    /**
     * Returns the live list, so changes made through it alter the row count without notifying the
     * RecyclerView.
     */
    public List<String> getDatas() {
        return list;
    }

    /**
     * Appends to the existing entries. Call clearDatas first to replace them, and notify the
     * RecyclerView afterwards, since neither method does.
     */
    public void add(List<String> list) {
        this.list.addAll(list);
    }

    public String getCurrentOrderId() {
        return order_id;
    }

    public MyBusSaleOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * 创建View，被LayoutManager所调用
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's XML layout parameters are not applied.
        View item = View.inflate(context, R.layout.v6_my_order_buy_sale_item, null);
        return new MyViewHolder(item);
    }

    /**
     * 数据的绑定显示
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callback signature for a row button: it receives an order id and a status string.
     */
    public interface OnClickListener {
        void click(String id, String status);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView type;
        public TextView status;
        public RelativeLayout content;
        public TextView name;
        public TextView dingjin;
        public TextView total_price;
        public TextView canel;
        public TextView bt;
        public ImageView img;
        public RelativeLayout layout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            type = (TextView) itemView.findViewById(R.id.type);
            status = (TextView) itemView.findViewById(R.id.status);
            content = (RelativeLayout) itemView.findViewById(R.id.content);
            name = (TextView) itemView.findViewById(R.id.name);
            dingjin = (TextView) itemView.findViewById(R.id.dingjin);
            total_price = (TextView) itemView.findViewById(R.id.total_price);
            canel = (TextView) itemView.findViewById(R.id.canel);
            bt = (TextView) itemView.findViewById(R.id.bt);
            layout = (RelativeLayout) itemView.findViewById(R.id.layout);
        }
    }

}
