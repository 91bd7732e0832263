/*
 * Shows a list of money records. Each row shows createTime; orderType "0" shows the amount with a
 * "+" sign, one label and one icon, while "1" shows it with "-", another label and another icon.
 * add replaces the list read by onBindViewHolder and getItemCount, and clearDatas empties it.
 * Neither notifies the RecyclerView, so callers must do so. The click interface is only stored by
 * setOnClickListener.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Bean.MedCountBean;
import com.belrozo.YueZhu.R;

import java.util.ArrayList;
import java.util.List;

public class FourRecentlyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int index;
    private Context context;
    OnClickListener onClickListener;
    private List<MedCountBean> list = new ArrayList<>();
    private String order_id = "";

    public FourRecentlyAdapter(Context context) {
        this.context = context;
        this.index = index;
    }
    public void clearDatas(){
        list.clear();
    }
    /**
     * Returns the adapter's own list, not a copy, so edits made through it change what is shown
     * once the adapter is notified.
     */
    public List<MedCountBean> getDatas(){
        return  list;
    }
    /**
     * Replaces rather than appends: a second call with two records leaves two rows, not four.
     */
    public void add(List<MedCountBean> datas){
        list.clear();
        list.addAll(datas);
    }
    public String getCurrentOrderId(){
        return order_id;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.fourrecently_item,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder){
            ((MyViewHolder) holder).time.setText(list.get(position).createTime);
            // For any other orderType, money, type and type_icon are blanked, so a recycled holder
            // shows nothing from the previous row.
            if ("0".equals(list.get(position).orderType)){
                ((MyViewHolder) holder).money.setText("+"+list.get(position).money);
                ((MyViewHolder) holder).type.setText("赚取");
                ((MyViewHolder) holder).type_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.type_icon1));
            }else if ("1".equals(list.get(position).orderType)){
                ((MyViewHolder) holder).money.setText("-"+list.get(position).money);
                ((MyViewHolder) holder).type.setText("提现");
                ((MyViewHolder) holder).type_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.type_icon));
            }else {
                ((MyViewHolder) holder).money.setText("");
                ((MyViewHolder) holder).type.setText("");
                ((MyViewHolder) holder).type_icon.setImageDrawable(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView type_icon;
        public final TextView type,time,money;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            type_icon = itemView.findViewById(R.id.type_icon);
            type = itemView.findViewById(R.id.type);
            time = itemView.findViewById(R.id.time);
            money = itemView.findViewById(R.id.money);
        }
    }
    /**
     * Replaces any listener set before; passing null clears it.
     */
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }
    public interface OnClickListener{
        public void click();
    }
}
