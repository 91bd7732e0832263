/*
 * Lists orders to be received, each row showing id, service types joined by slashes, county, user
 * name, phone, order date, needs text and a status tag. The status text picks the button label and
 * the code sent to the listener: a status containing "已抢单" gives code 1 with the client name,
 * phone, deal price and order id; one containing "驳回" gives code 3 with the same fields plus a
 * visible rejection note; any other gives code 2 with empty strings and the id. Rows come from an
 * adapter-owned list filled through clearDatas and add, which leave notifying RecyclerView to the
 * caller.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Bean.ReceiptBean;
import com.belrozo.YueZhu.R;

import java.util.ArrayList;
import java.util.List;

public class MyOrderReceivingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; every button click checks it before calling.
     */
    private OnClickListener onClickListener;

    private Context context;
    /**
     * Owned by the adapter and empty at first; add appends and getDatas returns this same list
     * object.
     */
    private List<ReceiptBean.ObjectBeanListItem> list = new ArrayList<>();
    private int index;
    private String order_id = "";


    public MyOrderReceivingAdapter(Context context, int index) {
        this.context = context;
        this.index = index;
    }

    public void clearDatas() {
        list.clear();
    }

    public List<ReceiptBean.ObjectBeanListItem> getDatas() {
        return list;
    }

    public void add(List<ReceiptBean.ObjectBeanListItem> list) {
        this.list.addAll(list);
    }

    public String getCurrentOrderId() {
        return order_id;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the item's XML layout params
        // without adding the view twice.
        View view = LayoutInflater.from(context).inflate(R.layout.my_order_item, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {

            MyViewHolder holder1 = (MyViewHolder) holder;
            holder1.order_id.setText(list.get(position).id);

            // Splits the comma-separated type and rejoins it with slashes: "a,b,c" gives "a/b/c",
            // and "a" stays "a".
            String[] ss = list.get(position).type.split(",");
            String s = "";
            for (int i = 0; i < ss.length; i++) {
                if (i == 0) {
                    s += ss[i];
                } else {
                    s = s + "/" + ss[i];
                }
            }

            holder1.type.setText(s);
            holder1.area.setText(list.get(position).countyName);
            holder1.name.setText(list.get(position).userName);
            holder1.phone.setText(list.get(position).phone);
            holder1.time.setText(list.get(position).orderDate);
            holder1.bt.setText("立即接单");
            holder1.detail.setText(list.get(position).needs);

            // contains matches the marker anywhere in the status text; the "已抢单" test runs first,
            // so a status holding both markers gets code 1.
            if (list.get(position).status.contains("已抢单")) {
                holder1.bt.setText("填写成交信息");

                // Each branch sets a new button listener, so a recycled row never keeps the click
                // code of its previous order.
                holder1.bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (onClickListener != null) {
                            onClickListener.click(1, list.get(position).clientName,
                                    list.get(position).clientPhone, list.get(position).dealPrice, list.get(position).id);
                        }

                    }
                });
            } else if (list.get(position).status.contains("驳回")) {
                holder1.bt.setText("填写成交信息");

                holder1.bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (onClickListener != null) {
                            onClickListener.click(3, list.get(position).clientName,
                                    list.get(position).clientPhone, list.get(position).dealPrice, list.get(position).id);
                        }

                    }
                });
            } else {
                holder1.bt.setText("查看详情");

                holder1.bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (onClickListener != null) {
                            // Code 2 only needs the order id; the three client fields are sent as
                            // empty strings.
                            onClickListener.click(2, "", "", "", list.get(position).id);
                        }

                    }
                });
            }

            // Both branches set the tag background and the rejection panel's visibility, so a
            // recycled row drops a panel shown for an earlier rejected order.
            if(list.get(position).status.contains("驳回")){
                holder1.status.setBackground(context.getResources().getDrawable(R.drawable.small_tag_bg1));
                holder1.reject_layout.setVisibility(View.VISIBLE);
                holder1.reject_text.setText(list.get(position).rejectRemarks);
            }else{
                holder1.status.setBackground(context.getResources().getDrawable(R.drawable.small_tag_bg));
                holder1.reject_layout.setVisibility(View.GONE);
            }

            // The tag shows the raw status text, the same string the branches above test.
            holder1.status.setText(list.get(position).status);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView order_id;
        private final TextView type;
        private final TextView area;
        private final TextView name;
        private final TextView phone;
        private final TextView bt;
        private final TextView detail;
        private final TextView time;
        private final TextView status;

        public LinearLayout reject_layout;
        public TextView reject_text;

        public MyViewHolder(@NonNull View view) {
            super(view);
            order_id = view.findViewById(R.id.order_id);
            type = view.findViewById(R.id.type);
            area = view.findViewById(R.id.area);
            name = view.findViewById(R.id.name);
            phone = view.findViewById(R.id.phone);
            bt = view.findViewById(R.id.bt);
            detail = view.findViewById(R.id.detail);
            time = view.findViewById(R.id.time);
            status = view.findViewById(R.id.status);

            reject_layout = view.findViewById(R.id.reject_layout);
            reject_text = view.findViewById(R.id.reject_text);
        }

    }


    public interface OnClickListener {
        /**
         * type is 1, 2 or 3 as chosen from the status; s1 to s4 are client name, client phone,
         * deal price and order id, with s1 to s3 empty for type 2.
         */
        void click(int type, String s1, String s2, String s3, String s4);
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


}
