/*
 * Shows a single-choice list of area entries, painting the selected entry's text in an accent
 * color and the rest grey. A tap clears the isselect flag on every entry, sets it on the tapped
 * one, calls the click listener and redraws, so the listener can find the choice by scanning
 * getDatas. Taps do nothing until a listener is set.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Bean.AreaBean;
import com.belrozo.YueZhu.R;

import java.util.ArrayList;
import java.util.List;

public class ReceiptAreaLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Callers share this list through getDatas. add and clearDatas change it without notifying the
     * view.
     */
    private  List<AreaBean.ChildrenBean> list = new ArrayList<>();

    public void clearDatas() {
        list.clear();
    }

    public List<AreaBean.ChildrenBean> getDatas() {
        return list;
    }

    public void add(List<AreaBean.ChildrenBean> list) {
        this.list.addAll(list);
    }

    private Context context;
    private int index;
    public ReceiptAreaLeftAdapter(Context activity) {
        this.context = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since the
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.receipt_left,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            // The text color depends only on the entry's isselect flag, so a recycled holder is
            // repainted to match its new data.
            if (list.get(position).isselect==false){
                ((MyViewHolder) holder).area.setTextColor(Color.parseColor("#333333"));
            }else{
                ((MyViewHolder) holder).area.setTextColor(Color.parseColor("#39BA9D"));
            }
            ((MyViewHolder) holder).area.setText(list.get(position).text);
            ((MyViewHolder) holder).area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        // Clearing every flag first keeps at most one entry selected.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).isselect=false;
                        }
                        list.get(position).isselect=true;
                        // The listener runs after the flags change but before the redraw, so it
                        // already sees the new selection in getDatas.
                        onClickListener.click();
                        notifyDataSetChanged();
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

        private final TextView area;

        public MyViewHolder(@NonNull View view) {
            super(view);
            area = view.findViewById(R.id.area);
        }
    }

    OnClickListener onClickListener;
    public interface OnClickListener{
        void click();
    }
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

}
