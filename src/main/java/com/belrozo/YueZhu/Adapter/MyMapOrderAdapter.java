/*
 * Lists service orders of three service types, each row showing its name, a payment-status label
 * and a stack of detail lines, each inflated from the pppp layout into the row's content
 * container. Order status "0" shows cancel and pay buttons, and the cancel button reports
 * (orderCode, "3") through cancelClick; status "1" shows a confirm button that reports (orderCode,
 * "2") through click; "2" and "3" only show a label. Tapping the row opens OrderStatusActivity
 * with a service label and the order code. Rows come from an adapter-owned list filled through
 * clearDatas and add; these methods do not notify RecyclerView, so the caller must do that after
 * changing the data.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Bean.OrderMapBean;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.View.OrderStatusActivity;

import java.util.ArrayList;
import java.util.List;

public class MyMapOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Owned by the adapter and empty at first; add appends the given items and getDatas hands out
     * this same list object.
     */
    private List<OrderMapBean.ObjectBean> list = new ArrayList<>();
    private int index;
    private String order_id = "";

    OnClickListener onClickListener;

    // set onClick
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public MyMapOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Empties the list without notifying RecyclerView; the caller has to call a notify method
     * afterwards.
     */
    public void clearDatas() {
        list.clear();
    }

    public List<OrderMapBean.ObjectBean> getDatas() {
        return list;
    }

    /**
     * Appends after any existing items, so paging calls add once per page and clearDatas before a
     * fresh load.
     */
    public void add(List<OrderMapBean.ObjectBean> list) {
        this.list.addAll(list);
    }

    public String getCurrentOrderId() {
        return order_id;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout params from the item XML are not applied.
        View view = View.inflate(context, R.layout.v6_my_order_item, null);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {


            MyViewHolder holder1 = (MyViewHolder) holder;

            // A recycled holder still has the detail lines of its previous order; without
            // clearing, each rebind would stack another set under them.
            holder1.content.removeAllViews();
            holder1.type.setText(list.get(position).name);
            // Reset the label, both buttons and their listeners first, so a recycled row does not
            // keep the buttons of an order with another status.
            holder1.status.setText("");


            holder1.canel.setVisibility(View.GONE);
            holder1.bt.setVisibility(View.GONE);

            holder1.canel.setOnClickListener(null);
            holder1.bt.setOnClickListener(null);


            // Constant-first equals lets a null orderStatus match no branch, leaving the label
            // empty and both buttons hidden.
            if ("0".equals(list.get(position).orderStatus)) {
                holder1.canel.setText("取消订单");
                holder1.bt.setText("去付款");

                holder1.canel.setVisibility(View.VISIBLE);
                holder1.bt.setVisibility(View.VISIBLE);

                holder1.status.setText("未支付");
                holder1.canel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The second argument is the target status, "3", the same code the
                        // cancelled label is shown for.
                        onClickListener.cancelClick(list.get(position).orderCode, "3");
                    }
                });
            } else if ("1".equals(list.get(position).orderStatus)) {
                holder1.status.setText("已支付");
                holder1.bt.setText("确认完成");

                holder1.bt.setVisibility(View.VISIBLE);
                holder1.bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the target status "2", the code the completed label is shown
                        // for.
                        onClickListener.click(list.get(position).orderCode, "2");
                    }
                });
            } else if ("2".equals(list.get(position).orderStatus)) {
                holder1.status.setText("已完成");
            } else if ("3".equals(list.get(position).orderStatus)) {
                holder1.status.setText("已取消");
            }

            // equals is called on serviceType itself, so that field must not be null; "3", "1" and
            // "2" pick moving, cleaning and repair details, and any other value adds no detail
            // lines.
            if (list.get(position).serviceType.equals("3")) {
                // Each detail line is its own pppp view with its text set to a fixed prefix plus
                // one order field.
                View view = LayoutInflater.from(context).inflate(R.layout.pppp, null);
                ((TextView) view.findViewById(R.id.text)).setText("车型：" + list.get(position).goodsName);
                holder1.content.addView(view);

                View view1 = LayoutInflater.from(context).inflate(R.layout.pppp, null);
                ((TextView) view1.findViewById(R.id.text)).setText("时间：" + list.get(position).moveTime);
                holder1.content.addView(view1);

                View view2 = LayoutInflater.from(context).inflate(R.layout.pppp, null);
                ((TextView) view2.findViewById(R.id.text)).setText("起点：" + list.get(position).startPlace);
                holder1.content.addView(view2);

                View view3 = LayoutInflater.from(context).inflate(R.layout.pppp, null);
                ((TextView) view3.findViewById(R.id.text)).setText("终点：" + list.get(position).endPlace);
                holder1.content.addView(view3);

                holder1.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The "type" extra tells OrderStatusActivity which service this is;
                        // "order_id" carries the order code, not a numeric id.
                        Intent intent = new Intent(context, OrderStatusActivity.class);
                        intent.putExtra("type", "搬家");
                        intent.putExtra("order_id", list.get(position).orderCode);
                        context.startActivity(intent);
                    }
                });

            } else if (list.get(position).serviceType.equals("1")) {
                // Cleaning orders show visit time, service item, address and phone, in that order.
                View view = LayoutInflater.from(context).inflate(R.layout.pppp, null);
                ((TextView) view.findViewById(R.id.text)).setText("服务时间：" + list.get(position).visitingTime);
                holder1.content.addView(view);

                View view1 = LayoutInflater.from(context).inflate(R.layout.pppp, null);
                ((TextView) view1.findViewById(R.id.text)).setText("服务项目：" + list.get(position).goodsName);
                holder1.content.addView(view1);

                View view2 = LayoutInflater.from(context).inflate(R.layout.pppp, null);
                ((TextView) view2.findViewById(R.id.text)).setText("服务地址：" + list.get(position).address);
                holder1.content.addView(view2);

                View view3 = LayoutInflater.from(context).inflate(R.layout.pppp, null);
                ((TextView) view3.findViewById(R.id.text)).setText("电话号码：" + list.get(position).phone);
                holder1.content.addView(view3);
                holder1.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, OrderStatusActivity.class);
                        intent.putExtra("type", "保洁");
                        intent.putExtra("order_id", list.get(position).orderCode);
                        context.startActivity(intent);
                    }
                });
            } else if (list.get(position).serviceType.equals("2")) {
                // Repair orders show three lines; unlike cleaning there is no visit time.
                View view = LayoutInflater.from(context).inflate(R.layout.pppp, null);
                ((TextView) view.findViewById(R.id.text)).setText("服务项目：" + list.get(position).goodsName);
                holder1.content.addView(view);

                View view1 = LayoutInflater.from(context).inflate(R.layout.pppp, null);
                ((TextView) view1.findViewById(R.id.text)).setText("服务地址：" + list.get(position).address);
                holder1.content.addView(view1);

                View view2 = LayoutInflater.from(context).inflate(R.layout.pppp, null);
                ((TextView) view2.findViewById(R.id.text)).setText("电话号码：" + list.get(position).phone);
                holder1.content.addView(view2);
                holder1.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, OrderStatusActivity.class);
                        intent.putExtra("type", "维修");
                        intent.putExtra("order_id", list.get(position).orderCode);
                        context.startActivity(intent);
                    }
                });
            }


        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds the row's label views, the detail container that onBindViewHolder refills, both
     * buttons and the clickable row layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView type;
        public TextView status;
        public LinearLayout content;
        public TextView bt;
        public TextView canel;
        public RelativeLayout layout;

        public MyViewHolder(@NonNull View view) {
            super(view);
            type = view.findViewById(R.id.type);
            status = view.findViewById(R.id.status);
            content = view.findViewById(R.id.content);
            bt = view.findViewById(R.id.bt);
            canel = view.findViewById(R.id.canel);
            layout = view.findViewById(R.id.layout);
        }

    }


    /**
     * In both callbacks n is the status code the order should move to, as a string: "2" from
     * click, "3" from cancelClick.
     */
    public interface OnClickListener {
        void click(String orderCode, String n);

        void cancelClick(String orderCode, String n);
    }
}
