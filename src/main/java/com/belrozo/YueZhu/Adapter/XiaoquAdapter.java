/*
 * Binds FindXiaoQuBean.ObjectBean items to location_item_item rows, showing communityName above
 * areaName. Tapping a row passes that row's name, id, latitude and longitude to the listener set
 * with setOnClickListener. Data enters through add() and is emptied by clearDatas(). Neither
 * method notifies the RecyclerView, so the caller must refresh it.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Bean.FindXiaoQuBean;
import com.belrozo.YueZhu.R;

import java.util.ArrayList;
import java.util.List;

public class XiaoquAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order. getDatas() returns this same list.
     */
    private List<FindXiaoQuBean.ObjectBean> list = new ArrayList<>();
    private Context context;
    /**
     * Returned by getCurrentOrderId(). It starts as an empty string, not null.
     */
    private String order_id = "";

    public XiaoquAdapter(Context context) {
        this.context = context;
    }

    public void clearDatas() {
        list.clear();
    }

    public List<FindXiaoQuBean.ObjectBean> getDatas() {
        return list;
    }

    public void add(List<FindXiaoQuBean.ObjectBean> list) {
        this.list.addAll(list);
    }

    public String getCurrentOrderId() {
       return  order_id;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself. Passing parent
        // still lets the XML layout size be applied.
        View view = LayoutInflater.from(context).inflate(R.layout.location_item_item, parent, false);
        return new MyViewHolder(view);
    }

    private int index;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).city.setText(list.get(position).communityName);
            ((MyViewHolder) holder).detail.setText(list.get(position).areaName);
            ((MyViewHolder) holder).layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be set before any row is tapped, because it is called
                    // without a null check. The item's id goes to the parameter named order_id,
                    // and latitude and longitude go to l1 and l2.
                    onClickListener.click(list.get(position).communityName,list.get(position).id,list.get(position).latitude,list.get(position).longitude);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView city;
        private final TextView detail;
        public RelativeLayout layout;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            city = itemView.findViewById(R.id.city);
            detail = itemView.findViewById(R.id.detail);
            layout = itemView.findViewById(R.id.layout);
        }
    }
    private OnClickListener onClickListener;
    public  void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }
    /**
     * Argument order is name, id, latitude, longitude, all passed as strings.
     */
    public interface OnClickListener{
        void click(String city,String order_id,String l1,String l2);
    }
}
