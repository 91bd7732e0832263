/*
 * Lists order entries as cards showing id, types, area, user name, phone and needs, each with an
 * accept button. Callers fill the list through add and clearDatas and then notify the RecyclerView
 * themselves, since neither method does. A button tap stores that row's id in order_id before
 * firing the click listener, so the listener reads the chosen order through getCurrentOrderId.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Bean.ReceiptBean;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the entries in display order. getDatas returns this same list, so changes callers make
     * to it appear on the next redraw.
     */
    private List<ReceiptBean.ObjectBeanListItem> list = new ArrayList<>();

    public void clearDatas() {
        list.clear();
    }

    public List<ReceiptBean.ObjectBeanListItem> getDatas() {
        return list;
    }

    public void add(List<ReceiptBean.ObjectBeanListItem> list) {
        this.list.addAll(list);
    }

    private Context context;
    private int index;
    public OrderAdapter(Context activity, int index) {
        this.context = activity;
        this.index= index;
    }
    /**
     * Stays empty until the first tap handled with a listener set. It then holds the id of the
     * last order whose button was pressed.
     */
    private String order_id ="";

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.receipt_item_copy1, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).order_id.setText(list.get(position).id);

            // Joins the comma-separated types with slashes. For example, "a,b,c" splits into three
            // parts and becomes "a/b/c", while a value without commas is shown unchanged.
            String types[] = list.get(position).type.split(",");
            String type = "";
            for(int i = 0; i < types.length; i++) {
                if (i == 0) {
                    type += types[i];
                } else {
                    type += "/" + types[i];
                }
            }

            ((MyViewHolder) holder).type.setText(type);
            ((MyViewHolder) holder).area.setText(list.get(position).countyName);
            ((MyViewHolder) holder).name.setText(list.get(position).userName);

            // If Utils.PhoneX throws for this value, the raw phone string is shown instead.
            try {
                ((MyViewHolder) holder).phone.setText(Utils.PhoneX((list.get(position).phone)));
            } catch (Exception e) {
                ((MyViewHolder) holder).phone.setText(list.get(position).phone);
            }

            ((MyViewHolder) holder).bt.setText("立即接单");
            ((MyViewHolder) holder).detail.setText(list.get(position).needs);

            ((MyViewHolder) holder).bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, the tap does nothing and order_id keeps its previous
                    // value.
                    if (onClickListener != null) {
                        // Set before click() so the listener can fetch this row's id through
                        // getCurrentOrderId.
                        order_id = list.get(position).id;
                        onClickListener.click();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private final TextView order_id;
        private final TextView type;
        private final TextView area;
        private final TextView name;
        private final TextView phone;
        private final TextView bt;
        private final TextView detail;

        public MyViewHolder(@NonNull View view) {
            super(view);

            order_id = view.findViewById(R.id.order_id);
            type = view.findViewById(R.id.type);
            area = view.findViewById(R.id.area);
            name = view.findViewById(R.id.name);
            phone = view.findViewById(R.id.phone);
            bt = view.findViewById(R.id.bt);
            detail = view.findViewById(R.id.detail);

        }
    }

    OnClickListener onClickListener;
    public interface OnClickListener{
        void click();
    }
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    /**
     * Returns the id recorded by the latest handled button tap, or an empty string if there has
     * been none.
     */
    public String getCurrentOrderId() {
        return order_id;
    }
}
